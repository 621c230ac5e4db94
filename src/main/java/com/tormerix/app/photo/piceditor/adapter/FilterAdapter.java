/*
 * Drives a RecyclerView of filter thumbnails. FilterList builds a fixed list of fifteen items: one
 * Original, seven color filters C1-C7 and seven light-leak filters D1-D7. Binding loads each
 * item's asset image through Glide into a FilterBitmapTarget, which applies the filter and caches
 * the result; a title label is shown under it and a colored border when the item is selected.
 * selectedIndex tracks the selected item and starts at 0, matching the Original item, the only one
 * built as selected. Taps, selectFilter and setSelectedIndex all clear the old flag, set the new
 * one and send Boolean payloads, so the partial bind only toggles borders.
 */
package com.tormerix.app.photo.piceditor.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.PaintDrawable;
import android.support.v4.util.LruCache;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tormerix.app.photo.R;
import com.tormerix.app.photo.application.BaseApplication;
import com.tormerix.app.photo.piceditor.model.FilterCreator;
import com.tormerix.app.photo.piceditor.model.ThumbnailInfo;

import java.util.ArrayList;
import java.util.List;

import org.alvanor.lib.filter.gpu.GPUFilterType;

public class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Package-visible, like the fields below, because FilterBitmapTarget and FilterClickListener
     * read them directly.
     */
    FilterList filterList;

    /**
     * Describes one filter thumbnail. Each setter returns this so calls can be chained, as in
     * filters.add(cItem1.setFilterInfo(...)).
     */
    public static class FilterItem {
        FilterCreator.FilterInfo filterInfo;
        String imagePath;
        private boolean badgeVisible;
        /**
         * A packed color int used for both the selection border and the label background.
         */
        private int color;
        private String title;
        /**
         * FilterBitmapTarget filters the thumbnail only when enabled is true, original is false
         * and filterInfo is non-null.
         */
        boolean original;
        private boolean selected;
        boolean enabled;

        public static FilterItem create() {
            return new FilterItem();
        }

        public FilterItem setTitle(String title) {
            this.title = title;
            return this;
        }

        public FilterItem setSelected(boolean selected) {
            this.selected = selected;
            return this;
        }

        public FilterItem setImagePath(String imagePath) {
            this.imagePath = imagePath;
            return this;
        }

        public FilterItem setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public FilterItem setColor(int color) {
            this.color = color;
            return this;
        }

        public FilterCreator.FilterInfo getFilterInfo() {
            return this.filterInfo;
        }

        public FilterItem setOriginal(boolean original) {
            this.original = original;
            return this;
        }

        public FilterItem setFilterInfo(FilterCreator.FilterInfo filterInfo) {
            this.filterInfo = filterInfo;
            return this;
        }
    }

    /**
     * Looks up the four child views of layout_filter_item once per holder instead of once per
     * bind.
     */
    static class FilterViewHolder extends RecyclerView.ViewHolder {
        View checkmark;
        ImageView thumbnail;
        TextView label;
        ImageView border;

        FilterViewHolder(View itemView) {
            super(itemView);
            thumbnail = (ImageView) itemView.findViewById(R.id.content);
            border = (ImageView) itemView.findViewById(R.id.image_border);
            checkmark = itemView.findViewById(R.id.badge_view);
            label = (TextView) itemView.findViewById(R.id.text);
        }
    }

    /**
     * Receives the FilterInfo of a tapped item; for the Original item this is null.
     */
    public interface OnFilterSelectedListener {
        void onFilterSelected(FilterCreator.FilterInfo filterInfo);
    }

    OnFilterSelectedListener filterListener;
    /**
     * Corner radius in pixels, shared by the border, the label's bottom corners and the rounded
     * thumbnail.
     */
    float cornerRadius = 6.0f;
    /**
     * Index of the selected item, or -1 for none. It starts at 0 because the Original item is
     * created selected.
     */
    int selectedIndex = 0;
    Context context;
    /**
     * Comes from the application's model cache. When it is null, FilterBitmapTarget filters every
     * thumbnail again on each bind.
     */
    LruCache<Integer, ThumbnailInfo> bitmapCache;

    /**
     * Builds the list in display order: Original at index 0, C1-C7 at indexes 1-7, and D1-D7 at
     * indexes 8-14. The fallback in selectFilter relies on Original being at index 0.
     */
    static class FilterList {
        private Context context;
        List<FilterItem> filters = new ArrayList();

        public FilterList(Context context) {
            this.context = context;
            this.filters.clear();
            addOriginalFilter();
            addColorFilters();
            addLeakFilters();
        }

        /**
         * Original has no filter info and is disabled, so its thumbnail is shown unfiltered and a
         * tap on it reports null.
         */
        private void addOriginalFilter() {
            FilterItem originalItem = FilterItem.create();
            originalItem.setOriginal(true);
            originalItem.setFilterInfo(null);
            originalItem.setImagePath(FilterAdapter.toAssetPath("filter/mm.png"));
            originalItem.setTitle("Original");
            originalItem.setEnabled(false);
            originalItem.setColor(-1285200539);
            originalItem.setSelected(true);
            this.filters.add(originalItem);
        }

        /**
         * All seven color items share the color.png thumbnail and one color, and differ only by
         * GPUFilterType F1-F7 and title. Because their image path repeats, FilterBitmapTarget adds
         * the position to its cache key.
         */
        private void addColorFilters() {
            FilterItem cItem1 = FilterItem.create();
            cItem1.setOriginal(false);
            cItem1.setImagePath(FilterAdapter.toAssetPath("filter/color.png"));
            cItem1.setTitle("C1");
            cItem1.setEnabled(true);
            cItem1.setColor(-1286213940);
            cItem1.setSelected(false);
            this.filters.add(cItem1.setFilterInfo(new FilterCreator.FilterInfo(GPUFilterType.F1)));

            FilterItem cItem2 = FilterItem.create();
            cItem2.setOriginal(false);
            cItem2.setImagePath(FilterAdapter.toAssetPath("filter/color.png"));
            cItem2.setTitle("C2");
            cItem2.setEnabled(true);
            cItem2.setColor(-1286213940);
            cItem2.setSelected(false);
            this.filters.add(cItem2.setFilterInfo(new FilterCreator.FilterInfo(GPUFilterType.F2)));

            FilterItem cItem3 = FilterItem.create();
            cItem3.setOriginal(false);
            cItem3.setImagePath(FilterAdapter.toAssetPath("filter/color.png"));
            cItem3.setTitle("C3");
            cItem3.setEnabled(true);
            cItem3.setColor(-1286213940);
            cItem3.setSelected(false);
            this.filters.add(cItem3.setFilterInfo(new FilterCreator.FilterInfo(GPUFilterType.F3)));

            FilterItem cItem4 = FilterItem.create();
            cItem4.setOriginal(false);
            cItem4.setImagePath(FilterAdapter.toAssetPath("filter/color.png"));
            cItem4.setTitle("C4");
            cItem4.setEnabled(true);
            cItem4.setColor(-1286213940);
            cItem4.setSelected(false);
            this.filters.add(cItem4.setFilterInfo(new FilterCreator.FilterInfo(GPUFilterType.F4)));

            FilterItem cItem5 = FilterItem.create();
            cItem5.setOriginal(false);
            cItem5.setImagePath(FilterAdapter.toAssetPath("filter/color.png"));
            cItem5.setTitle("C5");
            cItem5.setEnabled(true);
            cItem5.setColor(-1286213940);
            cItem5.setSelected(false);
            this.filters.add(cItem5.setFilterInfo(new FilterCreator.FilterInfo(GPUFilterType.F5)));

            FilterItem cItem6 = FilterItem.create();
            cItem6.setOriginal(false);
            cItem6.setImagePath(FilterAdapter.toAssetPath("filter/color.png"));
            cItem6.setTitle("C6");
            cItem6.setEnabled(true);
            cItem6.setColor(-1286213940);
            cItem6.setSelected(false);
            this.filters.add(cItem6.setFilterInfo(new FilterCreator.FilterInfo(GPUFilterType.F6)));


            FilterItem cItem7 = FilterItem.create();
            cItem7.setOriginal(false);
            cItem7.setImagePath(FilterAdapter.toAssetPath("filter/color.png"));
            cItem7.setTitle("C7");
            cItem7.setEnabled(true);
            cItem7.setColor(-1286213940);
            cItem7.setSelected(false);
            this.filters.add(cItem7.setFilterInfo(new FilterCreator.FilterInfo(GPUFilterType.F7)));
        }

        /**
         * Each light-leak item uses a screen blend with its own leak texture asset, effect_leak_27
         * through effect_leak_33, and the same numeric argument. All seven share one icon and one
         * color.
         */
        private void addLeakFilters() {
            FilterItem leakItem1 = FilterItem.create();
            leakItem1.setOriginal(false);
            leakItem1.setImagePath(FilterAdapter.toAssetPath("filter/leak/img_leak_icon.data"));
            leakItem1.setTitle("D1");
            leakItem1.setEnabled(true);
            leakItem1.setColor(-1282508289);
            leakItem1.setSelected(false);
            leakItem1.setFilterInfo(new FilterCreator.LightLeakingFilterInfo(GPUFilterType.BLEND_SCREEN, "filter/leak/effect_leak_27/img_leak.data", 100));
            this.filters.add(leakItem1);

            FilterItem leakItem2 = FilterItem.create();
            leakItem2.setOriginal(false);
            leakItem2.setImagePath(FilterAdapter.toAssetPath("filter/leak/img_leak_icon.data"));
            leakItem2.setTitle("D2");
            leakItem2.setEnabled(true);
            leakItem2.setColor(-1282508289);
            leakItem2.setSelected(false);
            leakItem2.setFilterInfo(new FilterCreator.LightLeakingFilterInfo(GPUFilterType.BLEND_SCREEN, "filter/leak/effect_leak_28/img_leak.data", 100));
            this.filters.add(leakItem2);

            FilterItem leakItem3 = FilterItem.create();
            leakItem3.setOriginal(false);
            leakItem3.setImagePath(FilterAdapter.toAssetPath("filter/leak/img_leak_icon.data"));
            leakItem3.setTitle("D3");
            leakItem3.setEnabled(true);
            leakItem3.setColor(-1282508289);
            leakItem3.setSelected(false);
            leakItem3.setFilterInfo(new FilterCreator.LightLeakingFilterInfo(GPUFilterType.BLEND_SCREEN, "filter/leak/effect_leak_29/img_leak.data", 100));
            this.filters.add(leakItem3);

            FilterItem leakItem4 = FilterItem.create();
            leakItem4.setOriginal(false);
            leakItem4.setImagePath(FilterAdapter.toAssetPath("filter/leak/img_leak_icon.data"));
            leakItem4.setTitle("D4");
            leakItem4.setEnabled(true);
            leakItem4.setColor(-1282508289);
            leakItem4.setSelected(false);
            leakItem4.setFilterInfo(new FilterCreator.LightLeakingFilterInfo(GPUFilterType.BLEND_SCREEN, "filter/leak/effect_leak_30/img_leak.data", 100));
            this.filters.add(leakItem4);

            FilterItem leakItem5 = FilterItem.create();
            leakItem5.setOriginal(false);
            leakItem5.setImagePath(FilterAdapter.toAssetPath("filter/leak/img_leak_icon.data"));
            leakItem5.setTitle("D5");
            leakItem5.setEnabled(true);
            leakItem5.setColor(-1282508289);
            leakItem5.setSelected(false);
            leakItem5.setFilterInfo(new FilterCreator.LightLeakingFilterInfo(GPUFilterType.BLEND_SCREEN, "filter/leak/effect_leak_31/img_leak.data", 100));
            this.filters.add(leakItem5);

            FilterItem leakItem6 = FilterItem.create();
            leakItem6.setOriginal(false);
            leakItem6.setImagePath(FilterAdapter.toAssetPath("filter/leak/img_leak_icon.data"));
            leakItem6.setTitle("D6");
            leakItem6.setEnabled(true);
            leakItem6.setColor(-1282508289);
            leakItem6.setSelected(false);
            leakItem6.setFilterInfo(new FilterCreator.LightLeakingFilterInfo(GPUFilterType.BLEND_SCREEN, "filter/leak/effect_leak_32/img_leak.data", 100));
            this.filters.add(leakItem6);

            FilterItem leakItem7 = FilterItem.create();
            leakItem7.setOriginal(false);
            leakItem7.setImagePath(FilterAdapter.toAssetPath("filter/leak/img_leak_icon.data"));
            leakItem7.setTitle("D7");
            leakItem7.setEnabled(true);
            leakItem7.setColor(-1282508289);
            leakItem7.setSelected(false);
            leakItem7.setFilterInfo(new FilterCreator.LightLeakingFilterInfo(GPUFilterType.BLEND_SCREEN, "filter/leak/effect_leak_33/img_leak.data", 100));
            this.filters.add(leakItem7);
        }
    }

    /**
     * Casts the application context to BaseApplication to borrow its model cache. The filter list
     * is also built with the application context.
     */
    public FilterAdapter(Context context) {
        this.context = context;
        BaseApplication application = (BaseApplication) context.getApplicationContext();
        if (application != null) {
            this.bitmapCache = application.getModelCache();
        }
        this.filterList = new FilterList(this.context.getApplicationContext());
    }

    public int getItemCount() {
        return this.filterList.filters.size();
    }

    /**
     * RecyclerView calls this overload for every bind. A non-empty payload is the Boolean sent by
     * the selection code, and then only the border is updated while the thumbnail and label stay
     * as they are. An empty payload, or a holder of another type, falls through to the full bind.
     */
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // -1 is RecyclerView.NO_POSITION, and such a holder is left untouched.
        if (position != -1) {
            if (!payloads.isEmpty()) {
                // Only the first payload is read.
                boolean selected = ((Boolean) payloads.get(0)).booleanValue();
                FilterItem item = this.filterList.filters.get(position);
                if (holder instanceof FilterViewHolder) {
                    FilterViewHolder filterHolder = (FilterViewHolder) holder;
                    if (selected) {
                        // Draws the border the same way the full bind does, so a partial and a
                        // full bind give the same look.
                        PaintDrawable border = new PaintDrawable(item.color);
                        border.setCornerRadius(this.cornerRadius);
                        filterHolder.border.setBackground(border);
                        filterHolder.border.setVisibility(View.VISIBLE);
                        return;
                    }
                    filterHolder.border.setBackground(null);
                    filterHolder.border.setVisibility(View.GONE);
                    return;
                }
            }
            onBindViewHolder(holder, position);
        }
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the view itself.
        return new FilterViewHolder(LayoutInflater.from(this.context).inflate(R.layout.layout_filter_item, parent, false));
    }

    /**
     * Adds the android_asset file URI prefix so Glide loads the path, for example filter/mm.png,
     * from the app's assets.
     */
    private static String toAssetPath(String assetPath) {
        return "file:///android_asset/" + assetPath;
    }

    /**
     * Selects the first item whose FilterInfo equals info; if none matches, it falls back to the
     * Original item at index 0. For example, with selectedIndex 3 and a match at 9, item 3 is
     * cleared and rebound with false, then item 9 is set and rebound with true. Unlike a tap, this
     * does not notify filterListener.
     */
    public void selectFilter(FilterCreator.FilterInfo info) {
        for (int i = 0; i < this.filterList.filters.size(); i++) {
            FilterItem item = this.filterList.filters.get(i);
            if (info.equals(item.getFilterInfo())) {
                if (!(this.filterList == null || this.selectedIndex == -1)) {
                    this.filterList.filters.get(this.selectedIndex).setSelected(false);
                }
                // If the match is already selected, the false notification is skipped, leaving the
                // true one below as the only change.
                if (i != this.selectedIndex) {
                    notifyItemChanged(this.selectedIndex, Boolean.valueOf(false));
                }
                item.setSelected(true);
                this.selectedIndex = i;
                notifyItemChanged(this.selectedIndex, Boolean.valueOf(true));
                return;
            }
        }
        // No matching filter: fall back to the first (original) item
        if (!(this.filterList == null || this.selectedIndex == -1)) {
            this.filterList.filters.get(this.selectedIndex).setSelected(false);
        }
        if (this.selectedIndex != 0) {
            notifyItemChanged(this.selectedIndex, Boolean.valueOf(false));
        }
        this.filterList.filters.get(0).setSelected(true);
        this.selectedIndex = 0;
        notifyItemChanged(this.selectedIndex, Boolean.valueOf(true));
    }

    /**
     * Full bind: starts an asynchronous, center-cropped Glide load whose FilterBitmapTarget later
     * sets the rounded thumbnail. It then sets the checkmark, border, label and click listener
     * from the item.
     */
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FilterViewHolder) {
            FilterViewHolder filterHolder = (FilterViewHolder) holder;
            FilterItem item = this.filterList.filters.get(position);
            // Glide.with(context) ties the request to that context's lifecycle.
            com.bumptech.glide.RequestBuilder<Bitmap> requestBuilder = com.bumptech.glide.Glide.with(this.context).asBitmap().apply(new com.bumptech.glide.request.RequestOptions().centerCrop());
            requestBuilder.load(item.imagePath);
            requestBuilder.into(new FilterBitmapTarget(this, filterHolder.thumbnail, item, holder));
            // INVISIBLE keeps the checkmark's layout space, unlike the GONE used for the border.
            if (item.badgeVisible) {
                filterHolder.checkmark.setVisibility(View.VISIBLE);
            } else {
                filterHolder.checkmark.setVisibility(View.INVISIBLE);
            }
            if (item.selected) {
                PaintDrawable border = new PaintDrawable(item.color);
                border.setCornerRadius(this.cornerRadius);
                filterHolder.border.setBackground(border);
                filterHolder.border.setVisibility(View.VISIBLE);
            } else {
                filterHolder.border.setBackground(null);
                filterHolder.border.setVisibility(View.GONE);
            }
            filterHolder.label.setText(item.title);
            filterHolder.label.setVisibility(View.VISIBLE);
            PaintDrawable labelBg = new PaintDrawable(item.color);
            // The radii come in x/y pairs for the top-left, top-right, bottom-right and
            // bottom-left corners. Zeros in the first four values keep the top square and round
            // only the bottom, under the thumbnail.
            labelBg.setCornerRadii(new float[]{0.0f, 0.0f, 0.0f, 0.0f, this.cornerRadius, this.cornerRadius, this.cornerRadius, this.cornerRadius});
            filterHolder.label.setBackground(labelBg);
            // A new listener on each bind captures the current item, and it reads the adapter
            // position only when tapped.
            holder.itemView.setOnClickListener(new FilterClickListener(this, filterHolder, item));
        }
    }

    /**
     * Moves the selection to index without reporting to filterListener. An index of -1 clears the
     * old item's flag and sets none. When index is already selected, nothing happens.
     */
    public void setSelectedIndex(int index) {
        if (index != this.selectedIndex) {
            if (this.filterList != null) {
                if (this.selectedIndex >= 0) {
                    this.filterList.filters.get(this.selectedIndex).setSelected(false);
                }
                if (index >= 0) {
                    this.filterList.filters.get(index).setSelected(true);
                }
            }
            notifyItemChanged(this.selectedIndex, Boolean.valueOf(false));
            this.selectedIndex = index;
            notifyItemChanged(this.selectedIndex, Boolean.valueOf(true));
        }
    }

    public int getSelectedIndex() {
        return this.selectedIndex;
    }

    /**
     * Only one listener is kept; a later call replaces it, and null stops the reports.
     */
    public void setFilterListener(OnFilterSelectedListener listener) {
        this.filterListener = listener;
    }
}
