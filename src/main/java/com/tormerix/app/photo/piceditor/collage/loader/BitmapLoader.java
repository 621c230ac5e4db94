/*
 * Loads a list of media-store image URIs into bitmaps on a new background thread. load builds a
 * loader, attaches the callback and starts a LoadRunnable, which calls loadBitmap for each URI.
 * loadBitmap reads the file path and orientation through the content resolver, decodes a sampled
 * copy bounded by maxSize and rotates it by the stored orientation.
 */
package com.tormerix.app.photo.piceditor.collage.loader;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Handler;

import com.tormerix.app.photo.piceditor.collage.loader.listener.LoadCallback;

import java.util.List;

public class BitmapLoader
{
  LoadCallback callback;
  private Context context;
  /**
   * Created on the thread that constructs the loader; the no-argument Handler constructor needs
   * that thread to have a Looper.
   */
  private final Handler handler = new Handler();
  private int maxSize;
  List<Uri> uris;
  
  public BitmapLoader(Context context, List<Uri> uris, int maxSize)
  {
    this.context = context;
    this.uris = uris;
    this.maxSize = maxSize;
  }
  
  /**
   * The loop runs three times, so j goes from 1 to 4 and the result is always 4.
   */
  public static int getLoadCount()
  {
    int i = 0;
    int j = 1;
    while (i < 3)
    {
      j++;
      i++;
    }
    return j;
  }
  
  public static void load(Context context, List<Uri> uris, int maxSize, LoadCallback callback)
  {
    getLoadCount();
    BitmapLoader loader = new BitmapLoader(context, uris, maxSize);
    loader.setCallback(callback);
    loader.startLoading();
  }
  
  Bitmap loadBitmap(Uri uri)
  {
    Cursor cursor = this.context.getContentResolver().query(uri, null, null, null, null);
    if (cursor != null)
    {
      // An empty query result gives null, and LoadRunnable then leaves this URI out.
      if (!cursor.moveToFirst())
      {
        cursor.close();
        return null;
      }
      String path = cursor.getString(cursor.getColumnIndex("_data"));
      String orientation = cursor.getString(cursor.getColumnIndex("orientation"));
      cursor.close();
      if (path != null)
      {
        Bitmap bitmap = BitmapUtils.decodeSampled(path, this.maxSize);
        int degrees = 0;
        // A missing or empty orientation counts as 0, so no rotation happens; "90" gives a
        // 90-degree rotation.
        if ((orientation != null) && (!"".equals(orientation))) {
          degrees = Integer.parseInt(orientation);
        }
        // rotate by the orientation stored in the media store
        if ((degrees != 0) && (bitmap != null))
        {
          Matrix matrix = new Matrix();
          int width = bitmap.getWidth();
          int height = bitmap.getHeight();
          matrix.setRotate(degrees);
          Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
          // createBitmap may return the same object, so the source is recycled only when a new
          // bitmap was made.
          if ((bitmap != rotated) && (bitmap != null) && (!bitmap.isRecycled())) {
            bitmap.recycle();
          }
          bitmap = rotated;
        }
        return bitmap;
      }
    }
    return null;
  }
  
  public void setCallback(LoadCallback callback)
  {
    this.callback = callback;
  }
  
  public void startLoading()
  {
    new Thread(new LoadRunnable(this)).start();
  }
}
