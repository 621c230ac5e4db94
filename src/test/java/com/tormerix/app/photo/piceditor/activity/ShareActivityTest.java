/*
 * Tests the share screen that follows a save. openShare writes a file into the public
 * Pictures/PPhotoMaster folder, either a real 40×30 PNG or plain text bytes, then starts
 * ShareActivity with that path as the editor would. The tests check the chooser's send intent and
 * its FileProvider URI, that an unreadable file closes the screen, and the home and back buttons
 * with no ad ready.
 */
package com.tormerix.app.photo.piceditor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.app.AlertDialog;

import com.tormerix.app.photo.piceditor.R;
import com.tormerix.app.photo.piceditor.TestHost;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The share screen as the editor opens it after saving a PNG into the app's picture folder. */
    private ShareActivity openShare(boolean readable) throws Exception {
        TestHost.storage();
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "PPhotoMaster");
        // mkdirs returns false when the folder already exists, so its result is ignored and later
        // calls reuse the same folder and file name.
        dir.mkdirs();
        File png = new File(dir, "PPhotoMaster_1.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(png)) {
            // With readable false the bytes are text, so the file carries the PNG name but cannot
            // be decoded as an image.
            if (readable) bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            else out.write("not an image".getBytes());
        }
        Intent intent = new Intent(app, ShareActivity.class);
        intent.putExtra("SRC_FILE_PATH_NAME", png.getAbsolutePath());
        // The cast selects the putExtra(String, Parcelable) overload; a bare null would be
        // ambiguous among putExtra's overloads.
        intent.putExtra("GPU_IMAGE_FILTER_INFO", (android.os.Parcelable) null);
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        // Three host idles give the screen time to load the file before the tests read its state.
        TestHost.idle(3);
        return share;
    }

    @Test
    public void sharesTheImageThroughTheFileProvider() throws Exception {
        ShareActivity share = openShare(true);
        share.findViewById(R.id.share_more).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.tormerix.app.photo.piceditor.fileprovider", uri.getAuthority());
        // Only the path suffix is checked, because the part before it depends on the provider's
        // path mapping.
        assertTrue(uri.getPath().endsWith("/PPhotoMaster/PPhotoMaster_1.png"));
    }

    /** A file that can't be read: a toast, and the screen closes. */
    @Test
    public void unreadableFileFinishes() throws Exception {
        assertTrue(openShare(false).isFinishing());
    }

    /** With no ad ready, back finishes the screen; home asks first, then opens Home. */
    @Test
    public void backAndHomeWithNoAd() throws Exception {
        ShareActivity share = openShare(true);
        share.findViewById(R.id.top_home).performClick();
        // The home tap alone must not finish the screen; it only shows homeBackDialog.
        TestHost.idle(1);
        assertFalse(share.isFinishing());
        ((AlertDialog) share.homeBackDialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestHost.idle(1);
        assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // A fresh screen, which rewrites the same file, checks top_back apart from the home flow.
        share = openShare(true);
        share.findViewById(R.id.top_back).performClick();
        assertTrue(share.isFinishing());
    }
}
