/*
 * Shows the picked photo under a templet foreground image, lets the user switch templets from a
 * recommendation panel or the full template screen, and saves the composed view as a PNG. The
 * image path and an optional templet arrive through the intent. The nested view model holds the
 * selected templet and the repository-backed templet list, and it starts a network fetch of
 * templet groups when it is built. Templet changes from every source end in onTempletChosen, which
 * loads the foreground with Glide and scrolls the panel. Saving renders the whole layout into an
 * ARGB_8888 bitmap and hands it to BitmapSaver.
 */
package com.tormerix.app.photo.piceditor.activity;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import com.bumptech.glide.Glide;
import com.tormerix.app.photo.piceditor.AppViewModelFactory;
import com.tormerix.app.photo.piceditor.R;
import com.tormerix.app.photo.piceditor.collage.save.BitmapSaver;
import com.tormerix.app.photo.piceditor.collage.save.StorageLocation;
import com.tormerix.app.photo.piceditor.effect.PanelHost;
import com.tormerix.app.photo.piceditor.effect.TemplateActivity;
import com.tormerix.app.photo.piceditor.effect.TempletRecommendPanel;
import com.tormerix.app.photo.piceditor.effect.c.TempletService;
import com.tormerix.app.photo.piceditor.effect.data.TempletRepository;
import com.tormerix.app.photo.piceditor.effect.data.model.Templet;
import com.tormerix.app.photo.piceditor.ui.EffectLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class EffectActivity extends AppCompatActivity implements PanelHost {
    /**
     * Base photo path from the "image_data" extra, handed to the layout's setImageURI in onCreate.
     */
    private String imageData;
    private EffectLayout effectLayout;

    private TempletRecommendPanel recommendPanel;
    private View saveButton;
    /**
     * Templet currently applied; initData may swap it for the stored copy when that copy has a
     * foreground image.
     */
    private Templet templet;
    private EffectViewModel viewModel;

    /**
     * Keeps the selected templet as LiveData and the repository's templet list. The constructor
     * reads the list first and then enqueues a groups request whose callback,
     * EffectResponseCallback, receives this model.
     */
    public static class EffectViewModel extends ViewModel {
        private MutableLiveData<Templet> selectedTemplet = new MutableLiveData<>();
        TempletRepository repository;
        private LiveData<List<Templet>> templetList;

        public EffectViewModel(TempletRepository templetRepository) {
            this.repository = templetRepository;
            this.templetList = this.repository.getTemplets();
            TempletService.fetchGroups().enqueue(new EffectResponseCallback(this));
        }

        public MutableLiveData<Templet> getSelectedTemplet() {
            return this.selectedTemplet;
        }

        public LiveData<List<Templet>> getTemplets() {
            return this.templetList;
        }

        public Templet findTemplet(String id) {
            return this.repository.findTemplet(id);
        }

        public void saveTemplet(Templet templet) {
            this.repository.saveTemplet(templet);
        }
    }

    private void initData() {
        // The app-wide factory is required here because EffectViewModel has no no-argument
        // constructor and needs a repository.
        this.viewModel = ViewModelProviders.of(this, AppViewModelFactory.getInstance(getApplication())).get(EffectViewModel.class);
        Intent intent = getIntent();
        if (intent != null) {
            this.imageData = intent.getStringExtra("image_data");
            this.templet = (Templet) intent.getParcelableExtra("templet_key");
            // Without an image path there is nothing to edit, so the activity finishes; a null
            // intent skips this check.
            if (this.imageData == null) {
                finish();
                return;
            }
        }
        // A templet passed in without a foreground image is replaced by the stored copy when that
        // copy has one. Room is read off the main thread, and the copy is applied on it.
        if (this.templet != null && this.templet.imageData == null) {
            String uniqId = this.templet.uniqId;
            new Thread(() -> {
                Templet existing = this.viewModel.findTemplet(uniqId);
                if (existing != null && existing.imageData != null) {
                    runOnUiThread(() -> {
                        this.templet = existing;
                        this.viewModel.getSelectedTemplet().setValue(existing);
                        onTempletChosen(existing);
                    });
                }
            }).start();
        }
        // Set at once with the passed templet, which may be null; the background lookup above may
        // replace it later on the UI thread.
        this.viewModel.getSelectedTemplet().setValue(this.templet);
    }

    public void beginSave(View v) {
        v.getContext().getApplicationContext();
        EffectLayout layout = this.effectLayout;
        // Render the whole layout into a bitmap and save it as PNG
        Canvas canvas = new Canvas();
        // The bitmap takes the layout's current size, so saving only works once the layout has
        // been measured.
        Bitmap bitmap = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        layout.draw(canvas);
        // The bitmap is written as PNG to the app directory storage location, and
        // ShareResultHandler, built on this activity, receives the outcome.
        BitmapSaver.save(this, bitmap, StorageLocation.APPDIR, "PPhotoMaster", Bitmap.CompressFormat.PNG, new ShareResultHandler(this));
    }

    @Override // com.tormerix.app.photo.piceditor.effect.PanelHost
    public void openTemplates() {
        Intent intent = new Intent(this, TemplateActivity.class);
        intent.putExtra("direct_finish_mode", true);
        // Request code 291 is the one onActivityResult checks before applying the returned
        // templet.
        startActivityForResult(intent, 291);
    }

    @Override // com.tormerix.app.photo.piceditor.effect.PanelHost
    public void closePanel() {
        this.recommendPanel.setVisibility(View.GONE);
    }

    public EffectViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK; only a successful 291 result carrying a parcelable templet is
        // applied.
        if (requestCode == 291 && resultCode == -1 && data != null) {
            Templet res = (Templet) data.getParcelableExtra("templet_key");
            if (res != null) {
                this.onTempletChosen(res);
            }
        }
    }

    @Override // android.support.v7.app.AppCompatActivity, android.support.v4.app.SupportActivity, android.app.Activity
    protected void onCreate(Bundle bundle) {
        initData();
        super.onCreate(bundle);
        setContentView(R.layout.activity_effect);
        this.effectLayout = (EffectLayout) findViewById(R.id.effect_layout);
        this.saveButton = findViewById(R.id.top_save);
        this.recommendPanel = (TempletRecommendPanel) findViewById(R.id.recommend_panel);

        findViewById(R.id.top_back).setOnClickListener(view -> finish());

        AppCompatImageView foreground = this.effectLayout.getForegroundView();
        // The foreground is loaded here only when the templet already has imageData; otherwise it
        // waits for the background lookup in initData or a later choice.
        if (this.templet != null && this.templet.imageData != null) {
            Glide.with(this).load(this.templet.imageData).into(foreground);
        }
        this.effectLayout.setImageURI(this.imageData);
        this.saveButton.setOnClickListener(this::beginSave);
        // Each change to the repository list makes the panel reload its templets; the list value
        // itself is not passed on.
        this.viewModel.getTemplets().observe(this, list -> {
            TempletRecommendPanel panel = this.recommendPanel;
            if (panel != null) {
                panel.loadTemplets();
            }
        });
        MobclickAgent.onEvent(this, "ActivityPage", "EffectActivity");
    }

    @Override // com.tormerix.app.photo.piceditor.effect.PanelHost
    public void onTempletChosen(Templet templet) {
        // Wrapped in runOnUiThread because initData's lookup and other callers may reach this from
        // any thread; a templet without imageData leaves the foreground and the panel untouched.
        runOnUiThread(() -> {
            AppCompatImageView foreground = this.effectLayout.getForegroundView();
            if (templet != null && templet.imageData != null) {
                Glide.with(this).load(templet.imageData).into(foreground);
                this.recommendPanel.scrollToTemplet(templet);
            }
        });
    }
}
