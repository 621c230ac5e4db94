/*
 * Delivers the filtered full-size bitmap to the bar's listener as the applied result; it relies on
 * that listener, checked before filtering started, still being non-null.
 */
package com.tormerix.app.photo.libfunview.adjust;

import android.graphics.Bitmap;

import lib.editor.base.view.listener.BitmapResultCallback;

class ApplyResultCallback implements BitmapResultCallback {
    final ApplyClickListener clickListener;

    ApplyResultCallback(ApplyClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void onBitmapResult(Bitmap bitmap) {
        clickListener.bar.barListener.onApply(bitmap);
    }
}
