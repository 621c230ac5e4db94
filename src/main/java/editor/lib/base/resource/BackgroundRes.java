/*
 * Holds a resource's icon and image locations, each tagged with where it lives, plus display text,
 * a key and marked and selected flags. Bitmaps are read on demand through readBitmap, which picks
 * between the app's assets and the file system by the location type and by whether a context was
 * set; subclasses reuse it for their image.
 */
package editor.lib.base.resource;

import android.graphics.Bitmap;

import lib.photo.core.bitmap.BitmapDecoder;

/** A resource with an icon and an image, each read from the assets or from a file. */
public class BackgroundRes extends BaseRes {

    /** Where a path points: ASSERT = the app's assets, the others = a file. */
    public enum BackgroundType {ASSERT, CACHE, ONLINE}

    private String iconFileName;
    /**
     * Both locations default to the assets until a setter says otherwise.
     */
    private BackgroundType iconType = BackgroundType.ASSERT;
    private BackgroundType imageType = BackgroundType.ASSERT;
    private String label;
    private String showText;
    private String tag;
    private boolean marked;
    private boolean selected;

    public String getIconFileName() {
        return iconFileName;
    }

    public void setIconFileName(String iconFileName) {
        this.iconFileName = iconFileName;
    }

    /**
     * getIconPath and setIconPath read and write the same field as the file-name pair.
     */
    public String getIconPath() {
        return iconFileName;
    }

    public void setIconPath(String iconPath) {
        this.iconFileName = iconPath;
    }

    public void setIconType(BackgroundType iconType) {
        this.iconType = iconType;
    }

    public BackgroundType getImageType() {
        return imageType;
    }

    public void setImageType(BackgroundType imageType) {
        this.imageType = imageType;
    }

    /**
     * setType changes the image's location type, not the icon's.
     */
    public void setType(BackgroundType type) {
        this.imageType = type;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getShowText() {
        return showText;
    }

    public void setText(String text) {
        this.showText = text;
    }

    /**
     * setText and setDisplayName both write showText.
     */
    public void setDisplayName(String displayName) {
        this.showText = displayName;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * The key is whatever setTag stored.
     */
    public String getKey() {
        return tag;
    }

    /**
     * Returns the flag set by setMarked.
     */
    public boolean isShowTag() {
        return marked;
    }

    public void setMarked(boolean marked) {
        this.marked = marked;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** Plain resources show their icon as it is. */
    public boolean needsConversion() {
        return false;
    }

    /** The icon, from the assets or a file; null when it can't be read. */
    public Bitmap getIconBitmap() {
        return readBitmap(iconFileName, iconType);
    }

    /**
     * Any type other than ASSERT reads path as a file; ASSERT also falls back to the file system
     * when no context was set, since assets need the context's resources. E.g. ASSERT with a null
     * context calls BitmapDecoder.readBitmap(path).
     */
    protected Bitmap readBitmap(String path, BackgroundType type) {
        return type != BackgroundType.ASSERT || context == null
                ? BitmapDecoder.readBitmap(path) : BitmapDecoder.decodeAsset(context.getResources(), path);
    }
}
