/*
 * Parcelable creator that rebuilds a FilterInfo through its Parcel constructor, which reads back
 * only the filter type, and allocates typed arrays.
 */
package com.tormerix.app.photo.piceditor.model;

import android.os.Parcel;
import android.os.Parcelable;

final class FilterInfoCreator implements Parcelable.Creator<FilterCreator.FilterInfo> {
    @Override
    public FilterCreator.FilterInfo createFromParcel(Parcel source) {
        return new FilterCreator.FilterInfo(source);
    }

    @Override
    public FilterCreator.FilterInfo[] newArray(int size) {
        return new FilterCreator.FilterInfo[size];
    }
}
