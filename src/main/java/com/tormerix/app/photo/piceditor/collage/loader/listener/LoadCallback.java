/*
 * Events a BitmapLoader run reports: onStart first, then either onLoaded with the decoded bitmaps
 * or onError.
 */
package com.tormerix.app.photo.piceditor.collage.loader.listener;

import android.graphics.Bitmap;

import java.util.List;

public abstract interface LoadCallback
{
  public abstract void onError();
  
  public abstract void onLoaded(List<Bitmap> bitmaps);
  
  public abstract void onStart();
}
