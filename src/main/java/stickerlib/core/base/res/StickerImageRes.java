/*
 * Marks a sticker image as file-backed or asset-backed with one flag; isRemote, isLocalFile and
 * isDownloaded all return that same flag, so setFromFile alone decides all four answers.
 */
package stickerlib.core.base.res;

import editor.lib.base.resource.BitmapBackgroundRes;

/** One sticker image of a group: an asset, or a file once its group was downloaded. */
public class StickerImageRes extends BitmapBackgroundRes {
    /**
     * Starts false, so an image counts as an asset until setFromFile(true) is called.
     */
    private boolean fromFile;

    public void setFromFile(boolean fromFile) {
        this.fromFile = fromFile;
    }

    /** True when the image is a downloaded file, false when it is an asset. */
    public boolean isFromFile() {
        return fromFile;
    }

    @Override
    public boolean isRemote() {
        return fromFile;
    }

    public boolean isLocalFile() {
        return fromFile;
    }

    public boolean isDownloaded() {
        return fromFile;
    }
}
