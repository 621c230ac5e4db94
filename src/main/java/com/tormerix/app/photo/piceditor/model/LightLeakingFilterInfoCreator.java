/*
 * Parcelable creator for light-leak filter info. createFromParcel calls the subclass Parcel
 * constructor, which reads the type, texture name and strength in the order they were written, and
 * newArray allocates typed arrays.
 */
package com.tormerix.app.photo.piceditor.model;

import android.os.Parcel;
import android.os.Parcelable;

final class LightLeakingFilterInfoCreator implements Parcelable.Creator<FilterCreator.LightLeakingFilterInfo> {
    @Override
    public FilterCreator.LightLeakingFilterInfo createFromParcel(Parcel source) {
        return new FilterCreator.LightLeakingFilterInfo(source);
    }

    @Override
    public FilterCreator.LightLeakingFilterInfo[] newArray(int size) {
        return new FilterCreator.LightLeakingFilterInfo[size];
    }
}
