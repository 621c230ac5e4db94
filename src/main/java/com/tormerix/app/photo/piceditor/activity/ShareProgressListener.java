package com.tormerix.app.photo.piceditor.activity;

import android.animation.ValueAnimator;

/**
 * Passes each value of the share screen's 0-to-100 progress animation on to
 * ShareActivity.updateProgress.
 */
class ShareProgressListener implements ValueAnimator.AnimatorUpdateListener
{
  final ShareActivity activity;

  ShareProgressListener(ShareActivity paramShareActivity)
  {
    this.activity = paramShareActivity;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator paramValueAnimator)
  {
    Integer localInteger = (Integer)paramValueAnimator.getAnimatedValue();
    // Null animated values are skipped.
    if (localInteger != null)
      this.activity.updateProgress(localInteger.intValue());
  }
}
