package com.tormerix.app.photo.piceditor.activity;

/**
 * Listener for the "go home while saved" dialog. Both buttons close the dialog, and confirm then
 * opens HomeActivity.
 */
class HomeSavingCallback extends ShareActivity.ActivityRefCallback
{
  final ShareActivity activity;

  HomeSavingCallback(ShareActivity paramShareActivity1, ShareActivity paramShareActivity2)
  {
    super(paramShareActivity2);
    this.activity = paramShareActivity1;
  }

  @Override
  public void onCancel()
  {
    dismissSavingDialog();
  }

  @Override
  public void onConfirm()
  {
    dismissSavingDialog();
    // get() may return null here. In that case nothing more happens.
    ShareActivity localShareActivity = (ShareActivity)get();
    if (localShareActivity != null)
      localShareActivity.goHome();
  }

  void dismissSavingDialog()
  {
    ShareActivity localShareActivity = (ShareActivity)get();
    // dismissAllowingStateLoss lets the dialog close even after the activity's state has been
    // saved.
    if ((localShareActivity != null) && (localShareActivity.homeSavingDialog != null))
      localShareActivity.homeSavingDialog.dismissAllowingStateLoss();
  }
}
