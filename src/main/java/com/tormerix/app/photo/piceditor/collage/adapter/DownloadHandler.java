package com.tormerix.app.photo.piceditor.collage.adapter;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

class DownloadHandler extends Handler {
    final DownloadAdapter adapter;

    DownloadHandler(DownloadAdapter paramDownloadAdapter) {
        this.adapter = paramDownloadAdapter;
    }

    /**
     * Restores a row to its not-downloaded state; messages with any other code are ignored.
     */
    public void handleMessage(Message paramMessage) {
        // what == 1: the download for the item at position obj failed
        if (paramMessage.what == 1) {
            // Accepts any obj whose string is an integer, such as an Integer or a String. Anything
            // else throws NumberFormatException.
            int i = Integer.parseInt(paramMessage.obj.toString());
            View view = this.adapter.itemViews.get(i);
            // No tracked view means no UI change and no toast.
            if (view != null) {
                DownloadAdapter.DownloadHolder holder = (DownloadAdapter.DownloadHolder) view.getTag();
                // INVISIBLE keeps the progress view's layout space, so the row does not shift.
                holder.progressView.setVisibility(4);
                // VISIBLE brings back the overlay and the download view.
                holder.overlayView.setVisibility(0);
                holder.downloadView.setVisibility(0);
                Toast.makeText(this.adapter.context, "Download failed!", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
