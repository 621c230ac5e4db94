/*
 * Confirm handler for the exit dialog: it dismisses the dialog first, so the dialog is not left
 * attached to a finishing activity, then finishes CollageActivity.
 */
package com.tormerix.app.photo.piceditor.collage;

import android.view.View;

class ExitConfirmListener implements View.OnClickListener {
    final CollageActivity activity;

    ExitConfirmListener(CollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.exitDialog.dismiss();
        activity.finish();
    }
}
