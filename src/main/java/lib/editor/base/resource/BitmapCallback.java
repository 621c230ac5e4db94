/*
 * Callback that receives the bitmap produced by an asynchronous load.
 */
package lib.editor.base.resource;

import android.graphics.Bitmap;

/** Receives a loaded bitmap. */
public interface BitmapCallback {
    void onBitmapLoaded(Bitmap bitmap);
}
