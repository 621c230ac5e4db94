/*
 * Builds GPU image filters from either a plain filter type or a light-leak description that adds a
 * blend texture from assets. createFilter(FilterInfo) chooses the path by the info's class. The
 * light-leak path decodes the asset, scales it so both sides fit 800 pixels, and makes a mutable
 * ARGB_8888 copy. That copy goes into a two-input blend filter whose mix is leakIndex taken as a
 * percentage. FilterInfo and its subclass are Parcelable through separate Creator classes in the
 * same package.
 */
package com.tormerix.app.photo.piceditor.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Parcel;
import android.os.Parcelable;

import lib.photo.core.bitmap.BitmapDecoder;

import org.alvanor.lib.filter.gpu.GPUFilterFactory;
import org.alvanor.lib.filter.gpu.GPUFilterType;
import org.alvanor.lib.filter.gpu.father.GPUImageFilter;
import org.alvanor.lib.filter.gpu.father.GPUImageTwoInputFilter;

public class FilterCreator {

    public static GPUImageFilter createFilter(Context context,
                                              GPUFilterType type) {
        return GPUFilterFactory.createFilterForType(context, type);
    }

    public static GPUImageFilter createFilter(Context context,
                                              FilterInfo filterInfo) {
        if (filterInfo == null) {
            return null;
        }

        // The subclass test must run first: a LightLeakingFilterInfo is also a FilterInfo, and the
        // plain branch would drop its texture and strength.
        if (filterInfo instanceof FilterCreator.LightLeakingFilterInfo) {
            LightLeakingFilterInfo lightInfo = (LightLeakingFilterInfo) filterInfo;
            return createFilterFromPath(context, lightInfo.textureName,
                    lightInfo.filterType, lightInfo.leakIndex);
        } else {
            return createFilter(context, filterInfo.filterType);
        }
    }

    public static GPUImageFilter createFilterFromPath(Context context,
                                                       String assetPath, GPUFilterType filterType, int leakIndex) {
        Bitmap sourceTexture = BitmapDecoder.decodeAsset(
                context.getResources(), assetPath);
        // scale the texture to reduce its size
        Bitmap mBlendTexture = scaleBitmap(sourceTexture, 800);
        if (!sourceTexture.isRecycled()) {
            sourceTexture.recycle();
        }

        // A missing or NOFILTER type falls back to screen blending, so the two-input cast in
        // createFilterWithBitmap still gets a blend mode.
        if (filterType == null || filterType.equals(GPUFilterType.NOFILTER)) {
            filterType = GPUFilterType.BLEND_SCREEN;
        }

        if (mBlendTexture != null) {
            // The filter receives a mutable ARGB_8888 copy, and the scaled bitmap is then
            // recycled, leaving the copy as the texture the filter holds.
            Bitmap mutableBitmap = mBlendTexture.copy(Bitmap.Config.ARGB_8888, true);
            if (!mBlendTexture.isRecycled()) {
                mBlendTexture.recycle();
            }

            GPUImageFilter blendFilter = createFilterWithBitmap(context,
                    filterType, mutableBitmap);
            // leakIndex is read as a percentage, so 75 gives a mix of 0.75 and 100 gives 1.0.
            blendFilter.setMix(leakIndex / 100.0f);
            return blendFilter;
        }
        return null;
    }

    private static GPUImageFilter createFilterWithBitmap(Context context,
                                                         GPUFilterType blendMode, Bitmap mutableBitmap) {
        // The cast expects the factory to return a two-input filter for blendMode. If the factory
        // returns null, or the bitmap is null or recycled, a plain GPUImageFilter is returned
        // instead.
        GPUImageTwoInputFilter blendFilter = (GPUImageTwoInputFilter) GPUFilterFactory.createFilterForType(context,
                blendMode);
        if (blendFilter != null && mutableBitmap != null
                && !mutableBitmap.isRecycled()) {
            blendFilter.setBitmap(mutableBitmap);
            return blendFilter;
        }
        return new GPUImageFilter();
    }

    private static Bitmap scaleBitmap(Bitmap bitmap, int maxMargin) {
        int originWidth = bitmap.getWidth();
        int originHeight = bitmap.getHeight();

        float widthRatio = maxMargin / (float) originWidth;
        float heightRatio = maxMargin / (float) originHeight;
        // The smaller ratio makes both sides fit within maxMargin while keeping the aspect ratio.
        // For example, 1600x1200 with 800 gives ratios 0.5 and 0.667, so 0.5 is used and the
        // result is 800x600. Images smaller than the limit are scaled up by the same rule.
        float ratio = widthRatio < heightRatio ? widthRatio : heightRatio;

        Matrix matrix = new Matrix();
        matrix.postScale(ratio, ratio);

        return Bitmap.createBitmap(bitmap, 0, 0, originWidth, originHeight,
                matrix, true);
    }

    public static class FilterInfo implements Parcelable {

        // filter type
        GPUFilterType filterType;


        @Override
        public int hashCode() {
            // Hashes by filter type only. equals is not overridden, so hash-based collections
            // still match FilterInfo objects by identity.
            return filterType.hashCode();
        }

        @Override
        public int describeContents() {
            return 0;
        }


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.filterType, flags);
        }

        public FilterInfo() {
        }

        public FilterInfo(GPUFilterType filterType) {
            this.filterType = filterType;
        }

        /**
         * Reads the type exactly as writeToParcel wrote it. The subclass Parcel constructor calls
         * this first and then reads its own fields.
         */
        protected FilterInfo(Parcel in) {
            this.filterType = in.readParcelable(GPUFilterType.class.getClassLoader());
        }

        public static final Parcelable.Creator<FilterInfo> CREATOR = new FilterInfoCreator();
    }

    public static class LightLeakingFilterInfo extends FilterInfo {
        String textureName;
        int leakIndex;

        @Override
        public int hashCode() {
            // Hashes the texture name concatenated with the strength, so "a" with 50 hashes as
            // "a50". The filter type does not affect the result.
            return (textureName + leakIndex).hashCode();
        }

        public LightLeakingFilterInfo() {
        }


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the parent's type, then the texture name, then the strength. The Parcel
            // constructor reads them back in this order, so both must change together.
            super.writeToParcel(dest, flags);
            dest.writeString(this.textureName);
            dest.writeInt(this.leakIndex);
        }

        public LightLeakingFilterInfo(GPUFilterType filterType, String textureName, int leakIndex) {
            super(filterType);
            this.textureName = textureName;
            this.leakIndex = leakIndex;
        }

        protected LightLeakingFilterInfo(Parcel in) {
            super(in);
            this.textureName = in.readString();
            this.leakIndex = in.readInt();
        }

        public static final Parcelable.Creator<LightLeakingFilterInfo> CREATOR = new LightLeakingFilterInfoCreator();
    }
}
