/*
 * Opens the sub-bar for a chosen background type by matching the item's name against four names;
 * position and the two flags are ignored.
 */
package com.galmetra.snappic.widget;

import editor.lib.base.resource.BackgroundRes;

class BgTypeListener implements BackgroundAdapter.OnItemSelectListener {
    final SquareBgBar bar;

    BgTypeListener(SquareBgBar bar) {
        this.bar = bar;
    }

    @Override
    public void onItemSelected(int position, BackgroundRes background, boolean newSelect, boolean alreadySelect) {
        // Matching is case-sensitive: blur opens the blur bar, but Blur or any other name does
        // nothing.
        switch (background.getName()) {
            case "background":
                this.bar.showColorBar();
                return;
            case "blur":
                this.bar.showBlurBar();
                return;
            case "mosaic":
                this.bar.showMosaicBar();
                return;
            case "tile":
                this.bar.showTileBar();
                return;
            default:
                return;
        }
    }
}
