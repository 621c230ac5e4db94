/*
 * Picker screen for the effect editor: it sends the first chosen photo's path to EffectActivity
 * and adds the templet read at creation when there is one.
 */
package com.tormerix.app.photo.piceditor.activity;

import android.content.Intent;
import android.os.Bundle;

import com.tormerix.app.photo.piceditor.effect.data.model.Templet;
import com.tormerix.app.photo.piceditor.service.PeImageMediaItem;

import java.util.ArrayList;

public class EffectPhotoActivity extends SinglePhotoActivity {
    private Templet templet;

    @Override // com.tormerix.app.photo.piceditor.activity.SinglePhotoActivity
    public void finishWithResult(ArrayList<PeImageMediaItem> result) {
        if (result == null || result.isEmpty()) {
            return;
        }
        // Only the first selected item is passed on, as its file path.
        Intent intent = new Intent(this, EffectActivity.class);
        intent.putExtra("image_data", result.get(0).getPath());
        // With a templet the picker finishes after launching the editor; without one it stays in
        // the back stack.
        if (this.templet != null) {
            intent.putExtra("templet_key", this.templet);
            startActivity(intent);
            finish();
            return;
        }
        startActivity(intent);
    }

    @Override // android.support.v7.app.AppCompatActivity, android.support.v4.app.SupportActivity, android.app.Activity
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            // Read after super.onCreate from the "template_key" extra; when that extra is absent
            // the templet stays null.
            this.templet = (Templet) getIntent().getParcelableExtra("template_key");
        }
    }
}
