/*
 * Turns ruler values into a rotation argument for CropBar's image view. It then shows a fading
 * size readout and refits the image to the crop bounds.
 */
package com.galmetra.snappic.widget;

import android.animation.ObjectAnimator;
import android.view.View;

import com.galmetra.snappic.view.RuleView;

class RotateRuleListener implements RuleView.OnValueChangeListener {
    final CropBar cropBar;

    RotateRuleListener(CropBar cropBar) {
        this.cropBar = cropBar;
    }

    @Override
    public void onValueChange(float value) {
        this.cropBar.cropImageView.c();
        float offset = value - 9.0F;
        // Both branches equal (value - 9) * 5 degrees: 9 gives 0, 13.5 gives 22.5 and 0 gives -45.
        float angle = offset >= 0.0F ? offset / 9.0F * 45.0F : (9.0F - value) / 9.0F * -45.0F;
        float currentAngle = this.cropBar.cropImageView.getCurrentAngle();
        // Only the difference from the current angle is passed, e.g. a target of 20 with a current
        // 15 passes 5.
        this.cropBar.cropImageView.a(angle - currentAngle);
        float currentScale = this.cropBar.cropImageView.getCurrentScale();
        this.cropBar.titleView.setVisibility(View.VISIBLE);
        this.cropBar.titleView.setText((int)((float)this.cropBar.imageWidth / currentScale) + "x" + (int)((float)this.cropBar.imageHeight / currentScale));
        ObjectAnimator.ofFloat(this.cropBar.titleView, "alpha", new float[]{1.0F, 0.0F}).setDuration(2000L).start();
        this.cropBar.cropImageView.setImageToWrapCropBounds();
    }
}
