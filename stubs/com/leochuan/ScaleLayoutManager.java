// A small replacement for the leochuan carousel's ScaleLayoutManager, over RecyclerView: one row of
// items with the current item in the middle, its neighbours shrunk towards minScale, at most
// maxVisibleItemCount items laid out, and paging that snaps an item to the middle.
package com.leochuan;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class ScaleLayoutManager extends RecyclerView.LayoutManager implements RecyclerView.SmoothScroller.ScrollVectorProvider {
    private final int itemSpace;
    private final float minScale;
    private final int maxVisibleItemCount;
    /** Scroll position in pixels; item i is in the middle when offset is i * interval. */
    private int offset;
    /** Item width plus itemSpace. */
    private int interval;

    private ScaleLayoutManager(Builder builder) {
        itemSpace = builder.itemSpace;
        minScale = builder.minScale;
        maxVisibleItemCount = builder.maxVisibleItemCount;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        if (view.getOnFlingListener() == null) {
            new PagerSnapHelper().attachToRecyclerView(view);
        }
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        if (state.getItemCount() == 0) {
            offset = 0;
            fill(recycler);
            return;
        }
        // All items are taken to be as wide as the first.
        View first = recycler.getViewForPosition(0);
        addView(first);
        measureChildWithMargins(first, 0, 0);
        int width = getDecoratedMeasuredWidth(first);
        detachAndScrapView(first, recycler);
        // Keeps the same item in the middle when the item width changes.
        offset = interval == 0 ? 0 : Math.round(offset / (float) interval) * (width + itemSpace);
        interval = width + itemSpace;
        offset = Math.max(0, Math.min(offset, maxOffset()));
        fill(recycler);
    }

    /**
     * Horizontal only and never wraps around; the library's ScaleLayoutManager can also be
     * vertical or infinite.
     */
    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int target = Math.max(0, Math.min(offset + dx, maxOffset()));
        int consumed = target - offset;
        offset = target;
        fill(recycler);
        return consumed;
    }

    @Override
    public void scrollToPosition(int position) {
        offset = position * interval;
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        recyclerView.smoothScrollBy(position * interval - offset, 0);
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        return new PointF(Math.signum(targetPosition * interval - offset), 0);
    }

    /** The item nearest the middle. */
    public int h() {
        return interval == 0 ? 0 : Math.round(offset / (float) interval);
    }

    private int maxOffset() {
        return Math.max(0, getItemCount() - 1) * interval;
    }

    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int current = h();
        int half = maxVisibleItemCount / 2;
        int last = Math.min(getItemCount() - 1, current + half);
        for (int i = Math.max(0, current - half); i <= last; i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int width = getDecoratedMeasuredWidth(child);
            int left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - width) / 2 + i * interval - offset;
            layoutDecoratedWithMargins(child, left, getPaddingTop(), left + width, getPaddingTop() + getDecoratedMeasuredHeight(child));
            // Full size in the middle, minScale one interval or more away.
            float distance = Math.min(1f, Math.abs(i * interval - offset) / (float) Math.max(1, interval));
            float scale = 1f - (1f - minScale) * distance;
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
    }

    public static class Builder {
        private final int itemSpace;
        private float minScale = 1f;
        private int maxVisibleItemCount = Integer.MAX_VALUE;

        /** itemSpace: pixels between items. */
        public Builder(Context context, int itemSpace) {
            this.itemSpace = itemSpace;
        }

        public Builder a(float minScale) {
            this.minScale = minScale;
            return this;
        }

        public Builder a(int maxVisibleItemCount) {
            this.maxVisibleItemCount = maxVisibleItemCount;
            return this;
        }

        public ScaleLayoutManager a() {
            return new ScaleLayoutManager(this);
        }
    }
}
