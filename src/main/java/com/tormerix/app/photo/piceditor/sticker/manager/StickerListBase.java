/*
 * Base class for a list of sticker groups kept in a CopyOnWriteArrayList, which subclasses seed
 * through loadInitialItems during construction.
 */
package com.tormerix.app.photo.piceditor.sticker.manager;

import android.content.Context;

import com.tormerix.app.photo.piceditor.sticker.model.StickerBase;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class StickerListBase<T extends StickerBase> implements Loadable {
    private final Context context;
    private List<T> items;

    StickerListBase(Context context) {
        this.context = context;
        this.items = new CopyOnWriteArrayList();
        // This runs inside the constructor, before subclass field initializers and constructor
        // bodies, so an override must not rely on subclass state.
        this.items.addAll(loadInitialItems());
    }

    public Context getContext() {
        return this.context;
    }

    public List<T> getItems() {
        return this.items;
    }

    protected abstract Collection<? extends T> loadInitialItems();
}
