/*
 * When text editing finishes, closes the sticker panel and makes the sticker canvas visible again,
 * but only if the snap view and its canvas exist; starting an edit does nothing.
 */
package com.tormerix.app.photo.piceditor;

import android.view.View;

import org.alvanor.instatextview.textview.TxInstaTextView3;

class TextViewListener implements TxInstaTextView3.OnEditListener {
    final MainActivity activity;

    TextViewListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEditFinish() {
        activity.closeStickerPanel();
        if (activity.snapView != null) {
            if (activity.snapView.getStStickerCanvasView() != null)
                activity.snapView.getStStickerCanvasView().setVisibility(View.VISIBLE);
            if (activity.snapView.getStStickerCanvasView() != null)
                activity.snapView.getStStickerCanvasView().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onEditStart() {

    }
}
