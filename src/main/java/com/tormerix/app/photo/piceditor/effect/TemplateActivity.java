/*
 * Lets the user browse grouped templates, open one template's detail page and download it before
 * opening it in the photo editor. The two fragments and the download dialog all share one
 * TemplateViewModel scoped to this activity. Fragments never switch screens themselves: they post
 * a NavigationEvent into the shared navigation LiveData, and onNavigate adds the detail fragment
 * or leaves the screen. The dialog starts an OkHttp download whose callback writes the file and
 * reports status and progress through the same view model. The dialog shows these as a progress
 * bar, and the detail fragment turns a success into an "Apply" label.
 */
package com.tormerix.app.photo.piceditor.effect;

import android.animation.ValueAnimator;
import android.app.Application;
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
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.recyclerview.extensions.AsyncListDiffer;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.tormerix.app.photo.application.BaseApplication;
import com.tormerix.app.photo.piceditor.AppViewModelFactory;
import com.tormerix.app.photo.piceditor.R;
import com.tormerix.app.photo.piceditor.activity.EffectPhotoActivity;
import com.tormerix.app.photo.piceditor.effect.data.model.Templet;
import com.tormerix.app.photo.piceditor.effect.data.model.TempletGroupItem;
import com.tormerix.app.photo.piceditor.effect.data.model.TempletState;
import com.tormerix.app.photo.piceditor.effect.a.TempletAdapter;
import com.tormerix.app.photo.piceditor.effect.b.TempletCategory;
import com.tormerix.app.photo.piceditor.util.PreferenceHelper;
import com.tormerix.app.photo.piceditor.util.ToastUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import lib.photo.base.util.DensityUtils;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import photo.photoeditor.snappycamera.sparkle.adsdk.ExpressAdController;

/**
 * Container activity: it observes navigation events, owns the exit ad and decides between popping
 * the detail page and finishing.
 */
public class TemplateActivity extends AppCompatActivity {
    private FrameLayout container;
    private TemplateListFragment listFragment;
    private TemplateDetailFragment detailFragment;
    private TemplateViewModel viewModel;
    /**
     * Created and loaded in onCreate, so it may be ready to show by the time the user leaves.
     */
    public ExpressAdController adManager;

    /**
     * Read from the launching intent. When true, the activity opens straight on the detail
     * fragment and never creates listFragment.
     */
    private boolean downloadMode = false;
    /**
     * When true, choosing a template hands it back to the caller as a result instead of starting
     * EffectPhotoActivity.
     */
    private boolean directFinishMode = false;

    /**
     * Shows the ad only if it has finished loading and passes this activity to the close listener;
     * otherwise it goes straight to finishOrPop.
     */
    private void showExitAd() {
        if (adManager.isReady()) {
            adManager.show("", new AdCloseListener(this), this);
        } else {
            finishOrPop();
        }
    }

    /**
     * For one particular channel the ad depends on a stored flag. It is shown only when the flag
     * reads "Y", and a missing flag counts as "N". Every other channel always goes through
     * showExitAd.
     */
    private void handleExit() {
        String key = "keyVarCodeIsOnline" + "1.2";
        String channel = BaseApplication.getChannel();
        if ("HuaWei".equals(channel)) {
            String online = PreferenceHelper.getInstance(this).getString(key, "N");
            if ("Y".equals(online)) {
                showExitAd();
            } else {
                finishOrPop();
            }
        } else {
            showExitAd();
        }
    }

    /**
     * Back stack entries are only added by the go_download case of onNavigate, so a non-empty
     * stack means the detail page is on top. Popping removes it and the list fragment, hidden in
     * that transaction, is shown again. With an empty stack the activity finishes.
     */
    protected void finishOrPop() {
        int cnt = getSupportFragmentManager().getBackStackEntryCount();
        if (cnt > 0) {
            getSupportFragmentManager().popBackStack();
            getSupportFragmentManager().beginTransaction().show(listFragment).commitAllowingStateLoss();
        } else {
            finish();
        }
    }

    /**
     * Routes the system back key through the same exit path as the on-screen back icon.
     */
    @Override
    public void onBackPressed() {
        handleExit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_template);
        adManager = new ExpressAdController(this, "YOUR_AD_SLOT_ID", true, "share_bk");

        adManager.loadAd();
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        viewModel = ViewModelProviders.of(this, factory).get(TemplateViewModel.class);
        // Registered before any fragment is added, so events the fragments post from their own
        // callbacks reach onNavigate.
        viewModel.getNavigation().observe(this, this::onNavigate);

        container = findViewById(R.id.fragment_container);
        findViewById(R.id.icon_back).setOnClickListener(v -> handleExit());
        findViewById(R.id.go_back).setVisibility(View.GONE);
        findViewById(R.id.done).setVisibility(View.GONE);

        Intent intent = getIntent();
        if (intent != null) {
            downloadMode = intent.getBooleanExtra("download_mode", false);
            directFinishMode = intent.getBooleanExtra("direct_finish_mode", false);
            // In download mode the detail fragment is added without a back stack entry, so back
            // finishes the activity instead of popping. The return skips creating the list
            // fragment.
            if (downloadMode) {
                Templet templet = intent.getParcelableExtra("templet_key");
                boolean showDownloadDialog = intent.getBooleanExtra("download_dialog_show", false);
                detailFragment = TemplateDetailFragment.newInstance(templet, showDownloadDialog);
                getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, detailFragment, TemplateListFragment.class.getName()).commitAllowingStateLoss();
                return;
            }
        }

        listFragment = TemplateListFragment.newInstance();
        // commitAllowingStateLoss lets the transaction commit even if the activity's state has
        // already been saved.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, listFragment, TemplateListFragment.class.getName()).commitAllowingStateLoss();

    }

    /**
     * Handles three event types. go_gallery and download_finish_go_galley behave the same way. A
     * returned result carries the templet under "templet_key", and EffectPhotoActivity receives it
     * under "template_key".
     */
    protected void onNavigate(NavigationEvent event) {
        // LiveData can hold null, so a null event is ignored rather than dereferenced.
        if (event == null) return;
        switch (event.type) {
            // The detail fragment goes on the back stack and the list is only hidden, not removed,
            // so popping brings back the same list fragment with its state.
            case go_download:
                detailFragment = TemplateDetailFragment.newInstance(event.templet, false);
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.fragment_container, detailFragment, TemplateDetailFragment.class.getName())
                        .addToBackStack(null).hide(listFragment).commitAllowingStateLoss();
                break;
            case go_gallery: {
                if (directFinishMode) {
                    Intent intent = new Intent();
                    intent.putExtra("templet_key", event.templet);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    Intent intent = new Intent(this, EffectPhotoActivity.class);
                    intent.putExtra("template_key", event.templet);
                    startActivity(intent);
                }
            }
            break;
            case download_finish_go_galley:
                if (directFinishMode) {
                    Intent intent = new Intent();
                    intent.putExtra("templet_key", event.templet);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    Intent intent = new Intent(this, EffectPhotoActivity.class);
                    intent.putExtra("template_key", event.templet);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Modal download dialog for one templet. It starts the HTTP request, draws progress on the
     * text view's background and, once the download succeeds, turns the text into an "Apply"
     * button that triggers navigation.
     */
    public static class DownloadDialog extends DialogFragment {

        Templet templet;
        TextView progressText;
        TemplateViewModel viewModel;
        ClipDrawable progressDrawable;
        private View cancelView;
        private ImageView coverImage;
        private ImageView previewImage;
        /**
         * Kept so the cancel button can abort the request that is in flight.
         */
        private Call call;
        /**
         * Bound to the thread that creates the dialog, and used to post the request start so it
         * can still be removed by cancel.
         */
        private Handler handler = new Handler();

        @Override
        public void onActivityCreated(@Nullable Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            Bundle bundle = getArguments();
            if (bundle != null) {
                templet = bundle.getParcelable("templet_key");
            }

            if (templet == null) {
                return;
            }

            // The same directory is given to DownloadCallback and used to build imageData, so the
            // written file and the stored path match.
            String downloadPath = DownloadClient.getDownloadDir(getContext());

            Glide.with(this).load(templet.previewImageUri)
                    .transform(new MultiTransformation<>(new CenterCrop(),
                            new RoundedCornersTransformation(DensityUtils.dp2px(getContext(), 6f), 0, RoundedCornersTransformation.CornerType.BOTTOM)))
                    .into(previewImage);

            Glide.with(this).load(templet.bannerUri)
                    .transform(new MultiTransformation<>(new CenterCrop(),
                            new RoundedCorners(DensityUtils.dp2px(getContext(), 6f))))
                    .into(coverImage);
            // Rounded bar in a fixed color wrapped in a horizontal ClipDrawable anchored at START.
            // Level 0..10000 reveals that share of the width, starting empty.
            PaintDrawable drawable = new PaintDrawable(0xFFFB1C68);
            drawable.setCornerRadius(DensityUtils.dp2px(getContext(), 50));
            progressDrawable = new ClipDrawable(drawable, Gravity.START, ClipDrawable.HORIZONTAL);
            progressDrawable.setLevel(0);

            progressText.setBackground(progressDrawable);

            // Progress from the callback is drawn live up to just under 40% of the bar. A value of
            // 100 or more switches to the animated fill.
            viewModel.getProgress().observe(this, progress -> {
                if (progress != null) {
                    float fraction = progress / 100f;
                    if (fraction >= 1F) {
                        // Animates 40→100 over 2000 ms, which continues from the 40% cap of the
                        // live branch. For example, an animated value of 70 gives level 7000 and
                        // text "70%".
                        ValueAnimator animator = ValueAnimator.ofInt(40, 100).setDuration(2000);
                        animator.setInterpolator(new AccelerateDecelerateInterpolator());
                        animator.addUpdateListener(animation -> {
                            int toValue = (int) animation.getAnimatedValue();
                            progressDrawable.setLevel((int) ((toValue / 100f) * 10000));
                            progressText.setText(String.format(Locale.ENGLISH, "%d%%", progressDrawable.getLevel() / 100));
                            templet.state.downloaded = false;
                        });
                        // The listener receives this dialog and the download path once the fill
                        // animation is set up.
                        animator.addListener(new DownloadAnimationListener(this, downloadPath));
                        animator.start();
                    } else {
                        // Scales 0–100 down to 0–40%. For example, progress = 50 gives fraction 0.5,
                        // then 0.5 / 2.5 = 0.2, level 2000, text "20%".
                        progressDrawable.setLevel((int) ((fraction / 2.5F) * 10000));
                        progressText.setText(String.format(Locale.ENGLISH, "%d%%", progressDrawable.getLevel() / 100));
                    }
                }
            });

            // On success the templet is passed to downloadTemplet, which saves it through the
            // repository.
            viewModel.getStatus().observe(this, status -> {
                if (status != null) {
                    if (status == DownloadState.success) {
                        viewModel.downloadTemplet(templet);
                    }
                }
            });

            // Taps do something only in two states. While downloading they show a toast. After
            // success they fill the bar, mark the templet downloaded, set its local path, post
            // download_finish_go_galley and dismiss. Taps with a null or fail status are ignored.
            progressText.setOnClickListener(v -> {
                DownloadState status = viewModel.getStatus().getValue();
                if (status != null) {
                    if (status == DownloadState.downloading) {
                        ToastUtil.show(v.getContext(), "Template is downloading ...", Toast.LENGTH_SHORT);
                    } else if (status == DownloadState.success) {
                        progressDrawable.setLevel(10000);
                        progressText.setText("Apply");
                        templet.state.downloaded = true;
                        // The local path is the download directory plus the templet's uniqId,
                        // the same file DownloadCallback writes.
                        templet.imageData = downloadPath + File.separator + templet.uniqId;
                        NavigationEvent event = new NavigationEvent();
                        event.templet = templet;
                        event.type = EventType.download_finish_go_galley;
                        viewModel.getNavigation().setValue(event);
                        dismissAllowingStateLoss();
                    }
                }
            });

            // Dismisses the dialog, then sets the shared cancel flag that the download loop checks
            // between chunks. It cancels the call if it has started and drops the posted start if
            // it has not.
            cancelView.setOnClickListener(v -> {
                dismissAllowingStateLoss();
                viewModel.getCancelFlag().setValue(true);
                if (call != null) {
                    call.cancel();
                }
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
            });

            // Posted to the main looper through handler, so the request starts after this setup
            // finishes and a cancel before then removes it. OkHttp
            // runs the callback on its own thread, which is why DownloadCallback only uses
            // postValue for status and progress.
            handler.post(() -> {
                // 下载模板
                Request request = new Request.Builder().url(templet.imageUri).build();
                // Assigned inside the posted runnable, so a cancel that runs earlier sees call as
                // null and relies on removing the handler callbacks instead.
                call = DownloadClient.getClient().newCall(request);
                call.enqueue(new DownloadCallback(downloadPath, templet.uniqId, viewModel));
            });

        }

        /**
         * Takes the view model from the activity, so it is the same instance the activity and both
         * fragments use. It resets the cancel flag so a cancel from an earlier dialog does not
         * stop this download at its first chunk.
         */
        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (getActivity() == null) return;
            AppViewModelFactory factory = AppViewModelFactory.getInstance(getActivity().getApplication());
            viewModel = ViewModelProviders.of(getActivity(), factory).get(TemplateViewModel.class);
            viewModel.getCancelFlag().setValue(false);
            // Progress and status are shared too: cleared so an earlier download's 100 does not
            // finish this one.
            viewModel.getProgress().setValue(null);
            viewModel.getStatus().setValue(null);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // requestFeature has to be called before the dialog's content is set, which is why the
            // window is set up here. The window gets a transparent background and a 0.6 dim behind
            // it.
            Window window = getDialog().getWindow();
            if (window != null) {
                window.requestFeature(Window.FEATURE_NO_TITLE);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams lp = window.getAttributes();
                Window dialogWindow = getDialog().getWindow();
                lp.dimAmount = 0.6f;
                dialogWindow.setAttributes(lp);
                dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
            View view = inflater.inflate(R.layout.dialog_download, container, false);
            progressText = view.findViewById(R.id.progress_text);
            cancelView = view.findViewById(R.id.icon_cancel);
            coverImage = view.findViewById(R.id.cover_image);
            previewImage = view.findViewById(R.id.image_preview);
            return view;
        }

        /**
         * The templet travels in the arguments bundle, so onActivityCreated can read it back, also
         * after the fragment is recreated.
         */
        public static DownloadDialog newInstance(Templet templet) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("templet_key", templet);
            DownloadDialog dialog = new DownloadDialog();
            dialog.setArguments(bundle);
            return dialog;
        }

        /**
         * OkHttp callback that streams the response body into one file and reports status and
         * progress through the view model. It runs off the main thread, so it only uses postValue
         * for status and progress.
         */
        public static class DownloadCallback implements Callback {
            private File targetFile;
            private File baseDir;
            private TemplateViewModel viewModel;

            /**
             * Creates the folder if needed and fixes the target as folder/name, with name being
             * the templet's uniqId.
             */
            public DownloadCallback(String folder, String name, TemplateViewModel viewModel) {
                File dir = new File(folder);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                baseDir = dir.getAbsoluteFile();
                targetFile = new File(dir.getAbsolutePath(), name);
                this.viewModel = viewModel;
            }

            /**
             * Compares canonical paths, which resolve ".." and symbolic links, against the base
             * path plus a trailing separator. For example, with base /x/dl the name "../a"
             * resolves to /x/a and is rejected. The separator also keeps a sibling such as /x/dl2
             * from matching.
             */
            private boolean isInsideBaseDir(File file) throws IOException {
                String basePath = baseDir.getCanonicalPath();
                String filePath = file.getCanonicalPath();
                return filePath.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator);
            }

            /**
             * Network-level failures, including a cancelled call, post fail.
             */
            @Override
            public void onFailure(Call call, IOException e) {
                if (viewModel != null) {
                    viewModel.getStatus().postValue(DownloadState.fail);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                long total = 0;
                BufferedInputStream is = null;
                byte[] buf = new byte[4096];
                FileOutputStream fos = null;
                ResponseBody body = null;
                try {
                    if (call.isCanceled()) {
                        if (viewModel != null) {
                            viewModel.getStatus().postValue(DownloadState.fail);
                        }
                        return;
                    }

                    if (!response.isSuccessful()) {
                        if (viewModel != null) {
                            viewModel.getStatus().postValue(DownloadState.fail);
                        }
                        return;
                    }

                    if (!isInsideBaseDir(targetFile)) {
                        if (viewModel != null) {
                            viewModel.getStatus().postValue(DownloadState.fail);
                        }
                        return;
                    }

                    body = response.body();
                    if (body != null) {
                        // contentLength is -1 when the server does not send the length, which the
                        // loop handles separately.
                        long contentLength = body.contentLength();
                        is = new BufferedInputStream(body.byteStream());
                        fos = new FileOutputStream(targetFile);
                        // Status changes to downloading before the first byte, so taps on the
                        // dialog show the toast from then on.
                        viewModel.getStatus().postValue(DownloadState.downloading);
                        while (true) {
                            int len = is.read(buf);
                            if (len == -1) {
                                // With an unknown length, progress stays 0 during the loop and 100
                                // is posted only at the end. With a known length, the last chunk
                                // already yields 100 from the calculation below.
                                if (contentLength < 0) {
                                    viewModel.getProgress().postValue(100);
                                }
                                break;
                            }
                            // The cancel flag is checked before each chunk is written. If set, the
                            // loop posts fail and stops.
                            Boolean cancelFlag = viewModel.getCancelFlag().getValue();
                            if (cancelFlag != null && cancelFlag) {
                                viewModel.getStatus().postValue(DownloadState.fail);
                                break;
                            }
                            fos.write(buf, 0, len);
                            fos.flush();
                            total += len;
                            // The product is computed in long, so large files do not overflow. For
                            // example, 2048 of 8192 bytes gives 204800 / 8192 = 25.
                            int progress = contentLength > 0 ? (int) ((total * 100) / contentLength) : 0;
                            viewModel.getProgress().postValue(progress);
                        }
                    } else {
                        if (viewModel != null) {
                            viewModel.getStatus().postValue(DownloadState.fail);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (viewModel != null) {
                        viewModel.getStatus().postValue(DownloadState.fail);
                    }
                } finally {
                    // Each resource is closed only if it was opened, which also covers the early
                    // returns above.
                    if (body != null) {
                        body.close();
                    }
                    if (is != null) {
                        is.close();
                    }
                    if (fos != null) {
                        fos.close();
                    }
                }
            }
        }
    }

    /**
     * Detail page for one templet: preview, name and one action button whose label and click
     * depend on state.downloaded.
     */
    public static class TemplateDetailFragment extends Fragment {
        private View downloadView;
        private ImageView previewImage;
        private TextView nameText;
        private Templet templet;
        private TextView actionText;
        private TemplateViewModel viewModel;
        private boolean showDownloadDialog = false;

        /**
         * Packs the templet and the auto-open flag into the arguments read in onActivityCreated.
         */
        public static TemplateDetailFragment newInstance(Templet templet, boolean showDownloadDialog) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("templet_key", templet);
            bundle.putBoolean("download_dialog_show", showDownloadDialog);
            TemplateDetailFragment fragment = new TemplateDetailFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public void onActivityCreated(@Nullable Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            Bundle bundle = getArguments();
            if (bundle != null) {
                templet = bundle.getParcelable("templet_key");
                showDownloadDialog = bundle.getBoolean("download_dialog_show", false);
            }
            if (templet == null) {
                return;
            }
            // The label is set only when the templet has a state object.
            TempletState state = templet.state;
            if (state != null) {
                if (state.downloaded) {
                    actionText.setText("Apply");
                } else {
                    actionText.setText("Download");
                }
            }
            Glide.with(this).load(templet.previewImageUri)
                    .transform(new MultiTransformation<>(new CenterCrop(),
                            new RoundedCorners(DensityUtils.dp2px(getContext(), 6f))))
                    .into(previewImage);
            nameText.setText(templet.name);
            // A downloaded templet posts go_gallery. Otherwise a DownloadDialog is added through
            // the child fragment manager, so it belongs to this fragment.
            downloadView.setOnClickListener(v -> {
                Log.i("DownloadFragment", "onActivityCreated: " + templet.toString());
                if (templet.state.downloaded) {
                    Log.i("DownloadFragment", "onActivityCreated: ");
                    NavigationEvent event = new NavigationEvent();
                    event.templet = templet;
                    event.type = EventType.go_gallery;
                    viewModel.getNavigation().setValue(event);
                } else {
                    DownloadDialog dialog = DownloadDialog.newInstance(templet);
                    getChildFragmentManager().beginTransaction().add(dialog, DownloadDialog.class.getName()).commitAllowingStateLoss();
                }
            });
            // 需要时直接弹出下载对话框
            if (showDownloadDialog && !templet.state.downloaded) {
                // Uses the same click handler as a tap, so the automatic open follows the same
                // download path.
                downloadView.performClick();
            }
        }

        /**
         * Clears the shared status so a success left over from another templet does not relabel
         * this page. On success it shows "Apply" and, if the templet is not yet marked, sets
         * downloaded and the same dir/uniqId path the dialog uses.
         */
        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (getActivity() == null) return;
            AppViewModelFactory factory = AppViewModelFactory.getInstance(getActivity().getApplication());
            viewModel = ViewModelProviders.of(getActivity(), factory).get(TemplateViewModel.class);
            viewModel.getStatus().setValue(null);
            viewModel.getStatus().observe(this, status -> {
                if (status != null && status == DownloadState.success) {
                    actionText.setText("Apply");
                    if (!templet.state.downloaded && getContext() != null) {
                        Log.i("DownloadFragment", "onCreate: templet download state is unusual");
                        templet.state.downloaded = true;
                        templet.imageData = DownloadClient.getDownloadDir(getContext()) + File.separator + templet.uniqId;
                    }
                }
            });
        }

        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_templet_detail, container, false);
            downloadView = view.findViewById(R.id.download);
            previewImage = view.findViewById(R.id.preview_image);
            nameText = view.findViewById(R.id.preview_name);
            actionText = view.findViewById(R.id.download_text);
            return view;
        }
    }

    /**
     * Shows every templet group as a titled section that holds a two-column grid of its templets.
     * Clicks on any templet are forwarded as navigation events.
     */
    public static class TemplateListFragment extends Fragment {
        private Context context;
        private TemplateViewModel viewModel;

        private RecyclerView recyclerView;
        private CategoryAdapter adapter;

        // 生成实例化对象
        public static TemplateListFragment newInstance() {
            return new TemplateListFragment();
        }

        /**
         * Groups the flat item list into categories. A new category starts whenever sortOrder
         * differs from the current one, so only runs of equal sortOrder are merged. For example,
         * orders 1,1,2,1 give three categories of 2, 1 and 1 items. Each category takes its name
         * from the first item of its run, and null items are skipped.
         */
        @Override
        public void onActivityCreated(@Nullable Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            if (viewModel != null) {
                // 获取数据
                viewModel.getTemplets().observe(this, templets -> {
                    if (templets != null) {
                        List<TempletCategory> list = new ArrayList<>();
                        TempletCategory category = null;
                        for (TempletGroupItem item : templets) {
                            if (item != null) {
                                if (category == null) {
                                    category = new TempletCategory(item.groupName);
                                    category.setSortOrder(item.sortOrder);
                                    category.addTemplet(item.templet);
                                    list.add(category);
                                } else {
                                    if (category.getSortOrder() != item.sortOrder) {
                                        category = new TempletCategory(item.groupName);
                                        category.setSortOrder(item.sortOrder);
                                        category.addTemplet(item.templet);
                                        list.add(category);
                                    } else {
                                        category.addTemplet(item.templet);
                                    }

                                }
                            }

                        }
                        // AsyncListDiffer works out the difference from the previous list before
                        // updating the rows.
                        adapter.submitList(list);
                    }
                });
            }
        }

        /**
         * The context is kept for onCreate and onCreateView.
         */
        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            this.context = context;
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The factory needs an Application, so the application context is cast.
            AppViewModelFactory factory = AppViewModelFactory.getInstance((Application) context.getApplicationContext());
            viewModel = ViewModelProviders.of(getActivity(), factory).get(TemplateViewModel.class);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_templet_list, container, false);
            recyclerView = view.findViewById(R.id.recycler_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            adapter = new CategoryAdapter();
            // Every templet click from the nested grids ends up in the shared navigation LiveData
            // that the activity observes.
            adapter.setListener(event -> {
                viewModel.getNavigation().setValue(event);
            });
            // 设置数据源
            recyclerView.setAdapter(adapter);
            return view;
        }

        public interface OnTemplateClickListener {
            // 自定义Listener
            void onTemplateClick(NavigationEvent event);
        }

        /**
         * Holds a category's title and its nested grid RecyclerView.
         */
        static class CategoryViewHolder extends RecyclerView.ViewHolder {
            TextView titleText;
            RecyclerView itemsRecycler;

            public CategoryViewHolder(View itemView) {
                super(itemView);
                titleText = itemView.findViewById(R.id.category_title);
                itemsRecycler = itemView.findViewById(R.id.recyclerView);
            }
        }

        /**
         * Outer adapter of categories. Each row holds its own RecyclerView with a TempletAdapter.
         */
        static class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
            private final static DiffUtil.ItemCallback<TempletCategory> diffCallback = new TempletDiffCallback();
            private final AsyncListDiffer<TempletCategory> differ = new AsyncListDiffer<>(this, diffCallback);//差值计算
            private OnTemplateClickListener listener;

            @Override
            public int getItemCount() {
                return differ.getCurrentList().size();
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // Rows are recycled, so a nested RecyclerView may already have a layout manager,
                // decoration and adapter from an earlier binding. Each is added only if missing,
                // and an existing adapter just gets the new list.
                TempletCategory category = differ.getCurrentList().get(position);
                CategoryViewHolder vh = (CategoryViewHolder) holder;
                if (category != null) {
                    vh.titleText.setText(category.getName());
                    RecyclerView recyclerView = vh.itemsRecycler;
                    if (recyclerView.getLayoutManager() == null) {
                        recyclerView.setLayoutManager(new GridLayoutManager(vh.itemView.getContext(), 2));
                    }
                    // Without this count check, every rebinding would add another spacing
                    // decoration and the gaps would grow.
                    if (recyclerView.getItemDecorationCount() < 1) {
                        recyclerView.addItemDecoration(new ItemSpacingDecoration(DensityUtils.dp2px(vh.itemView.getContext(), 15)));
                    }
                    // 设置适配器做数据
                    TempletAdapter adapter = (TempletAdapter) recyclerView.getAdapter();
                    if (adapter == null) {
                        adapter = new TempletAdapter();
                        // The listener field is read when the click happens, so a listener set
                        // after binding still receives it.
                        adapter.setClickListener((NavigationEvent event) -> {
                            // 回调listener
                            if (listener != null) {
                                listener.onTemplateClick(event);
                            }
                        });
                        recyclerView.setAdapter(adapter);
                    }
                    adapter.submitList(category.getTemplets());
                }
            }

            // 创建多个View
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
                return new CategoryViewHolder(view);
            }

            public void submitList(List<TempletCategory> categories) {
                differ.submitList(categories);
            }

            public void setListener(OnTemplateClickListener listener) {
                this.listener = listener;
            }
        }
    }
}
