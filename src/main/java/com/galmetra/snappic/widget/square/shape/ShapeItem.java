/*
 * Describes a shape mask backed by a bitmap resource and carrying its fill type.
 */
package com.galmetra.snappic.widget.square.shape;

import editor.lib.base.resource.BitmapBackgroundRes;

/** A shape mask: OPAQUE shapes cut the picture out (XOR), the others keep what lies under them. */
public class ShapeItem extends BitmapBackgroundRes {
    public enum FillType {OPAQUE, TRANSPARENT}

    /**
     * Starts as TRANSPARENT, and nothing in this class changes it.
     */
    private FillType fillType = FillType.TRANSPARENT;

    public FillType getFillType() {
        return fillType;
    }
}
