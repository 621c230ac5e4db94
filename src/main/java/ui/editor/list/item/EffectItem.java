/*
 * Wraps a separate bitmap resource and hands it back as the entry's icon; getIconRes returns null
 * until setItemRes has been called.
 */
package ui.editor.list.item;

import editor.lib.base.resource.BackgroundRes;
import editor.lib.base.resource.BitmapBackgroundRes;

/** An effect entry of a list, shown by the icon resource it holds. */
public class EffectItem extends BackgroundRes {
    private BitmapBackgroundRes itemRes;

    public void setItemRes(BitmapBackgroundRes itemRes) {
        this.itemRes = itemRes;
    }

    public BackgroundRes getIconRes() {
        return itemRes;
    }
}
