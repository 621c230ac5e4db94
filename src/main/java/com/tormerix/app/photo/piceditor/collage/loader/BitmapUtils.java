/*
 * Memory-bounded image decoding. decodeFile reads only the image bounds first, derives a sample
 * factor with calculateInSampleSize and decodes at that factor; decodeSampled then scales the
 * result so it fits a square of the given size and recycles the intermediate copy.
 */
package com.tormerix.app.photo.piceditor.collage.loader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

public class BitmapUtils
{
  public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight)
  {
    int i = options.outHeight;
    int j = options.outWidth;
    int k;
    // Images within both limits decode at full size; otherwise the larger rounded ratio wins, e.g.
    // 4000x3000 against 1000x1000 gives round(4) = 4 and round(3) = 3, so 4.
    if ((i <= reqHeight) && (j <= reqWidth))
    {
      k = 1;
    }
    else
    {
      float f = (float) j / reqWidth;
      int m = Math.round((float) i / reqHeight);
      k = Math.round(f);
      if (m > k) {
        k = m;
      }
    }
    return k;
  }
  
  public static Bitmap decodeFile(String path, int reqWidth, int reqHeight)
  {
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    // With inJustDecodeBounds set, this pass fills only outWidth and outHeight and returns no
    // pixels.
    BitmapFactory.decodeFile(path, options);
    options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
    options.inJustDecodeBounds = false;
    options.inPurgeable = true;
    options.inInputShareable = true;
    return BitmapFactory.decodeFile(path, options);
  }
  
  public static Bitmap decodeSampled(String path, int size)
  {
    Bitmap decoded = decodeFile(path, size, size);
    if (decoded == null) {
      return null;
    }
    Bitmap scaled = scaleBitmap(decoded, size);
    if (decoded != scaled) {
      recycleBitmap(decoded, false);
    }
    return scaled;
  }
  
  public static void recycleBitmap(Bitmap bitmap, boolean flag)
  {
    if (bitmap != null)
    {
      boolean bool = bitmap.isRecycled();
      if (bool == false) {
        bitmap.recycle();
      }
    }
  }
  
  public static Bitmap scaleBitmap(Bitmap bitmap, int size)
  {
    int i = bitmap.getWidth();
    int j = bitmap.getHeight();
    float f1 = (float) size / i;
    float f2 = (float) size / j;
    // Takes the smaller ratio so both sides fit: 1000x750 with size 800 gives 0.8, producing
    // 800x600, and smaller images are enlarged the same way.
    if (f1 < f2) {
      f2 = f1;
    }
    Matrix matrix = new Matrix();
    matrix.postScale(f2, f2);
    return Bitmap.createBitmap(bitmap, 0, 0, i, j, matrix, true);
  }
}
