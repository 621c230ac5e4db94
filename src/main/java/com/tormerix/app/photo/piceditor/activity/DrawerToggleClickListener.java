/*
 * Toggles the right-hand drawer of SinglePhotoActivity, opening it when closed and closing it when
 * open, so each click flips its state.
 */
package com.tormerix.app.photo.piceditor.activity;

import android.view.Gravity;
import android.view.View;

class DrawerToggleClickListener
  implements View.OnClickListener
{
  final SinglePhotoActivity activity;

  DrawerToggleClickListener(SinglePhotoActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    if (!this.activity.drawerLayout.isDrawerOpen(Gravity.RIGHT))
      this.activity.drawerLayout.openDrawer(Gravity.RIGHT);
    else
      this.activity.drawerLayout.closeDrawer(Gravity.RIGHT);
  }
}
