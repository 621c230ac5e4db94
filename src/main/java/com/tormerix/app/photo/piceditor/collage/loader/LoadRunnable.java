/*
 * Worker body of a BitmapLoader: reports onStart, loads every URI in order, keeps only non-null,
 * unrecycled bitmaps and passes them to onLoaded.
 */
package com.tormerix.app.photo.piceditor.collage.loader;

import android.graphics.Bitmap;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

class LoadRunnable
  implements Runnable
{
  final BitmapLoader loader;
  
  LoadRunnable(BitmapLoader loader)
  {
    this.loader = loader;
  }
  
  @Override
  public void run()
  {
    // Any exception while loading, such as a non-numeric orientation, turns the whole run into
    // onError; all callbacks run on this worker thread.
    try
    {
      if (this.loader.callback != null) {
        this.loader.callback.onStart();
      }
      List<Bitmap> bitmaps = new ArrayList<Bitmap>();
      for (Uri uri : this.loader.uris)
      {
        Bitmap bitmap = this.loader.loadBitmap(uri);
        if ((bitmap != null) && (!bitmap.isRecycled())) {
          bitmaps.add(bitmap);
        }
      }
      if (this.loader.callback != null) {
        this.loader.callback.onLoaded(bitmaps);
      }
    }
    catch (Exception e)
    {
      if (this.loader.callback != null) {
        this.loader.callback.onError();
      }
    }
  }
}
