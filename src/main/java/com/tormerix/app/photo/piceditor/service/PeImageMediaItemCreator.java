/*
 * Parcelable creator for PeImageMediaItem: it rebuilds items through the class's protected Parcel
 * constructor and allocates arrays of the requested size.
 */
package com.tormerix.app.photo.piceditor.service;

import android.os.Parcel;
import android.os.Parcelable;

final class PeImageMediaItemCreator implements Parcelable.Creator<PeImageMediaItem> {
    @Override
    public PeImageMediaItem createFromParcel(Parcel in) {
        return new PeImageMediaItem(in);
    }

    @Override
    public PeImageMediaItem[] newArray(int size) {
        return new PeImageMediaItem[size];
    }
}
