/*
 * Drives the collage screen through an image load: it shows progress when loading starts, and once
 * bitmaps arrive it looks up frame layouts for that many images. Then, on the UI thread, it hands
 * the images and layouts to the collage view, randomizes the arrangement and hides progress.
 * Errors only hide progress. Every view change goes through runOnUiThread, so these callbacks may
 * come from any thread.
 */
package com.tormerix.app.photo.piceditor.freecollage;

import android.graphics.Bitmap;

import com.tormerix.app.photo.piceditor.collage.loader.listener.LoadCallback;
import com.tormerix.app.photo.piceditor.freecollage.core.layout.GalmeTraTemplates;

import java.util.List;

class ComposeCallback implements LoadCallback {

    final FreeCollageActivity activity;

    ComposeCallback(FreeCollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.runOnUiThread(() -> activity.showProgress());
    }


    private void composePuzzles(List<Bitmap> sourceBmps) {
        GalmeTraTemplates frameTemplates = new GalmeTraTemplates();
        List puzzleFrameLayouts = frameTemplates.getFramesByCellCount(GalmeTraTemplates.ComposeMode.COMPOSE_11, sourceBmps.size());
        activity.runOnUiThread(() -> {
            activity.collageView.setImages(sourceBmps);
            activity.collageView.setPresetFrameLayoutInfos(puzzleFrameLayouts);
            activity.collageView.randomizeLayout();
            activity.dismissProgress();
        });

    }

    @Override
    public void onLoaded(List<Bitmap> sourceBmps) {
        composePuzzles(sourceBmps);
    }

    @Override
    public void onError() {
        activity.runOnUiThread(() -> activity.dismissProgress());
    }
}
