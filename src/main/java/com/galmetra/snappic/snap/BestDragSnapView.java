/*
 * On each touch down, checks its caption-strip children from the topmost down, remembers the one
 * hit as the selection and tells the listener whether a strip or the photo was touched.
 * onTouchEvent returns true when a strip was hit, so the rest of that gesture stays here. False
 * lets the gesture pass to the views beneath.
 */
package com.galmetra.snappic.snap;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The snap layer over the photo: a touch on a caption strip selects it and tells the listener;
 * a touch elsewhere reports a photo touch and passes on to the layers below.
 */
public class BestDragSnapView extends FrameLayout {
    private BestSnapMainLayout selected;
    private OnSnapLayoutListener listener;

    public BestDragSnapView(Context context) {
        super(context);
    }

    public void setOnSnapLayoutListener(OnSnapLayoutListener listener) {
        this.listener = listener;
    }

    public boolean isSelected(BestSnapMainLayout layout) {
        // Null never counts as selected, even while nothing is selected.
        return layout != null && layout == selected;
    }

    public boolean isEditable(BestSnapMainLayout layout) {
        // Editable needs both the selection and a text view on the strip.
        return isSelected(layout) && layout.textView != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            // Events after the down are claimed only while the last down selected a strip.
            return selected != null;
        }
        // Every down clears the old selection first, so a touch that misses every strip deselects.
        selected = null;
        Rect rect = new Rect();
        // Starts from the last child, which is drawn on top, so overlapping strips resolve to the
        // visible one.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            child.getHitRect(rect);
            // getHitRect is in this view's coordinates, the same as the event's x and y. Children
            // of other types are skipped.
            if (child instanceof BestSnapMainLayout && rect.contains((int) event.getX(), (int) event.getY())) {
                selected = (BestSnapMainLayout) child;
                break;
            }
        }
        if (listener != null) {
            if (selected != null) {
                listener.onLayoutSelected(selected);
            } else {
                listener.onPhotoSelect();
            }
        }
        return selected != null;
    }

    public interface OnSnapLayoutListener {
        void onLayoutSelected(BestSnapMainLayout layout);

        void onPhotoSelect();
    }
}
