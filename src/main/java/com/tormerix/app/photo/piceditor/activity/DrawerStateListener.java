package com.tormerix.app.photo.piceditor.activity;

import android.support.v4.widget.DrawerLayout;

class DrawerStateListener extends DrawerLayout.SimpleDrawerListener
{
  final SinglePhotoActivity activity;

  DrawerStateListener(SinglePhotoActivity paramSinglePhotoActivity)
  {
    this.activity = paramSinglePhotoActivity;
  }

  @Override
  public void onDrawerStateChanged(int paramInt)
  {
    super.onDrawerStateChanged(paramInt);
    // The mask is marked selected on every state change, including drags. Only at state 0 does it
    // follow whether the drawer is open.
    this.activity.drawerMask.setSelected(true);
    if (paramInt == 0)
      if (this.activity.drawerLayout.isDrawerOpen(5))
        this.activity.drawerMask.setSelected(true);
      else
        this.activity.drawerMask.setSelected(false);
  }
}
