/*
 * Loads a background picture from a content Uri at a bounded size. load starts a new thread for
 * each call, runs decode on it and posts the result to a main-looper Handler. The callback
 * therefore always runs on the UI thread, even when decoding fails and the result is null.
 * loadBitmap is the same call under another name. decode opens the Uri three times: once for the
 * bounds, once for the sampled pixels and once for the EXIF data. It then scales and rotates in a
 * single matrix pass.
 */
package com.galmetra.snappic.widget.square.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.media.ExifInterface;

import java.io.InputStream;

import lib.editor.base.resource.BitmapCallback;

/**
 * Decodes a picture Uri off the UI thread, sampled so that its longer side is at most maxSide and
 * turned by its EXIF orientation, and hands it (or null) to the callback on the UI thread.
 */
public class BgImageLoader {

    public static void load(final Context context, final Uri uri, final int maxSide, final BitmapCallback callback) {
        // The Handler is created on the calling thread but bound to the main looper, so it can be
        // created from any thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = decode(context, uri, maxSide);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) callback.onBitmapLoaded(bitmap);
                    }
                });
            }
        }).start();
    }

    public static void loadBitmap(Context context, Uri uri, int maxSide, BitmapCallback callback) {
        load(context, uri, maxSide, callback);
    }

    public static Bitmap decode(Context context, Uri uri, int maxSide) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels
            // are allocated.
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int sample = 1;
            while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= maxSide) sample *= 2;
            // Fresh options turn bounds-only mode off for the real decode.
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap == null) return null;
            int degrees = 0;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                int o = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                degrees = o == ExifInterface.ORIENTATION_ROTATE_90 ? 90 : o == ExifInterface.ORIENTATION_ROTATE_180 ? 180 : o == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
            } catch (Exception ignored) {
            }
            int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
            // This only ever shrinks the picture: a 1500-pixel side with maxSide 1000 gives 0.667,
            // and anything already within bounds keeps 1.
            float scale = longer > maxSide ? maxSide / (float) longer : 1f;
            // When nothing needs changing, the decoded bitmap is returned as is, with no copy.
            if (degrees == 0 && scale == 1f) return bitmap;
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            matrix.postRotate(degrees);
            // createBitmap sizes the output to the transformed bounds, so a 90 or 270 degree turn
            // swaps width and height.
            Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // createBitmap can hand back the same instance, so the source is recycled only when a
            // new bitmap was made.
            if (result != bitmap) bitmap.recycle();
            return result;
        } catch (Exception e) {
            return null;
        }
    }
}
