/*
 * Handles a tap on the collage background bar by opening SinglePhotoActivity to pick a photo, with
 * the result returned to CollageActivity under request code 291.
 */
package com.tormerix.app.photo.piceditor.collage;

import android.content.Intent;

import com.tormerix.app.photo.piceditor.activity.SinglePhotoActivity;
import com.tormerix.app.photo.piceditor.collage.view.CollageBackgroundBar;

class BackgroundPickListener implements CollageBackgroundBar.BackgroundBarListener {
    final CollageActivity activity;

    BackgroundPickListener(CollageActivity inst) {
        this.activity = inst;
    }

    @Override
    public void onBarClick() {
        Intent _intent = new Intent(this.activity, SinglePhotoActivity.class);
        // Single selection: the picker is told not to allow several photos.
        _intent.putExtra("multi_select", false);
        this.activity.startActivityForResult(_intent, 291);
    }
}
