/*
 * Orders sticker groups ascending by getOrder and treats equal orders as ties. StickerGroupManager
 * sorts parsed groups with it, and because Collections.sort is stable, ties keep their parse
 * order.
 */
package com.tormerix.app.photo.piceditor.sticker.manager;

import com.tormerix.app.photo.piceditor.sticker.model.StickerItem;

import java.util.Comparator;

class StickerGroupComparator implements Comparator<StickerItem> {

    final StickerGroupManager manager;

    StickerGroupComparator(StickerGroupManager manager) {
        this.manager = manager;
    }

    @Override
    public int compare(StickerItem lhs, StickerItem rhs) {
        int lhsOrder = lhs.getOrder();
        int rhsOrder = rhs.getOrder();
        if (lhsOrder < rhsOrder) {
            return -1;
        }
        if (lhsOrder == rhsOrder) {
            return 0;
        }
        return 1;
    }
}
