/*
 * Reacts to pager selections by mapping the global page index to a set of pages and an index
 * within that set, using the indicator's setPageCounts. When the set changes, it stores the new
 * set and calls configureIndicator with the local index. It then moves the selected state from the
 * dot at lastPosition to the dot at the local index, each with its own animator, and stores that
 * local index for the next call.
 */
package com.galmetra.snappic.widget.square.bgbar.view;

import android.support.v4.view.ViewPager;
import android.view.View;

class IndicatorPageListener
        implements ViewPager.OnPageChangeListener {
    final CircleIndicator indicator;

    IndicatorPageListener(CircleIndicator circleIndicator) {
        indicator = circleIndicator;
    }

    public void onPageScrollStateChanged(int state) {
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageSelected(int selection) {
        int currentSet = 0;
        int sumPagesFromStart = 0;
        // find the page set that contains the selected page
        for (; currentSet < indicator.setPageCounts.length; currentSet++) {
            // Adds each set's count until the running total passes selection, so the loop breaks
            // on the set that holds the page.
            sumPagesFromStart += indicator.setPageCounts[currentSet];
            if ((selection - sumPagesFromStart) < 0) {
                break;
            }
        }
        if (currentSet > 0) {
            // Subtracts the pages of all earlier sets: with setPageCounts {3, 4} and selection 5,
            // the loop stops at set 1 with total 7, and 5 - (7 - 4) gives local index 2.
            selection -= sumPagesFromStart - indicator.setPageCounts[currentSet];
        }
        if (indicator.currentSet != currentSet) {
            indicator.currentSet = currentSet;
            indicator.configureIndicator(selection);
        }
        if (indicator.viewPager.getAdapter() == null || indicator.viewPager.getAdapter().getCount() <= 0) {
            return;
        }
        // Running animations are finished before the animators are retargeted, so a quick second
        // selection does not leave an earlier dot half-animated.
        if (indicator.deselectAnimator.isRunning()) {
            indicator.deselectAnimator.end();
            indicator.deselectAnimator.cancel();
        }
        if (indicator.selectAnimator.isRunning()) {
            indicator.selectAnimator.end();
            indicator.selectAnimator.cancel();
        }
        // A negative lastPosition, as the data observer sets it, means no dot is deselected;
        // getChildAt returns null for an index with no child, and that case is skipped too.
        if (indicator.lastPosition >= 0) {
            View child = indicator.getChildAt(indicator.lastPosition);
            if (child != null) {
                child.setBackgroundResource(indicator.unselectedBackgroundRes);
                indicator.deselectAnimator.setTarget(child);
                indicator.deselectAnimator.start();
            }
        }
        View selectedChild = indicator.getChildAt(selection);
        if (selectedChild != null) {
            selectedChild.setBackgroundResource(indicator.selectedBackgroundRes);
            indicator.selectAnimator.setTarget(selectedChild);
            indicator.selectAnimator.start();
        }
        // This local index is the dot that gets deselected on the next selection.
        indicator.lastPosition = selection;
    }
}
