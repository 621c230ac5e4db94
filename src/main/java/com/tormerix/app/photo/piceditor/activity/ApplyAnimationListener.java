/*
 * When the download progress animation ends, waits 200 ms and then marks the dialog's templet as
 * downloaded. It then points the templet's imageData at its file under the given directory and
 * reports success through the view model if one is attached.
 */
package com.tormerix.app.photo.piceditor.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.tormerix.app.photo.piceditor.effect.DownloadState;

import java.io.File;

class ApplyAnimationListener extends AnimatorListenerAdapter {
        final HomeActivity.DownloadDialogFragment holder;
        final String directory;

        ApplyAnimationListener(HomeActivity.DownloadDialogFragment holder, String directory) {
            this.holder = holder;
            this.directory = directory;
        }

        @Override
        public void onAnimationEnd(Animator animation) {

            // Posting through progressText runs the update on the UI thread, which
            // LiveData.setValue requires.
            holder.progressText.postDelayed(() -> {
                // 10000 is the top of a Drawable's level range, so the progress drawable shows as
                // full.
                holder.progressDrawable.setLevel(10000);
                holder.progressText.setText("\u5e94\u7528");
                holder.templet.state.downloaded = true;
                // For example, directory "/a" and uniqId "t1" give "/a/t1".
                holder.templet.imageData = directory + File.separator + holder.templet.uniqId;
                if(holder.viewModel != null){
                    holder.viewModel.selectTemplet(holder.templet);
                    holder.viewModel.getResultLiveData().setValue(DownloadState.success);
                }

            }, 200);

        }
    }
