/*
 * Follows three Home entry points through a photo picker to the screen each one opens. A media
 * store of three photos is set up, Home is opened and its privacy dialog intent is dropped; a
 * banner or button click then queues the picker. pick builds that picker, waits for its grid, taps
 * cells and, where there is a bottom panel, taps its start control. open builds the target screen
 * from the next queued start and checks that it did not finish at once. Each helper consumes one
 * queued start and asserts its class, so the calls must follow the order in which screens are
 * started.
 */
package com.tormerix.app.photo.piceditor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.tormerix.app.photo.piceditor.MainActivity;
import com.tormerix.app.photo.piceditor.R;
import com.tormerix.app.photo.piceditor.TestHost;
import com.tormerix.app.photo.piceditor.freecollage.FreeCollageActivity;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The editor, free collage and template screens as Home opens them, with the photos picked (the collage: PhotoPickerTest). */
@RunWith(RobolectricTestRunner.class)
public class HomeFlowTest {
    /**
     * A fixed timestamp keeps the photo times the same on every run.
     */
    private static final long NOON = new GregorianCalendar(2025, Calendar.DECEMBER, 15, 12, 0).getTimeInMillis();
    private final Application app = RuntimeEnvironment.getApplication();

    private Intent next(Class<?> type) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Opens the picker Home started, waits for its photos and taps the given cells. */
    private SinglePhotoActivity pick(Class<? extends SinglePhotoActivity> type, int... cells) throws Exception {
        SinglePhotoActivity picker = Robolectric.buildActivity(type, next(type)).setup().get();
        // Photos load asynchronously; this polls every 10 ms, for at most 10 s, until the grid has
        // an adapter.
        for (long end = System.currentTimeMillis() + 10000; picker.photoRecycler.getAdapter() == null; Thread.sleep(10)) {
            assertTrue("no photos", System.currentTimeMillis() < end);
            TestHost.idle(1);
        }
        // One more turn before looking up holders, since findViewHolderForAdapterPosition returns
        // null for a position that is not laid out.
        TestHost.idle(1);
        for (int cell : cells) {
            RecyclerView.ViewHolder holder = picker.photoRecycler.findViewHolderForAdapterPosition(cell);
            holder.itemView.findViewById(R.id.image_photo).performClick();
            TestHost.idle(1);
        }
        // Some pickers have no bottom panel; where one exists, its start control must be tapped to
        // move on.
        if (picker.bottomPanel != null)
            picker.bottomPanel.findViewById(android.support.v4.R.id.start).performClick();
        return picker;
    }

    private <T extends Activity> T open(Class<T> type) {
        T activity = Robolectric.buildActivity(type, next(type)).setup().get();
        // After three idle turns, a screen that rejected its intent would already be finishing.
        TestHost.idle(3);
        assertFalse(activity.isFinishing());
        return activity;
    }

    private HomeActivity home() throws Exception {
        // Three photos: two hours before, one hour before, and at NOON.
        TestHost.photos(NOON - 7200000, NOON - 3600000, NOON);
        HomeActivity home = HomeActivityTest.openHome(app);
        shadowOf(app).getNextStartedActivity();
        return home;
    }

    /** The "filter" banner: pick a photo, the editor opens on the filter tool (apply, save, share: MainActivityTest). */
    @Test
    public void editorFromTheFilterBanner() throws Exception {
        HomeActivity home = home();
        // Banner 3 is the filter card.
        new HomeMenuHandler(home).onItemClick(3, home.bannerItems.get(3));
        pick(MainPhotoActivity.class, 0);
        MainActivity editor = open(MainActivity.class);
        // The photo loads off the main thread; then the editor opens the filter bar by itself.
        for (long end = System.currentTimeMillis() + 10000; editor.findViewById(R.id.confirm) == null; Thread.sleep(10)) {
            assertTrue("no filter bar", System.currentTimeMillis() < end);
            TestHost.idle(1);
        }
    }

    /** The "Love" banner: pick a photo, the template effect opens with its path under the love template. */
    @Test
    public void templateEffectFromTheLoveBanner() throws Exception {
        HomeActivity home = home();
        // Banner 4 is the love card.
        new HomeMenuHandler(home).onItemClick(4, home.bannerItems.get(4));
        pick(EffectPhotoActivity.class, 0);
        // peek leaves the intent queued, so open can still consume it.
        Intent effect = shadowOf(app).peekNextStartedActivity();
        // Cell 0 is expected to be the file ending in photo2.png.
        assertTrue(effect.getStringExtra("image_data").endsWith("photo2.png"));
        assertNotNull(effect.getParcelableExtra("templet_key"));
        open(EffectActivity.class);
    }

    @Test
    public void freeCollageWithThePickedPhotos() throws Exception {
        // The view with id app_share_button starts the free collage picker; three cells are
        // picked.
        home().findViewById(R.id.app_share_button).performClick();
        pick(FreeCollagePhotoActivity.class, 0, 1, 2);
        open(FreeCollageActivity.class);
    }
}
