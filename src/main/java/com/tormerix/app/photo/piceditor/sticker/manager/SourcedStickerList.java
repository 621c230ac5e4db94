/*
 * A sticker list holder that also keeps the sticker group it was built from. Subclasses read that
 * group back through getSource and derive their items from it.
 */
package com.tormerix.app.photo.piceditor.sticker.manager;

import android.content.Context;

import com.tormerix.app.photo.piceditor.sticker.model.StickerBase;

import editor.lib.base.resource.BitmapBackgroundRes;

public abstract class SourcedStickerList<T extends BitmapBackgroundRes> extends StickerListHolder<T> {
    private final StickerBase<T> source;

    SourcedStickerList(Context context, StickerBase<T> source) {
        super(context);
        this.source = source;
    }

    StickerBase<T> getSource() {
        return this.source;
    }
}
