/*
 * Forwards a click on the view it is attached to into CollageActivity.loadTemplate, using the
 * activity passed at construction.
 */
package com.tormerix.app.photo.piceditor.collage;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
    final CollageActivity activity;

    ActionClickListener(CollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadTemplate();
    }
}
