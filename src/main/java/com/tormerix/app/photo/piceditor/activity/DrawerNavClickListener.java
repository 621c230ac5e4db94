package com.tormerix.app.photo.piceditor.activity;

import android.view.View;

class DrawerNavClickListener
  implements View.OnClickListener
{
  final SinglePhotoActivity activity;

  DrawerNavClickListener(SinglePhotoActivity paramSinglePhotoActivity)
  {
    this.activity = paramSinglePhotoActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    // If the drawer is open, it is closed. Only when there is no drawer layout, or it is already
    // closed, does the press exit.
    if ((this.activity.drawerLayout != null) && (this.activity.drawerLayout.isDrawerOpen(5)))
      this.activity.drawerLayout.closeDrawer(5);
    else
      this.activity.handleExit();
  }
}
