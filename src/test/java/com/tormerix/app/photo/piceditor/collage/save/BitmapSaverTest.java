package com.tormerix.app.photo.piceditor.collage.save;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapSaverTest {
    String path;
    Uri uri;
    Exception error;

    private void saveAndWait(String dirName, Bitmap.CompressFormat format) throws InterruptedException {
        BitmapSaver.save(RuntimeEnvironment.getApplication(), Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888),
                StorageLocation.APPDIR, dirName, format, new CollageCallback() {
                    @Override
                    public void onSaved(String p, Uri u) {
                        path = p;
                        uri = u;
                    }

                    @Override
                    public void onError(Exception e) {
                        error = e;
                    }
                });
        for (int i = 0; i < 100 && path == null && error == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void savesIntoThePicturesFolderAndReportsPathAndUri() throws Exception {
        saveAndWait("PPhotoMaster", Bitmap.CompressFormat.PNG);
        assertNull(error);
        File file = new File(path);
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "PPhotoMaster"), file.getParentFile());
        assertTrue(path.endsWith(".png"));
        Bitmap back = BitmapFactory.decodeStream(new FileInputStream(file));
        assertEquals(30, back.getWidth());
        assertEquals(20, back.getHeight());
        assertNotNull(uri);
    }

    @Test
    public void unwritableFolderReachesTheErrorCallback() throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        assertTrue(new File(pictures, "blocked").createNewFile());
        saveAndWait("blocked", Bitmap.CompressFormat.JPEG);
        assertNotNull(error);
        assertNull(path);
    }
}
