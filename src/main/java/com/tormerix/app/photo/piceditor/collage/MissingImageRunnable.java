/*
 * Posted work that tells the user the image does not exist with a long toast, then closes the
 * progress dialog inherited from BaseProgressActivity.
 */
package com.tormerix.app.photo.piceditor.collage;

import android.widget.Toast;

class MissingImageRunnable implements Runnable {
    final CollageActivity activity;

    MissingImageRunnable(CollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast.makeText(activity.getApplicationContext(), "Image is not exist!", Toast.LENGTH_LONG).show();
        activity.dismissProgress();
    }
}
