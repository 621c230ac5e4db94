/*
 * Position tab of the square editor. ScaleItemProvider builds the items from the picture's
 * width-to-height ratio, a BottomAdapter shows them in a horizontal list, and GravityItemListener,
 * which receives this bar, handles selections.
 */
package com.galmetra.snappic.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.galmetra.snappic.R;
import com.galmetra.snappic.widget.square.SquareView;
import com.galmetra.snappic.widget.square.editor.ScaleItemProvider;

public class SquareGravityBar extends FrameLayout {
    private Context context;
    /**
     * Picture width over height, e.g. 1.5 for 1200x800, used here only to build the items.
     */
    float aspectRatio;
    SquareView squareView;

    public SquareGravityBar(Context context, SquareView squareView, float ratio) {
        super(context);
        this.context = context;
        aspectRatio = ratio;
        this.squareView = squareView;
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates the same slide layout as the border bar.
        inflater.inflate(R.layout.square_bar_slide, this, true);

        RecyclerView rv = (RecyclerView) findViewById(R.id.label_list);
        ScaleItemProvider itemProvider = new ScaleItemProvider(this.context, aspectRatio);
        BottomAdapter adapter = new BottomAdapter(context,  itemProvider.getItems());
        rv.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false);
        rv.setLayoutManager(linearLayoutManager);
        // The first item is highlighted and rebound before the listener is attached, so this
        // initial selection cannot reach GravityItemListener.
        adapter.setSelectedPosition(0);
        adapter.notifyDataSetChanged();

        adapter.setOnItemSelectedListener(new GravityItemListener(this));
    }
}
