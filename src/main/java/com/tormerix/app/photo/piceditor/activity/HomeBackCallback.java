package com.tormerix.app.photo.piceditor.activity;

/**
 * Listener for the "go home" dialog shown when not saved. Both buttons close the dialog, and
 * confirm then opens HomeActivity.
 */
class HomeBackCallback extends ShareActivity.ActivityRefCallback
{
  final ShareActivity activity;

  HomeBackCallback(ShareActivity paramShareActivity1, ShareActivity paramShareActivity2)
  {
    super(paramShareActivity2);
    this.activity = paramShareActivity1;
  }

  @Override
  public void onCancel()
  {
    dismissHomeDialog();
  }

  @Override
  public void onConfirm()
  {
    dismissHomeDialog();
    // get() may return null here. In that case nothing more happens.
    ShareActivity localShareActivity = (ShareActivity)get();
    if (localShareActivity != null)
      localShareActivity.goHome();
  }

  void dismissHomeDialog()
  {
    ShareActivity localShareActivity = (ShareActivity)get();
    // dismissAllowingStateLoss lets the dialog close even after the activity's state has been
    // saved.
    if ((localShareActivity != null) && (localShareActivity.homeBackDialog != null))
      localShareActivity.homeBackDialog.dismissAllowingStateLoss();
  }
}
