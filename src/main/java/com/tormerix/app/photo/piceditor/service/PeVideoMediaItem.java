/*
 * Video media item that sends duration, audio and mute flags, a start and end time, width, height
 * and rotation through a Parcel, after the base item's own fields.
 */
package com.tormerix.app.photo.piceditor.service;

import android.os.Parcel;
import android.os.Parcelable;

import org.alvanor.lib.media.SuMediaItemRes;

public class PeVideoMediaItem extends SuMediaItemRes implements Parcelable {
    public static final Creator<PeVideoMediaItem> CREATOR = new PeVideoMediaItemCreator();

    private long duration = 0;
    private boolean hasAudio = false;
    private long startTime = 0;
    /**
     * Starts at -1 while startTime starts at 0. These values are kept as they are by the parcel
     * round trip.
     */
    private long endTime = -1;
    private int width = 0;
    private boolean isMuted = false;
    private int rotation = 0;
    private int height = 0;

    public PeVideoMediaItem() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields go first and the eight values follow in a fixed order. The Parcel
        // constructor reads them back in exactly this order, so any added, removed or moved field
        // must change in both places, or every later read is shifted.
        super.writeToParcel(dest, flags);
        dest.writeLong(duration);
        dest.writeByte((byte) (hasAudio ? 1 : 0));
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeInt(width);
        dest.writeByte((byte) (isMuted ? 1 : 0));
        dest.writeInt(rotation);
        dest.writeInt(height);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected PeVideoMediaItem(Parcel in) {
        super(in);
        duration = in.readLong();
        // Booleans are sent as one byte each, 1 for true and 0 for false. Any nonzero byte reads
        // back as true.
        hasAudio = in.readByte() != 0;
        startTime = in.readLong();
        endTime = in.readLong();
        width = in.readInt();
        isMuted = in.readByte() != 0;
        rotation = in.readInt();
        height = in.readInt();
    }
}
