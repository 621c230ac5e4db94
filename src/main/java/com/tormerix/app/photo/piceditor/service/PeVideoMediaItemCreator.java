/*
 * Parcelable creator for PeVideoMediaItem: it rebuilds items through the class's protected Parcel
 * constructor and allocates arrays of the requested size.
 */
package com.tormerix.app.photo.piceditor.service;

import android.os.Parcel;
import android.os.Parcelable;

final class PeVideoMediaItemCreator implements Parcelable.Creator<PeVideoMediaItem> {
    @Override
    public PeVideoMediaItem createFromParcel(Parcel in) {
        return new PeVideoMediaItem(in);
    }

    @Override
    public PeVideoMediaItem[] newArray(int size) {
        return new PeVideoMediaItem[size];
    }
}
