/*
 * Draws ticks for 0..MAX_VALUE and is wider than the ticks by the scroll view's width, so every
 * value can be scrolled under the middle. The scroll view set with setHorizontalScrollView drives
 * it: offsets passed to setScrollerChanged become values, and setDefaultScaleValue scrolls to a
 * value. Before that scroll view is set and laid out, onMeasure uses the screen width instead.
 */
package com.galmetra.snappic.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ruler of the values 0..MAX_VALUE inside a horizontal scroll view: the value under the middle
 * of the scroll view is the scroll offset over the tick spacing, and each change is reported.
 */
public class RuleView extends View {
    /**
     * Ticks run 0..18. Ticks 0, 9 and 18 are drawn taller.
     */
    public static final int MAX_VALUE = 18;
    private final int spacing;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private MyHorizontalScrollView scrollView;
    private OnValueChangeListener ruleListener, valueListener;
    /**
     * Starts at 9, so a first scroll that lands on 9 reports nothing.
     */
    private float value = MAX_VALUE / 2f;

    public interface OnValueChangeListener {
        void onValueChange(float value);
    }

    public RuleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // One value step is 20 dp; e.g. 40 px at density 2.
        spacing = (int) (20 * getResources().getDisplayMetrics().density);
        paint.setColor(0xFF888888);
        paint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setHorizontalScrollView(MyHorizontalScrollView scrollView) {
        this.scrollView = scrollView;
    }

    public void setRuleListener(OnValueChangeListener listener) {
        ruleListener = listener;
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        valueListener = listener;
    }

    /** Scrolls the ruler so that the value sits in the middle. */
    public void setDefaultScaleValue(float value) {
        // The inverse of setScrollerChanged; e.g. value 4.5 at 40 px spacing scrolls to 180.
        if (scrollView != null) scrollView.scrollTo(Math.round(value * spacing), 0);
    }

    public void setScrollerChanged(int l, int t, int oldl, int oldt) {
        // The offset divided by the spacing, clamped to 0..MAX_VALUE; e.g. offset 180 at spacing
        // 40 gives 4.5, and overscroll past the end stays at 18.
        float v = Math.max(0, Math.min(MAX_VALUE, l / (float) spacing));
        // An unchanged value is dropped, so listeners only hear real changes.
        if (v == value) return;
        value = v;
        if (ruleListener != null) ruleListener.onValueChange(v);
        if (valueListener != null) valueListener.onValueChange(v);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The extra width of one viewport lets both tick 0 and the last tick reach the viewport's
        // middle.
        int side = scrollView != null && scrollView.getWidth() > 0 ? scrollView.getWidth() : getResources().getDisplayMetrics().widthPixels;
        setMeasuredDimension(MAX_VALUE * spacing + side, getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half of the extra width lies on each side, so tick i sits under the viewport's middle
        // when the scroll offset is i*spacing.
        int start = (getWidth() - MAX_VALUE * spacing) / 2;
        for (int i = 0; i <= MAX_VALUE; i++) {
            float x = start + i * spacing;
            canvas.drawLine(x, getHeight() * (i % 9 == 0 ? 0.2f : 0.5f), x, getHeight(), paint);
        }
    }
}
