/*
 * Connects the free collage's background bar to the collage. A picked background is applied to the
 * collage view, and closing the bar launches SinglePhotoActivity for a result. bar.freeCollageView
 * is shared state that is set separately and may still be null.
 */
package com.tormerix.app.photo.piceditor.freecollage;

import android.app.Activity;
import android.content.Intent;

import com.galmetra.snappic.widget.square.BgSquareBar;
import com.tormerix.app.photo.piceditor.activity.SinglePhotoActivity;

import editor.lib.base.resource.BackgroundRes;

class BgBarItemClickListener implements BgSquareBar.BgBarListener {
    final FreeCollageBackgroundBar bar;

    BgBarItemClickListener(FreeCollageBackgroundBar bar) {
        this.bar = bar;
    }

    @Override
    public void onReset() {

    }

    @Override
    public void onBgSelected(BackgroundRes backgroundRes) {
        // Selections made before setFreeCollageView are ignored.
        if (bar.freeCollageView != null) {
            bar.freeCollageView.setBackgroundRes(backgroundRes);
        }
    }

    @Override
    public void onClosed() {
        // The bar's context must be the Activity itself. Any other context fails the cast with
        // ClassCastException.
        Activity activity = (Activity) bar.getContext();
        // Launched from the activity so that the result comes back to that activity's
        // onActivityResult.
        Intent intent = new Intent(activity, SinglePhotoActivity.class);
        intent.putExtra("multi_select", false);
        // Request code 16 must match the value checked in the activity's onActivityResult.
        activity.startActivityForResult(intent, 16);
    }
}
