/*
 * Cancel handler for the exit dialog: it dismisses activity.exitDialog and leaves the activity
 * running, so exitDialog must already be set.
 */
package com.tormerix.app.photo.piceditor.collage;

import android.view.View;

class DialogCancelListener implements View.OnClickListener {
    final CollageActivity activity;

    DialogCancelListener(CollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.exitDialog.dismiss();
    }
}
