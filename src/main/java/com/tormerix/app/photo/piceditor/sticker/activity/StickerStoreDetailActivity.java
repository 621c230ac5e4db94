/*
 * Shows one sticker group's banner, name and a grid of preview images, and drives its single
 * button through three steps: download the zip, unzip it, or apply the group. download() checks
 * the state through StickerDownloadUtil and passes the work to StickerDetailDownloadCallback or
 * ApplyStickerCallback, which update the button and post the group. Applying opens the screen
 * chosen by the static targetType and posts the group on a named bus. The back button, the back
 * key and onBackPressed all go through handleBackExit, which may show an ad before the screen
 * closes.
 */
package com.tormerix.app.photo.piceditor.sticker.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.tormerix.app.photo.application.BaseApplication;
import com.tormerix.app.photo.piceditor.MainActivity;
import com.tormerix.app.photo.piceditor.R;
import com.tormerix.app.photo.piceditor.activity.HomeActivity;
import com.tormerix.app.photo.piceditor.collage.CollageActivity;
import com.tormerix.app.photo.piceditor.freecollage.FreeCollageActivity;
import com.tormerix.app.photo.piceditor.sticker.StickerEventBus;
import com.tormerix.app.photo.piceditor.sticker.adapter.PreviewAdapter;
import com.tormerix.app.photo.piceditor.sticker.manager.StickerDownloadUtil;
import com.tormerix.app.photo.piceditor.sticker.model.StickerItem;
import com.tormerix.app.photo.piceditor.util.PreferenceHelper;
import com.tormerix.app.photo.piceditor.util.ShareHelper;
import com.umeng.analytics.MobclickAgent;

import photo.photoeditor.snappycamera.sparkle.adsdk.ExpressAdController;

import java.io.Serializable;

@SuppressWarnings("unused")
public class StickerStoreDetailActivity extends BaseStickerActivity {

    /**
     * Static, so one value is shared by every instance. The values 1 to 4 pick the editor,
     * collage, home (with collage extras) or free collage screen; any other value starts no
     * screen.
     */
    public static int targetType = 1;

    TextView name;
    TextView download;
    ProgressBar progressBar;
    ImageView banner;
    RecyclerView recyclerView;
    public ExpressAdController ad;
    /**
     * This stays null when the GROUP extra is missing or is not a StickerItem.
     */
    StickerItem group;

    private void showAdAndFinish() {
        // When the ad is ready, the activity is not finished here but handed to AdCloseListener;
        // otherwise it finishes at once.
        if (ad.isReady()) {
            ad.show("", new AdCloseListener(this), this);
        } else {
            finish();
        }
    }

    private void handleBackExit() {
        // The preference key is the prefix with "1.2" appended; when the key is missing, the
        // default "N" is read, so the screen finishes without an ad.
        String codeChangeKey = "keyVarCodeIsOnline" + "1.2";
        // On the HuaWei channel the ad is only shown when the online flag is set
        if ("HuaWei".equals(BaseApplication.getChannel())) {
            if ("Y".equals(PreferenceHelper.getInstance(this).getString(codeChangeKey, "N"))) {
                showAdAndFinish();
            } else {
                finish();
            }
        } else {
            // On every other channel an ad is always tried.
            showAdAndFinish();
        }
    }

    void backBtnClick() {
        handleBackExit();
    }

    void shareBtnClick() {
        ShareHelper.share(this, "share with");
    }

    void download() {
        // Zip missing means download it; zip present but not extracted means unzip it; both
        // present means apply the group.
        if (StickerDownloadUtil.isZipComplete(group)) {
            if (StickerDownloadUtil.isDataExtracted(group)) {

                Intent intent = null;
                if (getIntent()!=null) {
                    switch (targetType) {
                        case 1:
                            intent = new Intent(StickerStoreDetailActivity.this, MainActivity.class);
                            break;
                        case 2:
                            intent = new Intent(StickerStoreDetailActivity.this, CollageActivity.class);
                            break;
                        case 3:
                            intent = new Intent(StickerStoreDetailActivity.this, HomeActivity.class);
                            intent.putExtra("new_intent", "collage");
                            intent.putExtra("sticker_group_name", group.getName());
                            break;

                        case 4:
                            intent = new Intent(StickerStoreDetailActivity.this, FreeCollageActivity.class);
                            break;
                    }
                    if (intent != null) {
                        startActivity(intent);
                    }
                }
                // The group is posted whether or not a screen was started, and also when
                // targetType matched no case.
                StickerEventBus.getInstance("StickerStoreDetailActivityBack").post(group);

            } else {
                // ApplyStickerCallback re-enables the button when the unzip ends and labels it
                // Apply or Try Again.
                StickerDownloadUtil.unzipGroup(group, new ApplyStickerCallback(this));
            }
        } else {
            // The button stays disabled until a callback turns it back on, so repeated taps cannot
            // start a second download.
            download.setClickable(false);
            download.setBackgroundColor(Color.TRANSPARENT);
            // The bar starts each download again from 0.
            progressBar.setProgress(0);
            download.setText("Downloading");
            StickerDownloadUtil.downloadGroupZip(group, new StickerDetailDownloadCallback(this));
        }
    }

    @Override
    public void onBackPressed() {
        handleBackExit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sticker_store_detail_activity);
        ButterKnife.bind(this);

        MobclickAgent.onEvent(this,"ActivityPage","StickerStoreDetailActivity");
        // The ad starts loading at creation, so it has time to get ready before the user leaves;
        // showAdAndFinish checks isReady at that point.
        ad = new ExpressAdController(this, "YOUR_AD_SLOT_ID", true, "share_bk");
        ad.loadAd();


        Serializable item = getIntent().getSerializableExtra("GROUP");


        if (item instanceof StickerItem) {
            group = (StickerItem) item;
        }

        // Without a group the method stops here, and the name, banner, grid and button label keep
        // their layout defaults.
        if (group == null) {
            return;
        }

        // NAME and COUNT overwrite the fields of the deserialized group. The index set from COUNT
        // is the number of preview cells PreviewAdapter shows, so COUNT 12 gives 12 cells.
        group.setName(getIntent().getStringExtra("NAME"));
        group.setIndex(getIntent().getIntExtra("COUNT", 0));

        Glide.with(this)
                .load(group.getTag())
                .apply(new RequestOptions().placeholder(R.drawable.img_sticker_banner_placeholder))
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(banner);

        name.setText(group.getName());

        PreviewAdapter adapter = new PreviewAdapter(this, group);
        recyclerView.setAdapter(adapter);
        // Four columns. GridLayoutManager extends LinearLayoutManager, which is why this variable
        // type accepts it.
        LinearLayoutManager manager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(manager);
        manager.setOrientation(RecyclerView.VERTICAL);

        // Apply shows only when the zip exists and has been extracted. A complete zip that is not
        // yet extracted still shows Download, but a tap on it unzips instead of downloading.
        if (StickerDownloadUtil.isZipComplete(group) && StickerDownloadUtil.isDataExtracted(group)) {
            download.setText("Apply");
        } else {
            download.setText("Download");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackExit();
        }
        // Every key code returns false, so every key event is reported as not handled.
        return false;
    }
}
