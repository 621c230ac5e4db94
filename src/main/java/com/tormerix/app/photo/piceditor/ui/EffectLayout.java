/*
 * Stacks an EffectView and an image view for a foreground drawable, each filling the layout.
 * setupViews, called from every constructor, creates both in code with generated ids. The image
 * path, the foreground resource and the gesture matrix are passed through to the two children.
 */
package com.tormerix.app.photo.piceditor.ui;

import android.content.Context;
import android.graphics.Matrix;
import android.support.annotation.DrawableRes;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class EffectLayout extends ConstraintLayout {

    private EffectView effectView;
    private AppCompatImageView foregroundView;

    public EffectLayout(Context context) {
        super(context);
        setupViews(context);
    }

    private void setupViews(Context context) {
        effectView = new EffectView(context);
        effectView.setId(ViewCompat.generateViewId());
        // A 0x0 size with all four edges constrained to the parent means match constraints, so the
        // child stretches to the parent's bounds.
        LayoutParams params = new LayoutParams(0, 0);
        params.topToTop = LayoutParams.PARENT_ID;
        params.bottomToBottom = LayoutParams.PARENT_ID;
        params.startToStart = LayoutParams.PARENT_ID;
        params.endToEnd = LayoutParams.PARENT_ID;
        addView(effectView, params);

        // Added after the effect view so it draws on top and overlays the edited image.
        foregroundView = new AppCompatImageView(context);
        foregroundView.setId(ViewCompat.generateViewId());
        params = new LayoutParams(0, 0);
        params.topToTop = LayoutParams.PARENT_ID;
        params.bottomToBottom = LayoutParams.PARENT_ID;
        params.startToStart = LayoutParams.PARENT_ID;
        params.endToEnd = LayoutParams.PARENT_ID;
        addView(foregroundView, params);
    }

    public EffectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupViews(context);
    }

    public EffectLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupViews(context);
    }

    /**
     * Returns the gesture layer's matrix from the effect view, or a new identity matrix when there
     * is no effect view.
     */
    public Matrix getEffectViewMatrix() {
        return effectView == null ? new Matrix() : effectView.getLayerMatrix();
    }

    public AppCompatImageView getForegroundView() {
        return foregroundView;
    }

    public void setForegroundRes(@DrawableRes int drawable) {
        if (foregroundView != null)
            foregroundView.setImageResource(drawable);
    }

    /**
     * EffectView decodes this string as a local file path.
     */
    public void setImageURI(String url) {
        if (effectView != null)
            effectView.setImageURI(url);
    }
}
