/*
 * Checks the view binding classes. inflate must build each layout and fill its fields with views
 * carrying the matching ids, and bind must refuse a tree that lacks a required view. The error
 * tests pin the message format, which names the first missing id by its full resource name.
 */
package com.ss.showafterjob.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ss.showafterjob.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final LayoutInflater inflater = LayoutInflater.from(context);

    @Test
    public void eachBindingInflatesItsLayoutAndFillsItsFields() {
        // For the main layout, the root itself is the superLayout field, and the progress bar's
        // maximum is 1000.
        MainBinding main = MainBinding.inflate(inflater);
        assertSame(main.getRoot(), main.superLayout);
        assertEquals(R.id.Layout1, main.Layout1.getId());
        assertEquals(R.id.textresult8, main.textresult8.getId());
        assertEquals(R.id.adView, main.adView.getId());
        assertEquals(1000, main.prog.getMax());

        EndDialogBinding end = EndDialogBinding.inflate(inflater);
        assertEquals(R.id.showApp, end.showApp.getId());
        assertEquals(R.id.finish, end.finish.getId());
        assertNotNull(end.adView);
        assertEquals(R.id.editcount, InputfilenameBinding.inflate(inflater).editcount.getId());
        assertNotNull(IntroBinding.inflate(inflater).getRoot());
    }

    @Test
    public void bindNamesTheFirstMissingView() {
        // The root holds only Layout1, so Layout2 is the first required view that bind cannot
        // find.
        FrameLayout root = new FrameLayout(context);
        LinearLayout layout1 = new LinearLayout(context);
        layout1.setId(R.id.Layout1);
        root.addView(layout1);
        NullPointerException error = assertThrows(NullPointerException.class, () -> MainBinding.bind(root));
        assertEquals("Missing required view with ID: com.ss.showafterjob:id/Layout2", error.getMessage());

        // An empty layout shows that adView is the first view EndDialogBinding looks up.
        error = assertThrows(NullPointerException.class,
                () -> EndDialogBinding.bind(new LinearLayout(context)));
        assertEquals("Missing required view with ID: com.ss.showafterjob:id/adView", error.getMessage());
    }
}
