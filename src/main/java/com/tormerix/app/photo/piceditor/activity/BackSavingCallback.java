package com.tormerix.app.photo.piceditor.activity;

/**
 * Listener for the "back while saved" dialog. Both buttons close the dialog, and confirm finishes
 * the share screen.
 */
class BackSavingCallback extends ShareActivity.ActivityRefCallback
{
  final ShareActivity activity;

  BackSavingCallback(ShareActivity paramShareActivity1, ShareActivity paramShareActivity2)
  {
    super(paramShareActivity2);
    this.activity = paramShareActivity1;
  }

  @Override
  public void onCancel()
  {
    dismissBackDialog();
  }

  @Override
  public void onConfirm()
  {
    dismissBackDialog();
    // get() may return null here. In that case nothing more happens.
    ShareActivity localShareActivity = (ShareActivity)get();
    if (localShareActivity != null)
      localShareActivity.finish();
  }

  void dismissBackDialog()
  {
    ShareActivity localShareActivity = (ShareActivity)get();
    // dismissAllowingStateLoss lets the dialog close even after the activity's state has been
    // saved.
    if ((localShareActivity != null) && (localShareActivity.backSavingDialog != null))
      localShareActivity.backSavingDialog.dismissAllowingStateLoss();
  }
}
