/*
 * Keeps drawerMask selected while the drawer is being dragged or settling, then once idle leaves
 * it selected only if the right drawer is open.
 */
package com.tormerix.app.photo.piceditor.activity;

import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;

class DrawerStateListener extends DrawerLayout.SimpleDrawerListener
{
  final SinglePhotoActivity activity;

  DrawerStateListener(SinglePhotoActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onDrawerStateChanged(int newState)
  {
    super.onDrawerStateChanged(newState);
    this.activity.drawerMask.setSelected(true);
    // Selected is set on every change, so only STATE_IDLE decides the final value.
    if (newState == DrawerLayout.STATE_IDLE)
      if (this.activity.drawerLayout.isDrawerOpen(Gravity.RIGHT))
        this.activity.drawerMask.setSelected(true);
      else
        this.activity.drawerMask.setSelected(false);
  }
}
