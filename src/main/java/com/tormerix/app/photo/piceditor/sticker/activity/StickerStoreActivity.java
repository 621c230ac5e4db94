/*
 * Shows the sticker store as a vertical list of sticker groups. onCreate binds the views and fills
 * a StickerAdapter with the groups StickerGroupManager has cached. It then starts a fetch whose
 * StoreActivityDownloadListener refreshes that adapter and hides the progress bar. When the screen
 * is started with a StickerItem under GROUP, it also opens the detail screen for that group on top
 * of itself right away.
 */
package com.tormerix.app.photo.piceditor.sticker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.tormerix.app.photo.piceditor.R;
import com.tormerix.app.photo.piceditor.sticker.adapter.StickerAdapter;
import com.tormerix.app.photo.piceditor.sticker.manager.StickerGroupManager;
import com.tormerix.app.photo.piceditor.sticker.model.StickerItem;
import com.tormerix.app.photo.piceditor.util.ShareHelper;
import com.umeng.analytics.MobclickAgent;

import lib.photo.base.util.DensityUtils;

import java.io.Serializable;

public class StickerStoreActivity extends BaseStickerActivity {

    StickerAdapter adapter;
    ProgressBar progressbar;
    RecyclerView recyclerView;

    private void setupRecyclerView() {
        // Both gaps are 15 dp converted to pixels for the device density.
        int spacing = DensityUtils.dpToPx(this, 15.0F);
        int spacingBottom = DensityUtils.dpToPx(this, 15.0F);
        SpacingItemDecoration decoration = new SpacingItemDecoration(this, spacing, spacingBottom);
        recyclerView.addItemDecoration(decoration);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        manager.setOrientation(RecyclerView.VERTICAL);
    }

    void backBtnClick() {
        finish();
    }

    void shareBtnClick() {
        ShareHelper.share(this, "share with");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sticker_store_activity);
        // The generated binding fills recyclerView and progressbar here, so they are null before
        // this call.
        ButterKnife.bind(this);

        MobclickAgent.onEvent(this,"ActivityPage","StickerStoreActivity");

        StickerGroupManager manager = new StickerGroupManager(this);
        adapter = new StickerAdapter(this, manager.getCachedGroups());
        recyclerView.setAdapter(adapter);

        // The forwarded extras use the same GROUP, NAME and COUNT keys that the detail screen
        // reads; COUNT falls back to 0 when missing.
        Serializable item = getIntent().getSerializableExtra("GROUP");
        if (item instanceof StickerItem) {
            StickerItem group = (StickerItem) item;
            Intent intent = new Intent(this, StickerStoreDetailActivity.class);
            intent.putExtra("GROUP", group);
            intent.putExtra("NAME", getIntent().getStringExtra("NAME"));
            intent.putExtra("COUNT", getIntent().getIntExtra("COUNT", 0));
            startActivity(intent);
        }

        // The fetch callback uses adapter and progressbar, so both must already be set when the
        // fetch starts.
        manager.fetchGroups(new StoreActivityDownloadListener(this));

        setupRecyclerView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // StickerAdapter checks the download state each time it binds, so this refresh updates the
        // Apply and Download labels after a download made on the detail screen.
        adapter.notifyDataSetChanged();
    }
}
