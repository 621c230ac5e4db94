package com.tormerix.app.photo.piceditor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.tormerix.app.photo.piceditor.TestHost;
import com.tormerix.app.photo.piceditor.collage.save.BitmapSaver;
import com.tormerix.app.photo.piceditor.collage.save.CollageCallback;
import com.tormerix.app.photo.piceditor.collage.save.StorageLocation;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The effect screen's layout: the photo drawn under the template foreground, and dragged. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EffectLayoutTest {

    /** Saves the layout as the effect screen's Save does: drawn into a bitmap, then a PNG. */
    private static Bitmap save(Activity activity, EffectLayout layout) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);
        layout.draw(new Canvas(bitmap));
        String[] path = new String[1];
        BitmapSaver.save(activity, bitmap, StorageLocation.APPDIR, "PPhotoMaster", Bitmap.CompressFormat.PNG, new CollageCallback() {
            @Override
            public void onSaved(String p, Uri uri) {
                path[0] = p;
            }

            @Override
            public void onError(Exception e) {
                throw new AssertionError(e);
            }
        });
        long end = System.currentTimeMillis() + 10000;
        while (path[0] == null) {
            assertTrue("not saved", System.currentTimeMillis() < end);
            Thread.sleep(10);
            TestHost.idle(0);
        }
        Bitmap png = BitmapFactory.decodeFile(path[0]);
        assertNotNull(png);
        return png;
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void rendersPhotoUnderForegroundAndMovesIt() throws Exception {
        // A 200x100 photo: left half red, right half blue.
        Bitmap photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        Paint blue = new Paint();
        blue.setColor(Color.BLUE);
        new Canvas(photo).drawRect(100, 0, 200, 100, blue);
        File file = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EffectLayout layout = new EffectLayout(activity);
        layout.setImageURI(file.getPath());
        // A half-transparent white foreground over the whole layout.
        Bitmap foreground = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        foreground.eraseColor(0x80FFFFFF);
        layout.getForegroundView().setImageBitmap(foreground);
        FrameLayout root = new FrameLayout(activity);
        root.addView(layout, new FrameLayout.LayoutParams(300, 300));
        activity.setContentView(root);
        TestHost.idle(1);

        // Fitted to 300x300 the photo is 600x300 and centred: red left of x=150, blue right of it.
        Bitmap before = save(activity, layout);
        assertEquals(300, before.getWidth());
        int left = before.getPixel(100, 150);
        int right = before.getPixel(200, 150);
        assertTrue(Integer.toHexString(left), Color.red(left) > 240 && Color.blue(left) < 150 && Color.green(left) > 100);
        assertTrue(Integer.toHexString(right), Color.blue(right) > 240 && Color.red(right) < 150 && Color.green(right) > 100);

        // Dragging the photo 100 px right moves the red half under x=200.
        View photoView = layout.getChildAt(0);
        touch(photoView, MotionEvent.ACTION_DOWN, 150, 150);
        touch(photoView, MotionEvent.ACTION_MOVE, 250, 150);
        touch(photoView, MotionEvent.ACTION_UP, 250, 150);
        TestHost.idle(1);

        int moved = save(activity, layout).getPixel(200, 150);
        assertTrue(Integer.toHexString(moved), Color.red(moved) > 240 && Color.blue(moved) < 150);
    }
}
