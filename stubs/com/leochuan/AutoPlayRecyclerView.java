// A small replacement for the leochuan carousel's AutoPlayRecyclerView: a RecyclerView that, while
// started, moves to the next item every few seconds (after the last, back to the first) and holds
// still while it is touched.
package com.leochuan;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class AutoPlayRecyclerView extends RecyclerView {
    /**
     * Fixed at three seconds and always forward; the library's view takes its interval and
     * direction from XML attributes.
     */
    private static final long INTERVAL = 3000;
    private boolean running;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            Adapter adapter = getAdapter();
            if (getLayoutManager() instanceof ScaleLayoutManager && adapter != null && adapter.getItemCount() > 0) {
                smoothScrollToPosition((((ScaleLayoutManager) getLayoutManager()).h() + 1) % adapter.getItemCount());
            }
            postDelayed(this, INTERVAL);
        }
    };

    public AutoPlayRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void w() {
        running = true;
        removeCallbacks(next);
        postDelayed(next, INTERVAL);
    }

    public void v() {
        running = false;
        removeCallbacks(next);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (running) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                removeCallbacks(next);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                postDelayed(next, INTERVAL);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
