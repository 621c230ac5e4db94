/*
 * After the effect image is saved, opens ShareActivity on the saved file path with filter mode
 * off; a save error leads to no action.
 */
package com.tormerix.app.photo.piceditor.activity;

import android.content.Intent;
import android.net.Uri;

import com.tormerix.app.photo.piceditor.collage.save.CollageCallback;

class ShareResultHandler implements CollageCallback {
    final EffectActivity activity;

    ShareResultHandler(EffectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSaved(String path, Uri uriForShare) {
        Intent intent = new Intent(activity, ShareActivity.class);
        intent.putExtra("SRC_FILE_PATH_NAME", path);
        intent.putExtra("FILTER_MODE", false);
        activity.startActivity(intent);
    }

    @Override
    public void onError(Exception e) {

    }
}
