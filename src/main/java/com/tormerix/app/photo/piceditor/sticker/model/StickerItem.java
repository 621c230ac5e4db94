/*
 * Extends the sticker base with display flags, ordering, a timestamp and several local paths, and
 * derives a per-sticker cache folder from the inherited resource name.
 */
package com.tormerix.app.photo.piceditor.sticker.model;

import java.io.File;
import java.io.Serializable;

import stickerlib.core.base.res.StickerImageRes;

/**
 * 贴纸类，封装贴片参数，如图标、本地文件路径、URL地址
 */
public class StickerItem extends StickerBase<StickerImageRes> implements Serializable {

    private boolean locked;
    private boolean visible;
    private long timestamp;
    private String cacheDir;
    private int order;
    private String previewPath;
    /**
     * Separate from the inherited name written by setResName; getName and setName use only this
     * field, while getCacheDir uses the inherited one.
     */
    private String name;
    private String iconPath;
    private String localPath;
    private String tag;

    public void setName(String name) {
        this.name = name;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setPreviewPath(String path) {
        this.previewPath = path;
    }

    public void setIconPath(String path) {
        this.iconPath = path;
    }

    public void setLocalPath(String path) {
        this.localPath = path;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public String getPreviewPath() {
        return previewPath;
    }

    public String getName() {
        return this.name;
    }

    public int getOrder() {
        return this.order;
    }

    public String getLocalPath() {
        return localPath;
    }

    /**
     * 是否锁定
     */
    public boolean isLocked() {
        return locked;
    }

    /**
     * 是否可见
     */
    public boolean isVisible() {
        return visible;
    }

    /**
     * Reports the same visible flag as isVisible; no separate online state is kept.
     */
    public boolean isOnline() {
        return visible;
    }

    public String getIconUrl() {
        return iconPath;
    }

    public String getTag() {
        return this.tag;
    }

    /**
     * Built once on the first call and then reused, so later setResName calls do not move it; for
     * a resource named cat it becomes the app's files directory followed by StickerCache and cat,
     * with a trailing separator.
     */
    public String getCacheDir() {
        if (cacheDir == null) {
            cacheDir = getContext().getFilesDir() + File.separator + "StickerCache" + File.separator + getResName() + File.separator;
        }
        return this.cacheDir;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
