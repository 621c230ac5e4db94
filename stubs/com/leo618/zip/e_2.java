// A small replacement for the leo618 zip library's ZipManager (obfuscated in the code as e_2), over
// java.util.zip: unzips on a worker thread and answers on the main thread.
package com.leo618.zip;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class e_2 {
    /** unzip */
    public static void a(final String zipPath, final String destDir, final a_2 callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.a();
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean success = true;
                try (ZipFile zip = new ZipFile(zipPath)) {
                    int count = 0;
                    for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); ) {
                        ZipEntry entry = e.nextElement();
                        File target = new File(destDir, entry.getName());
                        if (entry.isDirectory()) {
                            target.mkdirs();
                        } else {
                            target.getParentFile().mkdirs();
                            try (InputStream in = zip.getInputStream(entry); OutputStream out = new FileOutputStream(target)) {
                                byte[] buffer = new byte[8192];
                                int n;
                                while ((n = in.read(buffer)) != -1) {
                                    out.write(buffer, 0, n);
                                }
                            }
                        }
                        final int percent = ++count * 100 / zip.size();
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onProgress(percent);
                            }
                        });
                    }
                } catch (IOException e) {
                    success = false;
                }
                final boolean done = success;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.a(done);
                    }
                });
            }
        }).start();
    }
}
