/*
 * Shows one page of a background group as a grid of square cells inside a RecyclerView. Each
 * adapter is bound to one group and one page index, and each cell shows the group item at
 * pageIndex * PAGE_SIZE + position. Each holder sizes its cell from the screen width, then draws
 * its item as a bitmap, a solid colour or a gradient. Taps go through BgItemClickListener, which
 * reads this adapter's group, page index and listener at the moment of the tap.
 */
package com.galmetra.snappic.widget.square.bgbar.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmetra.snappic.R;
import com.galmetra.snappic.widget.square.bgbar.BgBarView;
import com.galmetra.snappic.widget.square.bgbar.model.BgBarGroup;
import com.galmetra.snappic.widget.square.shape.GradientRes;
import com.galmetra.snappic.widget.square.shape.storage.StorageCheck;

import lib.res.bitmap.BitmapLoader;
import editor.lib.base.resource.BackgroundRes;
import editor.lib.base.resource.BitmapBackgroundRes;
import editor.lib.base.resource.ColorItem;
import lib.photo.base.util.DensityUtils;

import java.util.List;

public class BgGridAdapter extends RecyclerView.Adapter<BgGridAdapter.GridViewHolder> implements StorageCheck {
	private Context context;
	BgBarGroup group;
	int pageIndex = 0;

    /**
     * Set through setOnItemClickListener and may stay null, in which case BgItemClickListener
     * reports nothing.
     */
    OnItemClickListener itemClickListener;

	public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
	public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		GridViewHolder holder = new GridViewHolder(LayoutInflater.from(context).inflate(R.layout.item_shape_grid_layout, parent, false));
		return holder;
	}

	@Override
	public void onBindViewHolder(GridViewHolder holder, int position) {
        holder.bind(group, position);
	}

	@Override
	public int getItemCount() {
		// Fixed at PAGE_SIZE whatever the group's size, so the last page may hold cells that bind
		// leaves undrawn.
		return BgBarView.PAGE_SIZE;
	}

	public BgGridAdapter(Context context, BgBarGroup group, int pageIndex) {
		this.context = context;
		this.group = group;
		this.pageIndex = pageIndex;
	}

	class GridViewHolder extends RecyclerView.ViewHolder {
		ImageView image;
		TextView label;
        int boundsWidth = 0;
        int boundsHeight = 0;

		public GridViewHolder(View itemView) {
			super(itemView);
			image = (ImageView)itemView.findViewById(R.id.selectableImage);
			label = (TextView)itemView.findViewById(R.id.selectableLabel);
			// c is the column count, the same figure BgPagerAdapter uses as the GridLayoutManager
			// span. Cells are square at screenWidth / c, and a margin of width / (4c) on each side
			// leaves the image width / (2c) across, which is why boundsWidth uses that figure. For
			// example, a 1080 px screen with c = 4 gives 270 px cells, 67 px margins and a 135 px
			// image.
			int c = BgBarView.PAGE_SIZE / BgBarView.ROW_COUNT;
			int width = DensityUtils.getScreenWidth(context);
			itemView.getLayoutParams().height = width / (c);
			itemView.getLayoutParams().width = width / (c);
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)image.getLayoutParams();
			int margin = width / (4*c);
			params.setMargins(margin, margin, margin, margin);
            boundsWidth = boundsHeight = width / (2*c);
			itemView.setOnClickListener(new BgItemClickListener(this, BgGridAdapter.this));
			itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
		}

		public void bind(BgBarGroup line, int position) {
            List<BackgroundRes> items = line.getItems();
			// Turns the page-local position into an index in the group's item list, e.g. page 2
			// with PAGE_SIZE 8 makes position 3 index 19; cells past the end draw nothing.
			if(pageIndex*BgBarView.PAGE_SIZE + position < items.size()) {
                BackgroundRes item = items.get(position + pageIndex*BgBarView.PAGE_SIZE);
                if (item instanceof BitmapBackgroundRes) {
					// Bitmap items are read from assets, or for ONLINE decoded from a file path;
					// any other image type sets nothing.
					if (item.getImageType() == BackgroundRes.BackgroundType.ASSERT){
						Bitmap bitmap = BitmapLoader.loadAssetBitmap(context, item.getIconPath());
						image.setImageBitmap(bitmap);
					} else if (item.getImageType() == BackgroundRes.BackgroundType.ONLINE){
						Bitmap bitmap = BitmapFactory.decodeFile(item.getIconPath());
						image.setImageBitmap(bitmap);
					}
				}
				else if (item instanceof ColorItem) {
					image.setBackgroundColor(((ColorItem)item).getColor());
				} else if (item instanceof GradientRes){
                    GradientDrawable drawable = ((GradientRes) item).getDrawable();
                    drawable.setBounds(0, 0, boundsWidth, boundsHeight);
                    // A radial gradient spreads from the centre to the image's edge.
                    drawable.setGradientRadius(boundsWidth / 2f);
                    applyDrawable(drawable);
                }
			}
		}

        private void applyDrawable(Drawable drawable) {
            // setBackground exists only from API 16, so older devices fall back to
            // setBackgroundDrawable.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                image.setBackgroundDrawable(drawable);
            } else {
                applyBackground(image, drawable);
            }
        }

        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        private void applyBackground(ImageView background, Drawable drawable) {
            background.setBackground(drawable);
        }
	}

	public interface OnItemClickListener {
		void onItemClick(int position, BackgroundRes item, boolean secondary);
	}
}
