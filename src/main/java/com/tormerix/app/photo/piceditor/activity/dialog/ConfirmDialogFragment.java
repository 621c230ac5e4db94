/*
 * Shows a two-button confirm/cancel alert whose title is a string resource id passed to
 * newInstance. Button taps reach the caller through the listener given to setListener, by way of
 * the two package-private click listener classes.
 */
package com.tormerix.app.photo.piceditor.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.tormerix.app.photo.piceditor.R;

public class ConfirmDialogFragment extends DialogFragment {
    /**
     * Captured in onAttach because onCreateDialog builds the AlertDialog with it, and the
     * framework attaches the fragment before it creates the dialog.
     */
    private Context context;
    /**
     * Package-private so ConfirmClickListener and CancelClickListener can read it when a button is
     * tapped; while it is null, a tap only closes the dialog.
     */
    DialogActionListener listener;

    public static ConfirmDialogFragment newInstance(int title) {
        ConfirmDialogFragment fragment = new ConfirmDialogFragment();
        Bundle bundle = new Bundle();
        // Stored as a resource id; onCreateDialog reads it back under the same key.
        bundle.putInt("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setPositiveButton(R.string.confirm, new ConfirmClickListener(this))
                .setNegativeButton(R.string.cancel, new CancelClickListener(this));
        AlertDialog dialog = builder.create();
        // A fragment built with the plain constructor has no arguments and so gets a dialog
        // without a title.
        if (bundle != null) {
            dialog.setTitle(bundle.getInt("title"));
        }
        return dialog;
    }

    public void setListener(DialogActionListener listener) {
        this.listener = listener;
    }

    public interface DialogActionListener {
        void onConfirm();

        void onCancel();
    }
}
