/*
 * Photo editing screen. It loads the image named in the launch intent, shows it in a snap view,
 * and lets the bottom bar open one tool panel at a time in a shared container. Each panel reports
 * back through a small listener class that holds the activity in a SoftHolder. An applied result
 * becomes currentBitmap, is added to EditController history, and refreshes the undo and redo
 * buttons. resetBars drops every panel reference and clears the container before another panel
 * opens. Save either re-encodes the composed bitmap or shares the original file, and exit goes
 * through an interstitial ad or an exit dialog.
 */
package com.tormerix.app.photo.piceditor;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.v7.app.ActionBar;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.galmetra.libfuncview.stretchlegs.StretchLegsBar;
import com.galmetra.snappic.activity.BackgroundAssets;
import com.galmetra.snappic.activity.SnapPicView;
import com.galmetra.snappic.snap.BestDragSnapView;
import com.galmetra.snappic.snap.BestSnapMainLayout;
import com.galmetra.snappic.snap.SnapItem;
import com.galmetra.snappic.widget.BottomBar;
import com.galmetra.snappic.widget.CropBar;
import com.galmetra.snappic.widget.EditorBar;
import com.galmetra.snappic.widget.SquareBarNew;
import com.galmetra.snappic.widget.square.SquareView;
import com.galmetra.snappic.widget.square.loader.BgImageLoader;
import com.tormerix.app.photo.application.BaseApplication;
import com.tormerix.app.photo.libfunview.adjust.AdjustBar;
import com.tormerix.app.photo.libfunview.masicview.MasicBarView;
import com.tormerix.app.photo.piceditor.activity.ShareActivity;
import com.tormerix.app.photo.piceditor.collage.BaseProgressActivity;
import com.tormerix.app.photo.piceditor.collage.save.BitmapSaver;
import com.tormerix.app.photo.piceditor.collage.save.StorageLocation;
import com.tormerix.app.photo.piceditor.model.FilterCreator;
import com.tormerix.app.photo.piceditor.service.PeImageMediaItem;
import com.tormerix.app.photo.piceditor.sticker.StickerBottomView;
import com.tormerix.app.photo.piceditor.sticker.activity.StickerStoreDetailActivity;
import com.tormerix.app.photo.piceditor.sticker.manager.StickerGroupManager;
import com.tormerix.app.photo.piceditor.ui.FilterBar;
import com.tormerix.app.photo.piceditor.ui.SlimBodyBar;
import com.tormerix.app.photo.piceditor.util.AppExecutors;
import com.tormerix.app.photo.piceditor.util.EditController;
import com.tormerix.app.photo.piceditor.util.PreferenceHelper;
import com.tormerix.app.photo.piceditor.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import app.ui.adapter.LabelAdapter;
import lib.editor.core.bar.listener.BarViewControlListener;
import editor.lib.base.resource.BackgroundRes;
import lib.editor.core.sticker.callback.StickerCallback;
import lib.photo.core.sticker.impl.BitmapSticker;
import lib.photo.base.util.DensityUtils;
import photo.photoeditor.snappycamera.sparkle.adsdk.ExpressAdController;

import java.io.File;
import java.util.ArrayList;

import org.alvanor.instatextview.textview.InstaTextInitializer;
import org.alvanor.instatextview.textview.TxInstaTextView3;
import org.alvanor.instatextview.textview.TxShowTextStickerView3;
import org.alvanor.lib.media.SuMediaItemRes;

public class MainActivity extends BaseProgressActivity implements SquareView.OnSquareClickListener, View.OnClickListener, StickerCallback, BestDragSnapView.OnSnapLayoutListener{
    /**
     * Image passed in as "image_data". Its path is used for the size probe and for sharing an
     * unedited photo, and its media id is used for decoding.
     */
    private PeImageMediaItem mediaItem;
    /**
     * Holds the history of applied bitmaps. undo and redo return bitmaps from it, and canUndo and
     * canRedo drive the button states.
     */
    EditController editController;
    BottomBar bottomBar;
    SnapPicView snapView;
    private EditorBar editorBar;
    private AdjustBar adjustBar;
    private CropBar cropBar;
    private MasicBarView masicBar;
    private SlimBodyBar slimBodyBar;
    private StretchLegsBar stretchLegsBar;
    private SquareBarNew squareBar;
    private FilterBar filterBar;//滤镜
    private ConstraintLayout rootLayout;
    private ViewGroup barContainer;
    private FrameLayout stickerContainer;
    ImageView previewImage;
    private FilterCreator.FilterInfo filterInfo;
    Bitmap originalBitmap;
    /**
     * Bitmap that every tool panel starts from. It is null until the first load, and applyBitmap
     * relies on that to tell the first load apart from a tool result.
     */
    Bitmap currentBitmap;
    private BestDragSnapView dragSnapView;
    private SnapItem currentLayout;
    private EditText textInput;
    private ImageView textBackgroundView;
    private View redoView;
    private View undoView;
    /**
     * Set to true whenever a bitmap is shown through setPreviewBitmap or applyResultBitmap.
     * applyBitmap clears it after the first load, so saving an untouched photo shares the original
     * file.
     */
    private boolean edited = false;
    private View topBar;
    private boolean topBarHidden;
    StickerGroupManager stickerData;

    public ExpressAdController adHelper;
    Dialog exitDialog;
    StickerBottomView stickerView;

    private String version="1.2";
    /**
     * Preference key made by appending version, giving "keyVarCodeIsOnline1.2". handleExit builds
     * the same string in a local variable.
     */
    private String onlineKey="keyVarCodeIsOnline"+version;//在线参数
    private int pendingCode=0;

    /**
     * Decode size limit for the loaded image. loadImage caps it at 1200.
     */
    int maxSize;

    private TxShowTextStickerView3 textShowView;

    private TxInstaTextView3 textEditView;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 292 with RESULT_OK is handled. The first item of "select_list_result"
        // becomes the square panel's background, and only while that panel is open, that is while
        // squareBar is non-null.
        if(requestCode == 292 && resultCode == RESULT_OK){
            if(data!=null) {
                ArrayList<PeImageMediaItem> arrayItem = data.getParcelableArrayListExtra("select_list_result");
                if(arrayItem!=null&&!arrayItem.isEmpty()&&squareBar!=null){
                    SuMediaItemRes item = arrayItem.get(0);
                    if (item != null) {
                        String filePathName = item.getPath();
                        if (filePathName != null) {
                            File file = new File(filePathName);
                            squareBar.setBgBitmap(Uri.fromFile(file));
                        }
                    }
                }
            }
        }
    }

    /**
     * Same toggle used by all the show*Bar methods. With no stretch panel open, the others are
     * closed and a new panel is built on currentBitmap. A second tap closes it and clears the
     * bottom bar's selection.
     */
    private void showStretchBar() {
        if (stretchLegsBar == null) {
            // false keeps the bottom item selected, because the panel about to open belongs to it.
            resetBars(false);
            stretchLegsBar = new StretchLegsBar(MainActivity.this,currentBitmap);
            stretchLegsBar.setBarViewControlListener(new BarControlCallback(this));
            if (barContainer != null) {
                barContainer.addView(stretchLegsBar);
            }
        } else {
            resetBars(true);
        }
    }

    @Override
    public void onBackPressed() {
        handleExit();
    }

    //创建更新Redo,Undo的UI
    private void updateUndoRedo(){
        if (editController != null) {
            if(editController.canUndo()){
                undoView.setSelected(true);
            }else {
                undoView.setSelected(false);
            }
            if(editController.canRedo()){
                redoView.setSelected(true);
            }else {
                redoView.setSelected(false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.common_save:
                // If nothing was edited and no text or sticker lies on the photo, the original file is
                // shared as is, without re-encoding.
                // Otherwise the composed result of currentBitmap is saved as PNG, and the save
                // callback takes over.
                if (edited || snapView.getStStickerCanvasView().getStickersCount() > 0) {
                    showProgress();
                    BitmapSaver.save(MainActivity.this, snapView.getResultBitmap(currentBitmap), StorageLocation.APPDIR, "PPhotoMaster", Bitmap.CompressFormat.PNG, new CollageCallback(this));
                } else {
                    openShare(mediaItem.getPath());
                }
                break;
            case R.id.common_back:
                handleExit();
                break;
            // The redo or undo bitmap goes through setPreviewBitmap rather than applyResultBitmap,
            // so it is shown without being added to history again. A null result is ignored there,
            // but the buttons are still refreshed.
            case R.id.MainActivity_text_redo:
                if(editController!=null){
                    setPreviewBitmap(editController.redo());
                }else{
                    handleExit();
                }
                break;
            case R.id.MainActivity_text_undo:
                if(editController!=null){
                    setPreviewBitmap(editController.undo());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Order matters: the window is made fullscreen, the page event is logged, and the intent is
     * validated. A missing intent, or a media item with no path, ends the activity before any view
     * is bound.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_img);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        MobclickAgent.onEvent(MainActivity.this, "ActivityPage", "MainActivity");

        Intent i = getIntent();
        if(i == null){
            ToastUtil.show(this, "failed to open file, pls check if file is exist or not!",Toast.LENGTH_SHORT);
            finish();
            return;
        }

        mediaItem = (PeImageMediaItem) i.getParcelableExtra("image_data");
        if(mediaItem == null || mediaItem.getPath() == null){
            ToastUtil.show(this, "failed to open file, pls check if file is exist or not!",Toast.LENGTH_SHORT);
            finish();
            return;
        }

        bindViews();
        editController = new EditController();

        // The ad starts loading here so that showInterstitial can check isReady when the user
        // exits.
        adHelper = new ExpressAdController(this, "YOUR_AD_UNIT_ID", true,"share_bk");
        adHelper.loadAd();

    }

    /**
     * 绑定控件监听器等
     */
    private void bindViews() {
        topBar = findViewById(android.support.v4.R.id.top);
        // topBar must be looked up before this call, because setTopBarHidden dereferences it.
        setTopBarHidden(false);

        rootLayout = findViewById(R.id.root_layout);
        previewImage = findViewById(R.id.img_before);
        bottomBar = findViewById(R.id.bottom_bar_img);
        barContainer = findViewById(R.id.bar_container);

        stickerContainer = findViewById(R.id.bar_sticker_container);

        // Bottom bar taps go to BottomItemListener, which picks a panel by the resource name.
        bottomBar.getBottomRecyclerViewAdapter().setListener(new BottomItemListener(this));

        findViewById(R.id.common_back).setOnClickListener(this);
        findViewById(R.id.common_save).setOnClickListener(this);

        redoView = findViewById(R.id.MainActivity_text_redo);
        redoView.setOnClickListener(this);

        undoView = findViewById(R.id.MainActivity_text_undo);
        undoView.setOnClickListener(this);

        snapView = findViewById(R.id.snap_image);
        snapView.setOnGetResultBitmapListener(this);
        snapView.setShowSnap(true);

        setupTextView();

        // loadImage runs last because it needs rootLayout for the ratio constraints and a wired
        // snapView to show the result.
        loadImage();
    }

    /**
     * The text editor's display view is attached to snapView's sticker canvas. Text therefore
     * lands on the same canvas whose sticker count decides, at save, whether a new file is
     * written.
     */
    private void setupTextView() {
        InstaTextInitializer.init(this);
        textEditView = findViewById(R.id.instaTextViewOut);
        textEditView.getShowTextView().setStickerCanvasView(snapView.getStStickerCanvasView());
        snapView.setTextStickerView(textEditView.getShowTextView());
        snapView.setLayoutListener(this);

        textShowView = textEditView.getShowTextView();
        textEditView.setFinishEditTextCall(new TextViewListener(this));
    }

    /**
     * 从后台获取大小到，然后请求Bitmap
     */
    private void loadImage() {
        String path = mediaItem.getPath();

        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the bounds are decoded, so the aspect ratio can be set before any pixels are
        // loaded.
        options.inJustDecodeBounds = true;//这一步可以获取图片的大小，并不将其加载到内存
        BitmapFactory.decodeFile(path, options);

        int width = options.outWidth;
        int height = options.outHeight;
        // Only a zero width or height stops the load here.
        if(height==0||width==0){
            ToastUtil.show(this,"failed to open file due to incorrect image size, pls use other file!",Toast.LENGTH_SHORT);
            finish();
            return;
        }
        ConstraintSet set = new ConstraintSet();
        set.clone(rootLayout);
        // Both views get a "W : H" ratio before the bitmap arrives. For example, 4000x3000 gives
        // "4000 : 3000".
        set.setDimensionRatio(R.id.img_before,width+" : "+height);
        set.setDimensionRatio(R.id.snap_image,width+" : "+height);
        set.applyTo(rootLayout);

        // For example, a reported size of 1600 becomes 1200, while 800 is kept.
        maxSize = BackgroundAssets.getImageSize(this,"middle");
        if(maxSize> 1200) //最大设置成1200,够了
            maxSize = 1200;
        // Decoding uses a MediaStore content Uri built from the media id rather than the file
        // path. The result is delivered to BitmapApplyListener.
        Uri uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mediaItem.getMediaId());
        BgImageLoader.load(this, uri, maxSize,new BitmapApplyListener(this));

        // Must exist before setupStickerView, which reads its items.
        stickerData = new StickerGroupManager(this);

        setupStickerView();

        // Sticker data is loaded on a background executor through StickerLoadRunnable.
        AppExecutors.getInstance().getExecutor().execute(new StickerLoadRunnable(this));
    }

    /**
     * The sticker panel is built once here and reused. showStickerBar only attaches it and shows
     * it.
     */
    private void setupStickerView() {
        stickerView = new StickerBottomView(this);
        //自己的贴图数据
        stickerView.setStickerAdapterData(stickerData.getItems());
        stickerView.setContainerListener(new CollageBarListener(this));
        stickerView.setStickerListener(new StickerAddListener(this));
        stickerView.initView();
    }

    /**
     * 确认后回调
     */
    void applyResultBitmap(Bitmap resultBitmap) {
        if (resultBitmap != null && !resultBitmap.isRecycled() && snapView != null && rootLayout != null) {
            // Tools receive a new mutable ARGB_8888 copy, while history keeps resultBitmap itself,
            // so the history entry and the working bitmap are separate objects.
            currentBitmap = resultBitmap.copy(Bitmap.Config.ARGB_8888, true);
            if (editController != null) {
                editController.addHistory(MainActivity.this, resultBitmap);
            }
            edited = true;
            ConstraintSet set = new ConstraintSet();
            set.clone(rootLayout);
            // The preview ratio follows the new dimensions. For example, a 1080x1080 crop gives
            // "1080 : 1080".
            set.setDimensionRatio(R.id.snap_image,resultBitmap.getWidth()+" : "+resultBitmap.getHeight());
            set.applyTo(rootLayout);
            snapView.setBitmap(currentBitmap);
        }

        // Runs even when the bitmap was rejected, so the buttons always match the history.
        updateUndoRedo();
    }



    /**
     * The margin is 100 dp converted to pixels plus the given value. At density 3 with topMargin
     * 40, that is 300 + 40 = 340 px.
     */
    public void setInputTopMargin(int topMargin){
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) textInput.getLayoutParams();
        lp.topMargin = DensityUtils.dp2px(this, 100.0F) + topMargin;
        textInput.setLayoutParams(lp);
    }

    /**
     * resetBars(true) clears the bottom selection and shows the top bar again, and then the
     * sticker container is hidden.
     */
    public void closeStickerPanel(){
        resetBars(true);
        stickerContainer.setVisibility(View.GONE);
        snapView.getStStickerCanvasView().setTouchResult(false);
    }

    /**
     * Hides the sticker canvas while text is being edited.
     */
    public void openTextEditor(){
        if(snapView!=null){
            if(snapView.getStStickerCanvasView()!=null){
                snapView.getStStickerCanvasView().setVisibility(View.GONE);
            }
            if(snapView.getStStickerCanvasView()!=null){
                snapView.getStStickerCanvasView().setVisibility(View.GONE);
            }
        }

        if(textEditView != null){
            resetBars(false);
            // Must come after resetBars, which makes the top bar visible again.
            setTopBarHidden(true);
            textEditView.showEditor();
        }
    }

    /**
     * Maps a bottom item's resource name to its panel. get() can return null, and then the click
     * is ignored; names not listed do nothing.
     */
    static class BottomItemListener extends SoftHolder<MainActivity> implements LabelAdapter.OnLabelClickListener {

        public BottomItemListener(MainActivity mainActivity) {
            super(mainActivity);
        }

        @Override
        public void onLabelClick(int position, BackgroundRes backgroundRes, boolean isSelected, boolean isSubMenu) {
            MainActivity mainActivity = get();
            if (mainActivity == null) return;

            switch (backgroundRes.getName()) {
                case "crop":
                    mainActivity.showEditorBar();
                    break;
                case "square":
                    mainActivity.showSquareBar();
                    break;
                case "curve":
                    mainActivity.showAdjustBar();
                    break;
                case "mosaic":
                    mainActivity.showMasicBar();
                    break;
                case "filter":
                    mainActivity.showFilterBar();
                    break;
                case "stretch":
                    mainActivity.showStretchBar();
                    break;
                case "sticker":
                    mainActivity.showStickerBar();
                    break;
                case "slimbody":
                    mainActivity.showSlimBodyBar();
                    break;
                case "text":
                    mainActivity.openTextEditor();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * On the "HuaWei" channel, a stored flag (default "N") chooses: "Y" shows the interstitial,
     * anything else shows the exit dialog. Other channels always try the interstitial, which falls
     * back to the dialog when no ad is ready.
     */
    void handleExit(){
        String onlineKey="keyVarCodeIsOnline"+version;//在线参数
        if("HuaWei".equals(BaseApplication.getChannel())) {
            String codeIsOnline = PreferenceHelper.getInstance(this).getString(onlineKey, "N");
            if ("Y".equals(codeIsOnline)) {
                //显示插屏
                showInterstitial();
            }else{
                //显示退出
                showExitDialog();
            }
        }else {
            showInterstitial();
        }
    }

    /**
     * The dialog is built once and reused. It is shown again only when it is not already visible,
     * so repeated back presses do not stack it.
     */
    final void showExitDialog(){
        if(null==exitDialog){
            exitDialog = new Dialog(this, R.style.snapPicDialog);
            View dlView = View.inflate(this, R.layout.dlg_exit, null);
            View btnOK = dlView.findViewById(R.id.btn_exit_ok);
            btnOK.setOnClickListener(new ExitClickListener(MainActivity.this));
            View btnCancel = dlView.findViewById(R.id.btn_exit_cancel);
            btnCancel.setOnClickListener(new DismissClickListener(MainActivity.this));

            exitDialog.setContentView(dlView);
            exitDialog.setCanceledOnTouchOutside(false);
            exitDialog.show();
        }else{
            if(!exitDialog.isShowing()) {
                exitDialog.show();
            }
        }
    }

    private void showInterstitial() {
        if(adHelper.isReady()){
            adHelper.show("",new AdCloseListener(MainActivity.this),this);
        }else{
            showExitDialog();
        }
    }

    /**
     * Same toggle as showStretchBar. Apply and cancel come back through BarControlCallback.
     */
    private void showAdjustBar(){
        if (adjustBar == null) {
            resetBars(false);
            adjustBar = new AdjustBar(MainActivity.this,currentBitmap);
            adjustBar.setBarViewControlListener(new BarControlCallback(this));
            if (barContainer != null) {
                barContainer.addView(adjustBar);
            }
        } else {
            resetBars(true);
        }
    }

    /**
     * Same toggle. The crop button of this panel is also routed to SaveBitmapListener.
     */
    private void showEditorBar() {
        if (editorBar == null) {
            resetBars(false);
            editorBar = new EditorBar(MainActivity.this,currentBitmap);
            editorBar.setBarViewControlListener(new BarControlCallback(this));
            editorBar.setOnCropClickListener(new SaveBitmapListener(this));
            if (barContainer != null) {
                barContainer.addView(editorBar);
            }
        } else {
            resetBars(true);
        }
    }

    /**
     * Same toggle, but the panel fills the container and is centered, and it registers through
     * setControlListener.
     */
    private void showFilterBar() {
        if (filterBar == null) {
            resetBars(false);
            filterBar = new FilterBar(MainActivity.this,currentBitmap);
            FrameLayout.LayoutParams lp=new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
            lp.gravity= Gravity.CENTER;
            filterBar.setControlListener(new BarControlCallback(this));
            if (barContainer != null) {
                barContainer.addView(filterBar,lp);
            }
        } else {
            resetBars(true);
        }
    }

    /**
     * Same toggle. This panel reports through MasicListener instead of BarControlCallback.
     */
    private void showMasicBar() {//马赛克
        if (masicBar == null) {
            resetBars(false);
            masicBar = new MasicBarView(MainActivity.this,currentBitmap);
            masicBar.setonMasicBarViewClickLinstener(new MasicListener(this));
            if (barContainer != null) {
                barContainer.addView(masicBar);
            }
        } else {
            resetBars(true);
        }
    }

    private void showSlimBodyBar() {//美体
        if (slimBodyBar == null) {
            resetBars(false);
            slimBodyBar = new SlimBodyBar(MainActivity.this, currentBitmap);
            slimBodyBar.setBarViewControlListener(new BarControlCallback(this));
            if (barContainer != null) {
                barContainer.addView(slimBodyBar);
            }
        } else {
            resetBars(true);
        }
    }

    /**
     * Same toggle. While squareBar is non-null, onActivityResult can apply a picked background to
     * it.
     */
    private void showSquareBar() {
        if (squareBar == null) {
            resetBars(false);
            squareBar = new SquareBarNew(MainActivity.this,currentBitmap);
            squareBar.setOnSquareBarClickListner(new SquareListener(this));
            if (barContainer != null) {
                barContainer.addView(squareBar);
            }
        } else {
            resetBars(true);
        }
    }

    /**
     * This is not a toggle: each call shows stickerView in the panel and hides the top bar.
     * closeStickerPanel() undoes this.
     */
    private void showStickerBar() {
        StickerStoreDetailActivity.targetType = 1;

        resetBars(false);
        setTopBarHidden(true);
        stickerView.setFocusableInTouchMode(true);
        stickerView.requestFocusFromTouch();
        // The reused panel is attached only once. Later calls just make the container visible
        // again.
        if (stickerView.getParent() == null) stickerContainer.addView(stickerView);
        stickerContainer.setVisibility(View.VISIBLE);
    }

    /**
     * true also clears the bottom bar's selection (position -1), which is used when closing. false
     * keeps it, which is used when switching to a new panel. This does not hide the sticker
     * container; cropView and closeStickerPanel do that.
     */
    void resetBars(boolean onlySetBottomBarItemToUnSelected) {
        if (bottomBar != null
                && bottomBar.getBottomRecyclerViewAdapter() != null
                && onlySetBottomBarItemToUnSelected) {
            bottomBar.getBottomRecyclerViewAdapter().setSelectedPosition(-1);
        }

        // Nulling these fields is what makes the next show*Bar call build a fresh panel instead of
        // toggling closed.
        if (squareBar != null) squareBar = null;
        if (adjustBar != null) adjustBar = null;
        if (editorBar != null) editorBar = null;
        if (cropBar != null) cropBar = null;
        if (masicBar != null) masicBar = null;
        if (slimBodyBar != null) slimBodyBar = null;
        if (stretchLegsBar != null) stretchLegsBar = null;

        if (filterBar != null) filterBar = null;

        if (barContainer != null) barContainer.removeAllViews();
        setTopBarHidden(false);
    }

    /**
     * Same toggle, but built from a file Uri instead of currentBitmap. Results come back through
     * CropListener.
     */
    void showCropBar(Uri file) {
        if (cropBar == null) {
            resetBars(false);
            cropBar = new CropBar(MainActivity.this,file);
            cropBar.setOnCropBarClickListner(new CropListener(this));
            if (barContainer != null) {
                barContainer.addView(cropBar);
            }
        } else {
            resetBars(true);
        }
    }

    /**
     * The first loaded bitmap is only shown (its caller starts the history); later results from a
     * tool go through applyResultBitmap.
     */
    void applyBitmap(Bitmap bitmap) {
        if (currentBitmap == null) {
            setPreviewBitmap(bitmap);
            // setPreviewBitmap sets edited to true, so it is cleared here to mark the photo as
            // untouched.
            edited = false;
        } else {
            applyResultBitmap(bitmap);
        }
    }

    /**
     * Closes the open tool panel, the sticker panel included.
     */
    void cropView(boolean onlySetBottomBarItemToUnSelected) {
        resetBars(onlySetBottomBarItemToUnSelected);
        stickerContainer.setVisibility(View.GONE);
    }

    /**
     * Sends the file path as "SRC_FILE_PATH_NAME" together with filterInfo to ShareActivity.
     */
    void openShare(String filePathName){
        Intent intent=new Intent(this, ShareActivity.class);
        intent.putExtra("SRC_FILE_PATH_NAME",filePathName);
        intent.putExtra("GPU_IMAGE_FILTER_INFO",filterInfo);
        startActivity(intent);
    }

    /**
     * Unlike applyResultBitmap, this shows the given bitmap itself with no copy and adds nothing
     * to history. It is used for the first load and for undo and redo.
     */
    private void setPreviewBitmap(Bitmap resultBitmap) {
        if (resultBitmap != null && !resultBitmap.isRecycled() && snapView != null && rootLayout != null) {
            currentBitmap = resultBitmap;
            edited = true;
            ConstraintSet set = new ConstraintSet();
            set.clone(rootLayout);
            set.setDimensionRatio(R.id.snap_image,resultBitmap.getWidth()+" : "+resultBitmap.getHeight());
            set.applyTo(rootLayout);
            snapView.setBitmap(resultBitmap);
        }

        updateUndoRedo();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        // The back key opens the exit dialog directly, without the ad path that handleExit may
        // take. false is returned for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog();
        }
        return false;
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(editController != null) {
            // Lets EditController release the history it holds.
            editController.release(this);
        }
    }

    @Override
    public void onPhotoSelect() {
        onLayoutPicked();
    }

    @Override
    public void onLayoutSelected(BestSnapMainLayout layoutItem) {
        // For the selected layout, its text, margin, image height, background color and, if shown,
        // its bitmap are copied into the text input. The layout's snap item is kept in
        // currentLayout.
        if(dragSnapView.isSelected(layoutItem)) {
            textInput.setText("");
            textInput.setText(layoutItem.textView.getText());
            textInput.setSelection(textInput.length());
            setInputTopMargin(layoutItem.topMargin);
            setImageHeight(layoutItem.height);
            textInput.setBackgroundColor(layoutItem.backgroundColor);

            if(layoutItem.showImage) {
                textBackgroundView.setImageBitmap(layoutItem.snapItem.getBitmap());
            }
            currentLayout = layoutItem.snapItem;
        }
        if(dragSnapView.isEditable(layoutItem)) {
            textInput.setVisibility(View.VISIBLE);
            textBackgroundView.setVisibility(View.VISIBLE);
            onTextFinished();
        }
    }

    public void setImageHeight(int height) {
        // Sets the height of the text background image in pixels, as given.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) textBackgroundView.getLayoutParams();
        lp.height = height;
        textBackgroundView.setLayoutParams(lp);
    }

    @Override
    public void onBitmapReady(Bitmap resultBitmap) {
    }

    /**
     * Sticker callbacks need no handling on this screen, so they are empty.
     */
    @Override
    public void onStickerTouched(BitmapSticker sticker) {
    }

    @Override
    public void onStickerUnselected() {
    }

    @Override
    public void onStickerSelected(BitmapSticker sticker) {
    }

    @Override
    public void onStickerChanged() {
    }

    @Override
    public void onStickerDeleted() {
    }

    @Override
    public void onCanvasTouched() {
    }


    /**
     * GONE rather than INVISIBLE, so the layout takes back the bar's space.
     */
    private void setTopBarHidden(boolean hidden){
        topBarHidden = hidden;
        if(hidden){
            topBar.setVisibility(View.GONE);
        }else{
            topBar.setVisibility(View.VISIBLE);
        }
    }

    private void onLayoutPicked(){
    }

    public void onTextFinished(){
    }

    /**
     * Shared apply and cancel handler for tool panels. Apply adds the result to history first and
     * then closes the panel, clearing the bottom selection. Cancel only closes. Both do nothing if
     * the activity is no longer held.
     */
    static class BarControlCallback extends SoftHolder<MainActivity> implements BarViewControlListener {
        public BarControlCallback(MainActivity mainActivity) {
            super(mainActivity);
        }

        @Override
        public void onApply(Bitmap resultBitmap) {
            MainActivity mainActivity = get();
            if (mainActivity != null) {
                mainActivity.applyResultBitmap(resultBitmap);
                mainActivity.resetBars(true);
            }
        }

        @Override
        public void onCancel() {
            MainActivity mainActivity = get();
            if (mainActivity != null) {
                mainActivity.resetBars(true);
            }
        }
    }
}
