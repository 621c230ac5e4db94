/*
 * Base class for a list of individual sticker resources. items stays null until a subclass assigns
 * it, as StickerResourceList does in its constructor.
 */
package com.tormerix.app.photo.piceditor.sticker.manager;

import android.content.Context;

import java.util.List;

import editor.lib.base.resource.BaseRes;

public abstract class StickerListHolder<T extends BaseRes> implements Loadable {
    private final Context context;
    List<T> items;

    StickerListHolder(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return this.context;
    }

    public List<T> getItems() {
        return this.items;
    }
}
