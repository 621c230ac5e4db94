/*
 * Lists the filter kinds that GPUFilterFactory maps to filters, and lets a value be put into a
 * Parcel as its constant name.
 */
package org.alvanor.lib.filter.gpu;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The filter types: NOFILTER, the seven colour looks F1..F7 and the BLEND_SCREEN texture blend.
 * Parcelled by name.
 */
public enum GPUFilterType implements Parcelable {
    NOFILTER, F1, F2, F3, F4, F5, F6, F7, BLEND_SCREEN;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name());
    }

    public static final Parcelable.Creator<GPUFilterType> CREATOR = new Parcelable.Creator<GPUFilterType>() {
        @Override
        public GPUFilterType createFromParcel(Parcel in) {
            // Only the name travels, so reordering the constants keeps parcels readable; a name
            // missing on reading makes valueOf throw IllegalArgumentException.
            return GPUFilterType.valueOf(in.readString());
        }

        @Override
        public GPUFilterType[] newArray(int size) {
            return new GPUFilterType[size];
        }
    };
}
