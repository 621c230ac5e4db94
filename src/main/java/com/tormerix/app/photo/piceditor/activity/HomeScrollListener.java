/*
 * Keeps the page indicator in step with the home carousel while it scrolls.
 */
package com.tormerix.app.photo.piceditor.activity;

import android.support.v7.widget.RecyclerView;

import com.leochuan.ScaleLayoutManager;

class HomeScrollListener extends RecyclerView.OnScrollListener {
    final HomeActivity activity;
    final ScaleLayoutManager layoutManager;

    HomeScrollListener(HomeActivity activity, ScaleLayoutManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The position from layoutManager.h() is forwarded only when it lies between 0 and pageNum
        // - 1, so out-of-range values never reach the indicator.
        int pos = layoutManager.h();
        if(pos >=0 && pos < activity.indicator.getPageNum()){
            activity.indicator.onPageScrolled(pos, 0.0f, dx);
        }
    }
}
