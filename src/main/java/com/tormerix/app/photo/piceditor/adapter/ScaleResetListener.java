/*
 * Animator listener that sets a view back to full scale when a pulse starts, ends or is cancelled.
 * This way an interrupted or overlapping animation never leaves the view shrunk; repeats need no
 * action.
 */
package com.tormerix.app.photo.piceditor.adapter;

import android.animation.Animator;
import android.view.View;

class ScaleResetListener implements Animator.AnimatorListener {
    final AnimatedClickListener outer;
    final View view;

    ScaleResetListener(AnimatedClickListener outer, View view) {
        this.outer = outer;
        this.view = view;
    }

    public void onAnimationStart(Animator animation) {
        this.view.setScaleX(1.0f);
        this.view.setScaleY(1.0f);
    }

    public void onAnimationEnd(Animator animation) {
        this.view.setScaleX(1.0f);
        this.view.setScaleY(1.0f);
    }

    public void onAnimationCancel(Animator animation) {
        this.view.setScaleX(1.0f);
        this.view.setScaleY(1.0f);
    }

    public void onAnimationRepeat(Animator animation) {
    }
}
