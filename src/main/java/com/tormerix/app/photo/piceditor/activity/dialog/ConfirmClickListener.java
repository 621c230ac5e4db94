/*
 * Forwards a tap on the dialog's positive button to the owning fragment's onConfirm, reading the
 * listener at click time and doing nothing when none is set.
 */
package com.tormerix.app.photo.piceditor.activity.dialog;

import android.content.DialogInterface;

class ConfirmClickListener implements DialogInterface.OnClickListener {
    final ConfirmDialogFragment owner;

    ConfirmClickListener(ConfirmDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (owner.listener != null) {
            owner.listener.onConfirm();
        }
    }
}
