package com.galmetra.snappic.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.galmetra.snappic.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The editor's bottom bar, inflated as main_activity_img holds it: a tap names the tool. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BottomBarTest {
    @Test
    public void tappedToolIsReportedByNameAfterTheDelay() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        BottomBar bar = new BottomBar(activity, null);
        List<String> names = new ArrayList<>();
        bar.getBottomRecyclerViewAdapter().setListener((pos, label, fromUser, selected) -> names.add(label.getName()));
        activity.setContentView(bar);
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = bar.findViewById(R.id.recycler_view);
        assertEquals(9, list.getAdapter().getItemCount());
        list.getChildAt(3).performClick();
        assertEquals(0, names.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("crop", names.get(0));
    }
}
