package com.tormerix.app.photo.piceditor.activity;

import android.view.View;

class DrawerToggleClickListener
  implements View.OnClickListener
{
  final SinglePhotoActivity activity;

  DrawerToggleClickListener(SinglePhotoActivity paramSinglePhotoActivity)
  {
    this.activity = paramSinglePhotoActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    // drawerLayout must be set, because this listener does not check it for null.
    if (!this.activity.drawerLayout.isDrawerOpen(5))
      this.activity.drawerLayout.openDrawer(5);
    else
      this.activity.drawerLayout.closeDrawer(5);
  }
}
