/*
 * Answers the home_saving confirm dialog: both buttons dismiss it, and confirm then sends the held
 * ShareActivity home through goHome if get() still returns it.
 */
package com.tormerix.app.photo.piceditor.activity;

class HomeSavingCallback extends ShareActivity.ActivityRefCallback
{
  final ShareActivity activity;

  HomeSavingCallback(ShareActivity activity, ShareActivity heldActivity)
  {
    super(heldActivity);
    this.activity = activity;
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
    ShareActivity shareActivity = get();
    if (shareActivity != null)
      shareActivity.goHome();
  }

  void dismissSavingDialog()
  {
    // dismissAllowingStateLoss still works after the activity saved its state, where a plain
    // dismiss would throw.
    ShareActivity shareActivity = get();
    if ((shareActivity != null) && (shareActivity.homeSavingDialog != null))
      shareActivity.homeSavingDialog.dismissAllowingStateLoss();
  }
}
