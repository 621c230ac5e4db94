/*
 * Horizontal bottom-bar view for the free-collage screen. Each of the three constructors calls
 * init, which inflates a layout into this frame, finds its recycler and fills it with the
 * BottomBarItems entries through a FilterAdapter. The adapter is created once there and is
 * returned by getBottomRecyclerViewAdapter, so it is non-null once construction finishes.
 */
package com.tormerix.app.photo.piceditor.freecollage.ui;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import uilib.bar.base.callback.BottomBarHost;

import com.tormerix.app.photo.piceditor.R;
import com.tormerix.app.photo.piceditor.collage.adapter.FilterAdapter;

public class FreeCollageBottomBar extends FrameLayout implements BottomBarHost{
	private RecyclerView recyclerView;
	private FilterAdapter adapter;
	private Context context;
	public FreeCollageBottomBar(Context context) {
		super(context);
		init(context);
	}

	public FreeCollageBottomBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public FreeCollageBottomBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}


	public FilterAdapter getBottomRecyclerViewAdapter() {
		return adapter;
	}

	private void init(Context context) {
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Passing true attaches the inflated layout as a child of this frame, which lets
		// findViewById on the next line locate the recycler.
		inflater.inflate(R.layout.collage_bottom_bar, this, true);
		recyclerView = (RecyclerView) findViewById(R.id.filterItemRecycler);
		BottomBarItems src = new BottomBarItems(this.context);
		adapter = new FilterAdapter(this.context, src.getItems());
		// The adapter is built from a fresh copy of the item list, so later edits to that copy do
		// not reach BottomBarItems.
		adapter.setThumbnailRatio(5.5f);
		recyclerView.setAdapter(adapter);
		// Horizontal and not reversed, so entries run left to right in list order.
		recyclerView.setLayoutManager(new LinearLayoutManager(this.context,
				LinearLayoutManager.HORIZONTAL, false));
	}
}
