/*
 * Adapts the ad library's close listener to TemplateActivity, keeping the activity it must act on
 * once the ad has gone.
 */
package com.tormerix.app.photo.piceditor.effect;

/** After the exit ad closes, leaves the template screen the way back does. */
class AdCloseListener implements photo.photoeditor.snappycamera.sparkle.ads.listener.AdCloseListener {
    final TemplateActivity activity;

    AdCloseListener(TemplateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClose() {
        activity.finishOrPop();
    }
}
