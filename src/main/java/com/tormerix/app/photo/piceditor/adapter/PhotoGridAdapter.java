/*
 * Lays out date groups as a grid in which each section takes a block of adapter positions
 * described by sectionLayout: row 0 holds each block's cell count and row 1 its starting position.
 * Cells up to the group's real item count show photos (view type 0), and the rest of the block is
 * filled with empty Space cells (type 1). getItemViewType and getItemAt remember the last matched
 * section in viewTypeCursor and sectionCursor, so nearby positions are found without a full scan.
 * While selection is enabled, binding reads the shared selectionStates map, keyed by path hash, to
 * show and tick each photo's mark.
 */
package com.tormerix.app.photo.piceditor.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.tormerix.app.photo.piceditor.R;
import com.tormerix.app.photo.piceditor.activity.SinglePhotoActivity;
import com.tormerix.app.photo.piceditor.model.DateGroup;
import com.tormerix.app.photo.piceditor.service.PeImageMediaItem;

import java.util.List;

public class PhotoGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<DateGroup> items;
    private int[][] sectionLayout;
    private int spanCount;


    /**
     * Static, so all instances share one value, and each new adapter's constructor overwrites it
     * for the existing ones.
     */
    static boolean selectionEnabled;

    boolean hasSelection = false;
    /**
     * Must be set through setSelectionStates before binding while selection is enabled, because
     * updateSelection iterates it without a null check.
     */
    SparseArray<SinglePhotoActivity.BucketCounter> selectionStates;

    private int viewTypeCursor = 0;
    private int sectionCursor = 0;

    OnGridItemClickListener clickListener;

    public PhotoGridAdapter(Context context, List<DateGroup> list, int[][] sectionLayout, int spanCount,
                            boolean mSelectionEnabled) {
        this.context = context;
        this.items = list;
        this.spanCount = spanCount;
        this.sectionLayout = sectionLayout;

        selectionEnabled = mSelectionEnabled;
    }

    @Override
    public int getItemCount() {
        // The count is the sum of all block sizes, filler cells included; with no layout the grid
        // is empty.
        int sectionItems = 0;
        if (sectionLayout != null) {
            for (int items : sectionLayout[0]) {
                sectionItems += items;
            }
            return sectionItems;
        } else {
            return sectionItems;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (items != null) {
            if (items.size() >= viewTypeCursor) {
                viewTypeCursor = 0;
            }
            // The scan runs from the cursor to the last section and then wraps to the sections
            // before it; if neither pass finds the position, the framework default type is used.
            int viewType = findViewType(position, viewTypeCursor, items.size(), -1);
            if (viewType == -1) {
                viewType = findViewType(position, 0, viewTypeCursor, -1);
                if (viewType == -1) {
                    viewType = super.getItemViewType(position);
                }
            }
            return viewType;
        } else {
            return super.getItemViewType(position);
        }
    }

    private int findViewType(int position, int start, int end, int defVal) {
        for (int i = start; i < end; i++) {
            int layoutPos = sectionLayout[1][i];
            int viewRange = sectionLayout[0][i];
            // Example: a block that starts at 8 with 4 cells, for a group of 3 photos, gives type
            // 0 for positions 8, 9 and 10 and type 1 for 11.
            if (layoutPos <= position && position < layoutPos + viewRange) {
                if (i != viewTypeCursor) {
                    viewTypeCursor = i;
                }
                int sectionItemCount = items.get(i).getItemCount();
                if (viewRange == sectionItemCount) {
                    return 0;
                } else if (layoutPos + sectionItemCount > position) {
                    //Photo
                    return 0;
                } else {
                    //Space
                    return 1;
                }
            }
        }
        return defVal;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int pos) {
        if (viewHolder instanceof GridPhotoHolder) {
            final PeImageMediaItem item = getItemAt(pos);
            if (item == null) {
                return;
            }
            if (selectionEnabled) {
                // Recomputed on every bind so the visibility of the mark follows the current
                // counts in selectionStates.
                this.updateSelection();
                if (hasSelection) {
                    ((GridPhotoHolder) viewHolder).selectionMark.setVisibility(View.VISIBLE);
                    // The lookup key is the hash of the photo path, so selectionStates must be
                    // filled using the same keys.
                    int key = item.getPath().hashCode();
                    SinglePhotoActivity.BucketCounter counter = selectionStates.get(key);
                    if (counter != null) {
                        if (counter.getCount() > 0) {
                            ((GridPhotoHolder) viewHolder).selectionMark.setSelected(true);
                        } else {
                            ((GridPhotoHolder) viewHolder).selectionMark.setSelected(false);
                        }
                        // When the counter's stored total differs from this position, a
                        // PositionUpdateRunnable is posted to the main looper, so it runs after
                        // this bind returns rather than during it.
                        if (counter.getTotal() != pos) {
                            Handler handler = new Handler(context.getMainLooper());
                            handler.post(new PositionUpdateRunnable(this, counter, viewHolder));
                        }
                    } else {
                        ((GridPhotoHolder) viewHolder).selectionMark.setSelected(false);
                    }
                } else {
                    ((GridPhotoHolder) viewHolder).selectionMark.setVisibility(View.INVISIBLE);
                }
            } else {
                ((GridPhotoHolder) viewHolder).selectionMark.setVisibility(View.INVISIBLE);
            }
            Uri url = item.getContentUri();

            RequestBuilder<Drawable> requestBuilder = Glide.with(context)
                    .load(url);
            // Glide replaces any pending request on the recycled ImageView, so an earlier load
            // does not land in this cell.
            requestBuilder.into(((GridPhotoHolder) viewHolder).thumbnail);

            ((GridPhotoHolder) viewHolder).thumbnail.setOnClickListener(
                    new AnimatedClickListener(this, viewHolder, item));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // The second argument is the view type from getItemViewType: 0 inflates a photo cell, and
        // anything else becomes a bare Space filler.
        if (position == 0) {
            View view = LayoutInflater
                    .from(context)
                    .inflate(R.layout.layout_grid_photo_item, viewGroup, false);
            return new GridPhotoHolder(view);
        } else {
            return new SpaceHolder(new Space(context));
        }
    }

    class GridPhotoHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;
        View selectionMark;

        GridPhotoHolder(View itemView) {
            super(itemView);
            thumbnail = (ImageView) itemView.findViewById(R.id.image_photo);
            selectionMark = itemView.findViewById(R.id.view_selected);
        }
    }

    class SpaceHolder extends RecyclerView.ViewHolder {

        SpaceHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnGridItemClickListener {
        void onItemClick(PeImageMediaItem item);
    }

    public void setClickListener(OnGridItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private PeImageMediaItem getItemAt(int position) {
        if (items == null) {
            return null;
        }

        if (sectionCursor > items.size()) {
            sectionCursor = 0;
        }
        // Position 0 always maps to the first item of the first section and resets the cursor.
        if (position == 0) {
            sectionCursor = 0;
            return items.get(sectionCursor).getItem(0);
        }

        int start = sectionLayout[1][sectionCursor];
        int end = start + sectionLayout[0][sectionCursor];
        // Example: blocks start at 0, 4 and 8 with 4 cells each, and the cursor is on section 1.
        // Position 10 is past 8, so the search resumes at section 2 and returns item 10 - 8 = 2.
        // Positions before the cursor's block restart the search from section 0.
        if (start <= position && position < end) {
            return items.get(sectionCursor).getItem(position - start);
        } else if (start > position) {
            if (findSectionFrom(position, 0)) {
                return items.get(sectionCursor).getItem(position - sectionLayout[1][sectionCursor]);
            }
        } else {
            if (findSectionFrom(position, sectionCursor + 1)) {
                return items.get(sectionCursor).getItem(position - sectionLayout[1][sectionCursor]);
            }
        }
        // Null means the position lies in no block; onBindViewHolder then leaves the holder
        // untouched.
        return null;
    }

    private boolean findSectionFrom(int position, int start) {
        for (int i = start; i < items.size(); i++) {
            int s = sectionLayout[1][i];
            int e = s + sectionLayout[0][i];
            if (position >= s && position < e) {
                sectionCursor = i;
                return true;
            }
        }
        return false;
    }

    public void updateSelection() {
        int total = 0;
        for (int i = 0; i < selectionStates.size(); i++) {
            total += selectionStates.valueAt(i).getCount();
        }
        // True when any counter has a count above zero.
        this.hasSelection = total > 0;
    }

    public boolean isSelectionEnabled() {
        // Reports whether the last updateSelection found any selection, not the selectionEnabled
        // flag.
        return this.hasSelection;
    }

    public void setSelectionStates(
            SparseArray<SinglePhotoActivity.BucketCounter> selectionStates) {
        this.selectionStates = selectionStates;
    }
}
