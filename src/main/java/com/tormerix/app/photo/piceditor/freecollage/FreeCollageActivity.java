/*
 * Screen for arranging several photos into a free-form collage. onCreate builds the views and then
 * loads the bitmaps named in the intent's "uris" extra. The bottom bar's item keys switch between
 * tool bars, which are created lazily and all shown through one shared CollageBarContainer placed
 * inside barHolder. Stickers and the text layer draw onto the collage view's sticker canvas.
 * Saving exports the collage on a worker thread and hands the bitmap to BitmapSaver on the UI
 * thread. Back and the exit button both go through a confirmation dialog.
 */
package com.tormerix.app.photo.piceditor.freecollage;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import stickerlib.core.base.res.StickerImageRes;

import com.tormerix.app.photo.piceditor.R;
import com.tormerix.app.photo.piceditor.collage.BaseProgressActivity;
import com.tormerix.app.photo.piceditor.collage.CollageSizeHelper;
import com.tormerix.app.photo.piceditor.collage.save.BitmapSaver;
import com.tormerix.app.photo.piceditor.collage.save.StorageLocation;
import com.tormerix.app.photo.piceditor.collage.loader.BitmapLoader;
import com.tormerix.app.photo.piceditor.collage.view.CollageBarContainer;
import com.tormerix.app.photo.piceditor.freecollage.core.FreeCollageView;
import com.tormerix.app.photo.piceditor.freecollage.ui.FreeCollageBottomBar;
import com.tormerix.app.photo.piceditor.service.PeImageMediaItem;
import com.tormerix.app.photo.piceditor.sticker.CollageStickerView;
import com.tormerix.app.photo.piceditor.sticker.activity.StickerStoreDetailActivity;
import com.tormerix.app.photo.piceditor.sticker.manager.StickerGroupManager;
import com.tormerix.app.photo.piceditor.util.AppExecutors;
import com.umeng.analytics.MobclickAgent;

import lib.photo.core.bitmap.BitmapDecoder;
import lib.photo.core.sticker.impl.BitmapSticker;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.alvanor.instatextview.textview.InstaTextInitializer;
import org.alvanor.instatextview.textview.TxInstaTextView3;
import org.alvanor.lib.media.SuMediaItemRes;
import org.alvanor.lib.sticker.drawonview.StStickerCanvasView;

public class FreeCollageActivity extends BaseProgressActivity implements View.OnClickListener {


    /**
     * Central view that every bar, the sticker canvas and the text layer are wired to.
     */
    FreeCollageView collageView;
    /**
     * After any bar is shown, this holds barContainer as its only child.
     */
    ViewGroup barHolder;

    CollageStickerView stickerView;

    /**
     * Must be created before initStickerView, which reads its items into the sticker adapter.
     */
    StickerGroupManager stickerStore;

    /**
     * Shared by all tool bars. onActivityResult checks which bar this container currently shows.
     */
    CollageBarContainer barContainer;

    /**
     * Each bar below is created on its first show and then reused, so its state persists between
     * openings.
     */
    private FreeGalmeTraBar frameBar;
    private FreeCollageRatioBar ratioBar;
    private FreeCollageBackgroundBar backgroundBar;
    private FreeCollageFilterBar filterBar;
    FreeCollageSingPhotoEditorBar singlePhotoEditorBar;
    private TxInstaTextView3 textView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_collage);

        if (null != getSupportActionBar()) getSupportActionBar().hide();
        // Fullscreen hides the status bar while this screen is showing.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // initViews runs before loadImages, so collageView and its listeners exist before any
        // loading starts.
        initViews();
        loadImages();
        // Reports a page-view event to Umeng analytics.
        MobclickAgent.onEvent(this, "ActivityPage", "FreeCollageActivity");
    }

    private void initViews() {

        barContainer = new CollageBarContainer(this);

        barHolder = (ViewGroup) findViewById(R.id.bar_holder);
        collageView = (FreeCollageView) findViewById(R.id.collage_view);

        // One-element arrays act as mutable start and end timestamp slots handed to the listener.
        final long[] loadStartTime = new long[1];
        final long[] loadEndTime = new long[1];

        collageView.setOnFreeCollageAsyncProcessTaskListener(new CollageProcessTimeListener(this, loadStartTime, loadEndTime));

        collageView.setOnSinglePhotoEditListener(new SinglePhotoEditHandler(this));

        findViewById(R.id.exit_view).setOnClickListener(this);
        findViewById(R.id.save_button).setOnClickListener(this);
        resetButton = findViewById(R.id.reset_button);
        resetButton.setOnClickListener(this);

        FreeCollageBottomBar bottomBar = (FreeCollageBottomBar) findViewById(R.id.bottom_bar);
        // Each key opens its tool. "add" closes this screen, and any unknown key does nothing.
        bottomBar.getBottomRecyclerViewAdapter().setOnFilterClickListener((position, item, select, needToReset) -> {
            switch (item.getKey()) {
                case "frame":
                    showFrameBar();
                    break;
                case "ratio":
                    showRatioBar();
                    break;
                case "background":
                    showBackgroundBar();
                    break;
                case "filter":
                    showFilterBar();
                    break;
                case "sticker":
                    showStickerBar();
                    break;
                case "add":
                    finish();
                    break;
                case "text":
                    showTextEditor();
                    break;
            }
        });

        // Order matters: the text view attaches to collageView's sticker canvas, and stickerStore
        // must exist before initStickerView reads its items.
        initTextView();
        stickerStore = new StickerGroupManager(this);
        initStickerView();

        // Runs StickerLoadRunnable on the shared app executor rather than on the UI thread.
        AppExecutors.getInstance().getExecutor().execute(new StickerLoadRunnable(this));

    }

    private void initTextView() {
        textView = (TxInstaTextView3) this.findViewById(R.id.instatext_main);
        InstaTextInitializer.init(this);
        // The text display view draws on the same canvas as stickers and is registered with the
        // collage view as a sticker.
        textView.getShowTextView().setStickerCanvasView(collageView.getStickerCanvasView());
        collageView.addSticker(textView.getShowTextView());
        // TextTouchCallback is invoked when text editing finishes.
        textView.setFinishEditTextCall(new TextTouchCallback(this));
    }

    private void initStickerView() {

        final StStickerCanvasView stickerCanvasView = collageView.getStickerCanvasView();

        stickerView = new CollageStickerView(FreeCollageActivity.this);
        stickerView.setAdapterData(stickerStore.getItems());
        stickerView.setOnBarViewItemClickListener(item -> {
            // The canvas is capped at 15 stickers. At the limit a tap only shows a toast with 15
            // formatted into the message, and nothing is added.
            if (stickerCanvasView.getStickersCount() < 15) {
                final BitmapSticker sticker = new BitmapSticker(collageView.getWidth());
                // Items that are not StickerImageRes are ignored, and nothing is added to the canvas.
                if (!(item instanceof StickerImageRes)) {
                    return;
                }
                // A local file is decoded from disk. Otherwise the path is decoded as an asset
                // through this app's resources.
                if (((StickerImageRes) item).isLocalFile()) {
                    sticker.setBitmap(BitmapFactory.decodeFile(item.getImagePath()));
                } else
                    sticker.setBitmap(BitmapDecoder.decodeAsset(FreeCollageActivity.this.getResources(), item.getImagePath()));

                final Matrix matrix = new Matrix();
                // Moves the sticker origin 150 px left of and above the view center. For a
                // 1080x1440 view, that is a translate of (390, 570).
                matrix.postTranslate(collageView.getWidth() / 2.0f - 150f, collageView.getHeight() / 2.0f - 150f);
                // Adding to the canvas and invalidating happen on the UI thread.
                runOnUiThread(() -> {
                    stickerCanvasView.addSticker(sticker, new Matrix(), matrix, new Matrix());
                    stickerCanvasView.invalidate();
                });
            } else {
                String warningMessage = String.format(getResources().getString(R.string.sticker_count_warning_message),
                        15);
                Toast.makeText(getApplicationContext(), warningMessage, Toast.LENGTH_SHORT).show();
            }
        });
        stickerView.populateTabs();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A request-16 result is used only when it is OK, carries data, and the background bar is
        // the bar currently shown. Any other result is dropped.
        if (requestCode == 16) {
            if (resultCode == RESULT_OK && data != null &&
                    barContainer.getChildCount() > 0 &&
                    barContainer.getCurrentCollageBar() instanceof FreeCollageBackgroundBar) {
                ArrayList<PeImageMediaItem> list = data
                        .getParcelableArrayListExtra("select_list_result");
                if (list == null || list.isEmpty()) {
                    return;
                }
                // Only the first selected item becomes the background, and an item with a null
                // path is ignored.
                SuMediaItemRes select = list.get(0);
                if (select != null) {
                    String path = select.getFilePath();
                    if (path != null) {
                        File file = new File(path);
                        FreeCollageBackgroundBar bar = (FreeCollageBackgroundBar) barContainer.getCurrentCollageBar();
                        bar.setBgUri(Uri.fromFile(file));
                    }
                }
            }
        }
    }

    private void showExitDialog() {

        // No dialog is shown while finishing or after destruction. isDestroyed exists only from
        // API 17, hence the version check.
        if (this.isFinishing()) {
            return;
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (this.isDestroyed()) {
                return;
            }
        }

        Dialog exitDialog = new Dialog(this, R.style.ImageSaveDialog);
        View dialogView = View.inflate(this, R.layout.dialog_exit_message, null);
        //Confirm
        dialogView.findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            if (exitDialog.isShowing()) exitDialog.dismiss();
            FreeCollageActivity.this.finish();
        });
        //Cancel
        dialogView.findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            if (exitDialog.isShowing()) exitDialog.dismiss();
        });
        exitDialog.setContentView(dialogView);
        // A touch outside the dialog does not dismiss it, so the user must choose a button or
        // press back.
        exitDialog.setCanceledOnTouchOutside(false);
        exitDialog.show();
    }

    private void showBackgroundBar() {
        // Lazy creation: the first call builds the bar and links it to collageView, and later
        // calls reuse it.
        if (backgroundBar == null) {
            backgroundBar = new FreeCollageBackgroundBar(this);
            backgroundBar.setFreeCollageView(collageView);
        }
        barContainer.showBar(backgroundBar);
        barHolder.setVisibility(View.VISIBLE);
        // removeAllViews comes before addView because barContainer can have only one parent.
        // Adding it again while it is still a child would throw IllegalStateException.
        barHolder.removeAllViews();
        barHolder.addView(barContainer);
    }

    private void showFilterBar() {
        if (filterBar == null) {
            filterBar = new FreeCollageFilterBar(this);
            filterBar.setFreeCollageView(collageView);
        }
        barContainer.showBar(filterBar);
        barHolder.setVisibility(View.VISIBLE);
        barHolder.removeAllViews();
        barHolder.addView(barContainer);
    }

    private void showFrameBar() {
        if (frameBar == null) {
            frameBar = new FreeGalmeTraBar(this);
            frameBar.setFreeCollageView(collageView);
        }
        barContainer.showBar(frameBar);
        barHolder.setVisibility(View.VISIBLE);
        barHolder.removeAllViews();
        barHolder.addView(barContainer);
    }

    private void showStickerBar() {
        // The sticker bar is built in initStickerView, so this null check only matters if that
        // step has not run.
        if (null != stickerView){
            // Sets the static StickerStoreDetailActivity.targetType to 4 before showing. Because
            // the field is static, the value stays set after this screen is gone.
            StickerStoreDetailActivity.targetType = 4;
            barContainer.showBar(stickerView);
            barHolder.setVisibility(View.VISIBLE);
            barHolder.removeAllViews();
            barHolder.addView(barContainer);
        }
    }

    private void showTextEditor() {
        if(null != textView){
            textView.showEditor();
        }
    }

    private void showRatioBar() {
        if (ratioBar == null) {
            ratioBar = new FreeCollageRatioBar(this);
            ratioBar.setFreeCollageView(collageView);
        }
        barContainer.showBar(ratioBar);
        barHolder.setVisibility(View.VISIBLE);
        barHolder.removeAllViews();
        barHolder.addView(barContainer);
    }


    private void resetCollage() {
        // The reset button rearranges the photos with a random layout instead of restoring an
        // earlier state.
        collageView.randomizeLayout();
    }


    private void saveImage() {
        // The progress indicator stays up until the save finishes. If export yields no usable
        // bitmap, it is dismissed directly.
        showProgress();

        // Export runs on a plain worker thread, and the save call is posted back to the UI thread.
        // A null or recycled bitmap skips saving and only hides the progress indicator.
        Thread thread = new Thread(() -> {
            final Bitmap bitmap = collageView.exportBitmap();
            runOnUiThread(() -> {
                if (bitmap != null && !bitmap.isRecycled()) {
                    // Saved as PNG to the app directory, with SaveCallback handling the outcome of
                    // the save.
                    BitmapSaver.save(FreeCollageActivity.this,
                            bitmap,
                            StorageLocation.APPDIR,
                            "PPhotoMaster",
                            Bitmap.CompressFormat.PNG,
                            new SaveCallback(FreeCollageActivity.this));
                } else dismissProgress();
            });
        });
        thread.start();

    }

    private void loadImages() {

        // A missing "uris" extra closes the screen immediately. An empty list still goes on to
        // load zero images.
        List<String> uriStrList = getIntent().getStringArrayListExtra("uris");
        if (uriStrList == null) {
            finish();
            return;
        }

        List<Uri> uris = new ArrayList<>();
        for (String uriStr : uriStrList) {
            uris.add(Uri.parse(uriStr));
        }

        // The maximum decode size depends on the number of photos, and ComposeCallback handles the
        // loaded result.
        BitmapLoader.load(FreeCollageActivity.this,
                uris,
                CollageSizeHelper.getMaxSize(uris.size()),
                new ComposeCallback(FreeCollageActivity.this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and routed to the exit dialog, so the screen closes only through the
        // dialog's confirm button. Other keys keep their default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Assigned in initViews. The reset click is routed through onClick like the other buttons.
     */
    private View resetButton;

    @Override
    public void onClick(View v) {
        int viewID = v.getId();//获取当前控件ID
        // Views other than reset, exit and save fall to the default case and are ignored.
        switch (viewID) {
            case R.id.reset_button:
                resetCollage();
                break;

            case R.id.exit_view:
                showExitDialog();
                break;

            case R.id.save_button:
                saveImage();
                break;

            default:
                break;
        }
    }
}
