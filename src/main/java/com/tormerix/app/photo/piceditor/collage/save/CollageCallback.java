/*
 * Receives the outcome of saving a picture: the saved path and its content Uri on success, or the
 * exception on failure.
 */
package com.tormerix.app.photo.piceditor.collage.save;

import android.net.Uri;

/** Told on the main thread where a picture was saved, or why it wasn't. */
public interface CollageCallback {
    void onSaved(String path, Uri uri);

    void onError(Exception e);
}
