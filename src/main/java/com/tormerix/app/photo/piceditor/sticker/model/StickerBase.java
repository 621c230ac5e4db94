/*
 * Holds the descriptive data for one sticker resource on top of BitmapBackgroundRes: its position,
 * remote image URL, local file path and the SourcedStickerList that owns it, typed by T.
 */
package com.tormerix.app.photo.piceditor.sticker.model;

import editor.lib.base.resource.BitmapBackgroundRes;
import com.tormerix.app.photo.piceditor.sticker.manager.SourcedStickerList;

/**
 * 贴纸类，将基本贴纸类信息封装到这里
 * 基类
 */
public class StickerBase<T extends BitmapBackgroundRes> extends BitmapBackgroundRes {
    private int index;
    private String imageUrl;
    private String filePath;
    private boolean checked = false;
    private SourcedStickerList<T> owner;

    public void setOwner(SourcedStickerList<T> owner) {
        this.owner = owner;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setImageUrl(String url) {
        this.imageUrl = url;
    }

    public void setFilePath(String path) {
        this.filePath = path;
    }

    /**
     * Writes the inherited name field, so getResName and any base-class code that reads name see
     * the same value.
     */
    public void setResName(String resName) {
        name = resName;
    }

    public String getResName() {
        return name;
    }

    public int getIndex() {
        return index;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getFilePath() {
        return this.filePath;
    }

    public SourcedStickerList<T> getOwner() {
        return owner;
    }
}
