/*
 * Builds the square bar on a 200 x 100 photo and checks the square bitmap it passes to
 * onBitmapReady when OK is tapped. The tests cover a plain colour background with top gravity, the
 * default blurred background, a gallery picture as the background, and border options. Each OK
 * delivers exactly one bitmap, and ok() removes it, so the next call starts from an empty list.
 * The bar's parts are reached through its fields, and their listeners are called directly as a
 * user tap would call them.
 */
package com.galmetra.snappic.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import com.galmetra.snappic.R;
import com.galmetra.snappic.widget.square.BgSquareBar;
import com.galmetra.snappic.widget.square.editor.BorderItems;
import com.galmetra.snappic.widget.square.editor.ScaleItemProvider;
import com.tormerix.app.photo.piceditor.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import editor.lib.base.resource.BackgroundRes;

/** The square tool as MainActivity.showSquareBar builds it: OK gives the squared picture. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SquareBarNewTest {
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    private final List<Bitmap> results = new ArrayList<>();

    /** 200 x 100: the left half red, the right half blue. */
    private static Bitmap photo() {
        Bitmap b = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) for (int y = 0; y < 100; y++) b.setPixel(x, y, x < 100 ? Color.RED : Color.BLUE);
        return b;
    }

    private SquareBarNew open() {
        SquareBarNew bar = new SquareBarNew(activity, photo());
        bar.setOnSquareBarClickListner(new SquareBarNew.OnSquareBarListener() {
            @Override public void onCancel() { }
            @Override public void onBitmapReady(Bitmap bitmap) { results.add(bitmap); }
            @Override public void onPhotoSelect() { }
        });
        activity.setContentView(bar);
        shadowOf(Looper.getMainLooper()).idle();
        return bar;
    }

    /**
     * Asserts that the tap delivered exactly one result, then removes it so the list is empty
     * again for the next call.
     */
    private Bitmap ok(SquareBarNew bar) {
        bar.findViewById(R.id.ok_button).performClick();
        assertEquals(1, results.size());
        return results.remove(0);
    }

    private static BackgroundRes named(List<BackgroundRes> items, String name) {
        // Matches on getName; if no item has the name, the test fails with that name as its
        // message.
        for (BackgroundRes item : items) if (name.equals(item.getName())) return item;
        throw new AssertionError(name);
    }

    @Test
    public void okGivesSquareWithPhotoByGravityOverColourBackground() {
        SquareBarNew bar = open();
        bar.bgBar.showColorBar();
        BgSquareBar colours = TestHost.find(bar.bgBar, BgSquareBar.class);
        colours.findViewById(R.id.square_bg_option_icon_1).performClick(); // None: a plain white background
        bar.showGravityBar();
        // The item is looked up by name, so the test does not depend on where it sits in the
        // provider's list.
        new GravityItemListener(bar.gravityBar).onItemSelected(1, named(new ScaleItemProvider(activity, 2f).getItems(), "gravity_top"), false, false);

        Bitmap result = ok(bar);
        // The 200 x 100 photo sits in a 200 x 200 square; with top gravity it fills rows 0..99,
        // red for x < 100 and blue beyond, while rows 100..199 show the white background.
        assertEquals(200, result.getWidth());
        assertEquals(200, result.getHeight());
        assertEquals(Color.RED, result.getPixel(20, 20));
        assertEquals(Color.BLUE, result.getPixel(180, 80));
        assertEquals(Color.WHITE, result.getPixel(20, 180));
        assertEquals(Color.WHITE, result.getPixel(180, 195));
    }

    @Test
    public void blurBackgroundShowsTheBlurredPhotoAroundTheCentredPicture() {
        Bitmap result = ok(open());
        // With no options set the picture is centred, filling rows 50..149, so (20, 100) lies on
        // its red half.
        assertEquals(Color.RED, result.getPixel(20, 100));
        int edge = result.getPixel(100, 5);
        // At (100, 5), above the picture, the blur mixes red and blue across the split, so both
        // channels are above 40.
        assertTrue(Color.red(edge) > 40 && Color.blue(edge) > 40);
        // The far left corner draws mostly on the red half of the blurred photo.
        assertTrue(Color.red(result.getPixel(5, 5)) > Color.blue(result.getPixel(5, 5)));
        // The bottom strip must show the blurred photo, not a white background.
        assertFalse(Color.WHITE == result.getPixel(100, 195));
    }

    @Test
    public void galleryPhotoBecomesTheBlurredBackground() throws Exception {
        // A 900 x 600 green PNG is written to the cache dir and passed to the bar as a file Uri.
        Bitmap green = Bitmap.createBitmap(900, 600, Bitmap.Config.ARGB_8888);
        green.eraseColor(Color.GREEN);
        File file = new File(activity.getCacheDir(), "bg.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            green.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        SquareBarNew bar = open();
        bar.setBgBitmap(Uri.fromFile(file));
        Bitmap result = ok(bar);
        // The new background may not be in place after the first OK, so OK is repeated, with a 10
        // ms wait and a main-looper idle each time, up to 200 times until the top strip turns
        // green.
        for (int i = 0; i < 200 && Color.GREEN != result.getPixel(100, 5); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            result = ok(bar);
        }
        assertEquals(Color.GREEN, result.getPixel(100, 5));
        // The photo itself must still be drawn over the new background.
        assertEquals(Color.RED, result.getPixel(20, 100));
    }

    @Test
    public void borderOptionChangesTheResult() {
        SquareBarNew bar = open();
        // A result with default options, kept for comparison.
        Bitmap plain = ok(bar);
        bar.showBorderBar();
        new BorderBarListener(bar.borderBar).onItemSelected(1, named(new BorderItems(activity).getItems(), "border_shadow"), false, false);
        Bitmap shadowed = ok(bar);
        assertFalse(plain.sameAs(shadowed));
        // Row 152 lies just below the centred picture, which ends at row 149; the shadow must
        // lower red or blue there.
        assertTrue(Color.red(shadowed.getPixel(100, 152)) < Color.red(plain.getPixel(100, 152))
                || Color.blue(shadowed.getPixel(100, 152)) < Color.blue(plain.getPixel(100, 152)));

        new BorderBarListener(bar.borderBar).onItemSelected(4, named(new BorderItems(activity).getItems(), "frame1"), false, false);
        Bitmap framed = ok(bar);
        // Column 1 at the left edge must take the frame's colour, while (20, 100) inside the
        // picture still shows the photo's red.
        assertEquals(Color.rgb(110, 70, 40), framed.getPixel(1, 100));
        assertEquals(Color.RED, framed.getPixel(20, 100));
    }
}
