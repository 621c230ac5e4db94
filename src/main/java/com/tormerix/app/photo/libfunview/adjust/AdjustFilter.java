/*
 * A preset that holds four tone curves (RGB, red, green, blue, in that list order) and a GPU curve
 * filter built from them, used to render one preview bitmap that is cached after the first render.
 * buildFilter must run before applyFilter; while gpuFilter is null, applyFilter delivers nothing
 * and the row preview stays hidden.
 */
package com.tormerix.app.photo.libfunview.adjust;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import editor.lib.base.resource.BackgroundRes;
import lib.editor.base.resource.BitmapCallback;
import org.alvanor.instafilter.InstaFilterUtils;
import org.alvanor.lib.filter.gpu.filters.GPUCurveFilter;

public class AdjustFilter extends BackgroundRes {

    private List<CurveData> curves = new ArrayList<>(4);
    private CurveData rgbCurve = new CurveData(AdjustCurveTouchView.CurveChannel.RGB);
    private CurveData redCurve = new CurveData(AdjustCurveTouchView.CurveChannel.Red);
    private CurveData greenCurve = new CurveData(AdjustCurveTouchView.CurveChannel.Green);
    private CurveData blueCurve = new CurveData(AdjustCurveTouchView.CurveChannel.Blue);
    private GPUCurveFilter gpuFilter;

    /**
     * Set by FilterResultCallback; while it exists and is not recycled, applyFilter hands it back
     * without filtering again.
     */
    Bitmap cachedBitmap;

    public AdjustFilter() {
        curves.clear();
        curves.add(rgbCurve);
        curves.add(redCurve);
        curves.add(greenCurve);
        curves.add(blueCurve);
    }

    public List<CurveData> getCurves() {
        return curves;
    }

    /**
     * Takes point arrays built at call time, so points later added to or removed from the curves
     * reach the filter only when this runs again.
     */
    public void buildFilter() {
        gpuFilter = new GPUCurveFilter();
        gpuFilter.setRgbPoints(rgbCurve.getPointArray());
        gpuFilter.setRedPoints(redCurve.getPointArray());
        gpuFilter.setGreenPoints(greenCurve.getPointArray());
        gpuFilter.setBluePoints(blueCurve.getPointArray());
    }

    public void applyFilter(Bitmap bitmap, BitmapCallback callback) {
        if (this.cachedBitmap != null && !this.cachedBitmap.isRecycled()) {
            callback.onBitmapLoaded(this.cachedBitmap);
        } else {
            // Any Throwable raised while filtering is swallowed, and the callback is then never
            // called.
            try {
                // Locks the source bitmap so filtering runs on it one call at a time across
                // threads.
                synchronized (bitmap) {
                    if (this.gpuFilter != null) {
                        InstaFilterUtils.filterThumbnail(bitmap, gpuFilter, new FilterResultCallback(this, callback));
                    }
                }
            } catch (Throwable t) {

            }
        }

    }
}
