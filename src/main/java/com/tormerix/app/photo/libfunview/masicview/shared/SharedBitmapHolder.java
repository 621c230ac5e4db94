/*
 * One Bitmap kept in a public static field, shared by all code in the process.
 */
package com.tormerix.app.photo.libfunview.masicview.shared;

import android.graphics.Bitmap;

public class SharedBitmapHolder {
    public static Bitmap bitmap;

}
