package com.tormerix.app.photo.piceditor.activity;

import photo.photoeditor.snappycamera.sparkle.adsdk.callback.AdCloseCallback;

/**
 * When the ad closes, the exit continues through exitWithSave.
 */
class AdCloseListener implements AdCloseCallback
{
  final ShareActivity activity;

  AdCloseListener(ShareActivity paramShareActivity)
  {
    this.activity = paramShareActivity;
  }

  @Override
  public void onAdClose()
  {
    this.activity.exitWithSave();
  }
}
