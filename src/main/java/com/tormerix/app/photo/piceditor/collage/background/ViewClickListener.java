/*
 * Close-button handler: releases the owner's adapter first, then tells the owner's listener, if
 * one is set, to clear.
 */
package com.tormerix.app.photo.piceditor.collage.background;

import android.view.View;

class ViewClickListener implements View.OnClickListener
{
  final PPCollageBackgroundView_ImageView owner;
  
  ViewClickListener(PPCollageBackgroundView_ImageView owner)
  {
    this.owner = owner;
  }
  
  @Override
  public void onClick(View view)
  {
    this.owner.release();
    if (this.owner.listener != null) {
      this.owner.listener.onClear();
    }
  }
}
