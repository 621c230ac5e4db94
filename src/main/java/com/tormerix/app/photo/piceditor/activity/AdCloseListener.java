/*
 * Continues ShareActivity's exit after an ad closes by calling exitWithSave, which finishes or
 * asks for confirmation.
 */
package com.tormerix.app.photo.piceditor.activity;

class AdCloseListener implements photo.photoeditor.snappycamera.sparkle.ads.listener.AdCloseListener
{
  final ShareActivity activity;

  AdCloseListener(ShareActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onAdClose()
  {
    this.activity.exitWithSave();
  }
}
