/*
 * Holds a templet's download, local, recommendation and home-screen placement flags plus its
 * download time, and flattens them into a Parcel. Each flag is written as one byte (1 or 0) and
 * the time as a long. The Parcel constructor must read the fields in exactly the order that
 * writeToParcel writes them.
 */
package com.tormerix.app.photo.piceditor.effect.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TempletState implements Parcelable {

    public boolean downloaded;
    public boolean local;
    public boolean recommended;
    public long downloadTime;
    public boolean homeBanner;
    public boolean homeCell;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "TempletState{" +
                "download=" + downloaded +
                ", local=" + local +
                ", recommend=" + recommended +
                ", downloadTime=" + downloadTime +
                ", homeBanner=" + homeBanner +
                ", homeCell=" + homeCell +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is downloaded, local, recommended, downloadTime, homeBanner, homeCell, and
        // the Parcel constructor repeats that order exactly.
        dest.writeByte((byte) (this.downloaded ? 1 : 0));
        dest.writeByte((byte) (this.local ? 1 : 0));
        dest.writeByte((byte) (this.recommended ? 1 : 0));
        dest.writeLong(this.downloadTime);
        dest.writeByte((byte) (this.homeBanner ? 1 : 0));
        dest.writeByte((byte) (this.homeCell ? 1 : 0));
    }

    public TempletState() {
    }

    protected TempletState(Parcel in) {
        // Any nonzero byte reads back as true. Reordering these reads would misalign every field
        // after the first one moved, for example reading part of the long as a flag.
        this.downloaded = in.readByte() != 0;
        this.local = in.readByte() != 0;
        this.recommended = in.readByte() != 0;
        this.downloadTime = in.readLong();
        this.homeBanner = in.readByte() != 0;
        this.homeCell = in.readByte() != 0;
    }

    /**
     * The Parcelable machinery finds this static field by name and uses it to rebuild instances
     * through TempletStateCreator.
     */
    public static final Parcelable.Creator<TempletState> CREATOR = new TempletStateCreator();
}
