/*
 * Callback that receives the bitmap a filter or other work produced.
 */
package lib.editor.base.view.listener;

import android.graphics.Bitmap;

/** Receives the bitmap that a piece of work produced. */
public interface BitmapResultCallback {
    void onBitmapResult(Bitmap bitmap);
}
