/*
 * Connects the text view's edit events to CollageActivity: when editing finishes, the activity's
 * touch handling is reset, and the start of editing is ignored.
 */
package com.tormerix.app.photo.piceditor.collage;

import org.alvanor.instatextview.textview.TxInstaTextView3;

class CollageTextListener implements TxInstaTextView3.OnEditListener {
    final CollageActivity activity;

    CollageTextListener(CollageActivity inst) {
        this.activity = inst;
    }

    @Override
    public void onEditFinish() {
        this.activity.resetTouch();
    }

    @Override
    public void onEditStart() {
    }
}
