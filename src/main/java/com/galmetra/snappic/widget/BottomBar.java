/*
 * Hosts a horizontal RecyclerView of the editor's bottom-bar labels. All three constructors funnel
 * into initView, which inflates the layout into this frame, builds a LabelAdapter from
 * BottomBarItems and attaches it with a horizontal LinearLayoutManager. Callers get that adapter
 * from getBottomRecyclerViewAdapter to handle selection.
 */
package com.galmetra.snappic.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.ui.adapter.LabelAdapter;
import app.editor.bar.api.ColorPresetSource;
import app.editor.BottomBarItems;
import com.galmetra.snappic.R;

public class BottomBar extends FrameLayout implements ColorPresetSource {

	private Context context;
    private RecyclerView recyclerView;
    private LabelAdapter adapter;

	public BottomBar(Context context) {
		super(context);
		initView(context);
	}

	public BottomBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public BottomBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initView(Context context) {

		this.context = context;

		LayoutInflater telInf = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as root and attachToRoot true makes the layout's views children of
        // this frame, so the findViewById call below can find the recycler.
        telInf.inflate(R.layout.view_bottom_layout, this, true);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        BottomBarItems adapterItems = new BottomBarItems(context);
        adapter = new LabelAdapter(context, adapterItems.getItems());

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * Returns the adapter created in initView; it is private and never reassigned after that.
     */
    public LabelAdapter getBottomRecyclerViewAdapter() {
        return adapter;
    }

}
