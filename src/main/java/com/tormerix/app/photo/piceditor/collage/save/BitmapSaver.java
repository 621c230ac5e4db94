/*
 * Encodes bitmaps to files in two ways. One is a blocking write to a given path. The other is a
 * background save into a named folder under public pictures, which also registers the image in the
 * media store and answers through a callback on the main thread. saveBitmap is only another name
 * for the background save.
 */
package com.tormerix.app.photo.piceditor.collage.save;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Writes bitmaps to files: straight to a path, or into the public pictures folder and the media store. */
public class BitmapSaver {

    /**
     * Saves off the UI thread into the pictures folder's dirName folder, adds the file to the
     * media store and reports path and Uri, or the error, on the main thread.
     */
    public static void save(Context context, Bitmap bitmap, StorageLocation location, String dirName,
                            Bitmap.CompressFormat format, CollageCallback callback) {
        // Only the application context travels to the worker thread, and the handler bound to the
        // main looper brings results back to the UI thread.
        final Context app = context.getApplicationContext();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), dirName);
                // The result is not checked; if the folder can't be made, opening the file throws
                // and onError is called.
                dir.mkdirs();
                boolean png = format == Bitmap.CompressFormat.PNG;
                // Named dirName_<millis>, with .png for PNG and .jpg for every other format.
                File file = new File(dir, dirName + "_" + System.currentTimeMillis() + (png ? ".png" : ".jpg"));
                try (OutputStream out = new FileOutputStream(file)) {
                    // A false return from compress becomes an IOException, so it reaches onError
                    // like other failures.
                    if (!bitmap.compress(format, 100, out)) {
                        throw new IOException("can't encode " + file);
                    }
                }
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
                values.put(MediaStore.Images.Media.MIME_TYPE, png ? "image/png" : "image/jpeg");
                values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
                Uri uri = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                // When the media store insert yields null, a file Uri for the saved file is
                // reported instead.
                final Uri result = uri != null ? uri : Uri.fromFile(file);
                main.post(() -> callback.onSaved(file.getAbsolutePath(), result));
            } catch (Exception e) {
                // Any failure, including one from the insert, is reported once on the main thread;
                // a file already written is not deleted.
                main.post(() -> callback.onError(e));
            }
        }).start();
    }

    public static void saveBitmap(Context context, Bitmap bitmap, StorageLocation location, String dirName,
                                  Bitmap.CompressFormat format, CollageCallback callback) {
        save(context, bitmap, location, dirName, format, callback);
    }

    /** Writes the bitmap to path on this thread, recycling it afterwards when asked; false on failure. */
    public static boolean save(Bitmap bitmap, String path, Bitmap.CompressFormat format, int quality, boolean recycle) {
        boolean saved;
        try (OutputStream out = new FileOutputStream(path)) {
            saved = bitmap.compress(format, quality, out);
        } catch (IOException e) {
            saved = false;
        }
        // Recycling happens whether or not the write succeeded, so when recycle is true the caller
        // must not use the bitmap afterwards.
        if (recycle) {
            bitmap.recycle();
        }
        return saved;
    }
}
