/*
 * Reacts to CropBar's image-view events. Once the image has loaded, it fades the crop view in and
 * wires the buttons, ruler and scroll view. Scale changes show a fading size readout, and load
 * failures and rotations are only logged.
 */
package com.galmetra.snappic.widget;

import android.animation.ObjectAnimator;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.yalantis.ucrop.view.TransformImageView;

class CropImageListener implements TransformImageView.TransformImageListener {
    final CropBar cropBar;

    CropImageListener(CropBar cropBar) {
        this.cropBar = cropBar;
    }

    @Override
    public void onLoadComplete() {
        cropBar.cropView.animate().alpha(1.0F).setDuration(300L).setInterpolator(new AccelerateInterpolator());
        Log.i("CutEditActivity", "onLoadComplete");
        // The buttons, ruler and scroll listeners are attached only here, after the image has
        // loaded.
        cropBar.cancelButton.setOnClickListener(cropBar);
        cropBar.doneButton.setOnClickListener(cropBar);

        cropBar.ruleView.setOnValueChangeListener(new SafeRotateListener(this));
        cropBar.scrollView.setOnScrollListener(new CropScrollListener(this));
        cropBar.ruleView.setDefaultScaleValue(9.0F);
    }

    @Override
    public void onScale(float currentScale) {
        Log.i("CutEditActivity", "onScale: " + currentScale);
        cropBar.titleView.setVisibility(View.VISIBLE);
        // Shows the size at the current scale, e.g. a 2000x1500 image at scale 2.0 reads
        // "1000x750". The int casts truncate any fraction.
        cropBar.titleView.setText((int)((float)cropBar.imageWidth / currentScale) + "x" + (int)((float)cropBar.imageHeight / currentScale));
        // Fades the readout from opaque to transparent over 2 seconds, while its visibility stays
        // VISIBLE.
        ObjectAnimator.ofFloat(cropBar.titleView, "alpha", new float[]{1.0F, 0.0F}).setDuration(2000L).start();
    }

    @Override
    public void onLoadFailure(Exception e) {
        Log.i("CutEditActivity", "onLoadFailure : " + e.getMessage());
    }

    @Override
    public void onRotate(float currentAngle) {
        Log.i("CutEditActivity", "onRotate: " + currentAngle);
    }
}
