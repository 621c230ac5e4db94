/*
 * Holds the media store fields of one item and writes them to a Parcel, then reads them back in
 * the same order. Concrete subclasses provide describeContents and the CREATOR that calls the
 * Parcel constructor.
 */
package org.alvanor.lib.media;

import android.os.Parcel;
import android.os.Parcelable;

/** A picture or video of the media store: its id, file and folder. */
public abstract class SuMediaItemRes implements Parcelable {
    protected String id;
    protected String path;
    protected String bucketId;
    protected String bucketName;
    protected long dateModified;
    protected int orientation;
    protected int size;

    public SuMediaItemRes() {
    }

    /**
     * Reads in exactly the order writeToParcel writes, so adding or moving a field means changing
     * both. A subclass reads its own fields after calling this constructor, matching writes made
     * after super.writeToParcel.
     */
    protected SuMediaItemRes(Parcel in) {
        id = in.readString();
        path = in.readString();
        bucketId = in.readString();
        bucketName = in.readString();
        dateModified = in.readLong();
        orientation = in.readInt();
        size = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(path);
        dest.writeString(bucketId);
        dest.writeString(bucketName);
        dest.writeLong(dateModified);
        dest.writeInt(orientation);
        dest.writeInt(size);
    }

    public String getMediaId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    /**
     * Returns the same field as getPath.
     */
    public String getFilePath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setBucketId(String bucketId) {
        this.bucketId = bucketId;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    /** When the picture was taken, as far as the media store tells: its last change, in ms. */
    public long getDateTaken() {
        return dateModified;
    }

    public void setDateModified(long dateModified) {
        this.dateModified = dateModified;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
