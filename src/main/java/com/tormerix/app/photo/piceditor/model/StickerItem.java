package com.tormerix.app.photo.piceditor.model;

/**
 * The type is always "sticker" and the value is the wrapped sticker's tag, so sticker must not be
 * null.
 */
public class StickerItem extends TypedValue {

    com.tormerix.app.photo.piceditor.sticker.core.StickerItem sticker;

    public StickerItem(com.tormerix.app.photo.piceditor.sticker.core.StickerItem sticker) {
        super("sticker", sticker.getTag());
        this.sticker = sticker;
    }

    public com.tormerix.app.photo.piceditor.sticker.core.StickerItem getSticker() {
        return sticker;
    }
}
