/*
 * Relays a filter-list item click to the bar's listener as a color choice along with its position;
 * nothing happens while the listener is null.
 */
package com.galmetra.snappic.widget.square;

import editor.lib.base.resource.BackgroundRes;
import editor.lib.base.resource.ColorItem;
import app.ui.adapter.FilterAdapter;

class BgEffectBarFilterListener implements FilterAdapter.OnItemClickListener {

    final BgEffectBar bar;

    BgEffectBarFilterListener(BgEffectBar bar) {
        this.bar = bar;
    }

    @Override
    public void onItemClick(int position, BackgroundRes item, boolean isNew) {
        if (bar.listener != null) {
            // Items reaching here must be ColorItem instances, or this cast throws
            // ClassCastException.
            bar.listener.onColorSelected((ColorItem) item, position);
        }
    }
}
