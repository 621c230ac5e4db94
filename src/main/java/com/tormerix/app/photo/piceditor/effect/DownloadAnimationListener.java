/*
 * Animator listener for the download dialog that acts only when the animation ends. It sets the
 * dialog to its finished look and updates the dialog's templet, then posts the outcome to the
 * dialog's view model.
 */
package com.tormerix.app.photo.piceditor.effect;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.io.File;

/** At the end of the dialog's progress animation, marks the templet downloaded and reports success. */
class DownloadAnimationListener extends AnimatorListenerAdapter {
    final TemplateActivity.DownloadDialog dialog;
    final String directory;

    DownloadAnimationListener(TemplateActivity.DownloadDialog dialog, String directory) {
        this.dialog = dialog;
        this.directory = directory;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // 10000 is the highest drawable level, so the progress drawable shows full.
        dialog.progressDrawable.setLevel(10000);
        dialog.progressText.setText("Apply");
        dialog.templet.state.downloaded = true;
        // The local path is the download folder joined with uniqId, for example folder/abc for a
        // uniqId of abc.
        dialog.templet.imageData = directory + File.separator + dialog.templet.uniqId;
        // Posted last, so observers see the templet already marked downloaded with its path;
        // LiveData.setValue must be called on the main thread.
        dialog.viewModel.getStatus().setValue(DownloadState.success);
    }
}
