// A small replacement for OkGo's FileCallback (obfuscated in the code as b.c.a.c.c_2): writes the
// body to destDir/fileName and reports the download progress on the main thread.
package b.c.a.c;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class c_2 extends AbsCallback<File> {
    private final String destDir;
    private final String fileName;

    /**
     * Both names are used as given; the library's FileCallback picks a default folder and file
     * name when they are missing.
     */
    public c_2(String destDir, String fileName) {
        this.destDir = destDir;
        this.fileName = fileName;
    }

    /** A part-written file is deleted when the download fails. */
    @Override
    public File convert(InputStream in, long length) throws IOException {
        File dir = new File(destDir);
        dir.mkdirs();
        File file = new File(dir, fileName);
        Handler main = new Handler(Looper.getMainLooper());
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            long done = 0;
            int percent = -1;
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                float fraction = length > 0 ? Math.min(1f, done / (float) length) : 0f;
                // One report per whole percent, so a large file does not flood the main thread.
                if ((int) (fraction * 100) != percent) {
                    percent = (int) (fraction * 100);
                    postProgress(main, new b.c.a.i.c_2(fraction, done));
                }
            }
            if (percent != 100) {
                postProgress(main, new b.c.a.i.c_2(1f, done));
            }
        } catch (IOException e) {
            file.delete();
            throw e;
        }
        return file;
    }

    private void postProgress(Handler main, final b.c.a.i.c_2 progress) {
        main.post(new Runnable() {
            @Override
            public void run() {
                b(progress);
            }
        });
    }
}
