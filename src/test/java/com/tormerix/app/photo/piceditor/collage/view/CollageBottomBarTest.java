/*
 * Puts a CollageBottomBar into a bare Robolectric activity, lays it out by hand and taps its
 * fourth tool. It checks that the adapter's click listener receives the tool's name and that the
 * tapped row is left selected.
 */
package com.tormerix.app.photo.piceditor.collage.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tormerix.app.photo.piceditor.R;

import editor.lib.base.resource.BackgroundRes;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CollageBottomBarTest {

    @Test
    public void tappingAToolNamesItToTheCollageScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CollageBottomBar bar = new CollageBottomBar(activity);
        activity.setContentView(bar);
        final List<String> picked = new ArrayList<>();
        // The listener only records each picked item's name; the position and the two boolean
        // arguments are ignored.
        bar.getBottomRecyclerViewAdapter().setOnFilterClickListener(
                (int position, BackgroundRes item, boolean a, boolean b) -> picked.add(item.getName()));
        // The bar must be measured and laid out before findViewByPosition can return a row; the
        // width is fixed at 1080 and the height may be up to 300.
        bar.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.AT_MOST));
        bar.layout(0, 0, 1080, bar.getMeasuredHeight());
        RecyclerView list = bar.findViewById(R.id.recyclerView);
        assertEquals(6, list.getAdapter().getItemCount());
        View filter = list.getLayoutManager().findViewByPosition(3);
        assertEquals(activity.getString(2131624045), ((TextView) filter.findViewById(2131231385)).getText().toString());

        filter.performClick();
        // Advances the main looper's clock by 200 ms, so click work posted with a delay has run
        // before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(1, picked.size());
        assertEquals("filter", picked.get(0));
        // The row is fetched again instead of reusing filter, so the check still holds if the
        // click rebinds that position.
        assertTrue(list.getLayoutManager().findViewByPosition(3).isSelected());
    }
}
