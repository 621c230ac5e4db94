package com.tormerix.app.photo.piceditor.collage;

import com.tormerix.app.photo.piceditor.collage.view.CollageBarContainer;

/**
 * Snapshots state when a bar is hidden with its changes kept, and restores the last snapshot when
 * a bar is closed. Both are skipped until setupTemplate has created templateParams.
 */
class CollageBarListener implements CollageBarContainer.ContainerListener {
    final CollageActivity activity;

    CollageBarListener(CollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBarShown() {
        if (this.activity.templateParams != null) {
            this.activity.saveState(false);
        }

        this.activity.clearBottomSelection();
    }

    @Override
    public void onBarClosed() {
        if (this.activity.templateParams != null) {
            this.activity.restoreState();
        }

        this.activity.clearBottomSelection();
    }
}
