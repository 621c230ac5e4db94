/*
 * A click on the attached view asks CollageActivity to show its exit dialog, the same call the
 * ad-close listener makes.
 */
package com.tormerix.app.photo.piceditor.collage;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final CollageActivity activity;

    ConfirmClickListener(CollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showExitDialog();
    }
}
