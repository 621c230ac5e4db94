/*
 * Reports whether external storage is mounted and has more than 50 MB free, with free space read
 * through StatFs on the storage root.
 */
package com.galmetra.snappic.widget.square.bgbar.storage;

import android.os.Environment;
import android.os.StatFs;

import com.galmetra.snappic.widget.square.shape.storage.StorageCheck;

public class ExternalStorageCheck implements StorageCheck {

    public static boolean isAvailable() {
        // The && short-circuits, so free space is read only when storage is mounted. Because the
        // megabyte count is floored, this needs at least 51 × 1,048,576 = 53,477,376 free bytes.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) && getAvailableMegabytes() > 50;
    }

    private static long getAvailableMegabytes() {
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        long bytesAvailable = (long) stat.getBlockSize() * (long) stat.getAvailableBlocks();
        return bytesAvailable / 1024 / 1024;
    }
}
