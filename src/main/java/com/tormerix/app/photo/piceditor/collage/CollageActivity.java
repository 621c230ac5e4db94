/*
 * Runs the collage editing screen. onCreate reads the photo URI strings from the intent and ends
 * the activity if they are missing. It then wires the bars and the text and sticker canvas, and
 * starts loading the bitmaps with a size cap from CollageSizeHelper. onBitmapsLoaded builds the
 * template on the UI thread and opens the sticker bar or the layout bar. Clicks on the bottom bar
 * go through BottomItemClickHandler to the show methods, which swap a bar into barFrame through
 * barContainer. saveState and restoreState copy templateView settings into templateParams and back
 * when a bar is shown or closed. Exit goes through an ad or a confirm dialog.
 */
package com.tormerix.app.photo.piceditor.collage;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.galmetra.snappic.widget.BarItem;
import com.tormerix.app.photo.R;
import com.tormerix.app.photo.application.BaseApplication;
import com.tormerix.app.photo.piceditor.SoftHolder;
import com.tormerix.app.photo.piceditor.collage.adapter.FilterAdapter;
import com.tormerix.app.photo.piceditor.collage.layouts.CollageRenderer;
import com.tormerix.app.photo.piceditor.collage.loader.BitmapLoader;
import com.tormerix.app.photo.piceditor.collage.view.CollageAdjustBar;
import com.tormerix.app.photo.piceditor.collage.view.CollageBackgroundBar;
import com.tormerix.app.photo.piceditor.collage.view.CollageBarContainer;
import com.tormerix.app.photo.piceditor.collage.view.CollageBottomBar;
import com.tormerix.app.photo.piceditor.collage.view.CollageFilterBar;
import com.tormerix.app.photo.piceditor.collage.view.CollageLayoutBar;
import com.tormerix.app.photo.piceditor.collage.view.CollageSingPhotoEditorBar;
import com.tormerix.app.photo.piceditor.collage.view.CollageState;
import com.tormerix.app.photo.piceditor.service.PeImageMediaItem;
import com.tormerix.app.photo.piceditor.sticker.CollageStickerView;
import com.tormerix.app.photo.piceditor.sticker.activity.StickerStoreDetailActivity;
import com.tormerix.app.photo.piceditor.sticker.manager.StickerGroupManager;
import com.tormerix.app.photo.piceditor.util.AppExecutors;
import com.tormerix.app.photo.piceditor.util.PreferenceHelper;
import com.umeng.analytics.MobclickAgent;

import editor.lib.base.resource.BackgroundRes;
import lib.editor.core.sticker.callback.StickerCallback;
import lib.photo.core.sticker.impl.BitmapSticker;
import lib.photo.base.util.DensityUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.alvanor.instatextview.textview.InstaTextInitializer;
import org.alvanor.instatextview.textview.TxInstaTextView3;
import org.alvanor.lib.sticker.drawonview.StStickerCanvasView;

import photo.photoeditor.snappycamera.sparkle.adsdk.ExpressAdController;

/**
 * 拼图主页
 */

public class CollageActivity extends BaseProgressActivity implements StickerCallback {

    /**
     * Created on the first exit request that finds no bar open, then reused.
     */
    Dialog exitDialog;
    TemplateView templateView;
    //底部主菜单
    FrameLayout barFrame;
    CollageBarContainer barContainer;
    CollageLayoutBar layoutBar;
    private CollageBackgroundBar backgroundBar;
    private CollageAdjustBar adjustBar;
    CollageSingPhotoEditorBar singlePhotoBar;
    /**
     * Null until setupTemplate runs, and CollageBarListener checks it before it saves or restores.
     */
    CollageState templateParams;
    /**
     * Replaced in onCreate by the intent's "uris" extra. A null extra ends the activity.
     */
    private List<String> uriStrings = new ArrayList<>();
    private List<Uri> uris = new ArrayList<>();
    /**
     * Replaced by the loader's list in onBitmapsLoaded. Its size picks the template set and the
     * renderer.
     */
    private List<Bitmap> bitmaps = new ArrayList<>();
    /**
     * When a sticker is deleted, its bitmap is recycled only if it is found in this list.
     */
    private List<Bitmap> loadedBitmaps = new ArrayList<>();

    //启动时选中的贴纸分组
    private String stickerGroupName;
    /**
     * Created in initBars before initStickerView reads its items. The groups are fetched later on
     * a background executor.
     */
    StickerGroupManager stickerManager;
    //贴纸
    CollageStickerView stickerView;

    private CollageBottomBar bottomBar;

    /**
     * Also handed to saveToBitmap when the collage is rendered in loadTemplate.
     */
    StStickerCanvasView stickerCanvas;

    //文字
    TxInstaTextView3 textView;
    /**
     * Receives the selected, deleted, unselected and changed sticker callbacks that this activity
     * gets. The shown code adds only the text view's display view.
     */
    private List<StickerCallback> listeners;
    /**
     * Set on selection and cleared on unselect or delete. onStickerDeleted uses it to find the
     * bitmap to free.
     */
    private BitmapSticker currentSticker;

    /**
     * Built in onBitmapsLoaded for a single photo, otherwise created on first use in setupTemplate
     * from the photo count.
     */
    private CollageRenderer templateManager;
    private CollageFilterBar filterBar;
    /**
     * Loaded at creation and shown on exit once it is ready.
     */
    public ExpressAdController adHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_template);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // Hides the status bar so the editor fills the screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Records an analytics event naming this page.
        MobclickAgent.onEvent(this, "ActivityPage", "CollageActivity");

        //advertisement
        adHelper = new ExpressAdController(this, "YOUR_AD_SLOT_ID", true, "share_bk");
        // Loading starts early so the ad may be ready by the time the user exits, and showAdOrExit
        // checks isReady.
        adHelper.loadAd();

        uriStrings = getIntent().getStringArrayListExtra("uris");
        stickerGroupName = getIntent().getStringExtra("sticker_group_name");

        // Without the photo list there is nothing to show, so the activity ends before any view
        // wiring.
        if (uriStrings == null) {
            finish();
            return;
        }

        // Each string is parsed in order, and the loader receives the URIs in that same order.
        for (String str : uriStrings
        ) {
            uris.add(Uri.parse(str));
        }
        templateView = findViewById(R.id.tv_test_template_view);
        findViewById(R.id.go_back).setOnClickListener(new ConfirmClickListener(this));
        findViewById(R.id.done).setOnClickListener(new ActionClickListener(this));
        findViewById(R.id.icon_back).setVisibility(View.GONE);
        templateView.setmSinglePhotoListener(new TemplateStateListener(this));

        // One-element arrays are passed so that ProcessTimingCallback can write values back, which
        // a plain long could not allow.
        long[] startTimes = new long[1];
        long[] endTimes = new long[1];
        templateView.setOnTemplateAsyncProcessTaskListener(new ProcessTimingCallback(this, startTimes, endTimes));
        // initBars must run before loading, because onBitmapsLoaded opens a bar that needs
        // barFrame and barContainer.
        initBars();

        // The cap depends on the photo count. For example, three photos give 800, and twelve fall
        // to the default of 612.
        int maxSize = CollageSizeHelper.getMaxSize(uris.size());

        /* Load */
        BitmapLoader.load(this, uris, maxSize, new CollageTaskBridge(this));
    }


    /**
     * Shows progress, then renders the collage at 960 together with the sticker canvas.
     * SaveBitmapCallback receives the result.
     */
    final void loadTemplate() {
        showProgress();
        templateView.saveToBitmap(960, new
                SaveBitmapCallback(this), stickerCanvas);
    }

    /**
     * Sets the static target type to 2 first. The sticker bar is added only when both the
     * container and the sticker view exist; otherwise barFrame stays visible but empty.
     */
    private void showStickerBar() {
        StickerStoreDetailActivity.targetType = 2;
        barFrame.setVisibility(View.VISIBLE);
        barFrame.removeAllViews();
        if (barContainer != null && stickerView != null) {
            barContainer.setCurrentCollageBar(stickerView);
            barFrame.addView(barContainer);
        }
    }

    /**
     * Opens the text editor, and does nothing until initTextAndCanvas has found the view.
     */
    private void commitText() {
        if (textView != null)
            textView.showEditor();

    }

    //点击退回以后
    private void onExitRequested() {
        //华为渠道由在线开关决定是否展示广告
        String keyToAd = "keyVarCodeIsOnline" + "1.2";
        // For the channel named here, the ad is tried only when the stored online flag under
        // keyToAd equals "Y" (default "N"); otherwise the exit dialog shows directly. Every other
        // channel tries the ad first.
        if ("HuaWei".equals(BaseApplication.getChannel())) {
            boolean shouldShowAd = "Y".equals(PreferenceHelper.getInstance(this).getString(keyToAd, "N"));
            if (shouldShowAd) {
                showAdOrExit();
            } else {
                showExitDialog();
            }
        } else {
            showAdOrExit();
        }
    }

    //退出确认
    final void showExitDialog() {
        // Back first closes an open bar and clears the bottom highlight. The confirm dialog shows
        // only when no bar is open.
        if (barFrame.getVisibility() == View.VISIBLE) {
            barFrame.removeAllViews();
            barFrame.setVisibility(View.GONE);
            clearBottomSelection();
        } else {
            // Built once. Touching outside does not dismiss it, so the user must pick confirm or
            // cancel.
            if (exitDialog == null) {
                exitDialog = new Dialog(this, R.style.CleanDialogStyle);
                View view = View.inflate(this, R.layout.main_exit_confirm_sheet, null);
                view.findViewById(R.id.exit_confirm).setOnClickListener(new ExitConfirmListener(this));
                view.findViewById(R.id.exit_cancel).setOnClickListener(new DialogCancelListener(this));
                exitDialog.setContentView(view);

                exitDialog.setCanceledOnTouchOutside(false);
                exitDialog.show();
            } else if (!exitDialog.isShowing()) {
                exitDialog.show();
            }
        }
    }

    /**
     * Takes the first template for the photo count and fills templateView, with the screen width
     * passed for both dimensions.
     */
    private void setupTemplate() {
        if (templateManager == null) {
            templateManager = new CollageRenderer(this, bitmaps.size());
        }
        CollageTemplate template = templateManager.getInfo(0);
        if (template == null) {
            Map<String, String> map = new HashMap<>();
            map.put("TemplateResIsNull", "TemplateResIsNull" + "_" + bitmaps.size());
        }
        if (template != null && bitmaps.size() > 0) {
            templateView.photoCount = bitmaps.size();
            templateView.setCollageStyle(template, DensityUtils.getScreenWidth(this), DensityUtils.getScreenWidth(this));
            templateView.setBitmapList(bitmaps);
            templateView.setCollageImages(bitmaps, true);
            if (bitmaps.size() != 1 && bitmaps.size() != 7)
                templateView.setDefaultSelect();
            // The first snapshot uses forceFilters true, so filter info is recorded even with no
            // filter applied. From here on templateParams is non-null, and opening or closing a
            // bar saves and restores it.
            templateParams = new CollageState();
            saveState(true);
        }
    }

    /**
     * If the ad is not ready, the exit dialog shows at once. Otherwise ExitAdCloseListener takes
     * over after the ad.
     */
    private void showAdOrExit() {
        if (adHelper.isReady()) {
            adHelper.show("", new ExitAdCloseListener(this), this);
        } else {
            showExitDialog();
        }
    }

    /**
     * Index 2 selects the background tab of the three-tab list built in showBarContainer.
     */
    private void showBackgroundBar() {

        showBarContainer(2);
        initBackgroundBar();

    }

    /**
     * A new background bar is built on each call, while the filter, layout and single-photo bars
     * are kept once built.
     */
    final void initBackgroundBar() {

        if (barContainer != null) {
            backgroundBar = new CollageBackgroundBar(this);
            backgroundBar.setCollageBgBarClickListener(new BackgroundPickListener(this));
            backgroundBar.setTemplateView(templateView);
            barContainer.setCurrentCollageBar(backgroundBar);
        }
    }

    /**
     * Index 1 selects the border tab, which this method fills with the adjust bar.
     */
    private void showAdjustBar() {

        showBarContainer(1);
        initAdjustBar();

    }

    /**
     * Rebuilt on each call and bound to templateView before it becomes the current bar.
     */
    final void initAdjustBar() {
        if (barContainer != null) {
            adjustBar = new CollageAdjustBar(this);
            adjustBar.setTemplateView(templateView);
            barContainer.setCurrentCollageBar(adjustBar);
        }
    }

    /**
     * 重置触及
     */
    final void resetTouch() {
        stickerCanvas.setTouchResult(false);
        clearBottomSelection();
    }

    /**
     * 拼图滤镜
     */
    private void showFilterBar() {
        // The filter bar is created once, and refreshSelection runs on each show before it is made
        // current.
        barFrame.setVisibility(View.VISIBLE);
        barFrame.removeAllViews();
        if (barContainer != null) {
            if (filterBar == null) {
                filterBar = new CollageFilterBar(this);
                filterBar.setTemplateView(templateView);
            }
            filterBar.refreshSelection();
            barContainer.setCurrentCollageBar(filterBar);
            barFrame.addView(barContainer);

        }
    }

    /**
     * Index 0 selects the layout tab.
     */
    private void showLayoutBar() {

        showBarContainer(0);
        initLayoutBar();

    }

    /**
     * The layout bar's list is set up only on first build, from templateManager and the bitmaps at
     * that time. In onBitmapsLoaded, setupTemplate runs first, so templateManager is set by then.
     */
    final void initLayoutBar() {

        if (barContainer != null) {
            if (layoutBar == null) {
                layoutBar = new CollageLayoutBar(this);
                layoutBar.setUpRecyclerView(templateManager, bitmaps, 0);
            }
            layoutBar.setTemplateView(templateView);
            if (layoutBar != null) {
                barContainer.setCurrentCollageBar(layoutBar);
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 291 with RESULT_OK carries the picked media list. Only the first item's path
        // becomes the new background, and only when the background bar exists.
        if (requestCode == 291 && resultCode == RESULT_OK && data != null) {
            ArrayList<PeImageMediaItem> peImageMediaItems = data.getParcelableArrayListExtra("select_list_result");
            if (peImageMediaItems != null && !peImageMediaItems.isEmpty() && backgroundBar != null) {
                //更换当前预览图片的背景
                PeImageMediaItem peImageMediaItem = peImageMediaItems.get(0);
                if (peImageMediaItem != null) {
                    String url = peImageMediaItem.getPath();
                    if (url != null) {
                        File file = new File(url);
                        backgroundBar.setBgBitmap(Uri.fromFile(file));
                    }
                }

            }
        }
    }

    //退出模板
    @Override
    public void onBackPressed() {
        onExitRequested();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (templateView != null) {
            templateView.release();
        }

        CollageState.deactivate();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The Back key goes through the same exit flow as onBackPressed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onExitRequested();
        }
        return false;
    }

    //清除底部点击效果
    final void clearBottomSelection() {
        // Position -1 means no bottom item is highlighted. The container leaves recycler mode only
        // when the adapter exists.
        if (bottomBar != null) {
            if (bottomBar.getBottomRecyclerViewAdapter() != null) {
                bottomBar.getBottomRecyclerViewAdapter().setSelectedPosition(-1);
                if (barContainer != null) {
                    barContainer.setRecyclerMode(false);
                }
            }
        }
    }

    /**
     * Fills the sticker view with whatever groups the manager holds now. StickerLoadCallback
     * refreshes it after the background fetch.
     */
    private void initStickerView() {
        stickerView = new CollageStickerView(this);
        stickerView.setAdapterData(stickerManager.getItems());
        stickerView.setOnBarViewItemClickListener(new StickerSelectListener(this));
        stickerView.populateTabs();
    }

    /**
     * The canvas is prepared and activated before the text view is linked to it. The text view's
     * display view is then registered for sticker callbacks.
     */
    private void initTextAndCanvas() {
        textView = findViewById(R.id.collage_fl_text);
        stickerCanvas = findViewById(R.id.collage_sticker_doodle_canvas);
        stickerCanvas.prepareCanvas();
        stickerCanvas.activate();
        stickerCanvas.setStickerCallBack(CollageActivity.this);

        listeners = new ArrayList<>();

        InstaTextInitializer.init(CollageActivity.this);
        textView.getShowTextView().setStickerCanvasView(stickerCanvas);
        listeners.add(textView.getShowTextView());
        textView.setFinishEditTextCall(new CollageTextListener(this));
    }

    /**
     * Wires the bottom bar and bar container, sets up text and canvas, builds the sticker view,
     * then fetches sticker groups off the UI thread.
     */
    private void initBars() {
        bottomBar = findViewById(R.id.collage_bottom_bar);
        barFrame = findViewById(R.id.collage_item_menu_container);
        bottomBar.getBottomRecyclerViewAdapter().setOnFilterClickListener(new BottomItemClickHandler(this));
        barContainer = new CollageBarContainer(this);
        barContainer.setContainerListener(new CollageBarListener(this));
        /* initTextAndCanvas */
        initTextAndCanvas();
        /* initSticker*/
        stickerManager = new StickerGroupManager(this);
        initStickerView();
        // StickerLoadCallback receives the fetch result and posts the tab refresh back to the
        // sticker view.
        AppExecutors.getInstance().getExecutor().execute(new LoadStickersRunnable(this));
    }

    /**
     * Reapplies the last snapshot. Radius is stored in dp and converted back to px, and border
     * widths stored halved are doubled, so an inner width of 8 saves as 4 and restores as 8.
     */
    final void restoreState() {
        templateView.setProportion(templateParams.proportion);
        templateView.setCollageStyle(templateParams.collageStyle,
                templateParams.templateHeight, templateParams.templateWidth);
        templateView.setmBackgroundRes(templateParams.background);
        int radius = DensityUtils.dpToPx(this,
                templateParams.radius);
        templateView.applyRadius(radius);
        templateView.applyBorder(0.0F, this.templateParams.innerWidth * 2,
                this.templateParams.outerWidth * 2);
        // Re-sets the view's own current rotation rather than a stored value.
        templateView.setRotationDegree(templateView.getRotaitonDegree());
        templateView.setShadow(templateParams.pending);
        // Filter info is reapplied only while a filter is active. The per-cell map is applied
        // later through post.
        if (templateView.isFilterApplied()) {
            templateView.setCurrentFilterInfo(this.templateParams.filterInfo);
            templateView.post(new RestoreFilterRunnable(this));
        }
    }


    @Override
    public void onStickerTouched(BitmapSticker bitmapSticker) {

    }

    @Override
    public void onStickerSelected(BitmapSticker sticker) {
        // Selecting a sticker closes the single-photo bar when that bar is the one shown.
        if (barContainer.getCurrentCollageBar() == singlePhotoBar) {
            barFrame.setVisibility(View.GONE);
            barFrame.removeAllViews();
            clearBottomSelection();
        }
        currentSticker = sticker;
        if (listeners != null) {
            for (StickerCallback listener : listeners) {
                listener.onStickerSelected(sticker);
            }
        }
    }

    @Override
    public void onCanvasTouched() {

    }

    @Override
    public void onStickerDeleted() {
        // The canvas drops the sticker first, and its bitmap is recycled only if it is in
        // loadedBitmaps. Listeners are told even when no sticker was current.
        if (currentSticker != null) {
            stickerCanvas.removeCurrentSticker();
            BitmapSticker bitmapSticker = currentSticker;
            Bitmap bitmap = bitmapSticker.getBitmap();
            for (int i = 0; i < loadedBitmaps.size(); i++) {
                if (bitmap == loadedBitmaps.get(i)) {
                    loadedBitmaps.remove(bitmap);
                    bitmap.recycle();
                    bitmap = null;
                }
            }
            currentSticker = null;
        }
        if (listeners != null) {
            for (StickerCallback listener : listeners) {
                listener.onStickerDeleted();
            }
        }
    }

    /**
     * The single-photo bar is built once and bound to templateView. onStickerSelected compares
     * against this same instance.
     */
    public void showSinglePhotoBar() {
        barFrame.setVisibility(View.VISIBLE);
        barFrame.removeAllViews();
        if (barContainer != null) {
            if (singlePhotoBar == null) {
                singlePhotoBar = new CollageSingPhotoEditorBar(this);
                singlePhotoBar.setTemplateView(templateView);
            }
            barContainer.setCurrentCollageBar(singlePhotoBar);
            barFrame.addView(barContainer);
        }
    }


    /**
     * Snapshot taken when a bar is hidden with its changes kept, so restoreState can bring it
     * back when a bar is closed.
     * Filter info is copied only when a filter is applied or forceFilters is true, and the map
     * copy replaces earlier entries.
     */
    void saveState(boolean forceFilters) {
        templateParams.proportion = templateView.getProportion();
        FrameLayout.LayoutParams m = (FrameLayout.LayoutParams) templateView.getLayoutParams();
        templateParams.templateHeight = m.height;
        templateParams.templateWidth = m.width;
        templateParams.background = templateView.getmBackgroundRes();
        templateParams.collageStyle = templateView.getCollageStyle();
        // Stored in dp so that restoreState can convert it back with dpToPx.
        templateParams.radius = DensityUtils.pxToDp(this, templateView.getRadius());
        templateParams.innerWidth = templateView.getInnerWidth() / 2;
        templateParams.outerWidth = templateView.getOuterWidth() / 2;
        // Kept as the value that restoreState passes to setShadow.
        templateParams.pending = CollageState.getActive();
        if (templateView.isFilterApplied() || forceFilters) {
            templateParams.filterInfo = templateView.getCurrentFilterInfo();
            templateParams.filterInfoByIndex.clear();
            templateParams.filterInfoByIndex.putAll(templateView.getmSrcFilterInfoMap());
        }


    }

    @Override
    public void onStickerUnselected() {
        currentSticker = null;
        if (listeners != null) {
            for (StickerCallback listener : listeners) {
                listener.onStickerUnselected();
            }
        }
    }

    /**
     * Switches the container into recycler mode with a fixed three-tab list (layout, border,
     * background) and selects the tab at index. BarSelectListener handles later tab taps.
     */
    private void showBarContainer(int index) {
        barFrame.setVisibility(View.VISIBLE);
        barFrame.removeAllViews();
        if (barContainer != null) {
            barContainer.setRecyclerMode(true);
            List<BarItem> items = new ArrayList<>();
            items.add(new BarItem("layout", R.string.layout));
            items.add(new BarItem("Border", R.string.border));
            items.add(new BarItem("background", R.string.background));
            barContainer.setList(items, index);
            barContainer.setContainerItemClickListener(new BarSelectListener(this));
            barFrame.addView(barContainer);
        }
    }

    @Override
    public void onStickerChanged() {
        if (listeners != null) {
            for (StickerCallback listener : listeners) {
                listener.onStickerChanged();
            }
        }
    }

    /**
     * get may return null once the activity is gone, and the click is then ignored.
     */
    static class BottomItemClickHandler extends SoftHolder<CollageActivity> implements FilterAdapter.OnFilterClickListener {

        public BottomItemClickHandler(CollageActivity activity) {
            super(activity);
        }


        @Override
        public void onFilterClick(int position, BackgroundRes item, boolean isSelected, boolean fromInit) {
            CollageActivity activity = get();
            if (activity == null) {
                return;
            }
            String title = item.getName();
            int verb = -1;
            // Maps the item name to an action, and an unknown name keeps -1 and does nothing. For
            // example, "Border" gives 1 and opens the adjust bar.
            switch (title) {
                case "layout": //拼图
                    verb = 0;
                    break;
                case "Border": //边框调整
                    verb = 1;
                    break;
                case "background": //背景
                    verb = 2;
                    break;
                case "filter": //滤镜
                    verb = 3;
                    break;
                case "sticker": //贴纸
                    verb = 4;
                    break;
                case "text":
                    verb = 5;
                    break;
            }
            switch (verb) {
                case 0:
                    activity.showLayoutBar();
                    break;
                case 1:
                    activity.showAdjustBar();
                    break;
                case 2:
                    activity.showBackgroundBar();
                    break;
                case 3:
                    activity.showFilterBar();
                    break;
                case 4:
                    activity.showStickerBar();
                    break;
                case 5:
                    activity.commitText();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The list may be null or empty, in which case only MissingImageRunnable is posted. Any view
     * work goes through runOnUiThread.
     */
    void onBitmapsLoaded(List<Bitmap> bitmaps) {
        // 这个bitmaps可能为空，进行处理
        this.bitmaps = bitmaps;

        if (this.bitmaps == null || this.bitmaps.size() < 1) {
            runOnUiThread(new MissingImageRunnable(this));
        } else {
            // For one photo, the renderer gets the photo's size when its width is positive.
            // Otherwise, or with more photos, setupTemplate builds a renderer from the count.
            if (this.bitmaps.size() == 1) {
                if (bitmaps.get(0) != null && bitmaps.get(0).getWidth() > 0)
                    this.templateManager = new CollageRenderer(CollageActivity.this, this.bitmaps.size(), bitmaps.get(0).getWidth(), bitmaps.get(0).getHeight());
                else
                    this.templateManager = new CollageRenderer(CollageActivity.this, this.bitmaps.size());
            }
            runOnUiThread(() -> {
                setupTemplate();
                // A sticker group passed at launch opens the sticker bar with that group selected.
                // Otherwise the layout bar opens.
                if (stickerGroupName != null) {
                    showStickerBar();
                    if (stickerView != null) {
                        stickerView.setStickerGroupSelected(stickerGroupName);
                    }
                } else {
                    showLayoutBar();
                }
                dismissProgress();
            });
        }
    }
}
