/*
 * Values passed to StickerCache.getSticker to choose a sticker set.
 */
package app.editor;

/**
 * 贴纸类型
 */
public enum StickerType {
    STICKERALL,
    STICKER1,
    STICKER2,
    STICKER3,
    STICKER4,
    STICKER5,
    STICKER6,
    STICKER7,
    STICKER8,
    ONLINE
}
