/*
 * Applies a picked border choice to the square view by clearing every earlier effect and then
 * enabling either one of three named effects or a border built from the item.
 */
package com.galmetra.snappic.widget;

import editor.lib.base.resource.BackgroundRes;

class BorderBarListener implements BorderAdapter.OnBorderSelectedListener {

    final SquareBorderBar bar;

    BorderBarListener(SquareBorderBar bar) {
        this.bar = bar;
    }

    @Override
    public void onItemSelected(int position, BackgroundRes item, boolean changed, boolean sameItem) {
        // Null items and items without a name are ignored, so the current effect stays in place.
        if (item == null) {
            return;
        }

        if(item.getName() == null) {
            return;
        }

        // Resetting all flags and the border first leaves exactly one effect active per pick; for
        // example, picking "border_shadow" after "border_overlay" turns overlapping off.
        bar.squareView.setOverlapping(false);
        bar.squareView.setFeatherBitmap(false);
        bar.squareView.setShadow(false);
        bar.squareView.clearBorder();

        if(item.getName().compareTo("border_shadow") == 0){
            bar.squareView.setShadow(true);
        }else if(item.getName().compareTo("border_feather") == 0) {
            bar.squareView.setFeatherBitmap(true);
        }else if(item.getName().compareTo("border_overlay") == 0) {
            bar.squareView.setOverlapping(true);
        }else {
            bar. squareView.setBorder(item, null);
        }
    }
}
