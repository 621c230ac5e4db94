/*
 * Callback type extending MasicBase, with a nested interface that receives a result Bitmap.
 */
package com.tormerix.app.photo.libfunview.masicview;

import android.graphics.Bitmap;

public interface MasicCallback extends MasicBase {

    interface ResultCallback{
        void onResult(Bitmap bitmap);
    }
}
