package com.tormerix.app.photo.piceditor.collage;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.tormerix.app.photo.piceditor.R;
import com.tormerix.app.photo.piceditor.TestHost;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CollageScratch {
    CollageActivity a;
    void idle() throws Exception {
        for (int i = 0; i < 10; i++) { Thread.sleep(30); shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); }
    }
    void tap(RecyclerView list, int pos) throws Exception {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        View v = list.getLayoutManager().findViewByPosition(pos);
        System.out.println("tap " + list.getAdapter().getClass().getSimpleName() + " count=" + list.getAdapter().getItemCount() + " pos " + pos + " view=" + v);
        v.performClick();
        idle();
    }
    void state(String s) {
        System.out.println("== " + s + ": frameVis=" + a.barFrame.getVisibility() + " children=" + a.barFrame.getChildCount()
            + " bar=" + (a.barContainer.getCurrentCollageBar() == null ? null : a.barContainer.getCurrentCollageBar().getClass().getSimpleName())
            + " style=" + a.templateView.getCollageStyle() + " prop=" + a.templateView.getProportion()
            + " lp=" + a.templateView.getLayoutParams().width + "x" + a.templateView.getLayoutParams().height
            + " inner=" + a.templateView.getInnerWidth() + " outer=" + a.templateView.getOuterWidth() + " radius=" + a.templateView.getRadius()
            + " bg=" + a.templateView.getmBackgroundRes() + " filter=" + a.templateView.getCurrentFilterInfo() + " map=" + a.templateView.getmSrcFilterInfoMap());
    }
    void touch(int action, float x, float y, long down) {
        a.getWindow().getDecorView().dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action, x, y, 0));
    }
    void tapCell(View cell) throws Exception {
        int[] loc = new int[2];
        cell.getLocationInWindow(loc);
        float x = loc[0] + cell.getWidth() / 2f, y = loc[1] + cell.getHeight() / 2f;
        System.out.println("tapCell at " + x + "," + y + " size " + cell.getWidth() + "x" + cell.getHeight());
        long down = android.os.SystemClock.uptimeMillis();
        touch(0, x, y, down);
        touch(1, x, y, down);
        idle();
    }
    @Test
    public void run3() throws Exception {
        TestHost.photos(1700000000000L, 1700000001000L, 1700000002000L);
        ArrayList<String> uris = new ArrayList<>();
        for (int i = 1; i <= 3; i++) uris.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + i);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollageActivity.class);
        intent.putStringArrayListExtra("uris", uris);
        a = Robolectric.buildActivity(CollageActivity.class, intent).setup().get();
        for (int i = 0; i < 100 && a.templateParams == null; i++) idle();
        idle();
        RecyclerView bottom = a.findViewById(R.id.collage_bottom_bar).findViewById(R.id.recyclerView);
        tap(bottom, 1);
        ((SeekBar) a.barContainer.getCurrentCollageBar().findViewById(R.id.border)).setProgress(10); idle();
        a.barContainer.findViewById(R.id.bar_hide).performClick(); idle();
        state("kept radius");
        tap(bottom, 1);
        ((SeekBar) a.barContainer.getCurrentCollageBar().findViewById(R.id.border)).setProgress(30); idle();
        state("changed radius");
        System.out.println("focus=" + a.getCurrentFocus());
        a.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        idle();
        state("back");
        tap(bottom, 3);
        System.out.println("focus=" + a.getCurrentFocus());
        a.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        idle();
        state("back2");
        a.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        idle();
        System.out.println("dialog=" + a.exitDialog + " " + (a.exitDialog != null && a.exitDialog.isShowing()));
    }
    @Test
    public void run4() throws Exception {
        java.io.File dir = TestHost.photos(1700000000000L);
        ArrayList<String> uris = new ArrayList<>();
        uris.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollageActivity.class);
        intent.putStringArrayListExtra("uris", uris);
        intent.putExtra("sticker_group_name", "emoji");
        a = Robolectric.buildActivity(CollageActivity.class, intent).setup().get();
        for (int i = 0; i < 100 && a.templateParams == null; i++) idle();
        idle();
        state("one photo");
        System.out.println("cells=" + a.templateView.getCollageStyle().getItems().size() + " img=" + a.templateView.imageCount);
        RecyclerView bottom = a.findViewById(R.id.collage_bottom_bar).findViewById(R.id.recyclerView);
        tap(bottom, 0);
        RecyclerView layouts = a.barContainer.getCurrentCollageBar().findViewById(R.id.recyclerView);
        System.out.println("one-photo layouts=" + layouts.getAdapter().getItemCount());
        tap(layouts, 0);
        state("layout 1");
        tap(bottom, 2);
        com.tormerix.app.photo.piceditor.service.PeImageMediaItem item = new com.tormerix.app.photo.piceditor.service.PeImageMediaItem();
        item.setPath(new java.io.File(dir, "photo0.png").getAbsolutePath());
        ArrayList<android.os.Parcelable> list = new ArrayList<>();
        list.add(item);
        a.onActivityResult(291, android.app.Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("select_list_result", list));
        for (int i = 0; i < 20; i++) idle();
        state("bg picked");
        a.barContainer.getCurrentCollageBar().findViewById(R.id.square_bg_option_icon_3).performClick(); idle();
        state("effect");
        ViewGroup bar = a.barContainer.getCurrentCollageBar();
        printTree(bar.getChildAt(bar.getChildCount() - 1), "");
        a.barContainer.findViewById(R.id.bar_close).performClick(); idle();
        a.barContainer.getCurrentCollageBar().findViewById(R.id.square_bg_option_icon_5).performClick(); idle();
        android.widget.AdapterView<?> lv = a.barContainer.getCurrentCollageBar().findViewById(R.id.listView);
        lv.performItemClick(lv.getChildAt(1), 1, 1);
        for (int i = 0; i < 20; i++) idle();
        state("group item");
    }
    int px() {
        Bitmap out = Bitmap.createBitmap(a.templateView.getWidth(), a.templateView.getHeight(), Bitmap.Config.ARGB_8888);
        a.templateView.draw(new android.graphics.Canvas(out));
        View c = a.templateView.imageViews[0];
        return out.getPixel(c.getLeft() + c.getWidth() / 2, c.getTop() + c.getHeight() / 2);
    }
    @Test
    public void run5() throws Exception {
        TestHost.photos(1700000000000L, 1700000001000L, 1700000002000L);
        ArrayList<String> uris = new ArrayList<>();
        for (int i = 1; i <= 3; i++) uris.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + i);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollageActivity.class);
        intent.putStringArrayListExtra("uris", uris);
        a = Robolectric.buildActivity(CollageActivity.class, intent).setup().get();
        for (int i = 0; i < 100 && a.templateParams == null; i++) idle();
        idle();
        RecyclerView bottom = a.findViewById(R.id.collage_bottom_bar).findViewById(R.id.recyclerView);
        int before = px();
        tap(bottom, 3);
        tap((RecyclerView) a.barContainer.getCurrentCollageBar().findViewById(R.id.recyclerView), 2);
        for (int i = 0; i < 30; i++) idle();
        int during = px();
        state("filtered");
        a.barContainer.findViewById(R.id.bar_close).performClick();
        for (int i = 0; i < 30; i++) idle();
        state("closed");
        int after = px();
        System.out.println("pixels " + Integer.toHexString(before) + " " + Integer.toHexString(during) + " " + Integer.toHexString(after));
    }
    @Test
    public void run2() throws Exception {
        TestHost.photos(1700000000000L, 1700000001000L, 1700000002000L);
        ArrayList<String> uris = new ArrayList<>();
        for (int i = 1; i <= 3; i++) uris.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + i);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollageActivity.class);
        intent.putStringArrayListExtra("uris", uris);
        a = Robolectric.buildActivity(CollageActivity.class, intent).setup().get();
        for (int i = 0; i < 100 && a.templateParams == null; i++) idle();
        idle();
        state("loaded");
        a.barContainer.findViewById(R.id.bar_hide).performClick(); idle();
        state("hidden");
        tapCell(a.templateView.imageViews[1]);
        state("tap cell 1");
        tapCell(a.templateView.imageViews[1]);
        state("tap cell 1 again");
        stickerlib.core.base.res.StickerImageRes st = new stickerlib.core.base.res.StickerImageRes();
        st.setImagePath("sticker/emoji/15.png");
        new StickerSelectListener(a).onItemClick(st); idle();
        System.out.println("stickers=" + a.stickerCanvas.getStickersCount());
        RecyclerView bottom = a.findViewById(R.id.collage_bottom_bar).findViewById(R.id.recyclerView);
        tap(bottom, 5);
        System.out.println("text editor shown? " + a.textView);
        tap(bottom, 2);
        a.barContainer.getCurrentCollageBar().findViewById(R.id.square_bg_option_icon_7).performClick(); idle();
        System.out.println("picker: " + shadowOf(a).getNextStartedActivityForResult());
        a.barContainer.getCurrentCollageBar().findViewById(R.id.square_bg_option_icon_4).performClick(); idle();
        ViewGroup bgBar = a.barContainer.getCurrentCollageBar();
        printTree(bgBar, "");
        a.findViewById(R.id.done).performClick();
        for (int i = 0; i < 30; i++) idle();
        Intent next = shadowOf(a).getNextStartedActivity();
        String path = next.getStringExtra("SRC_FILE_PATH_NAME");
        Bitmap b = android.graphics.BitmapFactory.decodeFile(path);
        System.out.println("saved " + path + " " + b.getWidth() + "x" + b.getHeight());
        a.barFrame.setVisibility(View.GONE);
        a.onBackPressed(); idle();
        a.exitDialog.findViewById(R.id.exit_confirm).performClick(); idle();
        System.out.println("finishing=" + a.isFinishing());
    }
    void printTree(View v, String ind) {
        System.out.println(ind + v.getClass().getSimpleName() + " id=" + v.getId() + " vis=" + v.getVisibility() + " " + v.getWidth() + "x" + v.getHeight());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) printTree(((ViewGroup) v).getChildAt(i), ind + "  ");
    }
    @Test
    public void run() throws Exception {
        TestHost.photos(1700000000000L, 1700000001000L, 1700000002000L);
        ArrayList<String> uris = new ArrayList<>();
        for (int i = 1; i <= 3; i++) uris.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + i);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollageActivity.class);
        intent.putStringArrayListExtra("uris", uris);
        a = Robolectric.buildActivity(CollageActivity.class, intent).setup().get();
        for (int i = 0; i < 100 && a.templateParams == null; i++) idle();
        idle();
        state("loaded");
        RecyclerView bottom = a.findViewById(R.id.collage_bottom_bar).findViewById(R.id.recyclerView);
        // layout bar
        RecyclerView layouts = a.barContainer.getCurrentCollageBar().findViewById(R.id.recyclerView);
        tap(layouts, 3);
        state("layout 3");
        a.barContainer.getCurrentCollageBar().findViewById(R.id.layout_ratio).performClick(); idle();
        state("ratio open");
        ViewGroup cb = a.barContainer.getCurrentCollageBar();
        RecyclerView ratios = (RecyclerView) ((ViewGroup) cb.getChildAt(cb.getChildCount() - 1)).findViewById(R.id.recyclerView);
        tap(ratios, 2);
        state("ratio 2");
        a.barContainer.findViewById(R.id.bar_hide).performClick(); idle();
        state("hide");
        a.barContainer.findViewById(R.id.bar_hide).performClick(); idle();
        state("hide2");
        tap(bottom, 1);
        state("border");
        SeekBar sb = a.barContainer.getCurrentCollageBar().findViewById(R.id.width);
        sb.setProgress(10); idle();
        sb = a.barContainer.getCurrentCollageBar().findViewById(R.id.border);
        sb.setProgress(10); idle();
        a.barContainer.getCurrentCollageBar().findViewById(R.id.collage_toggle_layout).performClick(); idle();
        state("border set");
        a.barContainer.findViewById(R.id.bar_close).performClick(); idle();
        state("border closed");
        tap(bottom, 2);
        state("bg");
        a.barContainer.getCurrentCollageBar().findViewById(R.id.square_bg_option_icon_2).performClick(); idle();
        state("bg color panel");
        a.barContainer.getCurrentCollageBar().findViewById(R.id.square_bg_option_icon_3).performClick(); idle();
        state("bg reset");
        a.barContainer.getCurrentCollageBar().findViewById(R.id.square_bg_option_icon_4).performClick(); idle();
        state("bg group");
        a.barContainer.findViewById(R.id.bar_close).performClick(); idle();
        a.barContainer.findViewById(R.id.bar_close).performClick(); idle();
        state("bg closed");
        tap(bottom, 3);
        state("filter");
        RecyclerView filters = a.barContainer.getCurrentCollageBar().findViewById(R.id.recyclerView);
        tap(filters, 2);
        for (int i = 0; i < 30; i++) idle();
        state("filter 2");
        a.barContainer.findViewById(R.id.bar_hide).performClick(); idle();
        tap(bottom, 4);
        state("sticker");
        tap(bottom, 5);
        state("text");
        // single photo
        a.templateView.imageViews[0].performClick(); idle();
        state("cell click");
        a.templateView.selectedView = a.templateView.imageViews[0];
        a.showSinglePhotoBar(); idle();
        state("single");
        a.barContainer.getCurrentCollageBar().findViewById(R.id.single_flip).performClick(); idle();
        a.barContainer.getCurrentCollageBar().findViewById(R.id.single_rotate_left).performClick(); idle();
        a.barContainer.getCurrentCollageBar().findViewById(R.id.single_edit).performClick(); idle();
        filters = a.barContainer.getCurrentCollageBar().findViewById(R.id.recyclerView);
        tap(filters, 3);
        for (int i = 0; i < 30; i++) idle();
        state("single filtered");
        a.findViewById(R.id.done).performClick();
        for (int i = 0; i < 30; i++) idle();
        Intent next = shadowOf(a).getNextStartedActivity();
        System.out.println("next=" + next + " " + (next == null ? "" : next.getExtras()));
        a.onBackPressed(); idle();
        a.onBackPressed(); idle();
        System.out.println("dialog=" + a.exitDialog + " " + (a.exitDialog != null && a.exitDialog.isShowing()));
    }
}
