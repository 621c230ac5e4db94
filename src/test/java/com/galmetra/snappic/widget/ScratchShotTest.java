package com.galmetra.snappic.widget;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = android.app.Application.class, qualifiers = "w360dp-h640dp-xhdpi")
public class ScratchShotTest {
    static void shot(View v, String name) throws Exception {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream("/tmp/" + name + ".png")) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
    }
    @Test
    public void shots() throws Exception {
        Activity a = Robolectric.setupActivity(Activity.class);
        Bitmap p = Bitmap.createBitmap(400, 250, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 400; x++) for (int y = 0; y < 250; y++) p.setPixel(x, y, Color.rgb(x * 255 / 400, 120, y * 255 / 250));
        SquareBarNew bar = new SquareBarNew(a, p);
        a.setContentView(bar);
        shadowOf(Looper.getMainLooper()).idle();
        shot(a.getWindow().getDecorView(), "sq_blur");
        bar.showBorderBar();
        shadowOf(Looper.getMainLooper()).idle();
        shot(a.getWindow().getDecorView(), "sq_border");
        File f = new File(a.getCacheDir(), "s.jpg");
        try (FileOutputStream o = new FileOutputStream(f)) { p.compress(Bitmap.CompressFormat.JPEG, 90, o); }
        CropBar cb = new CropBar(a, Uri.fromFile(f));
        a.setContentView(cb);
        shadowOf(Looper.getMainLooper()).idle();
        cb.ruleView.setDefaultScaleValue(12);
        shadowOf(Looper.getMainLooper()).idle();
        shot(a.getWindow().getDecorView(), "crop");
    }
}
