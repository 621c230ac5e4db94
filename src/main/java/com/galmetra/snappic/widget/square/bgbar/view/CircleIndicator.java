/*
 * Draws the page dots for a pager whose pages come in sets. setPageCounts holds one page count per
 * set, and currentSet picks the entry that decides how many dots exist. configureIndicator
 * rebuilds the row from scratch each time it is called and records the chosen dot in lastPosition.
 */
package com.galmetra.snappic.widget.square.bgbar.view;

import android.animation.Animator;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

/** Page dots for a ViewPager whose pages come in sets: one dot per page of the current set. */
public class CircleIndicator extends LinearLayout {
    ViewPager viewPager;
    int lastPosition = -1;
    /**
     * The single zero entry means set 0 has no pages, so no dots are drawn until real counts are
     * stored.
     */
    int[] setPageCounts = {0};
    int currentSet;
    Animator selectAnimator, deselectAnimator;
    int selectedBackgroundRes = android.R.drawable.presence_online;
    int unselectedBackgroundRes = android.R.drawable.presence_invisible;

    public CircleIndicator(Context context) {
        super(context);
    }

    void configureIndicator(int selection) {
        removeAllViews();
        // The dots are 6dp square, for example 12 pixels at density 2.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < setPageCounts[currentSet]; i++) {
            View dot = new View(getContext());
            // A selection outside 0..count-1 leaves every dot unselected.
            dot.setBackgroundResource(i == selection ? selectedBackgroundRes : unselectedBackgroundRes);
            LayoutParams lp = new LayoutParams(size, size);
            // Half a dot of margin on each side leaves a gap of one full dot between neighbours.
            lp.leftMargin = lp.rightMargin = size / 2;
            addView(dot, lp);
        }
        lastPosition = selection;
    }
}
