/*
 * Reacts to a bucket pick in the drawer list by closing the drawer and reloading the photo grid
 * for that bucket.
 */
package com.tormerix.app.photo.piceditor.activity;

import android.os.Bundle;
import android.view.Gravity;

import com.tormerix.app.photo.piceditor.adapter.ImageListAdapter;

class BucketSelectHandler implements ImageListAdapter.OnItemSelectedListener {
    final SinglePhotoActivity activity;

    BucketSelectHandler(SinglePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(String path) {
        if(activity.drawerLayout != null && activity.drawerLayout.isDrawerOpen(Gravity.RIGHT)){
            activity.drawerLayout.closeDrawer(Gravity.RIGHT);
        }
        Bundle bundle = new Bundle();
        bundle.putString("bucketId", path);
        // restartLoader drops any earlier loader 19 result, so each pick runs a fresh query
        // filtered by the chosen bucket id.
        activity.getSupportLoaderManager().restartLoader(19, bundle, activity);
    }
}
