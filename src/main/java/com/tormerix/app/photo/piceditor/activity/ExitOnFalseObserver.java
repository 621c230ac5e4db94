/*
 * Observes a Boolean on HomeActivity and finishes the activity when the value turns false; true is
 * ignored.
 */
package com.tormerix.app.photo.piceditor.activity;

import android.arch.lifecycle.Observer;

class ExitOnFalseObserver implements Observer<Boolean> {
    final HomeActivity activity;

    ExitOnFalseObserver(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean aBoolean) {
        if (!aBoolean) {
            activity.finish();
        }
    }
}
