/*
 * Keeps a history of bitmaps that can be stepped through both ways, writing each one as a JPEG
 * file in a subfolder of the app cache and keeping the file paths in order. A cursor index marks
 * the current entry: add moves it to the newest entry, next and previous step it and decode the
 * file there, and hasNext and hasPrevious tell whether a step has somewhere to go. clear resets
 * the history and deletes the folder's files.
 */
package com.tormerix.app.photo.piceditor.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.util.ArrayList;
import com.tormerix.app.photo.piceditor.collage.save.BitmapSaver;

public final class BitmapCache {
    private ArrayList<String> paths = new ArrayList<>();
    private final String cacheDirName = "bitmapcache";

    /**
     * paths中当前位置的索引
     */
    private int index = -1;

    public BitmapCache() {
    }

    public boolean add(Context context, Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return false;
        }
        String fileRootPath = context.getCacheDir().getAbsolutePath() + File.separator + cacheDirName;
        File cacheDir = new File(fileRootPath);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        // The list size keeps names distinct even within one millisecond; for example, the third
        // file added ends in "_2".
        String filePath = fileRootPath + File.separator + System.currentTimeMillis() + "_" + paths.size();

        BitmapSaver.save(bitmap, filePath, Bitmap.CompressFormat.JPEG, 100, false);
        // The new path is appended after every existing entry, even ones ahead of the cursor, and
        // the cursor jumps to it.
        paths.add(filePath);
        index = paths.size() - 1;
        return true;
    }

    public boolean hasPrevious() {
        // True only from the second entry on, so at index 0 or -1 there is no previous entry.
        if (index - 1 < 0) {
            return false;
        }
        return true;
    }

    public Bitmap next() {
        if (index >= paths.size() || index < 0) {
            return null;
        }
        index++;
        if (index < paths.size() && index > -1) {
            String path = paths.get(index);
            Bitmap bitmap = null;
            try {
                bitmap = BitmapFactory.decodeFile(path);
                return bitmap;
            } catch (Exception e) {
                return null;
            }
        } else {
            // Reached when stepping past the last entry: the cursor is put back on the last entry
            // and null is returned.
            index = index < paths.size() ? -1 : paths.size() - 1;
            return null;
        }
    }

    public Bitmap previous() {
        if (index >= paths.size() || index < 0) {
            return null;
        }
        index--;
        if (index < paths.size() && index > -1) {
            String path = paths.get(index);
            Bitmap bitmap = null;
            try {
                bitmap = BitmapFactory.decodeFile(path);
                return bitmap;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            index = index < paths.size() ? -1 : paths.size() - 1;
        }
        // Stepping back from the first entry ends here with index -1; with a non-empty list, the
        // cursor is put back on 0 and null is returned.
        index = (index == -1 && paths.size() > 0) ? 0 : -1;
        return null;
    }

    public boolean hasNext() {
        // True while an entry lies after the cursor; with an empty history, -1 + 1 < 0 fails.
        if (index + 1 < paths.size()) {
            return true;
        }
        return false;
    }

    public void clear(Context context) {
        // Without a context the cache folder cannot be located, so neither the list nor the files
        // are touched.
        if (context == null) {
            return;
        }
        paths.clear();
        index = -1;
        String fileRootPath = context.getCacheDir().getAbsolutePath() + File.separator + cacheDirName;
        File cacheDir = new File(fileRootPath);
        if (cacheDir.exists()) {
            // Every file in the folder is deleted, not only those this instance recorded.
            File[] children = cacheDir.listFiles();
            if (children != null && children.length > 0) {
                for (File c : children) {
                    if (c != null) {
                        c.delete();
                    }
                }
            }
        }
    }
}
