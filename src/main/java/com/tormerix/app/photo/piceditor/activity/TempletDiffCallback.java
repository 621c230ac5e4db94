package com.tormerix.app.photo.piceditor.activity;

import android.support.v7.util.DiffUtil;

import com.tormerix.app.photo.piceditor.effect.data.model.Templet;

/**
 * Identity is the templet uniqId. Contents never compare equal, so every matched item is always
 * rebound.
 */
final class TempletDiffCallback extends DiffUtil.ItemCallback<Templet> {
    @Override
    public boolean areItemsTheSame(Templet oldItem, Templet newItem) {
        return oldItem.uniqId.equals(newItem.uniqId);
    }

    @Override
    public boolean areContentsTheSame(Templet oldItem, Templet newItem) {
        return false;
    }
}
