/*
 * Handles the navigation click: an open right drawer is closed first, and otherwise the activity
 * leaves through handleExit; a null drawerLayout goes straight to handleExit.
 */
package com.tormerix.app.photo.piceditor.activity;

import android.view.Gravity;
import android.view.View;

class DrawerNavClickListener
  implements View.OnClickListener
{
  final SinglePhotoActivity activity;

  DrawerNavClickListener(SinglePhotoActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    if ((this.activity.drawerLayout != null) && (this.activity.drawerLayout.isDrawerOpen(Gravity.RIGHT)))
      this.activity.drawerLayout.closeDrawer(Gravity.RIGHT);
    else
      this.activity.handleExit();
  }
}
