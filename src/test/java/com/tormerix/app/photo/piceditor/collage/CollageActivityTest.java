package com.tormerix.app.photo.piceditor.collage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;

import com.tormerix.app.photo.piceditor.TestHost;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The grid collage as CollagePhotoActivity opens it: media-store URIs of the picked photos.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageActivityTest {

    private CollageActivity open(int count) throws Exception {
        long[] dates = new long[count];
        for (int i = 0; i < count; i++)
            dates[i] = 1700000000000L + i * 1000L;
        TestHost.photos(dates);
        ArrayList<String> uris = new ArrayList<>();
        for (int i = 1; i <= count; i++)
            uris.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + i);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollageActivity.class);
        intent.putStringArrayListExtra("uris", uris);
        CollageActivity activity = Robolectric.buildActivity(CollageActivity.class, intent).setup().get();
        // The photos load on the loader's own thread, then come back through runOnUiThread.
        for (int i = 0; i < 200 && activity.templateParams == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void threePhotosFillAThreePhotoTemplate() throws Exception {
        CollageActivity activity = open(3);
        assertNotNull(activity.templateParams);
        assertEquals(3, activity.templateView.getCollageStyle().getItems().size());
    }
}
