/*
 * Rebuilds TempletState objects through their protected Parcel constructor, which is reachable
 * from this package, and allocates TempletState arrays for the Parcelable framework.
 */
package com.tormerix.app.photo.piceditor.effect.data.model;

import android.os.Parcel;
import android.os.Parcelable;

final class TempletStateCreator implements Parcelable.Creator<TempletState> {

    @Override
    public TempletState createFromParcel(Parcel source) {
        return new TempletState(source);
    }

    @Override
    public TempletState[] newArray(int size) {
        return new TempletState[size];
    }
}
