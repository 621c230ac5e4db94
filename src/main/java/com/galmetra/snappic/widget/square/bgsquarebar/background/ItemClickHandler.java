/*
 * Handles a swatch tap: marks the tapped position as selected in the owner's adapter, then, if a
 * listener is set, passes it the ColorItem at that position from the shared palette.
 */
package com.galmetra.snappic.widget.square.bgsquarebar.background;

import android.view.View;
import android.widget.AdapterView;

import editor.lib.base.resource.ColorItem;

class ItemClickHandler
        implements AdapterView.OnItemClickListener {
    final CollageBackgroundView_ColorView owner;

    ItemClickHandler(CollageBackgroundView_ColorView view) {
        owner = view;
    }

    @SuppressWarnings("rawtypes")
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The list position is used directly as the palette index, since the adapter lists palette
        // entries in order.
        owner.adapter.setSelectedPosition(position);
        if (owner.listener != null) {
            owner.listener.onColorChosen((ColorItem) ColorPalette.getInstance
                    (owner.context).getColor(position));
        }
    }

}
