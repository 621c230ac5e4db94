/*
 * Shows the view model's templet list as a horizontal strip of thumbnails and turns a tap into
 * either a selection or a download. The panel inflates its layout, sets up a horizontal
 * RecyclerView with SpacingDecoration and a TempletAdapter, then pushes the view model's current
 * list into the adapter's AsyncListDiffer. The adapter keeps one selectedPosition that full binds,
 * tap handling and Boolean payload rebinds all share, and reports picks through its
 * TempletSelectListener. Tapping a templet that has no usable local file starts an OkHttp request.
 * Its DownloadCallback streams the body to disk on a background thread and posts its view changes
 * back to the holder's views.
 */
package com.tormerix.app.photo.piceditor.effect;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.support.constraint.ConstraintLayout;
import android.support.v7.recyclerview.extensions.AsyncListDiffer;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.tormerix.app.photo.piceditor.R;
import com.tormerix.app.photo.piceditor.activity.EffectActivity;
import com.tormerix.app.photo.piceditor.effect.data.model.Templet;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 推荐模板面板：横向列表，点击模板时下载或选中该模板
 */
public class TempletRecommendPanel extends ConstraintLayout implements TempletPanel {

    private RecyclerView recyclerView;
    private View closeButton;

    public TempletRecommendPanel(Context context) {
        super(context);
        init(context);
    }

    /**
     * Every constructor calls this after super. The layout must be inflated into this panel
     * (attachToRoot true) before findViewById can find the children. The adapter is created before
     * loadTemplets runs, because that method's null check would otherwise skip the submit.
     */
    public void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.list_templet_main, this, true);
        recyclerView = findViewById(R.id.templet_list);
        closeButton = findViewById(R.id.close_button);
        // Asks the panel host found from the view's context to close the panel; if no host is
        // found, the tap does nothing.
        closeButton.setOnClickListener(v -> {
            PanelHost panelHost = EffectUtils.getPanelHost(v.getContext());
            if (panelHost != null) {
                panelHost.closePanel();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // 8 dp in pixels serves as both the gap between items and the gap after the last item,
        // while the first item gets no leading gap. For example, at a density where 8 dp is 16 px,
        // items sit 16 px apart with 16 px after the last one.
        int spacing = EffectUtils.dpToPx(context, 8.0f);
        recyclerView.addItemDecoration(new SpacingDecoration(0, spacing, spacing));
        adapter = new TempletAdapter();
        adapter.setListener(new PanelSelectionListener(this));
        recyclerView.setAdapter(adapter);
        
        loadTemplets();
    }

    public TempletRecommendPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TempletRecommendPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Reads the view model's list once, as its current value, and hands it to the differ. Later
     * changes to that list reach the strip only when this method is called again. Without a view
     * model, nothing is submitted.
     */
    public void loadTemplets() {
        EffectActivity.EffectViewModel viewModel = EffectUtils.getViewModel(getContext());
        if (viewModel != null) {
            List<Templet> sourceList = viewModel.getTemplets().getValue();
            if (adapter != null) {
                adapter.submitList(sourceList);
            }
        }
    }

    /**
     * findPosition both locates the templet and marks it selected, so scrolling here also moves
     * the check mark. When nothing matches, neither the scroll position nor the selection changes.
     */
    public void scrollToTemplet(Templet templet) {
        if (adapter != null) {
            int position = adapter.findPosition(templet);
            if (position != -1) {
                recyclerView.scrollToPosition(position);
            }
        }
    }

    /**
     * Assigned in init; loadTemplets and scrollToTemplet check it for null before use.
     */
    TempletAdapter adapter;

    /**
     * 分割item间隔
     */
    public static class SpacingDecoration extends RecyclerView.ItemDecoration {

        private int firstOffset;
        private int lastOffset;
        private int innerSpacing;

        public SpacingDecoration(int firstOffset, int lastOffset, int innerSpacing) {
            this.firstOffset = firstOffset;
            this.lastOffset = lastOffset;
            this.innerSpacing = innerSpacing;
        }

        /**
         * Item 0 gets firstOffset on its left and every other item gets innerSpacing there. Only
         * the final item gets lastOffset on its right, so a lone item gets both firstOffset and
         * lastOffset. A view with no adapter position, or a parent with no adapter, gets no
         * offsets set here.
         */
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); //获取View 在Adapter中的位置。
            if (position < 0) {
                return;
            }
            if (parent.getAdapter() == null) {
                return;
            }
            int count = parent.getAdapter().getItemCount(); //获取Adapter中所有的View个数;
            if (position == 0) { //第一个View的左边距
                outRect.left = firstOffset;
            } else {
                outRect.left = innerSpacing;
            }
            if (position == count - 1) { //最后一个View
                outRect.right = lastOffset;
            }
        }
    }

    static class TempletViewHolder extends RecyclerView.ViewHolder {

        ImageView thumbnail;
        ImageView checkIcon;
        TextView titleText;
        CircularProgressView progressView;
        ImageView lockIcon;
        /**
         * The templet this holder was last bound to. Download callbacks compare it by reference to
         * skip progress changes once the holder has been rebound to another item.
         */
        Templet boundTemplet;

        public TempletViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.templet_thumbnail);
            checkIcon = view.findViewById(R.id.check_icon);
            titleText = view.findViewById(R.id.templet_title);
            progressView = view.findViewById(R.id.circular_progress_view);
            lockIcon = view.findViewById(R.id.lock_icon);
        }
    }

    static class TempletAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private static final DiffUtil.ItemCallback<Templet> diffCallback = new com.tormerix.app.photo.piceditor.effect.a.TempletDiffCallback();

        /**
         * Holds the current list. AsyncListDiffer computes the difference for each submitted list
         * off the main thread and then dispatches the item changes to this adapter.
         */
        private final AsyncListDiffer<Templet> differ = new AsyncListDiffer<>(this, diffCallback);

        /**
         * Adapter position of the checked item, or -1 while none is checked.
         */
        private int selectedPosition = -1;

        /**
         * Holds only the most recently started download; each startDownload replaces it.
         */
        private Call call;

        private TempletSelectListener listener;

        /**
         * onTempletSelected fires when a tapped templet is downloaded and its local file exists.
         * onTempletDownloaded fires after a download finishes and receives the holder's adapter
         * position at that moment.
         */
        interface TempletSelectListener {
            void onTempletSelected(Templet templet);
            void onTempletDownloaded(Templet templet, int position);
        }

        public TempletAdapter() {}

        /**
         * Posts the change to the main looper, so it can be called from any thread. The old item
         * gets a false payload and the new one a true payload, which the payload bind turns into
         * hiding or showing the check mark without reloading the thumbnail. When the position is
         * unchanged, only the true payload is sent.
         */
        public void setSelectedPosition(int position) {
            new Handler(Looper.getMainLooper()).post(() -> {
                int preSelectPosition = selectedPosition;
                selectedPosition = position;
                if (preSelectPosition != selectedPosition) {
                    notifyItemChanged(preSelectPosition, false);
                    notifyItemChanged(selectedPosition, true);
                } else {
                    notifyItemChanged(selectedPosition, true);
                }
            });
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_templet, parent, false);
            return new TempletViewHolder(view);
        }

        public void submitList(List<Templet> list) {
            differ.submitList(list);
        }
        
        /**
         * Full bind. Each full bind hides the progress view, and the tap handler reads a hidden
         * progress view as meaning no download is running for this holder.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TempletViewHolder viewHolder = (TempletViewHolder) holder;
            viewHolder.progressView.setVisibility(View.INVISIBLE);

            Templet templet = differ.getCurrentList().get(position);
            viewHolder.boundTemplet = templet;
            if (templet != null) {
                // CenterCrop runs before RoundedCorners, so the 6 dp corners are cut from the
                // already cropped bitmap.
                Glide.with(viewHolder.thumbnail.getContext()).load(templet.iconUri)
                        .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(EffectUtils.dpToPx(viewHolder.itemView.getContext(), 6.0f))))
                        .into(viewHolder.thumbnail);
                viewHolder.titleText.setText(templet.name);
                viewHolder.checkIcon.setVisibility(View.INVISIBLE);
                EffectActivity.EffectViewModel viewModel = EffectUtils.getViewModel(holder.itemView.getContext());
                if (viewModel != null) {
                    Templet editTemplet = viewModel.getSelectedTemplet().getValue();
                    // While nothing is selected, the selection is taken from the view model; the
                    // first bound item whose uniqId matches becomes selected.
                    if (selectedPosition == -1 && editTemplet != null) {
                        if (editTemplet.uniqId != null && editTemplet.uniqId.equals(templet.uniqId)) {
                            selectedPosition = position;
                        }
                    }
                }

                // The lock icon marks templets not yet downloaded.
                if (templet.state.downloaded) {
                    viewHolder.lockIcon.setVisibility(View.INVISIBLE);
                } else {
                    viewHolder.lockIcon.setVisibility(View.VISIBLE);
                }

                if (selectedPosition == position) {
                    viewHolder.checkIcon.setVisibility(View.VISIBLE);
                    viewHolder.titleText.setSelected(true);
                } else {
                    viewHolder.checkIcon.setVisibility(View.INVISIBLE);
                    viewHolder.titleText.setSelected(false);
                }
            }

            // Reads the holder's adapter position at tap time rather than the bound position, so
            // the right item is still picked after list changes move the holder. Positions outside
            // the current list are ignored. The lock icon is hidden at once, and downloadFailed
            // shows it again when needed.
            viewHolder.thumbnail.setOnClickListener(v -> {
                viewHolder.lockIcon.setVisibility(View.INVISIBLE);
                int adapterPosition = viewHolder.getAdapterPosition();
                if (adapterPosition > -1 && adapterPosition < differ.getCurrentList().size()) {
                    Templet clickedTemplet = differ.getCurrentList().get(adapterPosition);
                    if (clickedTemplet != null) {
                        if (clickedTemplet.state.downloaded) {
                            // imageData is treated as the local path of the downloaded templet. A
                            // downloaded templet whose path no longer exists is downloaded again
                            // instead of being selected.
                            File assetRootDir = new File(clickedTemplet.imageData);
                            if (assetRootDir.exists()) {
                                viewHolder.checkIcon.setVisibility(View.VISIBLE);
                                int preSelectPosition = selectedPosition;
                                selectedPosition = adapterPosition;
                                if (preSelectPosition != selectedPosition) {
                                    notifyItemChanged(preSelectPosition, false);
                                    notifyItemChanged(selectedPosition, true);
                                } else {
                                    notifyItemChanged(selectedPosition, true);
                                }
                                if (listener != null) {
                                    listener.onTempletSelected(clickedTemplet);
                                }
                            } else {
                                // A visible progress view means a download is already running for
                                // this holder, so repeated taps don't start a second one.
                                if (viewHolder.progressView.getVisibility() == View.INVISIBLE) {
                                    startDownload(viewHolder, clickedTemplet, listener);
                                }
                            }
                        } else {
                            if (viewHolder.progressView.getVisibility() == View.INVISIBLE) {
                                startDownload(viewHolder, clickedTemplet, listener);

                            }
                        }
                    }
                }
            });
        }

        /**
         * Does nothing when the templet has no imageUri. Otherwise it shows the progress view and
         * enqueues the request, so the DownloadCallback methods run on an OkHttp background
         * thread.
         */
        public void startDownload(TempletViewHolder viewHolder, Templet clickedTemplet, TempletSelectListener listener) {
            if (viewHolder.itemView.getContext() != null) {
                if (clickedTemplet != null && clickedTemplet.imageUri != null) {
                    Request request = new Request.Builder().url(clickedTemplet.imageUri).build();
                    OkHttpClient downloadClient = DownloadClient.getClient();
                    call = downloadClient.newCall(request);
                    String downloadPath = DownloadClient.getDownloadDir(viewHolder.itemView.getContext());
                    viewHolder.progressView.setVisibility(View.VISIBLE);
                    call.enqueue(new DownloadCallback(downloadPath, clickedTemplet, viewHolder, listener));
                }
            }
        }

        /**
         * Streams one templet's download into its file and drives the holder's progress view.
         * Because its callbacks run off the main thread, each view change is posted to one of the
         * holder's views.
         */
        public static class DownloadCallback implements Callback {

            private File file;
            private TempletViewHolder holder;
            private TempletSelectListener listener;
            private Templet templet;

            public DownloadCallback(String downloadPath, Templet templet, TempletViewHolder holder, TempletSelectListener listener) {
                File assetRootDir = new File(downloadPath);
                if (!assetRootDir.exists()) {
                    assetRootDir.mkdirs();
                }
                // The file is named by the templet uniqId inside the download directory, so a second
                // download of the same templet writes to the same path.
                this.file = new File(assetRootDir.getAbsolutePath(), templet.uniqId);
                this.holder = holder;
                // Posted, like all view changes here, so a holder reused from an earlier download
                // starts again from zero progress.
                this.holder.progressView.post(() -> this.holder.progressView.setProgress(0f));
                this.listener = listener;
                this.templet = templet;
            }

            /** Hides the progress, so a later tap retries, and shows the lock icon again. */
            private void downloadFailed() {
                holder.progressView.post(() -> {
                    if (holder.boundTemplet == templet) {
                        holder.progressView.setVisibility(View.INVISIBLE);
                    }
                });
                // A templet already marked downloaded, whose local file was missing, keeps its
                // lock icon hidden.
                if (!templet.state.downloaded) {
                    holder.lockIcon.post(() -> holder.lockIcon.setVisibility(View.VISIBLE));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                downloadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                BufferedInputStream is = null;
                byte[] buf = new byte[1024];
                int len = 0;
                FileOutputStream fos = null;
                ResponseBody body = null;
                try {
                    // A call canceled before its response is handled counts as a failure, and
                    // nothing is written.
                    if (call.isCanceled()) {
                        downloadFailed();
                        return;
                    }
                    if (response.isSuccessful()) {
                        body = response.body();
                        if (body != null) {
                            // contentLength is -1 when the server sends no length, which is why
                            // the progress formula below checks total > 0.
                            long total = body.contentLength();
                            is = new BufferedInputStream(body.byteStream());
                            fos = new FileOutputStream(file);
                            long sum = 0;
                            holder.progressView.post(() -> {
                                if (holder.boundTemplet == templet) {
                                    holder.progressView.setVisibility(View.VISIBLE);
                                }
                            });
                            int currentProgress = 0;
                            while ((len = is.read(buf)) != -1) {
                                fos.write(buf, 0, len);
                                fos.flush();
                                sum += len;
                                // Percent of bytes written so far, truncated toward zero; for
                                // example, 512 of 2048 bytes gives 25. An unknown length gives 0.
                                currentProgress = total > 0 ? (int) (sum * 100 / total) : 0;
                                int progressToStop = currentProgress;
                                // Each update is delayed by 20 ms per percent, so the view moves
                                // from 0 to 100 over about two seconds whatever the real transfer
                                // speed. For example, the 50 percent update runs after 1000 ms and
                                // the 100 percent one after 2000 ms.
                                holder.progressView.postDelayed(() -> {
                                    if (holder.boundTemplet == templet) {
                                        holder.progressView.setProgress(progressToStop / 100F);
                                    }
                                }, progressToStop * 20);
                            }
                            // Delayed 20 ms past the last progress update (2020 ms when the
                            // download reached 100 percent), so it runs after that update. The
                            // templet is marked downloaded and given its local path only when a
                            // listener exists. The reported position can be -1 when the holder no
                            // longer has an adapter position.
                            holder.progressView.postDelayed(() -> {
                                if (listener != null) {
                                    templet.state.downloaded = true;
                                    templet.imageData = file.getAbsolutePath();
                                    listener.onTempletDownloaded(templet, holder.getAdapterPosition());
                                }
                                if (holder.progressView != null && holder.boundTemplet == templet) {
                                    holder.progressView.setVisibility(View.INVISIBLE);
                                }
                            }, currentProgress * 20 + 20);
                        } else {
                            downloadFailed();
                        }
                    } else {
                        downloadFailed();
                    }
                } catch (Exception e) {
                    // Any exception while reading or writing, including an IOException, is printed
                    // and handled as a failed download.
                    e.printStackTrace();
                    downloadFailed();
                } finally {
                    // The body and both streams are closed whether or not the copy succeeded. An
                    // IOException thrown by a close propagates out of onResponse.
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

        @Override
        public int getItemCount() {
            return differ.getCurrentList().size();
        }

        /**
         * With no payloads, or with a first payload that isn't a Boolean, this falls back to the
         * full bind. A Boolean payload, as sent by setSelectedPosition and the tap handler, only
         * toggles the check mark and the title's selected state and leaves the thumbnail and lock
         * icon untouched. Only the first payload is read.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
            if (payloads.isEmpty()) {
                onBindViewHolder(holder, position);
            }else {
                if (holder instanceof TempletViewHolder) {
                    TempletViewHolder viewHolder = (TempletViewHolder) holder;
                    Object isSelectedPayload = payloads.get(0);
                    if (isSelectedPayload instanceof Boolean) {
                        if ((Boolean) isSelectedPayload) {
                            viewHolder.checkIcon.setVisibility(View.VISIBLE);
                            viewHolder.titleText.setSelected(true);
                        }else {
                            viewHolder.checkIcon.setVisibility(View.INVISIBLE);
                            viewHolder.titleText.setSelected(false);
                        }
                    }else {
                        onBindViewHolder(holder, position);
                    }
                }
            }
        }

        /**
         * Scans the current list and returns the first match. The match also becomes the selection
         * through setSelectedPosition, whose update is posted and so lands after this method
         * returns.
         */
        public int findPosition(Templet clickedTemplet) {
            Templet templet = null;
            for (int i = 0; i < differ.getCurrentList().size(); i++) {
                templet = differ.getCurrentList().get(i);
                // Items are matched by uniqId; a null templet or null uniqId never matches, and the result
                // is -1.
                if (clickedTemplet != null && clickedTemplet.uniqId != null && templet != null && (clickedTemplet.uniqId.equals(templet.uniqId))) {
                    setSelectedPosition(i);
                    return i;
                }
            }
            return -1;
        }

        /**
         * The panel sets a PanelSelectionListener here in init. While the listener is null, taps
         * still move the check mark, but nobody is notified and finished downloads are not marked
         * as downloaded.
         */
        public void setListener(TempletSelectListener listener) {
            this.listener = listener;
        }
    }

}
