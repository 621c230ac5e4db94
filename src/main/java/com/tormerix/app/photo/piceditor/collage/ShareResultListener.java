/*
 * Receives the save result for SaveBitmapCallback. Both outcomes close the progress dialog. A
 * successful save then opens ShareActivity with the saved file path and filter mode off, while an
 * error only closes the dialog.
 */
package com.tormerix.app.photo.piceditor.collage;

import android.content.Intent;
import android.net.Uri;

import com.tormerix.app.photo.piceditor.activity.ShareActivity;
import com.tormerix.app.photo.piceditor.collage.save.CollageCallback;

class ShareResultListener implements CollageCallback {
    final SaveBitmapCallback owner;

    ShareResultListener(SaveBitmapCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onSaved(String path, Uri uri) {
        owner.activity.dismissProgress();
        Intent shareIntent = new Intent(owner.activity, ShareActivity.class);
        shareIntent.putExtra("SRC_FILE_PATH_NAME", path);
        shareIntent.putExtra("FILTER_MODE", false);
        owner.activity.startActivity(shareIntent);
    }

    @Override
    public void onError(Exception exception) {
        owner.activity.dismissProgress();
    }
}
