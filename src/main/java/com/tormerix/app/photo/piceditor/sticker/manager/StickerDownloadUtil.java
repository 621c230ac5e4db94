/*
 * Static helpers around a sticker group's zip, which sits in the group's cache directory.
 * downloadGroupZip fetches the group's preview path into data.zip there, and isZipComplete checks
 * that file against the expected size. unzipGroup screens every entry path and then extracts into
 * the sibling data folder, reporting through the same StickerCallback. isDataExtracted only tests
 * that the data folder exists, and logFiles prints a directory tree.
 */
package com.tormerix.app.photo.piceditor.sticker.manager;

import android.util.Log;

import com.tormerix.app.photo.piceditor.sticker.StickerCallback;
import com.tormerix.app.photo.piceditor.sticker.model.StickerItem;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class StickerDownloadUtil {

    /**
     * 是否压缩包下载完成
     * 通过本地文件是否存在、名称是否匹配
     * 且zip大小跟服务器返回是否一致
     *
     * @param group 要判断的贴纸
     * @return 返回值true，已下载完成
     */
    public static boolean isZipComplete(StickerItem group) {
        if (group == null) {
            return false;
        }
        if (!new File(group.getCacheDir(), "data.zip")
                .exists()) {
            return false;
        }
        // The group's timestamp holds the data_size that parseGroups read, so a short file fails
        // this check. For example, 1048576 expected against 524288 on disk returns false.
        long size = new File(group.getCacheDir(), "data.zip")
                .length();
        return size == group.getTimestamp();
    }

    /**
     * 解压后的贴纸资源是否存在
     * 判断data文件夹是否存在
     *
     * @param group 要判断的贴纸
     * @return 返回值true，数据以解压
     */
    public static boolean isDataExtracted(StickerItem group) {
        if (group == null) {
            return false;
        }
        // Existence alone decides; the contents of the folder are not inspected.
        if (!new File(group.getCacheDir(), "data")
                .exists()) {
            return false;
        }
        return true;
    }

    /**
     * Walks the tree depth first. Each child of a directory is logged under downloadProgress, and
     * each plain file is logged again under listFile when the recursion reaches it.
     */
    public static void logFiles(File file) {
        if (file.isDirectory()) {
            for (File child : file.listFiles()) {
                Log.i("downloadProgress", "downloadRes: " + child);
                logFiles(child);
            }
            return;
        }
        Log.i("listFile", "listFile: " + file);
    }

    /**
     * 解压下载的zip
     *
     * @param group    要解压缩的贴纸
     * @param callback 解压缩的回调
     */
    public static void unzipGroup(StickerItem group, StickerCallback callback) {
        if (group == null) {
            return;
        }
        // The zip and the extraction target are siblings: cacheDir/data.zip and cacheDir/data.
        File zipFile = new File(group.getCacheDir(), "data.zip");
        File dataDir = new File(group.getCacheDir(), "data");
        if (zipFile.exists()) {//下载完成
            // Every entry is checked before extraction starts, so one escaping entry rejects the
            // whole zip and nothing is extracted.
            if (!entriesStayInside(zipFile, dataDir)) {
                if (callback != null) {
                    callback.onError(new Error(zipFile + "unzip failed"));
                }
                return;
            }
            // The outcome reaches the callback through UnzipCallback, which also handles deletion
            // on failure.
            com.leo618.zip.e_2.a(zipFile.getAbsolutePath(), dataDir.getAbsolutePath(), new UnzipCallback(dataDir, callback, zipFile));
        } else {
            //下载未完成
            callback.onError(new Error(zipFile + "don`t exit"));
        }
    }

    /**
     * Returns true only if each entry name, resolved under dataDir and canonicalized, stays inside
     * dataDir. For example, with dataDir /c/data, the entry a/1.data gives /c/data/a/1.data and
     * passes, while ../x gives /c/x and fails.
     */
    private static boolean entriesStayInside(File zipFile, File dataDir) {
        ZipFile zip = null;
        try {
            zip = new ZipFile(zipFile);
            // The trailing separator keeps a sibling such as /c/data2 from matching the /c/data
            // prefix.
            String base = dataDir.getCanonicalPath() + File.separator;
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                String path = new File(dataDir, entries.nextElement().getName()).getCanonicalPath();
                // The second test also accepts an entry that resolves to dataDir itself, such as
                // ./, because adding the separator makes it equal base.
                if (!path.startsWith(base) && !(path + File.separator).equals(base)) {
                    return false;
                }
            }
            return true;
        } catch (IOException e) {
            // Any open or canonicalization error counts as a rejection, so an unreadable zip is
            // reported as "unzip failed".
            return false;
        } finally {
            if (zip != null) {
                try {
                    zip.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * 贴纸zip包下载, 下载的文件地址为 {@link StickerItem#getPreviewPath()} 字段
     *
     * @param group    要下载的的贴纸
     * @param callback 下载的回调
     */
    public static void downloadGroupZip(StickerItem group, StickerCallback callback) {
        if (group == null) {
            // A null group is reported through onError only when a callback exists.
            if (callback != null) {
                callback.onError(new Error("starStickerGroupRes == null"));
            }
            return;
        }
        File targetDir = new File(group.getCacheDir());
        // The cache directory is created first so the download has a folder to write data.zip
        // into.
        if (!targetDir.exists()) {
            targetDir.mkdirs();
        }
        StickerDownloadUtil.logFiles(targetDir.getParentFile());
        // The URL is the group's preview path, which parseGroups fills from data_zip.
        b.c.a.j.a.g_2 request = b.c.a.b_2.a(group.getPreviewPath());
        request.a(b.c.a.b.b_2.NO_CACHE);
        ((b.c.a.j.a_2) request).a(new ZipDownloadCallback(group.getCacheDir(), "data.zip", callback));
    }
}
