/*
 * Applies a crop aspect-ratio choice from a thumbnail list to the shared CropBar. It resets the
 * rotation ruler and turns freestyle off, sets a target ratio chosen by the resource name, then
 * resets rotation and refits the image to the crop bounds.
 */
package com.galmetra.snappic.widget;

import app.ui.adapter.ThumbnailAdapter;
import editor.lib.base.resource.BackgroundRes;

class AspectRatioListener implements ThumbnailAdapter.OnThumbnailClickListener {
    final CropBar cropBar;

    AspectRatioListener(CropBar cropBar) {
        this.cropBar = cropBar;
    }

    @Override
    public void onItemClick(int position, BackgroundRes res, boolean selected) {
        // Ruler value 9 is the value the rotate listeners map to 0 degrees. Freestyle is switched
        // off here, so only the crop_free branch turns it back on.
        this.cropBar.ruleView.setDefaultScaleValue(9.0F);
        this.cropBar.overlayView.setFreestyleCropEnabled(false);
        // Names are matched exactly. An unknown name leaves the target ratio unchanged but still
        // runs the two resets at the end.
        if (res.getName().equals("crop_ori")) {
            this.cropBar.cropImageView.setTargetAspectRatio(0.0F);
        } else if (res.getName().equals("crop_free")) {
            this.cropBar.cropImageView.setTargetAspectRatio(0.0F);
            this.cropBar.overlayView.setFreestyleCropEnabled(true);
        } else if (res.getName().equals("crop_gold")) {
            this.cropBar.cropImageView.setTargetAspectRatio(0.618F);
        } else if (res.getName().equals("crop_1to1")) {
            this.cropBar.cropImageView.setTargetAspectRatio(1.0F);
        } else if (res.getName().equals("crop_4to3")) {
            // Each ratio is the first number in the name divided by the second, e.g. 4/3 =
            // 1.3333334 and 9/16 = 0.5625.
            this.cropBar.cropImageView.setTargetAspectRatio(1.3333334F);
        } else if (res.getName().equals("crop_3to4")) {
            this.cropBar.cropImageView.setTargetAspectRatio(0.75F);
        } else if (res.getName().equals("crop_16to9")) {
            this.cropBar.cropImageView.setTargetAspectRatio(1.7777778F);
        } else if (res.getName().equals("crop_9to16")) {
            this.cropBar.cropImageView.setTargetAspectRatio(0.5625F);
        }

        this.cropBar.resetRotation();
        this.cropBar.cropImageView.setImageToWrapCropBounds();
    }
}
