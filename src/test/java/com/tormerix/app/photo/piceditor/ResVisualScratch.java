package com.tormerix.app.photo.piceditor;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tormerix.app.photo.piceditor.service.PeImageMediaItem;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ResVisualScratch {
    static final File OUT = new File("/tmp/res2-shots");
    Bitmap photo;

    static void save(Bitmap b, String name) throws Exception {
        try (FileOutputStream out = new FileOutputStream(new File(OUT, name + ".png"))) { b.compress(Bitmap.CompressFormat.PNG, 100, out); }
    }

    void bar(Activity a, String name, Callable<View> make, boolean fill) {
        try {
            View bar = make.call();
            FrameLayout screen = new FrameLayout(a);
            ImageView img = new ImageView(a);
            img.setImageBitmap(photo);
            screen.addView(img, new FrameLayout.LayoutParams(-1, -1));
            FrameLayout container = new FrameLayout(a);
            screen.addView(container, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
            if (fill) {
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, -1);
                lp.gravity = Gravity.CENTER;
                container.addView(bar, lp);
            } else container.addView(bar);
            a.setContentView(screen);
            TestHost.idle(2);
            int w = 720, h = 1280;
            screen.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            screen.layout(0, 0, w, h);
            TestHost.idle(1);
            screen.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            screen.layout(0, 0, w, h);
            Bitmap shot = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(shot));
            save(shot, "bar-" + name);
            System.out.println("RES2 bar " + name + " " + bar.getWidth() + "x" + bar.getHeight() + " at y=" + bar.getTop() + "+" + container.getTop());
            dump(bar, "  ");
        } catch (Throwable t) {
            System.out.println("RES2 bar " + name + " FAILED " + t);
            t.printStackTrace(System.out);
        }
    }

    static void dump(View v, String ind) {
        String txt = v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "' c=" + Integer.toHexString(((android.widget.TextView) v).getCurrentTextColor()) : "";
        String id = "";
        try { if (v.getId() != View.NO_ID) id = v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { }
        System.out.println("RES2 " + ind + v.getClass().getSimpleName() + " " + id + " [" + v.getLeft() + "," + v.getTop() + " " + v.getWidth() + "x" + v.getHeight() + "] vis=" + v.getVisibility() + txt);
        if (v instanceof ViewGroup && ind.length() < 24)
            for (int i = 0; i < ((ViewGroup) v).getChildCount() && i < 12; i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
    }

    void shot(Activity a, String name) {
        try {
            TestHost.idle(2);
            boolean ok = TestHost.screenshot(a, new File(OUT, name + ".png"));
            System.out.println("RES2 screen " + name + " " + ok);
        } catch (Throwable t) { System.out.println("RES2 screen " + name + " FAILED " + t); }
    }

    @Test
    public void render() throws Exception {
        OUT.mkdirs();
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(TestHost.photos(1765800000000L), "photo0.png");
        photo = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 400; y++) for (int x = 0; x < 600; x++) photo.setPixel(x, y, Color.rgb(x * 255 / 600, y * 255 / 400, 160));
        try (FileOutputStream out = new FileOutputStream(file)) { photo.compress(Bitmap.CompressFormat.PNG, 100, out); }
        PeImageMediaItem item = new PeImageMediaItem();
        item.setId("1");
        item.setPath(file.getAbsolutePath());
        Intent intent = new Intent(app, MainActivity.class);
        intent.putExtra("image_data", item);
        MainActivity ed = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        for (int i = 0; i < 10 && ed.currentBitmap == null; i++) { TestHost.idle(1); Thread.sleep(100); }
        shot(ed, "editor");
        String[] ms = {"showFilterBar", "showAdjustBar", "showMasicBar", "showStretchBar", "showSlimBodyBar", "showSquareBar", "showEditorBar", "showStickerBar"};
        for (String m : ms) {
            try {
                Method me = MainActivity.class.getDeclaredMethod(m);
                me.setAccessible(true);
                me.invoke(ed);
                shot(ed, "editor-" + m);
                ed.cropView(true);
            } catch (Throwable t) { System.out.println("RES2 " + m + " FAILED " + t.getCause()); }
        }
        try { ed.showCropBar(Uri.fromFile(file)); shot(ed, "editor-showCropBar"); ed.cropView(true); } catch (Throwable t) { System.out.println("RES2 crop FAILED " + t); }
        try { ed.openTextEditor(); shot(ed, "editor-text"); } catch (Throwable t) { System.out.println("RES2 text FAILED " + t); }

        Activity a = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        TestHost.idle(2);
        Bitmap bm = photo.copy(Bitmap.Config.ARGB_8888, true);
        bar(a, "FilterBar", () -> new com.tormerix.app.photo.piceditor.ui.FilterBar(a, bm), true);
        bar(a, "AdjustBar", () -> new com.tormerix.app.photo.libfunview.adjust.AdjustBar(a, bm), false);
        bar(a, "MasicBarView", () -> new com.tormerix.app.photo.libfunview.masicview.MasicBarView(a, bm), false);
        bar(a, "StretchLegsBar", () -> new com.galmetra.libfuncview.stretchlegs.StretchLegsBar(a, bm), false);
        bar(a, "SlimBodyBar", () -> new com.tormerix.app.photo.piceditor.ui.SlimBodyBar(a, bm), false);
        bar(a, "SquareBarNew", () -> new com.galmetra.snappic.widget.SquareBarNew(a, bm), false);
        bar(a, "BgSquareBar", () -> new com.galmetra.snappic.widget.square.BgSquareBar(a), false);
        bar(a, "EditorBar", () -> new com.galmetra.snappic.widget.EditorBar(a, bm), false);
        bar(a, "CropBar", () -> new com.galmetra.snappic.widget.CropBar(a, Uri.fromFile(file)), false);
        bar(a, "StickerBottomView", () -> {
            com.tormerix.app.photo.piceditor.sticker.StickerBottomView v = new com.tormerix.app.photo.piceditor.sticker.StickerBottomView(a);
            v.setStickerAdapterData(new com.tormerix.app.photo.piceditor.sticker.manager.StickerGroupManager(a).getItems());
            v.initView();
            return v;
        }, false);
        bar(a, "TxInstaTextView3", () -> {
            org.alvanor.instatextview.textview.TxInstaTextView3 v = new org.alvanor.instatextview.textview.TxInstaTextView3(a, null);
            return v;
        }, true);

        File shared = new File(TestHost.storage(), "share.png");
        java.nio.file.Files.copy(file.toPath(), shared.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        String[] acts = {"activity.HomeActivity", "activity.SettingActivity", "activity.ShareActivity", "activity.SinglePhotoActivity", "activity.CollagePhotoActivity"};
        for (String n : acts) {
            try {
                Class<? extends Activity> c = Class.forName("com.tormerix.app.photo.piceditor." + n).asSubclass(Activity.class);
                Intent in = new Intent(app, c);
                in.putExtra("SRC_FILE_PATH_NAME", shared.getAbsolutePath());
                if (n.contains("Collage")) { in.putExtra("multi_select", true); in.putExtra("select_photo_size", 9); }
                Activity act = Robolectric.buildActivity(c, in).setup().get();
                shot(act, n);
                if (n.contains("Photo")) {
                    act.findViewById(R.id.bucket_mask).performClick();
                    shot(act, n + "-drawer");
                    act.findViewById(R.id.bucket_mask).performClick();
                    TestHost.idle(2);
                }
                if (n.contains("Collage")) {
                    android.support.v7.widget.RecyclerView rv = act.findViewById(R.id.recyclerView);
                    rv.findViewHolderForAdapterPosition(rv.getAdapter().getItemCount() - 1).itemView.performClick();
                    shot(act, n + "-picked");
                }
            } catch (Throwable t) { System.out.println("RES2 " + n + " FAILED " + t); t.printStackTrace(System.out); }
        }
    }
}
