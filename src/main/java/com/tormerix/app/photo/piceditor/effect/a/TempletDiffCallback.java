/*
 * Tells AsyncListDiffer that two templets are the same item when their uniqId strings are equal,
 * yet never reports their contents equal, so every matched item is rebound on each submitted list.
 */
package com.tormerix.app.photo.piceditor.effect.a;

import android.support.v7.util.DiffUtil;

import com.tormerix.app.photo.piceditor.effect.data.model.Templet;

public final class TempletDiffCallback extends DiffUtil.ItemCallback<Templet> {

    @Override
    public boolean areItemsTheSame(Templet oldItem, Templet newItem) {
        // Throws NullPointerException if the old item's uniqId is null.
        return oldItem.uniqId.equals(newItem.uniqId);
    }

    @Override
    public boolean areContentsTheSame(Templet oldItem, Templet newItem) {
        return false;
    }

}
