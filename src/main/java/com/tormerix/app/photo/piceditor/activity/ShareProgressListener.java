/*
 * Forwards each animated integer from the share screen's progress animator to updateProgress; a
 * null value is skipped.
 */
package com.tormerix.app.photo.piceditor.activity;

import android.animation.ValueAnimator;

class ShareProgressListener implements ValueAnimator.AnimatorUpdateListener
{
  final ShareActivity activity;

  ShareProgressListener(ShareActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation)
  {
    Integer progress = (Integer)animation.getAnimatedValue();
    if (progress != null)
      this.activity.updateProgress(progress.intValue());
  }
}
