/*
 * Runs the photo editor's home screen: a five-item banner carousel with a dot indicator, a
 * two-column template grid fed from HomeViewModel, and buttons that open the editor, collage,
 * sticker store, share and settings screens, several of them through StoragePermissionHelper. The
 * activity and DownloadDialogFragment share one activity-scoped HomeViewModel. The dialog starts
 * an OkHttp download, and DownloadCallback posts percent and state values into the view model's
 * LiveData. The dialog draws those values as a progress bar, and once the state is success a tap
 * posts a NavigationEvent that the activity's observer turns into an EffectPhotoActivity launch.
 * Click listeners reach the activity through SoftHolder and do nothing when get() yields null.
 */
package com.tormerix.app.photo.piceditor.activity;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.recyclerview.extensions.AsyncListDiffer;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.leochuan.AutoPlayRecyclerView;
import com.leochuan.ScaleLayoutManager;
import com.tormerix.app.photo.piceditor.AppViewModelFactory;
import com.tormerix.app.photo.piceditor.PrivacyDialogActivity;
import com.tormerix.app.photo.piceditor.R;
import com.tormerix.app.photo.piceditor.SoftHolder;
import com.tormerix.app.photo.piceditor.adapter.AlbumAdapter;
import com.tormerix.app.photo.piceditor.effect.DownloadClient;
import com.tormerix.app.photo.piceditor.effect.DownloadState;
import com.tormerix.app.photo.piceditor.effect.EventType;
import com.tormerix.app.photo.piceditor.effect.ItemSpacingDecoration;
import com.tormerix.app.photo.piceditor.effect.NavigationEvent;
import com.tormerix.app.photo.piceditor.effect.TemplateActivity;
import com.tormerix.app.photo.piceditor.effect.data.model.Templet;
import com.tormerix.app.photo.piceditor.model.TypedValue;
import com.tormerix.app.photo.piceditor.sticker.activity.StickerStoreActivity;
import com.tormerix.app.photo.piceditor.sticker.activity.StickerStoreDetailActivity;
import com.tormerix.app.photo.piceditor.sticker.manager.StickerGroupManager;
import com.tormerix.app.photo.piceditor.util.AgreementState;
import com.tormerix.app.photo.piceditor.util.AppExecutors;
import com.tormerix.app.photo.piceditor.util.PreferenceStore;
import com.tormerix.app.photo.piceditor.util.ShareHelper;
import com.tormerix.app.photo.piceditor.util.ToastUtil;
import com.tormerix.app.photo.piceditor.view.SimpleCircleIndicator;
import com.umeng.analytics.MobclickAgent;

import lib.photo.base.util.DensityUtils;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HomeActivity extends AppCompatActivity {
    /**
     * Filled once by initBanner and handed to AlbumAdapter; its size also sets the indicator's
     * page count.
     */
    List<TypedValue> bannerItems = new ArrayList<>();
    private NestedScrollView scrollView;
    private AutoPlayRecyclerView bannerRecycler;

    /**
     * Pixel size of each banner card, set by computeBannerSizes before the adapter is created and
     * passed to it.
     */
    int bannerWidth;
    int bannerHeight;
    private RecyclerView templateRecycler;
    private HomeViewModel viewModel;
    private TemplateAdapter templateAdapter;

    /**
     * Static, so the value is shared by every HomeActivity instance and by any code that reads it;
     * SettingsClickListener resets it before the album flow.
     */
    public static String sharedPath = "";


    SimpleCircleIndicator indicator;
    /**
     * Static and reassigned in each initBanner call, so it always holds the store built by the
     * most recent HomeActivity.
     */
    public static PreferenceStore preferenceStore;
    StickerGroupManager stickerLoader;
    /**
     * Set only by handleIntent for a "collage" intent and cleared by CollageClickListener;
     * launchCollageFlowWithGroup forwards it when it is non-null.
     */
    String stickerGroupName;

    private Intent buildTemplateIntent() {
        return new Intent(HomeActivity.this, TemplateActivity.class);
    }

    /**
     * Must run after viewModel is assigned in onCreate, because it observes
     * viewModel.getTemplets(); with a null viewModel the observe call would throw.
     */
    private void initTemplateList() {
        templateRecycler = findViewById(R.id.template_recyclerview);
        // Focus is turned off so the grid does not take focus inside the NestedScrollView, which
        // would otherwise scroll the page down to the grid.
        templateRecycler.setFocusable(false);
        templateRecycler.setFocusableInTouchMode(false);
        findViewById(R.id.view_all).setOnClickListener(v -> {
            startActivity(buildTemplateIntent());
        });
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        templateRecycler.setLayoutManager(layoutManager);
        templateAdapter = new TemplateAdapter();
        templateAdapter.setClickListener(new TempletActionHandler(HomeActivity.this));
        // Adds 15 dp of spacing between grid cells; dp converts to pixels for the current screen
        // density.
        templateRecycler.addItemDecoration(new ItemSpacingDecoration(DensityUtils.dp(this, 15.0f)));
        templateRecycler.setAdapter(templateAdapter);
        // Observes with the activity as lifecycle owner, so list updates arrive only while it is
        // started and stop when it is destroyed; a null list is skipped instead of being
        // submitted.
        viewModel.getTemplets().observe(this, templetList -> {
            if (templetList != null && templateAdapter != null) {
                templateAdapter.submitList(templetList);
            }
        });
    }

    /**
     * Order matters: computeBannerSizes must fill bannerWidth and bannerHeight before they are
     * handed to the adapter below.
     */
    private void initBanner() {
        computeBannerSizes();

        bannerRecycler = findViewById(R.id.carousel_recycler);

        // Each TypedValue pairs an action key with an asset path; the keys are what the banner
        // click handler receives to pick a flow.
        bannerItems.add(new TypedValue("collage", "banner/home_banner2.jpg"));
        bannerItems.add(new TypedValue("freecollage", "banner/home_banner4.jpg"));
        bannerItems.add(new TypedValue("slim", "banner/home_banner1.jpg"));
        bannerItems.add(new TypedValue("filter", "banner/home_banner3.jpg"));
        bannerItems.add(new TypedValue("Love", "banner/home_banner5.jpg"));

        AlbumAdapter adapter = new AlbumAdapter(HomeActivity.this, bannerItems);
        adapter.setItemHeight(bannerHeight);
        adapter.setItemWidth(bannerWidth);
        bannerRecycler.setAdapter(adapter);

        ScaleLayoutManager.Builder builder = new ScaleLayoutManager.Builder(HomeActivity.this, 0);
        builder.a(0.95f);
        builder.a(3);
        ScaleLayoutManager layoutManager = builder.a();
        bannerRecycler.setLayoutManager(layoutManager);

        adapter.setClickListener(new HomeMenuHandler(this));
        bannerRecycler.w();

        indicator = findViewById(R.id.carousel_indicator);
        indicator.setUnSelectDotColor(getResources().getColor(R.color.tyx_color_fe896c));
        indicator.setSelectDotColor(getResources().getColor(R.color.tyx_color_6aaaa0));
        // The dot count is tied to bannerItems.size(), so adding or removing a banner keeps the
        // indicator in step; with the five items above it shows five dots.
        indicator.setPageNum(bannerItems.size());
        indicator.setRadius(DensityUtils.dp(this, 3.25f));
        indicator.setIntervalSize(DensityUtils.dp(this, 7.5f));


        // The scroll listener gets the same ScaleLayoutManager instance that was set on the
        // recycler, so it can read the current position when it updates the indicator.
        bannerRecycler.addOnScrollListener(new HomeScrollListener(this, layoutManager));

        stickerLoader = new StickerGroupManager(HomeActivity.this);
        // The sticker loading task is handed to the shared AppExecutors executor instead of
        // running inline in onCreate, and it is given the banner adapter.
        AppExecutors.getInstance().getExecutor().execute(new StickerLoadTask(HomeActivity.this, adapter));

        preferenceStore = new PreferenceStore(getApplicationContext());

        // The privacy dialog is shown unless the stored value is exactly "YES"; a missing value
        // (null) and any other text both lead to checkPrivacyAgreement.
        String isAgree = preferenceStore.getString("isAgree");

        if (isAgree == null) {
            checkPrivacyAgreement();
        } else {
            if (!isAgree.equals("YES")) {
                checkPrivacyAgreement();
            }
        }
    }

    /**
     * Starts the privacy screen and then observes the shared agreement LiveData with this activity
     * as lifecycle owner, so the observer is removed when the activity is destroyed.
     */
    private void checkPrivacyAgreement() {
        PrivacyDialogActivity.startPrivacy(HomeActivity.this);
        AgreementState.getLiveData().observe(HomeActivity.this, new ExitOnFalseObserver(HomeActivity.this));
    }

    /**
     * Banner width is the screen width minus 15 dp of margin on each side, and height follows a
     * 1.65 width-to-height ratio. For example, with a 1080 px screen at density 3, 15 dp is 45 px,
     * so width = 1080 - 90 = 990 and height = (int)(990 / 1.65) = 600.
     */
    private void computeBannerSizes() {
        int screenWidth = DensityUtils.screenWidth(this);
        DensityUtils.initStatusBar(this);
        bannerWidth = screenWidth - DensityUtils.dp(this, 15.0f) * 2;

        float ratio = 1.65f;
        bannerHeight = (int) (bannerWidth / ratio);
    }

    /**
     * Opens TemplateActivity for one template, passing it under "templet_key" with download mode
     * on and the download dialog flag off.
     */
    public void openTemplateWithDownload(Templet templet) {
        Intent intent = buildTemplateIntent();
        intent.putExtra("templet_key", templet);
        intent.putExtra("download_mode", true);
        intent.putExtra("download_dialog_show", false);
        startActivity(intent);
    }

    /**
     * The three launch*Flow methods only request permissions through StoragePermissionHelper; the
     * screen that opens afterwards is chosen from the permission result in
     * onRequestPermissionsResult.
     */
    protected void launchShareFlow() {
        StoragePermissionHelper.requestExport(this);
    }

    protected void launchAlbumFlow() {
        StoragePermissionHelper.requestExtra(this);
    }

    protected void launchCollageFlow() {
        StoragePermissionHelper.requestReport(this);
    }

    /**
     * Builds a Templet in memory whose imageData points at the bundled love.png asset, and passes
     * it to EffectPhotoActivity under "template_key", the same key used by onTemplateSelected and
     * the download-finished path.
     */
    public void openLoveTemplate() {
        Intent intent = new Intent(HomeActivity.this, EffectPhotoActivity.class);
        Templet templet = new Templet();
        templet.imageData = "file:///android_asset/templet/love.png";
        intent.putExtra("template_key", templet);
        startActivity(intent);
    }


    public void openTemplateList() {
        startActivity(buildTemplateIntent());
    }

    protected void showWritePermissionDenied() {
        ToastUtil.show(HomeActivity.this, "write permission has denied!", Toast.LENGTH_SHORT);
    }

    protected void openEffectPhoto() {
        Intent intent = new Intent(HomeActivity.this, EffectPhotoActivity.class);
        intent.putExtra("multi_select", false);
        startActivity(intent);
    }

    /**
     * Free collage allows multi-select with a cap of 9 photos, passed through "select_photo_size".
     */
    protected void openFreeCollage() {
        Intent intent = new Intent(HomeActivity.this, FreeCollagePhotoActivity.class);
        intent.putExtra("multi_select", true);
        intent.putExtra("select_photo_size", 9);
        startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity_layout);

        // 发送统计数据
        MobclickAgent.onEvent(HomeActivity.this, "ActivityPage", "HomeActivity");

        // The factory comes from the application, and the view model is scoped to this activity,
        // so DownloadDialogFragment gets the same instance and its NavigationEvent reaches the
        // observer below.
        viewModel = ViewModelProviders.of(this, AppViewModelFactory.getInstance(getApplication())).get(HomeViewModel.class);
        viewModel.getDialogLiveData().observe(this, event -> {
            if (event != null) {
                // Only the download_finish_go_galley event is handled; it opens the editor with
                // the template the dialog just downloaded, whose imageData the dialog has already
                // set to the local file.
                if (event.type == EventType.download_finish_go_galley) {
                    Intent intent = new Intent(HomeActivity.this, EffectPhotoActivity.class);
                    intent.putExtra("template_key", event.templet);
                    startActivity(intent);
                }
            }
        });
        findViewById(R.id.home_setting).setOnClickListener(new SettingsClickListener(HomeActivity.this));
        findViewById(R.id.collage_button).setOnClickListener(new CollageClickListener(HomeActivity.this));
        findViewById(R.id.template_icon).setOnClickListener(v -> {
            Context context = v.getContext();
            context.startActivity(new Intent(context, SettingActivity.class));
        });
        findViewById(R.id.app_share_button).setOnClickListener(new ShareAppClickListener(HomeActivity.this));
        findViewById(R.id.sticker_icon).setOnClickListener(new StickerStoreClickListener(HomeActivity.this));
        findViewById(R.id.help_button).setOnClickListener(new HelpClickListener(HomeActivity.this));
        findViewById(R.id.share_my_creation_button).setOnClickListener(new ShareClickListener(HomeActivity.this));
        // scrollView is assigned before handleIntent runs, because handleIntent scrolls it to the
        // top on non-collage intents.
        scrollView = findViewById(R.id.main_scroll);
        initBanner();
        initTemplateList();
        // The launch intent gets the same handling as later intents delivered to onNewIntent.
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    /**
     * Only a "new_intent" extra equal to "collage" starts the collage flow, after storing the
     * sticker group name from the same intent. Any other or missing value just scrolls the page
     * back to the top.
     */
    private void handleIntent(Intent intent) {
        String action = intent.getStringExtra("new_intent");
        if ("collage".equals(action)) {
            stickerGroupName = intent.getStringExtra("sticker_group_name");
            launchCollageFlow();
        } else {
            if (scrollView != null) {
                scrollView.scrollTo(0, 0);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result is forwarded to StoragePermissionHelper, which decides which screen to open
        // for the request code.
        StoragePermissionHelper.onRequestPermissionsResult(HomeActivity.this, requestCode, grantResults);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The banner recycler is set in initBanner during onCreate; the null check guards calls
        // that would otherwise run before or without that setup. The call here is paired with the
        // one in onStop.
        if (bannerRecycler != null) {
            bannerRecycler.w();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (bannerRecycler != null) {
            bannerRecycler.v();
        }
    }

    /**
     * A downloaded template opens the editor directly. Otherwise a DownloadDialogFragment is
     * shown, tagged with its class name, to fetch the template first.
     */
    public void onTemplateSelected(Templet templet) {
        if (templet.state.downloaded) {
            Intent intent = new Intent(HomeActivity.this, EffectPhotoActivity.class);
            intent.putExtra("template_key", templet);
            startActivity(intent);
        } else {
            DownloadDialogFragment.newInstance(templet).show(getSupportFragmentManager(), DownloadDialogFragment.class.getName());
        }
    }

    /**
     * Regular collage allows up to 15 photos. The sticker group is forwarded only when
     * handleIntent stored one, because CollageClickListener clears the field before a plain
     * collage launch.
     */
    protected void launchCollageFlowWithGroup() {
        Intent intent = new Intent(HomeActivity.this, CollagePhotoActivity.class);
        intent.putExtra("multi_select", true);
        intent.putExtra("select_photo_size", 15);
        if (stickerGroupName != null) {
            intent.putExtra("sticker_group_name", stickerGroupName);
        }
        startActivity(intent);
    }

    protected void openMainPhoto() {
        Intent intent = new Intent(HomeActivity.this, MainPhotoActivity.class);
        intent.putExtra("multi_select", false);
        startActivity(intent);
    }

    static class TemplateViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView titleText;
        TextView actionText;


        public TemplateViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            titleText = itemView.findViewById(R.id.text_title);
            actionText = itemView.findViewById(R.id.action_text);
        }
    }


    /**
     * Items are held by an AsyncListDiffer, which computes differences between submitted lists
     * with TempletDiffCallback and dispatches the row updates to this adapter. Because of that,
     * the adapter must always read items from differ.getCurrentList() and never from a list it
     * keeps itself.
     */
    static class TemplateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private static final DiffUtil.ItemCallback<Templet> DIFF_CALLBACK = new TempletDiffCallback();

        private final AsyncListDiffer<Templet> differ = new AsyncListDiffer<>(this, DIFF_CALLBACK);

        private TemplateClickListener clickListener;

        @Override
        public int getItemCount() {
            return differ.getCurrentList().size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The position indexes the differ's current list, which matches getItemCount, so the
            // two stay consistent while a new list is being diffed.
            Templet templet = differ.getCurrentList().get(position);
            TemplateViewHolder templateHolder = (TemplateViewHolder) holder;
            if (templet != null) {
                Context context = holder.itemView.getContext();
                Glide.with(context).load(templet.iconUri).transform(
                        new MultiTransformation<>(
                                new CenterCrop(),
                                new RoundedCorners(DensityUtils.dp(context, 6.0f))
                        )
                ).into(templateHolder.icon);
                templateHolder.titleText.setText(templet.name);

                // The action label and color reflect the download state: "browse" text in white
                // with selected set to true for downloaded templates, and "download" text in
                // rgb(251, 28, 104) with selected set to false otherwise.
                if (templet.state.downloaded) {
                    templateHolder.actionText.setText(context.getResources().getString(R.string.brow_btn));
                    templateHolder.actionText.setTextColor(Color.WHITE);
                    templateHolder.actionText.setSelected(true);
                } else {
                    templateHolder.actionText.setText(context.getResources().getString(R.string.download_btn));
                    templateHolder.actionText.setTextColor(Color.rgb(251, 28, 104));
                    templateHolder.actionText.setSelected(false);
                }

                // Listeners are attached again on every bind so each one captures the Templet now
                // shown in the recycled holder. The listener is read at click time, so a listener
                // set after binding still takes effect.
                templateHolder.actionText.setOnClickListener(v -> {
                    if (clickListener == null) {
                        return;
                    }
                    clickListener.onActionClick(templet);
                });

                templateHolder.titleText.setOnClickListener(v -> {
                    if (clickListener == null) {
                        return;
                    }
                    clickListener.onTitleClick(templet);
                });

                templateHolder.icon.setOnClickListener(v -> {
                    if (clickListener == null) {
                        return;
                    }
                    clickListener.onIconClick(templet);
                });
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.temple_item_layout, parent, false);
            return new TemplateViewHolder(itemView);
        }

        public void submitList(List<Templet> templetList) {
            differ.submitList(templetList);
        }

        public void setClickListener(TemplateClickListener listener) {
            this.clickListener = listener;
        }

        interface TemplateClickListener {
            void onIconClick(Templet templet);

            void onActionClick(Templet templet);

            void onTitleClick(Templet templet);
        }
    }


    /**
     * Lifecycle order drives this dialog: onCreate gets the shared view model and clears its
     * LiveData, onCreateView styles the window and finds the views, and onActivityCreated reads
     * the template, wires the progress display and clicks, and starts the download.
     */
    public static class DownloadDialogFragment extends DialogFragment {

        private Call call;
        ClipDrawable progressDrawable;
        Templet templet;
        TextView progressText;
        private View cancelView;
        private ImageView coverImage;
        private ImageView iconImage;
        HomeViewModel viewModel;
        private Handler handler = new Handler();

        @Override
        public void onActivityCreated(@Nullable Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);

            Bundle bundle = getArguments();

            if (bundle != null) {
                templet = bundle.getParcelable("download_templet_key");
            }

            // Without a template argument the dialog stays blank: no images, progress observer,
            // click handlers or download are set up.
            if (templet == null) {
                return;
            }

            String localDownloadDir = DownloadClient.getDownloadDir(getContext());

            Glide.with(this).load(templet.iconUri).transform(
                    new MultiTransformation<>(
                            new CenterCrop(),
                            new RoundedCornersTransformation(DensityUtils.dp(getContext(), 6.0f), 0, RoundedCornersTransformation.CornerType.BOTTOM)
                    )
            ).into(iconImage);

            Glide.with(this).load(templet.bannerUri).transform(
                    new MultiTransformation<>(
                            new CenterCrop(),
                            new RoundedCorners(DensityUtils.dp(getContext(), 6.0f))
                    )
            ).into(coverImage);

            PaintDrawable shapeDrawable = new PaintDrawable(0xFFFB1C68);
            shapeDrawable.setCornerRadius(DensityUtils.dp(getContext(), 50.0f));
            // The ClipDrawable shows only the left share of the rounded pink shape, in proportion
            // to its level out of 10000, so the text's background doubles as a progress bar.
            progressDrawable = new ClipDrawable(shapeDrawable, Gravity.START, ClipDrawable.HORIZONTAL);
            progressDrawable.setLevel(0);
            progressText.setBackground(progressDrawable);

            viewModel.getIndexLiveData().observe(this, downloadPercent -> {

                if (downloadPercent != null) {

                    // While the real download runs, progress is shown at 1/2.5 of its true value,
                    // so the bar moves only from 0 to 40%. For example, 50 becomes 0.5 / 2.5 =
                    // 0.2, which gives level 2000 and the text "20%". When the percent reaches
                    // 100, an animator runs the bar from 40 to 100 over 2000 ms instead.
                    float result = downloadPercent / 100f;

                    if (result >= 1f) {

                        ValueAnimator animator = ValueAnimator.ofInt(40, 100).setDuration(2000);
                        animator.setInterpolator(new AccelerateDecelerateInterpolator());
                        animator.addUpdateListener((valueAnimator) -> {
                            int value = (Integer) valueAnimator.getAnimatedValue();

                            float percent = value / 100f;
                            // ClipDrawable levels run from 0 to 10000, so value percent maps to
                            // value * 100. For example, value = 70 gives level 7000, which shows
                            // "70%" after dividing by 100.
                            progressDrawable.setLevel((int) (percent * 10000));
                            int progress = progressDrawable.getLevel() / 100;
                            progressText.setText(String.format(Locale.ENGLISH, "%d%%", progress));
                            templet.state.downloaded = false;
                        });

                        animator.addListener(new ApplyAnimationListener(this, localDownloadDir));
                        animator.start();
                    } else {
                        // Each progress update keeps downloaded false, so the template counts as
                        // downloaded only after the success tap below sets it to true.
                        templet.state.downloaded = false;

                        float weight = 2.5f;
                        progressDrawable.setLevel((int) (result / weight * 10000));
                        int progress = progressDrawable.getLevel() / 100;
                        progressText.setText(String.format(Locale.ENGLISH, "%d%%", progress));
                    }
                }
            });

            progressText.setOnClickListener(v -> {
                // A tap reads the latest result state. A fail state matches none of the branches,
                // so the tap does nothing in that case.
                DownloadState state = viewModel.getResultLiveData().getValue();
                if (state == null) {
                    return; // 未下载
                }
                if (state == DownloadState.downloading) {
                    ToastUtil.show(v.getContext(), "Template is downloading ...", Toast.LENGTH_SHORT);
                    return; // 下载中...
                }
                if (state == DownloadState.success) {
                    progressDrawable.setLevel(10000);
                    progressText.setText(v.getResources().getString(R.string.brow_btn));
                    templet.state.downloaded = true;
                    // Must match the target file DownloadCallback writes (same dir and uniqId).
                    // Otherwise the editor is handed a path that was never written.
                    templet.imageData = localDownloadDir + File.separator + templet.uniqId;
                    NavigationEvent navigationEvent = new NavigationEvent();
                    navigationEvent.templet = templet;
                    navigationEvent.type = EventType.download_finish_go_galley;
                    // setValue is used because this runs on the main thread. The activity's
                    // observer on the same LiveData then opens the editor, and the dialog
                    // dismisses itself with state loss allowed.
                    viewModel.getDialogLiveData().setValue(navigationEvent);
                    dismissAllowingStateLoss();
                }
            });


            // Cancel both cancels an in-flight call and removes any pending posted runnable. If it
            // is tapped before the posted request below has run, call is still null and removing
            // the callbacks keeps the request from ever starting.
            cancelView.setOnClickListener((v) -> {

                dismissAllowingStateLoss();

                if (call != null) {
                    call.cancel();
                }

                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
            });

            // The request is posted instead of made inline, so it starts only after the current
            // message finishes and the progress observer is already in place. enqueue runs
            // DownloadCallback on an OkHttp thread, which is why the callback uses postValue.
            handler.post(() -> {
                final Request request = new Request.Builder().url(templet.imageUri).build();
                call = DownloadClient.getClient().newCall(request);
                call.enqueue(new DownloadCallback(localDownloadDir, templet.uniqId, viewModel));
            });
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // With no host activity, onCreate returns early and viewModel stays unset.
            if (getActivity() == null) {
                return;
            }
            AppViewModelFactory appViewModelFactory = AppViewModelFactory.getInstance(getActivity().getApplication());
            viewModel = ViewModelProviders.of(getActivity(), appViewModelFactory).get(HomeViewModel.class);
            // Cleared so an earlier download's 100 or success does not finish this one.
            viewModel.getIndexLiveData().setValue(null);
            viewModel.getResultLiveData().setValue(null);
        }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // requestFeature must be called before the dialog's content is added, so it runs here
            // before the layout is inflated. The transparent background lets the layout's own
            // shape show, and FLAG_DIM_BEHIND with dimAmount 0.6 darkens the screen behind the
            // dialog.
            Window window = getDialog().getWindow();
            if (window != null) {
                window.requestFeature(Window.FEATURE_NO_TITLE);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams param = window.getAttributes();
                Window dialogWindow = getDialog().getWindow();
                param.dimAmount = 0.6f;
                dialogWindow.setAttributes(param);
                dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }

            View rootView = inflater.inflate(R.layout.download_dialog_layout, container, false);
            progressText = rootView.findViewById(R.id.progress_text);
            cancelView = rootView.findViewById(R.id.download_cancel);
            coverImage = rootView.findViewById(R.id.cover);
            iconImage = rootView.findViewById(R.id.dialog_icon);
            return rootView;
        }

        /**
         * The template goes in the arguments bundle under "download_templet_key" so it is kept
         * when the fragment is recreated; onActivityCreated reads it back from there.
         */
        public static DownloadDialogFragment newInstance(Templet templet) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("download_templet_key", templet);
            DownloadDialogFragment fragment = new DownloadDialogFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        public static class DownloadCallback implements okhttp3.Callback {

            private File targetFile;
            private HomeViewModel viewModel;

            /**
             * Creates the download directory when it does not exist and fixes the target file as
             * dir/fileName. The dialog builds templet.imageData from the same two parts when the
             * state is success.
             */
            public DownloadCallback(String dir, String fileName, HomeViewModel viewModel) {

                File file = new File(dir);

                if (!file.exists()) {
                    file.mkdirs();
                }

                targetFile = new File(file.getAbsolutePath(), fileName);

                this.viewModel = viewModel;
            }

            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                if (viewModel != null) {
                    viewModel.getResultLiveData().postValue(DownloadState.fail);
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {

                BufferedInputStream bis = null;
                ResponseBody body = null;
                FileOutputStream bos = null;

                try {
                    if (call.isCanceled()) {
                        if (viewModel != null) {
                            viewModel.getResultLiveData().postValue(DownloadState.fail);
                        }
                        return;
                    }
                    if (!response.isSuccessful()) {
                        if (viewModel != null) {
                            viewModel.getResultLiveData().postValue(DownloadState.fail);
                        }
                        return;
                    }
                    body = response.body();
                    if (body != null) {
                        final long length = body.contentLength();
                        bis = new BufferedInputStream(body.byteStream());
                        bos = new FileOutputStream(targetFile);
                        final byte[] buffer = new byte[4 * 1024];
                        long total = 0;
                        int n;

                        // downloading is posted before the first byte is written, so a tap during
                        // the transfer shows the "downloading" toast instead of doing nothing.
                        viewModel.getResultLiveData().postValue(DownloadState.downloading);
                        while ((n = bis.read(buffer)) != -1) {
                            bos.write(buffer, 0, n);
                            bos.flush();
                            total += n;
                            if (length > 0) {
                                // The percent is computed in long arithmetic so 100 * total cannot
                                // overflow int. For example, total 50000 of length 200000 gives
                                // 25.
                                int percent = (int) (100 * total / length);
                                viewModel.getIndexLiveData().postValue(percent);
                            }
                        }
                        // When the server gives no content length (contentLength() is -1 or 0), no
                        // per-chunk percent is posted, and a single 100 is posted after the stream
                        // ends so the dialog can still run its finishing animation.
                        if (length <= 0) {
                            viewModel.getIndexLiveData().postValue(100);
                        }
                    } else {
                        if (viewModel != null) {
                            viewModel.getResultLiveData().postValue(DownloadState.fail);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    if (viewModel != null) {
                        viewModel.getResultLiveData().postValue(DownloadState.fail);
                    }
                } finally {
                    if (body != null) {
                        body.close();
                    }
                    if (bis != null) {
                        bis.close();
                    }
                    if (bos != null) {
                        bos.close();
                    }
                }
            }
        }
    }

    /**
     * Like the other click listeners below, this holds the activity through SoftHolder and skips
     * the action when get() returns null.
     */
    public static class HelpClickListener extends SoftHolder<HomeActivity> implements View.OnClickListener {


        public HelpClickListener(HomeActivity activity) {
            super(activity);
        }

        @Override
        public void onClick(View v) {
            HomeActivity act = get();
            if (act != null) {
                StoragePermissionHelper.requestEffect(act);
            }
        }
    }

    public static class ShareClickListener extends SoftHolder<HomeActivity> implements View.OnClickListener {


        public ShareClickListener(HomeActivity activity) {
            super(activity);
        }

        @Override
        public void onClick(View v) {
            HomeActivity act = get();
            if (act != null) {
                ShareHelper.share(act, "share with");
            }
        }
    }


    /**
     * This listener is an inner class rather than static, because it clears the outer activity's
     * stickerGroupName. Doing so keeps a sticker group left over from an earlier "collage" intent
     * from reaching a plain collage launch.
     */
    public class CollageClickListener extends SoftHolder<HomeActivity> implements View.OnClickListener {


        public CollageClickListener(HomeActivity activity) {
            super(activity);
        }

        @Override
        public void onClick(View v) {
            HomeActivity act = get();
            if (act != null) {
                stickerGroupName = null;
                act.launchCollageFlow();
            }
        }
    }


    public static
    class StickerStoreClickListener extends SoftHolder<HomeActivity> implements View.OnClickListener {


        StickerStoreClickListener(HomeActivity activity) {
            super(activity);
        }

        @Override
        public void onClick(View v) {
            Activity act = get();
            if (act != null) {
                // The static targetType on StickerStoreDetailActivity is set before the store
                // opens, so whatever screen reads it next sees this value.
                StickerStoreDetailActivity.targetType = 3;
                act.startActivity(new Intent(act, StickerStoreActivity.class));
            }
        }
    }

    public static
    class ShareAppClickListener extends SoftHolder<HomeActivity> implements View.OnClickListener {


        ShareAppClickListener(HomeActivity activity) {
            super(activity);
        }

        @Override
        public void onClick(View v) {
            HomeActivity act = get();
            if (act != null) {
                act.launchShareFlow();
            }
        }
    }

    public static
    class SettingsClickListener extends SoftHolder<HomeActivity> implements View.OnClickListener {

        SettingsClickListener(HomeActivity activity) {
            super(activity);
        }

        @Override
        public void onClick(View v) {
            HomeActivity act = get();
            if (act != null) {
                // Clears the shared static sharedPath before the album permission flow starts.
                sharedPath = "";
                act.launchAlbumFlow();
            }
        }
    }
}
