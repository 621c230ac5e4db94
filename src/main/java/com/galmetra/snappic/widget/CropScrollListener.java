/*
 * Forwards each scroll change of the horizontal scroll view, with its new and old offsets, to
 * CropBar's ruler. CropBar is reached through the CropImageListener that created this listener.
 */
package com.galmetra.snappic.widget;

import com.galmetra.snappic.view.MyHorizontalScrollView;

class CropScrollListener implements MyHorizontalScrollView.OnScrollListener {
    final CropImageListener parentListener;

    CropScrollListener(CropImageListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
        this.parentListener.cropBar.ruleView.setScrollerChanged(left, top, oldLeft, oldTop);
    }
}
