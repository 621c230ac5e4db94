/*
 * Wraps a StickerItem as a TypedValue, so code that handles typed values can carry a sticker and
 * get it back through getSticker.
 */
package com.tormerix.app.photo.piceditor.model;

/**
 * The type is always "sticker" and the value is the wrapped sticker's tag, so sticker must not be
 * null.
 */
public class StickerModel extends TypedValue {

    com.tormerix.app.photo.piceditor.sticker.model.StickerItem sticker;

    public StickerModel(com.tormerix.app.photo.piceditor.sticker.model.StickerItem sticker) {
        // super must run first, so the tag is read from the argument, not from the field.
        super("sticker", sticker.getTag());
        this.sticker = sticker;
    }

    public com.tormerix.app.photo.piceditor.sticker.model.StickerItem getSticker() {
        return sticker;
    }
}
