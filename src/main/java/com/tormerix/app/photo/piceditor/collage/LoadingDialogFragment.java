/*
 * Shows a loading message taken from the "text" argument. Style 0, the default, gives a
 * ProgressDialog, and any other style gives a dialog from DialogFactory. In both cases touching
 * outside does not dismiss it.
 */
package com.tormerix.app.photo.piceditor.collage;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import common.lib.base.DialogFactory;

public class LoadingDialogFragment extends DialogFragment {
    int dialogStyle = 0;

    public void setDialogStyle(int dialogStyle) {
        this.dialogStyle = dialogStyle;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Arguments with a "text" entry must be set before showing, because getArguments is not
        // checked for null here.
        String message = getArguments().getString("text");
        Dialog dialog;
        if (this.dialogStyle == 0) {
            ProgressDialog progressDialog = new ProgressDialog(getActivity());
            dialog = progressDialog;
            progressDialog.setMessage(message);
        } else {
            dialog = DialogFactory.createDialog(getContext(), message, false, null);
        }
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        return super.show(transaction, tag);
    }
}
