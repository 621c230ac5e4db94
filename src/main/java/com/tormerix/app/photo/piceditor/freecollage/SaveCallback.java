/*
 * Ends a collage save. Both outcomes hide the progress indicator. Success opens ShareActivity with
 * the saved file path and FILTER_MODE set to false, while an error is dropped without a message or
 * log.
 */
package com.tormerix.app.photo.piceditor.freecollage;

import android.content.Intent;
import android.net.Uri;

import com.tormerix.app.photo.piceditor.activity.ShareActivity;
import com.tormerix.app.photo.piceditor.collage.save.CollageCallback;

class SaveCallback implements CollageCallback {
    final FreeCollageActivity activity;

    SaveCallback(FreeCollageActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSaved(String savePath, Uri uri) {
        activity.dismissProgress();
        Intent intent = new Intent(activity, ShareActivity.class);
        intent.putExtra("SRC_FILE_PATH_NAME", savePath);
        intent.putExtra("FILTER_MODE", false);
        activity.startActivity(intent);
    }

    @Override
    public void onError(Exception e) {
        activity.dismissProgress();
    }
}
