/*
 * Parcelable model of a templet, so a templet can travel in Intents and Bundles. The Parcel
 * constructor and writeToParcel must handle the same fields in the same order.
 */
package com.tormerix.app.photo.piceditor.effect.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One template: the columns of the Templet table, with its flags in state. imageUri is the file
 * that is downloaded, uniqId its file name, and imageData the local path of the downloaded file.
 */
public class Templet implements Parcelable {
    public long id;
    public String uniqId;
    public String name;
    public String iconUri;
    public String imageUri;
    public String bannerUri;
    public String previewImageUri;
    public int sortId;
    public String previewDesc;
    public String imageData;
    public TempletState state;

    public Templet() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding or reordering a field
     * means changing both, or every later field is read wrong.
     */
    protected Templet(Parcel in) {
        this.id = in.readLong();
        this.uniqId = in.readString();
        this.name = in.readString();
        this.iconUri = in.readString();
        this.imageUri = in.readString();
        this.bannerUri = in.readString();
        this.previewImageUri = in.readString();
        this.sortId = in.readInt();
        this.previewDesc = in.readString();
        this.imageData = in.readString();
        // state is a nested Parcelable, so TempletState's class loader is passed to rebuild it; a
        // null state is read back as null.
        this.state = in.readParcelable(TempletState.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.uniqId);
        dest.writeString(this.name);
        dest.writeString(this.iconUri);
        dest.writeString(this.imageUri);
        dest.writeString(this.bannerUri);
        dest.writeString(this.previewImageUri);
        dest.writeInt(this.sortId);
        dest.writeString(this.previewDesc);
        dest.writeString(this.imageData);
        dest.writeParcelable(this.state, flags);
    }

    @Override
    public int describeContents() {
        // 0 because the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android finds this field by name when unparceling, so it must stay public static final and
     * named CREATOR.
     */
    public static final Parcelable.Creator<Templet> CREATOR = new TempletCreator();
}
