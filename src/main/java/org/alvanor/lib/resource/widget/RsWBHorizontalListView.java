/*
 * Builds a child view for each adapter item and lays the children out side by side, starting at a
 * horizontal offset that dragging changes. fill rebuilds every child whenever the adapter is set
 * or reports a change, creating each view anew with no recycling, and then requests layout.
 * onLayout measures and places the children from offset. Dragging clamps the offset so the content
 * leaves no gap at either end, and a short tap goes through performItemClick.
 */
package org.alvanor.lib.resource.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * A horizontal list: the adapter's views in one row, scrolled by dragging; a tap on an item goes to
 * the OnItemClickListener.
 */
public class RsWBHorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter adapter;
    /**
     * offset is the x of the first child, 0 or negative; downX and lastX are touch positions in
     * view coordinates.
     */
    private float offset, downX, lastX;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fill();
        }
    };

    public RsWBHorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Unregisters from the old adapter so its changes no longer refill this view.
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(observer);
        fill();
    }

    private void fill() {
        removeAllViewsInLayout();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            View child = adapter.getView(i, null, this);
            // Items without layout params get wrap-content width and full height.
            LayoutParams lp = child.getLayoutParams() != null ? child.getLayoutParams() : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            addViewInLayout(child, -1, lp, true);
        }
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int x = (int) offset, h = bottom - top;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            // A child with a fixed width gets exactly that width; any other child is measured at
            // most as wide as the row is tall. Height is always the row's height.
            child.measure(lp.width > 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec(h, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
            child.layout(x, 0, x + child.getMeasuredWidth(), h);
            x += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            downX = lastX = e.getX();
        } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
            // Total content width: the last child's right edge minus the current offset.
            int content = getChildCount() > 0 ? getChildAt(getChildCount() - 1).getRight() - (int) offset : 0;
            // Keeps offset between min(0, width - content) and 0. A 500 px view with 800 px of
            // content scrolls from 0 to -300; content narrower than the view cannot move.
            offset = Math.max(Math.min(0, getWidth() - content), Math.min(0, offset + e.getX() - lastX));
            lastX = e.getX();
            requestLayout();
        } else if (e.getAction() == MotionEvent.ACTION_UP && Math.abs(e.getX() - downX) < 10) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
                    performItemClick(child, i, adapter.getItemId(i));
                }
            }
        }
        // Always consumes the event, so the moves and the lift keep coming to this view.
        return true;
    }
}
