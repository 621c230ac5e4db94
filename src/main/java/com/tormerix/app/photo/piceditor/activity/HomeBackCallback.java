/*
 * Answers the home_back confirm dialog: both buttons dismiss it, and confirm then sends the held
 * ShareActivity home through goHome if get() still returns it.
 */
package com.tormerix.app.photo.piceditor.activity;

class HomeBackCallback extends ShareActivity.ActivityRefCallback
{
  final ShareActivity activity;

  HomeBackCallback(ShareActivity activity, ShareActivity heldActivity)
  {
    super(heldActivity);
    this.activity = activity;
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
    ShareActivity shareActivity = get();
    if (shareActivity != null)
      shareActivity.goHome();
  }

  void dismissHomeDialog()
  {
    // dismissAllowingStateLoss still works after the activity saved its state, where a plain
    // dismiss would throw.
    ShareActivity shareActivity = get();
    if ((shareActivity != null) && (shareActivity.homeBackDialog != null))
      shareActivity.homeBackDialog.dismissAllowingStateLoss();
  }
}
