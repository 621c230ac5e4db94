/*
 * Click handler that closes the main activity's exit dialog and leaves the activity running.
 */
package com.tormerix.app.photo.piceditor;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final MainActivity activity;

    DismissClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.exitDialog.dismiss();
    }
}
