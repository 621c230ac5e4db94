package com.tormerix.app.photo.piceditor.freecollage;

import org.alvanor.instatextview.textview.TxInstaTextView3;

class TextTouchCallback implements TxInstaTextView3.TouchCallback {
    final FreeCollageActivity activity;

    TextTouchCallback(FreeCollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextTouchEnd() {

    }

    @Override
    public void disableStickerTouch() {
        // While text is being touched, the sticker canvas stops reporting touch results.
        activity.collageView.getStickerCanvasView().setTouchResult(false);
    }
}
