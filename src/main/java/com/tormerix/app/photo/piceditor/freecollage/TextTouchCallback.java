package com.tormerix.app.photo.piceditor.freecollage;

import org.alvanor.instatextview.textview.TxInstaTextView3;

class TextTouchCallback implements TxInstaTextView3.OnEditListener {
    final FreeCollageActivity activity;

    TextTouchCallback(FreeCollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEditFinish() {

    }

    @Override
    public void onEditStart() {
        // While text is being edited, the sticker canvas drops its selection.
        activity.collageView.getStickerCanvasView().setTouchResult(false);
    }
}
