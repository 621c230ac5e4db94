/*
 * Forwards a tap on the dialog's negative button to the owning fragment's onCancel, reading the
 * listener at click time and doing nothing when none is set.
 */
package com.tormerix.app.photo.piceditor.activity.dialog;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final ConfirmDialogFragment owner;

    CancelClickListener(ConfirmDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (owner.listener != null) {
            owner.listener.onCancel();
        }
    }
}
