/*
 * Handles download-failure messages for DownloadAdapter on this handler's thread. It finds the
 * item view for the failed position, hides its progress view, shows the overlay and download views
 * again, and shows a toast.
 */
package com.tormerix.app.photo.piceditor.collage.adapter;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

class DownloadHandler extends Handler {
    final DownloadAdapter adapter;

    DownloadHandler(DownloadAdapter adapter) {
        this.adapter = adapter;
    }

    public void handleMessage(Message msg) {
        // what == 1: the download for the item at position obj failed
        if (msg.what == 1) {
            // obj may be any object whose string form is a decimal position, such as Integer 3 or
            // "3". Anything else throws NumberFormatException.
            int position = Integer.parseInt(msg.obj.toString());
            View view = this.adapter.itemViews.get(position);
            // With no view for that position, nothing is updated and no toast appears. Messages
            // with other what values are ignored entirely.
            if (view != null) {
                DownloadAdapter.DownloadHolder holder = (DownloadAdapter.DownloadHolder) view.getTag();
                holder.progressView.setVisibility(View.INVISIBLE);
                holder.overlayView.setVisibility(View.VISIBLE);
                holder.downloadView.setVisibility(View.VISIBLE);
                Toast.makeText(this.adapter.context, "Download failed!", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
