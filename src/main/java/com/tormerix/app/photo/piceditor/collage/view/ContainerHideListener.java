/*
 * Click handler that hides the collage bar container. The current bar may veto the hide by
 * returning true from onCloseBar, as the layout bar does while its ratio bar is open. Otherwise
 * the container's parent is emptied and set GONE, and the container listener's onBarShown is
 * called.
 */
package com.tormerix.app.photo.piceditor.collage.view;

import android.view.View;
import android.view.ViewGroup;

class ContainerHideListener implements View.OnClickListener {
    final CollageBarContainer container;

    ContainerHideListener(CollageBarContainer collageBarContainer) {
        this.container = collageBarContainer;
    }

    @Override
    public void onClick(View view) {
        boolean shouldClose = true;
        if (this.container.currentBar != null) {
            shouldClose = !this.container.currentBar.onCloseBar();
        }
        if (!shouldClose) {
            return;
        }
        if (this.container.getParent() != null && (this.container.getParent() instanceof ViewGroup)) {
            ViewGroup viewGroup = (ViewGroup) this.container.getParent();
            // removeAllViews clears every child of the parent, not only this container.
            viewGroup.removeAllViews();
            viewGroup.setVisibility(View.GONE);
        }
        // Hiding keeps the changes: the listener takes them as the new snapshot that a later
        // close restores.
        if (this.container.containerListener != null) {
            this.container.containerListener.onBarShown();
        }
    }
}
