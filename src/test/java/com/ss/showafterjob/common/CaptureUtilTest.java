/*
 * Checks CaptureUtil's two entry points with real rendering: captureView on plain blue views of
 * set sizes, and captureActivity on a launched activity's window. Each capture is read back from
 * the cache directory, checked for the PNG signature and decoded. That tests both the file format
 * and the bitmap's size and pixels.
 */
package com.ss.showafterjob.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import com.ss.showafterjob.SS_AfterJobActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CaptureUtilTest {
    /**
     * The first four bytes of the PNG file signature.
     */
    private static final byte[] PNG_MAGIC = {(byte) 0x89, 'P', 'N', 'G'};

    private static Bitmap readPng(File file) throws IOException {
        byte[] png = Files.readAllBytes(file.toPath());
        // Fails on a file that is not a PNG before trying to decode it.
        assertArrayEquals(PNG_MAGIC, Arrays.copyOf(png, 4));
        return BitmapFactory.decodeByteArray(png, 0, png.length);
    }

    private static Bitmap capture(Context context, int width, int height) throws IOException {
        View view = new View(context);
        view.setBackgroundColor(Color.BLUE);
        // Measuring and laying out with exact specs gives the detached view real bounds, since it
        // never joins a window.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        File file = CaptureUtil.captureView(context, view);
        assertEquals(context.getCacheDir(), file.getParentFile());
        return readPng(file);
    }

    @Test
    public void captureViewScalesWideViewsByWidthElseTallViewsByHeight() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        // 1080 by 700 comes back as 540 by 350, halved. 500 by 700 also halves, to 250 by 350,
        // with its height becoming 350. The centre pixel proves the blue background was drawn, not
        // just the size.
        Bitmap wide = capture(context, 1080, 700);
        assertEquals(540, wide.getWidth());
        assertEquals(350, wide.getHeight());
        assertEquals(Color.BLUE, wide.getPixel(270, 175));
        Bitmap tall = capture(context, 500, 700);
        assertEquals(250, tall.getWidth());
        assertEquals(350, tall.getHeight());
    }

    @Test
    public void captureActivityWritesTheWindowAsPngAndIgnoresNull() throws IOException {
        // A null activity must return without throwing or writing anything.
        CaptureUtil.captureActivity(null);
        Activity activity = Robolectric.buildActivity(SS_AfterJobActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        File[] before = activity.getCacheDir().listFiles();
        // The cache starts empty or absent, in which case listFiles gives null. So the one file
        // found afterwards is the capture itself.
        assertEquals(0, before == null ? 0 : before.length);

        CaptureUtil.captureActivity(activity);
        File[] files = activity.getCacheDir().listFiles();
        assertEquals(1, files.length);
        Bitmap bitmap = readPng(files[0]);
        assertNotNull(bitmap);
        // The window capture keeps the decor view's full width, unlike captureView's halving
        // above.
        assertEquals(activity.getWindow().getDecorView().getWidth(), bitmap.getWidth());
    }
}
