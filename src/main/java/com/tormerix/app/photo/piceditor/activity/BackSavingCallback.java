/*
 * Answers the back_saving confirm dialog: both buttons dismiss it, and confirm then finishes the
 * held ShareActivity if get() still returns it.
 */
package com.tormerix.app.photo.piceditor.activity;

class BackSavingCallback extends ShareActivity.ActivityRefCallback
{
  final ShareActivity activity;

  BackSavingCallback(ShareActivity activity, ShareActivity heldActivity)
  {
    super(heldActivity);
    this.activity = activity;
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
    ShareActivity shareActivity = get();
    if (shareActivity != null)
      shareActivity.finish();
  }

  void dismissBackDialog()
  {
    // dismissAllowingStateLoss still works after the activity saved its state, where a plain
    // dismiss would throw.
    ShareActivity shareActivity = get();
    if ((shareActivity != null) && (shareActivity.backSavingDialog != null))
      shareActivity.backSavingDialog.dismissAllowingStateLoss();
  }
}
