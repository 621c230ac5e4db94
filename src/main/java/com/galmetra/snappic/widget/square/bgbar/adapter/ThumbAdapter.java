/*
 * Lists one thumbnail per background group in a RecyclerView and highlights the row at
 * selectedPosition. Each thumbnail uses the group's own icon path, or the first item's when that
 * is null, loaded from assets or from a file according to the first item's type. The selection
 * changes either through ThumbClickListener on a tap or through setSelectedPosition, and both
 * redraw every row.
 */
package com.galmetra.snappic.widget.square.bgbar.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmetra.snappic.R;
import com.galmetra.snappic.widget.square.bgbar.model.BgBarGroup;
import com.galmetra.snappic.widget.square.shape.storage.StorageCheck;

import lib.res.bitmap.BitmapLoader;
import editor.lib.base.resource.BackgroundRes;
import lib.photo.base.util.DensityUtils;

import java.util.List;

public class ThumbAdapter extends RecyclerView.Adapter<ThumbAdapter.ThumbViewHolder> implements StorageCheck {
	private Context context;
	private List<BgBarGroup> items;
	OnSelectListener listener;
	int selectedPosition = 0;

	class ThumbViewHolder extends RecyclerView.ViewHolder {
		ImageView image;
		TextView label;
		FrameLayout frame;
		int size;

		public ThumbViewHolder(View itemView) {
			super(itemView);
			image = (ImageView)itemView.findViewById(R.id.selectableImage);
			label = (TextView)itemView.findViewById(R.id.selectableLabel);
			frame = (FrameLayout)itemView.findViewById(R.id.thunbFrame);
			itemView.setOnClickListener(new ThumbClickListener(this, ThumbAdapter.this));
			// Cells are screenWidth / 6 by screenWidth / 9, and margins of width / 24 and width /
			// 72 leave a square image of width / 12; on a 1080 px screen that is a 180 x 120 cell
			// holding a 90 px image.
			size = DensityUtils.getScreenWidth(context);
			itemView.getLayoutParams().width = size / 6;
			itemView.getLayoutParams().height = size / 9;
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)image.getLayoutParams();
			params.setMargins(size / 24, size / 72, size / 24, size / 72);
		}

		public void bind(List<BgBarGroup> groups, int position) {
			if (position < items.size()) {
				BgBarGroup item = groups.get(position);
				// Margins are set again on every bind because a recycled holder may still carry
				// the wider margins of the edit icon.
				FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)image.getLayoutParams();
				params.setMargins(size / 24, size / 72, size / 24, size / 72);
				// A group that is null or has no items leaves the image as it was.
				if(item != null && item.getItems () != null && item.getItems ().size() > 0) {
					BackgroundRes firstItem = item.getItems().get(0);
					if (firstItem.getImageType() == BackgroundRes.BackgroundType.ASSERT) {
						Bitmap bitmap = item.getIconPath() != null ? BitmapLoader.loadAssetBitmap(context, item.getIconPath())
								: BitmapLoader.loadAssetBitmap(context, firstItem.getIconPath());
						image.setImageBitmap(bitmap);
					} else if (firstItem.getImageType() == BackgroundRes.BackgroundType.ONLINE) {
						Bitmap bitmap = item.getIconPath() != null ? BitmapFactory.decodeFile(item.getIconPath())
								: BitmapFactory.decodeFile(firstItem.getIconPath());
						image.setImageBitmap(bitmap);
					}
				}

			} else if(position == items.size()) {
				// Margins of width / 18 and width / 54 shrink the icon area, to 60 x 80 px on a
				// 1080 px screen.
				Bitmap bitmap = BitmapLoader.loadResourceBitmap(context, R.drawable.cs_bg_edit);
				image.setImageBitmap(bitmap);
				FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)image.getLayoutParams();
				params.setMargins(size / 18, size / 54, size / 18, size / 54);
			}

			// Position 0 starts selected; other rows get colour 0, which is fully transparent.
			if (position == selectedPosition) {
				label.setBackgroundColor(0xFF00DF84);
				frame.setBackgroundColor(0xFF1A1B1B);
			} else {
				label.setBackgroundColor(0);
				frame.setBackgroundColor(0);
			}
		}
	}

	@Override
	public ThumbViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ThumbViewHolder(LayoutInflater.from(context).inflate(R.layout.item_shape_selectable_layout, parent, false));
	}

	@Override
	public void onBindViewHolder(ThumbViewHolder holder, int position) {
		holder.bind(items, position);
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	public void setOnSelectListener(OnSelectListener listener) {
		this.listener = listener;
	}

	/**
	 * Redraws every row so the old highlight is cleared; it does not call the listener.
	 */
	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
		notifyDataSetChanged();
	}

	public interface OnSelectListener {
		void onSelect(int position);
	}

	public ThumbAdapter(Context context, List<BgBarGroup> items) {
		this.context = context;
		this.items = items;
	}
}
