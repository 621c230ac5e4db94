/*
 * Adds no fields of its own to the base media item and only forwards parceling to it.
 * getContentUri builds a MediaStore image URI from the inherited id.
 */
package com.tormerix.app.photo.piceditor.service;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

import org.alvanor.lib.media.SuMediaItemRes;

public class PeImageMediaItem extends SuMediaItemRes implements Parcelable {
    public static final Creator<PeImageMediaItem> CREATOR = new PeImageMediaItemCreator();

    public PeImageMediaItem() {
    }

    public Uri getContentUri() {
        return Uri.withAppendedPath(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected PeImageMediaItem(Parcel in) {
        super(in);
    }
}
