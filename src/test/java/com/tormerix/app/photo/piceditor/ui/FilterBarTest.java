/*
 * Exercises FilterBar as a user would: tapping a filter tile must preview the same pixels as
 * applying that filter directly, and confirm or cancel must reach the BarViewControlListener.
 * setUp builds the bar on a plain activity with a 16 by 16 gradient photo. It lays the bar out at
 * a fixed size so the list has child views to click. The listener only records what arrives, in
 * applied and cancelled.
 */
package com.tormerix.app.photo.piceditor.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tormerix.app.photo.piceditor.R;
import com.tormerix.app.photo.piceditor.model.FilterCreator;

import lib.editor.core.bar.listener.BarViewControlListener;
import org.alvanor.instafilter.InstaFilterUtils;
import org.alvanor.lib.filter.gpu.GPUFilterType;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FilterBarTest {
    private Bitmap photo;
    private FilterBar bar;
    /**
     * Bitmap handed to onApply; stays null until confirm is tapped.
     */
    private Bitmap applied;
    /**
     * Set once onCancel arrives.
     */
    private boolean cancelled;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        photo = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 256; i++) {
            // Pixel i sits at (i % 16, i / 16) with red i, green 255 - i and blue i * 7 masked to
            // a byte, so every pixel differs and any filter change shows.
            photo.setPixel(i % 16, i / 16, 0xff000000 | i << 16 | (255 - i) << 8 | (i * 7 & 0xff));
        }
        // As MainActivity builds it.
        bar = new FilterBar(activity, photo);
        bar.setControlListener(new BarViewControlListener() {
            @Override
            public void onApply(Bitmap bitmap) {
                applied = bitmap;
            }

            @Override
            public void onCancel() {
                cancelled = true;
            }
        });
        // 720 by 1280 px is the 360 by 640 dp screen at xhdpi's factor of 2. Without a measure and
        // layout the RecyclerView has no children, and getChildAt would return null.
        bar.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 720, 1280);
    }

    private static int[] pixels(Bitmap bitmap) {
        int[] out = new int[256];
        // Reads with a stride of 16 and so assumes a 16 by 16 bitmap, as every bitmap compared
        // here is.
        bitmap.getPixels(out, 0, 16, 0, 0, 16, 16);
        return out;
    }

    @Test
    public void pickedFilterIsPreviewedAndApplied() {
        RecyclerView list = bar.findViewById(R.id.recyclerView);
        list.getChildAt(1).performClick(); // C1
        // Expected result: the F1 filter applied straight to the photo, which tile 1 must
        // reproduce exactly.
        int[] want = pixels(InstaFilterUtils.applyFilter(photo,
                FilterCreator.createFilter(bar.getContext(), new FilterCreator.FilterInfo(GPUFilterType.F1))));
        // The preview is read back from the image view's drawable, so the bar must have placed a
        // BitmapDrawable there.
        Bitmap shown = ((BitmapDrawable) ((android.widget.ImageView) bar.findViewById(R.id.image_view)).getDrawable()).getBitmap();
        assertArrayEquals(want, pixels(shown));
        bar.findViewById(R.id.confirm).performClick();
        // Confirm must hand the listener the filtered pixels, not the original ones.
        assertArrayEquals(want, pixels(applied));
        assertFalse(cancelled);
    }

    @Test
    public void originalAppliesThePhotoAndCancelReachesTheListener() {
        RecyclerView list = bar.findViewById(R.id.recyclerView);
        list.getChildAt(1).performClick();
        // Returning to the first tile after a filter must undo it.
        list.getChildAt(0).performClick(); // Original
        bar.findViewById(R.id.confirm).performClick();
        // assertSame checks identity: the bar hands on the very photo it was given.
        assertSame(photo, applied);
        // Cleared so the null check after cancel shows that cancel applies nothing.
        applied = null;
        bar.findViewById(R.id.cancel).performClick();
        assertTrue(cancelled);
        assertNull(applied);
    }
}
