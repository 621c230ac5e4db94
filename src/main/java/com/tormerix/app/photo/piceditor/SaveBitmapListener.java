package com.tormerix.app.photo.piceditor;

import android.graphics.Bitmap;
import android.net.Uri;

import com.galmetra.snappic.widget.EditorBar;
import com.tormerix.app.photo.piceditor.collage.save.BitmapSaver;
import com.tormerix.app.photo.piceditor.util.LabelFormatter;

import java.io.File;

/**
 * Writes the edited bitmap as a JPEG at quality 100 into the app cache directory, then opens the
 * crop bar on that file.
 */
class SaveBitmapListener implements EditorBar.OnSaveListener {
    final MainActivity activity;

    SaveBitmapListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSave(Bitmap result) {
        String dstPath = activity.getCacheDir().getAbsolutePath();
        String suffix = LabelFormatter.formatTimestamp(System.currentTimeMillis());
        // Saves that format to the same timestamp suffix get the same name and write to the same
        // file.
        String dstName = "PPhotoMaster_" + suffix + ".jpg";
        String dstFile = dstPath + File.separator + dstName;
        BitmapSaver.save(result, dstFile, Bitmap.CompressFormat.JPEG, 100, true);
        activity.showCropBar(Uri.fromFile(new File(dstFile)));
    }
}
