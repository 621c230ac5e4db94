/*
 * Relays label selections from the container's item list to its itemClickListener, passing only
 * the position and item. The clicked and showText flags are dropped, and nothing happens when no
 * listener is set.
 */
package com.tormerix.app.photo.piceditor.collage.view;

import com.galmetra.snappic.widget.BarItem;
import com.galmetra.snappic.widget.LabelAdapter;

class ContainerItemListener implements LabelAdapter.OnItemSelectListener {
    final CollageBarContainer container;

    ContainerItemListener(CollageBarContainer collageBarContainer) {
        this.container = collageBarContainer;
    }

    @Override
    public void onItemSelect(int position, BarItem barItem, boolean clicked, boolean showText) {
        if (this.container.itemClickListener != null) {
            this.container.itemClickListener.onItemClick(position, barItem);
        }
    }
}
