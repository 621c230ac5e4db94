/*
 * Rebuilds Templet objects from a Parcel through Templet's Parcel constructor, and allocates
 * Templet arrays of the requested size for the Parcelable framework.
 */
package com.tormerix.app.photo.piceditor.effect.data.model;

import android.os.Parcel;
import android.os.Parcelable;

final class TempletCreator implements Parcelable.Creator<Templet> {

    @Override
    public Templet createFromParcel(Parcel source) {
        return new Templet(source);
    }

    @Override
    public Templet[] newArray(int size) {
        return new Templet[size];
    }
}
