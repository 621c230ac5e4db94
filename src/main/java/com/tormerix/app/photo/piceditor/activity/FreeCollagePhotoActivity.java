/*
 * Converts the photos picked in the inherited picker into MediaStore image content URIs and
 * launches the free-collage editor with them as the "uris" string list.
 */
package com.tormerix.app.photo.piceditor.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.tormerix.app.photo.piceditor.freecollage.FreeCollageActivity;
import com.tormerix.app.photo.piceditor.service.PeImageMediaItem;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Iterator;

import org.alvanor.lib.media.SuMediaItemRes;

public class FreeCollagePhotoActivity extends SinglePhotoActivity {
    @Override // com.tormerix.app.photo.piceditor.activity.SinglePhotoActivity
    public void finishWithResult(ArrayList<PeImageMediaItem> result) {
        // A null or empty selection returns early, before the analytics event is logged.
        if (result == null || result.isEmpty()) {
            return;
        }
        MobclickAgent.onEvent(this, "ActivityPage", "FreeCollagePhotoActivity_setResult");
        ArrayList<String> uris = new ArrayList<>(result.size());
        Iterator it = result.iterator();
        while (it.hasNext()) {
            SuMediaItemRes item = (SuMediaItemRes) it.next();
            // One content URI per photo: its media id appended as a path segment, kept in
            // selection order.
            Uri uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, item.getMediaId());
            uris.add(uri.toString());
        }
        Intent intent = new Intent(this, FreeCollageActivity.class);
        intent.putStringArrayListExtra("uris", uris);
        startActivity(intent);
    }
}
