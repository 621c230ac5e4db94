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
public class CollageScratch {
    CollageActivity a;
    void idle() throws Exception {
        for (int i = 0; i < 10; i++) { Thread.sleep(30); shadowOf(Looper.getMainLooper()).idle(); }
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
