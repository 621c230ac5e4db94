/*
 * Ends the save progress indicator when a collage save finishes; on success it also opens sharing
 * for the saved file path.
 */
package com.tormerix.app.photo.piceditor;

import android.net.Uri;


class CollageCallback implements com.tormerix.app.photo.piceditor.collage.save.CollageCallback {
    final MainActivity activity;

    CollageCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSaved(String path, Uri uri) {
        activity.dismissProgress();
        activity.openShare(path);
    }

    @Override
    public void onError(Exception e) {
        activity.dismissProgress();
    }
}
