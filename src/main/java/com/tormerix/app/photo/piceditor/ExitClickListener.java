/*
 * Confirms exit: closes the main activity's exit dialog, then finishes the activity itself.
 */
package com.tormerix.app.photo.piceditor;

import android.view.View;

class ExitClickListener implements View.OnClickListener {
    final MainActivity activity;

    ExitClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.exitDialog.dismiss();
        activity.finish();
    }
}
