/*
 * Renders a view or a whole activity window into a bitmap and saves it as a PNG in the app's cache
 * directory. captureView draws the view onto a new ARGB_8888 bitmap, shrinks it, writes it and
 * returns the file, or null if any step inside its try block throws. captureActivity copies the
 * decor root's drawing cache and saves it without returning the file. Both get their file from
 * createImageFile, so each name is a timestamp with one-second resolution.
 */
package com.ss.showafterjob.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CaptureUtil {

    /**
     * The view must already be laid out, because a zero width or height makes Bitmap.createBitmap
     * throw before the try block, and that exception reaches the caller.
     */
    public static File captureView(Context context, View view){

        Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(b);
        view.draw(canvas);

        try {
            float width = b.getWidth();
            float height = b.getHeight();

            // The factor works out to 540/width. For example, 1080x700 gives 540/10.8 = 50, then
            // 50/100 = 0.5, so the result is 540x350. Only one branch runs, so the height is not
            // checked again after width scaling.
            if(width > 540){
                float next = (((540/(width/100))/100));

                width = width * next;
                height = height * next;
            } else if(height > 350){
                float next2 = (((350/(height/100))/100));

                width = width * next2;
                height = height * next2;
            }

            // The int casts truncate any fraction, so 333.7 becomes 333.
            Bitmap b2 =  Bitmap.createScaledBitmap(b, (int)width, (int)height, true);

            File f = createImageFile(context);

            FileOutputStream fos = new FileOutputStream(f);
            b2.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();

            return f;
        }
        catch (Exception e)

        {
            e.printStackTrace();
        }

        return null;
    }

    public static void captureActivity(Activity activity) {

        if (activity != null) {
            View view = activity.getWindow().getDecorView();
            View rootView = view.getRootView();
            rootView.setDrawingCacheEnabled(true);
            rootView.buildDrawingCache();
            Bitmap cache = rootView.getDrawingCache();
            int[] locations = new int[2];
            rootView.getLocationInWindow(locations);
            // Crops the cached window bitmap, starting at the root's position in its window and
            // spanning the root's full size.
            Bitmap bitmap = Bitmap.createBitmap(cache, locations[0], locations[1], rootView.getWidth(), rootView.getHeight(), null, false);

            FileOutputStream fos = null;
            try {
                File f = createImageFile(activity);
                fos = new FileOutputStream(f);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (fos != null) {
                        fos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Disables the drawing cache once the write has finished or failed, so each call
            // builds a fresh cache.
            rootView.setDrawingCacheEnabled(false);
        }
    }

    private static File createImageFile(Context context) throws IOException {
        // Two captures in the same second produce the same name, and FileOutputStream then
        // replaces the earlier file.
        String imageFileName = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".png";
        File storageDir = context.getCacheDir();
        return new File(storageDir, imageFileName);
    }
}
