/*
 * DiffUtil item callback that matches template categories between two lists.
 */
package com.tormerix.app.photo.piceditor.effect;

import android.support.v7.util.DiffUtil;

import com.tormerix.app.photo.piceditor.effect.b.TempletCategory;

/** Template categories are the same when their sort order is; contents are always rebound. */
final class TempletDiffCallback extends DiffUtil.ItemCallback<TempletCategory> {
    @Override
    public boolean areItemsTheSame(TempletCategory oldItem, TempletCategory newItem) {
        // Identity is the sort order, so two categories with the same sort order count as one item
        // that moves or rebinds, not one removed and one inserted.
        return oldItem.getSortOrder() == newItem.getSortOrder();
    }

    @Override
    public boolean areContentsTheSame(TempletCategory oldItem, TempletCategory newItem) {
        // false means every matched category is rebound, so a change inside a category shows
        // without comparing its fields.
        return false;
    }
}
