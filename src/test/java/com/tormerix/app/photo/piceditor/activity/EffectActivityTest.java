/*
 * Drives the template effect screen under Robolectric with native graphics, so bitmaps are really
 * drawn and their pixels can be checked. Each test starts the local test server and the media
 * store, then opens the screen on a generated two-colour photo passed as a temp PNG path. It
 * alternates sleeps with TestHost.idle until the asynchronous work shows, then inspects the
 * results. Those results are the PNG handed to the share screen after Save, or the templet list,
 * the download directory and the repository after a tap in the panel.
 */
package com.tormerix.app.photo.piceditor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.tormerix.app.photo.piceditor.R;
import com.tormerix.app.photo.piceditor.TestHost;
import com.tormerix.app.photo.piceditor.effect.DownloadClient;
import com.tormerix.app.photo.piceditor.effect.c.TempletService;
import com.tormerix.app.photo.piceditor.effect.data.TempletRepository;
import com.tormerix.app.photo.piceditor.effect.data.model.Templet;
import com.tormerix.app.photo.piceditor.ui.EffectLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Executors;

import local.server.Hosts;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The template effect screen: the photo under the template, dragged, saved, and templets from the panel. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EffectActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        TestHost.startServer();
        // The phone's media store, which the screen adds its saved image to.
        TestHost.photos();
    }

    @After
    public void resetHosts() {
        // Hosts.base is static, so without this reset its value would carry over into the next
        // test run in the same JVM.
        Hosts.base = null;
    }

    /**
     * Writes the bitmap to a new temp file as PNG and returns only the path, because the screen's
     * "image_data" extra and a templet's imageData both take file paths; PNG is lossless, so the
     * quality of 100 has no effect.
     */
    private static String png(Bitmap bitmap) throws Exception {
        File file = File.createTempFile("effect", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /**
     * Five rounds of a 100 ms sleep followed by TestHost.idle(1), about half a second in all, so
     * work finishing on other threads has both time and main-thread turns to take effect before
     * the caller checks.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            Thread.sleep(100);
            TestHost.idle(1);
        }
    }

    /** Opens the screen on a 200x100 photo, left half red and right half blue. */
    private EffectActivity open(Templet templet) throws Exception {
        // Pixels 0 to 99 across are red and 100 to 199 are blue, because drawRect excludes its
        // right edge. The colour found at a point therefore shows which half of the photo was
        // placed there.
        Bitmap photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        Paint blue = new Paint();
        blue.setColor(Color.BLUE);
        new Canvas(photo).drawRect(100, 0, 200, 100, blue);
        // The templet may be null, as in the panel test, which then expects the foreground to
        // start empty.
        Intent intent = new Intent(app, EffectActivity.class).putExtra("image_data", png(photo)).putExtra("templet_key", templet);
        // setup() takes the activity through create, start, resume and visible; settle then gives
        // its loading work time to land.
        EffectActivity activity = Robolectric.buildActivity(EffectActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    /** Taps Save and returns the PNG that the share screen is given. */
    private static Bitmap save(EffectActivity activity) throws Exception {
        // Saving is asynchronous, so this polls every 20 ms, for at most 10 s, for the next
        // activity the screen starts, and fails with "not saved" on timeout.
        activity.findViewById(R.id.top_save).performClick();
        Intent next = null;
        long end = System.currentTimeMillis() + 10000;
        while (next == null) {
            assertTrue("not saved", System.currentTimeMillis() < end);
            Thread.sleep(20);
            TestHost.idle(0);
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(ShareActivity.class.getName(), next.getComponent().getClassName());
        // The share screen gets only a file path; decodeFile returns null if that file is missing
        // or not an image, which the next assertion rejects.
        Bitmap saved = BitmapFactory.decodeFile(next.getStringExtra("SRC_FILE_PATH_NAME"));
        assertNotNull(saved);
        return saved;
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // obtain takes the event from a shared pool, which is why it is recycled once dispatch has
        // returned.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void savesPhotoUnderForegroundWhereItWasMoved() throws Exception {
        // A downloaded templet whose foreground is half-transparent white.
        Bitmap foreground = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // 0x80FFFFFF is white at alpha 128, about half opacity. Over pure red (255,0,0) it gives
        // roughly (255,128,128), and over blue it gives (128,128,255). The checks below use those
        // values: the base channel stays above 240, the other two rise above 100 and the opposite
        // colour stays under 160.
        foreground.eraseColor(0x80FFFFFF);
        Templet templet = new Templet();
        templet.uniqId = "white";
        // imageData points straight at a local PNG, as for a templet already on disk.
        templet.imageData = png(foreground);
        EffectActivity activity = open(templet);
        EffectLayout layout = activity.findViewById(R.id.effect_layout);
        // The saved image is asserted to be as wide as the layout, so these layout-centre
        // coordinates address it directly.
        int x = layout.getWidth() / 2;
        int y = layout.getHeight() / 2;
        long end = System.currentTimeMillis() + 10000;
        // The foreground is set asynchronously; the loop waits up to 10 s for its drawable.
        while (layout.getForegroundView().getDrawable() == null) {
            assertTrue("no foreground", System.currentTimeMillis() < end);
            settle();
        }

        // The photo is fitted over the layout and centred: red left of the middle, blue right of it,
        // each lightened by the foreground drawn over it.
        Bitmap saved = save(activity);
        assertEquals(layout.getWidth(), saved.getWidth());
        // The photo is centred, so 50 px left of the middle falls in its red half and 50 px right
        // of it falls in its blue half.
        int left = saved.getPixel(x - 50, y);
        int right = saved.getPixel(x + 50, y);
        assertTrue(Integer.toHexString(left), Color.red(left) > 240 && Color.blue(left) < 160 && Color.green(left) > 100);
        assertTrue(Integer.toHexString(right), Color.blue(right) > 240 && Color.red(right) < 160 && Color.green(right) > 100);

        // Dragging the photo 100 px right brings its red half under x + 50.
        View photo = layout.getChildAt(0);
        // Down, move by 100 px, then up. After this drag, the point at x + 50 shows what was at x
        // - 50 before, which is red.
        touch(photo, MotionEvent.ACTION_DOWN, x, y);
        touch(photo, MotionEvent.ACTION_MOVE, x + 100, y);
        touch(photo, MotionEvent.ACTION_UP, x + 100, y);
        TestHost.idle(1);

        // A second Save writes a new file; only the red and blue channels are checked here.
        int moved = save(activity).getPixel(x + 50, y);
        assertTrue(Integer.toHexString(moved), Color.red(moved) > 240 && Color.blue(moved) < 160);
    }

    @Test
    public void panelDownloadsAndAppliesTemplet() throws Exception {
        TempletRepository repository = TempletRepository.getInstance(app);
        // execute() blocks on the server's group list, so the repository already holds templets
        // when the screen opens.
        repository.saveAll(TempletService.fetchGroups().execute().body());
        EffectActivity activity = open(null);
        RecyclerView list = activity.findViewById(R.id.templet_list);
        long end = System.currentTimeMillis() + 10000;
        // One deadline, end, bounds this wait and every later wait in the test, so the whole test
        // stops within 10 s.
        while (list.getChildCount() < 2) {
            assertTrue("no recommended templets", System.currentTimeMillis() < end);
            settle();
        }
        EffectLayout layout = activity.findViewById(R.id.effect_layout);
        assertEquals(null, layout.getForegroundView().getDrawable());

        // Tapping a templet that is not downloaded downloads it, stores it and puts it over the photo.
        View item = list.getChildAt(0);
        // The id is derived from the shown title by lower-casing it and turning spaces into
        // underscores, so "Love 2" gives "love_2". The test relies on the server's ids following
        // that form.
        String uniqId = ((TextView) item.findViewById(R.id.templet_title)).getText().toString().toLowerCase().replace(' ', '_');
        item.findViewById(R.id.templet_thumbnail).performClick();
        while (layout.getForegroundView().getDrawable() == null) {
            assertTrue("not applied", System.currentTimeMillis() < end);
            settle();
        }
        // The download is stored in the download directory under the templet's uniqId as its file
        // name.
        File file = new File(DownloadClient.getDownloadDir(app), uniqId);
        assertTrue(file.exists());
        // The lookup runs on a fresh single-thread executor and is awaited with get(). The stored
        // state can lag behind the file, so it is read again every 20 ms until it shows
        // downloaded.
        Templet stored = Executors.newSingleThreadExecutor().submit(() -> repository.findTemplet(uniqId)).get();
        while (!stored.state.downloaded) {
            assertTrue("not marked", System.currentTimeMillis() < end);
            Thread.sleep(20);
            stored = Executors.newSingleThreadExecutor().submit(() -> repository.findTemplet(uniqId)).get();
        }
        // Once marked, the stored templet's imageData must be the downloaded file's path.
        assertEquals(file.getPath(), stored.imageData);
    }
}
