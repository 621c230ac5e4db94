/*
 * Drives the photo picker end to end under Robolectric. Each test seeds the device with photos
 * through TestHost, opens Home, taps a button and builds the picker activity from the intent that
 * Home started. openPicker then polls until the grid has an adapter, and tap clicks a cell's image
 * by adapter position. The tests check the grid's day sections and cell images, what a single pick
 * sends to the editor, the media-store URIs a multi pick sends to the collage, and Back with no
 * ad.
 */
package com.tormerix.app.photo.piceditor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tormerix.app.photo.piceditor.MainActivity;
import com.tormerix.app.photo.piceditor.R;
import com.tormerix.app.photo.piceditor.TestHost;
import com.tormerix.app.photo.piceditor.collage.CollageActivity;
import com.tormerix.app.photo.piceditor.service.PeImageMediaItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoPickerTest {
    /**
     * One day in milliseconds: 24 × 3600 × 1000 = 86,400,000. It places the oldest photo on the
     * previous day.
     */
    private static final long DAY = 24 * 3600 * 1000L;
    /** Two photos at 11:00 and noon of one day, one at noon of the day before (local time). */
    private static final long NOON = new GregorianCalendar(2025, Calendar.DECEMBER, 15, 12, 0).getTimeInMillis();
    private final Application app = RuntimeEnvironment.getApplication();

    /** Opens Home, taps the given button and opens the picker it starts; waits for its photos. */
    private <T extends SinglePhotoActivity> T openPicker(int button, Class<T> type) throws Exception {
        HomeActivity home = HomeActivityTest.openHome(app);
        // Drains the activity started while Home opened, so the next read returns only the one
        // that the button click starts.
        shadowOf(app).getNextStartedActivity();
        home.findViewById(button).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), open.getComponent().getClassName());
        T picker = Robolectric.buildActivity(type, open).setup().get();
        // Polls every 10 ms until the picker sets its grid adapter, idling the host on each pass.
        // It fails with "no photos" once 10 seconds have passed.
        for (long end = System.currentTimeMillis() + 10000; picker.photoRecycler.getAdapter() == null; Thread.sleep(10)) {
            assertTrue("no photos", System.currentTimeMillis() < end);
            TestHost.idle(1);
        }
        // One more idle after the adapter appears, before callers look up cells by adapter
        // position.
        TestHost.idle(1);
        return picker;
    }

    private static void tap(SinglePhotoActivity picker, int position) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so
        // callers may only tap cells already on screen.
        RecyclerView.ViewHolder holder = picker.photoRecycler.findViewHolderForAdapterPosition(position);
        holder.itemView.findViewById(R.id.image_photo).performClick();
        TestHost.idle(1);
    }

    @Test
    public void singlePickListsDaySectionsAndOpensTheEditor() throws Exception {
        // Photos at NOON − DAY, 11:00 and NOON. The last two share a day, so the newest section
        // holds two photos and the older section holds one.
        File dir = TestHost.photos(NOON - DAY, NOON - 3600 * 1000L, NOON);
        MainPhotoActivity picker = openPicker(R.id.home_setting, MainPhotoActivity.class);
        RecyclerView.Adapter<?> grid = picker.photoRecycler.getAdapter();
        // Sections of 2 and 1 photos, each padded to a row of 4.
        assertEquals(8, grid.getItemCount());
        // With rows of 4, positions 0–1 are the newest day's two photos and 2–3 fill out the row.
        // The day before starts a new row at position 4, which is why the collage test taps 0 and
        // 4 to pick one photo from each day.
        assertEquals(Arrays.asList(0, 0, 1, 1, 0, 1), Arrays.asList(grid.getItemViewType(0), grid.getItemViewType(1),
                grid.getItemViewType(2), grid.getItemViewType(3), grid.getItemViewType(4), grid.getItemViewType(5)));

        // Each cell shows its own photo: photo2, then photo1.
        for (int i = 0; i < 2; i++) {
            View cell = picker.photoRecycler.findViewHolderForAdapterPosition(i).itemView;
            Bitmap shot = Bitmap.createBitmap(cell.getWidth(), cell.getHeight(), Bitmap.Config.ARGB_8888);
            // Redraws the cell into shot until its centre pixel equals 0x3355aa × (3 − i), made
            // opaque with 0xff000000 because getPixel returns ARGB. Cell 0 expects multiplier 3
            // and cell 1 multiplier 2; the loop fails after 10 seconds.
            for (long end = System.currentTimeMillis() + 10000; shot.getPixel(cell.getWidth() / 2, cell.getHeight() / 2) != (0xff000000 | 0x3355aa * (3 - i)); Thread.sleep(10)) {
                assertTrue("cell " + i + " shows another photo", System.currentTimeMillis() < end);
                TestHost.idle(1);
                cell.draw(new Canvas(shot));
            }
        }

        // Position 0 holds the newest photo, photo2, which the editor must receive as image_data.
        tap(picker, 0);
        Intent editor = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), editor.getComponent().getClassName());
        PeImageMediaItem item = editor.getParcelableExtra("image_data");
        assertEquals(new File(dir, "photo2.png").getAbsolutePath(), item.getPath());
        assertEquals("", editor.getStringExtra("next_action"));
    }

    @Test
    public void multiPickReturnsThePickedPhotosToTheCollage() throws Exception {
        TestHost.photos(NOON - DAY, NOON - 3600 * 1000L, NOON);
        CollagePhotoActivity picker = openPicker(R.id.collage_button, CollagePhotoActivity.class);
        // The collage button starts the picker in multi-select mode with select_photo_size 15, the
        // largest photo count that TemplateViewTest builds a template for.
        assertTrue(picker.getIntent().getBooleanExtra("multi_select", false));
        assertEquals(15, picker.getIntent().getIntExtra("select_photo_size", 0));
        tap(picker, 0);
        tap(picker, 4);
        // Both taps land in the bottom panel, one photo from each day section.
        assertEquals(2, picker.bottomPanel.getImageSize());

        picker.bottomPanel.findViewById(android.support.v4.R.id.start).performClick();
        Intent collage = shadowOf(app).getNextStartedActivity();
        assertEquals(CollageActivity.class.getName(), collage.getComponent().getClassName());
        ArrayList<String> uris = collage.getStringArrayListExtra("uris");
        // photo2 (newest, id 3) and photo0 (the day before, id 1).
        assertEquals(Arrays.asList(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/3",
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), uris);
        // Builds the collage screen from the exact intent the picker sent and idles it three
        // times. It must still be open afterwards, so the URI list the picker sends is enough to
        // start it.
        CollageActivity screen = Robolectric.buildActivity(CollageActivity.class, collage).setup().get();
        TestHost.idle(3);
        assertFalse(screen.isFinishing());
    }

    /** With no ad ready, back leaves the picker through its own finish. */
    @Test
    public void backWithNoAdFinishes() throws Exception {
        TestHost.photos(NOON);
        MainPhotoActivity picker = openPicker(R.id.home_setting, MainPhotoActivity.class);
        picker.onBackPressed();
        assertTrue(picker.isFinishing());
    }
}
