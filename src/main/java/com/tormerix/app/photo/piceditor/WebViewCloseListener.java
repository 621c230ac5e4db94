/*
 * Back button handler for WebViewActivity that finishes it and returns to the screen that opened
 * it.
 */
package com.tormerix.app.photo.piceditor;

import android.view.View;

class WebViewCloseListener implements View.OnClickListener {
    final WebViewActivity activity;

    WebViewCloseListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
