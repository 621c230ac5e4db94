/*
 * Handles ruler values the same way as RotateRuleListener and is attached by CropImageListener
 * after load. Every step sits inside a try/catch, so an exception is printed instead of
 * propagating to the ruler view.
 */
package com.galmetra.snappic.widget;

import android.animation.ObjectAnimator;
import android.view.View;

import com.galmetra.snappic.view.RuleView;

class SafeRotateListener implements RuleView.OnValueChangeListener {
    final CropImageListener parentListener;

    SafeRotateListener(CropImageListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public void onValueChange(float value) {
        try {
            this.parentListener.cropBar.cropImageView.c();
            float offset = value - 9.0F;
            // Ruler value v gives (v - 9) * 5 degrees in both branches, e.g. 4.5 gives -22.5.
            float angle = offset >= 0.0F ? offset / 9.0F * 45.0F : (9.0F - value) / 9.0F * -45.0F;
            float currentAngle = this.parentListener.cropBar.cropImageView.getCurrentAngle();
            // Passes target minus current angle, so a repeated ruler value passes 0.
            this.parentListener.cropBar.cropImageView.a(angle - currentAngle);
            float currentScale = this.parentListener.cropBar.cropImageView.getCurrentScale();
            this.parentListener.cropBar.titleView.setVisibility(View.VISIBLE);
            // The readout is image size divided by the current scale, e.g. 1600x1200 at scale 0.5
            // gives "3200x2400".
            this.parentListener.cropBar.titleView.setText((int)((float)this.parentListener.cropBar.imageWidth / currentScale) + "x" + (int)((float)this.parentListener.cropBar.imageHeight / currentScale));
            ObjectAnimator.ofFloat(this.parentListener.cropBar.titleView, "alpha", new float[]{1.0F, 0.0F}).setDuration(2000L).start();
            this.parentListener.cropBar.cropImageView.setImageToWrapCropBounds();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
