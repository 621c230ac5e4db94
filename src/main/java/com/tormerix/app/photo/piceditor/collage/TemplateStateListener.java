/*
 * Relays TemplateView's bar show and hide events to CollageActivity. Showing clears the bottom
 * selection and opens the single-photo bar. Hiding clears the bottom selection and the template
 * selection, then hides and empties barFrame, skipping each view that is null.
 */
package com.tormerix.app.photo.piceditor.collage;

import android.view.View;

class TemplateStateListener implements TemplateView.ViewStateCallback {
    final CollageActivity activity;

    TemplateStateListener(CollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShowBar() {
        this.activity.clearBottomSelection();
        this.activity.showSinglePhotoBar();
    }

    @Override
    public void onHideBar() {
        this.activity.clearBottomSelection();
        if (this.activity.templateView != null) {
            this.activity.templateView.clearSelection();
        }
        if (this.activity.barFrame != null) {
            this.activity.barFrame.setVisibility(View.GONE);
            this.activity.barFrame.removeAllViews();
        }
    }
}
