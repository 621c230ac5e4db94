/*
 * Extends the background resource with an image read through the same location logic, plus a group
 * title mode. Several setters are aliases: the path setters write the inherited image path, the
 * thumbnail setter writes the icon file name, and the source-type setter writes the icon's
 * location type.
 */
package editor.lib.base.resource;

import android.graphics.Bitmap;

/** A background whose image is a bitmap from the assets or a file. */
public class BitmapBackgroundRes extends BackgroundRes {

    /** How a group shows its title. */
    public enum GroupTitleType {TITLE, SCALE}

    /** Receives the drawn bitmap, or a failure. */
    public interface BitmapDrawListener {
        void onBitmapDrawn(Bitmap bitmap);

        void onFailed();
    }

    private GroupTitleType titleType = GroupTitleType.TITLE;

    public void setTitleType(GroupTitleType titleType) {
        this.titleType = titleType;
    }

    /**
     * Both title setters write the same field.
     */
    public void setGroupTitleType(GroupTitleType titleType) {
        this.titleType = titleType;
    }

    public void setPath(String path) {
        setImagePath(path);
    }

    public void setImageFileName(String fileName) {
        setImagePath(fileName);
    }

    public void setThumbPath(String path) {
        setIconFileName(path);
    }

    public void setSourceType(BackgroundType type) {
        setIconType(type);
    }

    /** True when the image is a downloaded file rather than an asset. */
    public boolean isRemote() {
        // Uses the image's location type, so setSourceType, which changes the icon's type, doesn't
        // affect it.
        return getImageType() != BackgroundType.ASSERT;
    }

    /** The image, from the assets or a file; null when it can't be read. */
    public Bitmap getImageBitmap() {
        return readBitmap(getImagePath(), isRemote() ? BackgroundType.ONLINE : BackgroundType.ASSERT);
    }

    public Bitmap getBitmap() {
        return getImageBitmap();
    }
}
