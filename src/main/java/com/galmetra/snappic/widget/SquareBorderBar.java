/*
 * Border tab of the square editor: it shows a horizontal list from BorderAdapter and hands
 * selections to a BorderBarListener built with this bar. Through that bar the listener can reach
 * the package-private squareView field.
 */
package com.galmetra.snappic.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.galmetra.snappic.R;
import com.galmetra.snappic.widget.square.SquareView;

public class SquareBorderBar extends FrameLayout{
    private Context context;

    /**
     * The shared preview passed in by SquareBarNew.
     */
    SquareView squareView;

    public SquareBorderBar(Context context, SquareView squareView) {
        super(context);
        this.context = context;
        this.squareView = squareView;
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.square_bar_slide, this, true);

        RecyclerView rv = (RecyclerView) findViewById(R.id.label_list);
        BorderAdapter adapter = new BorderAdapter(context);
        rv.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false);
        rv.setLayoutManager(linearLayoutManager);
        adapter.setOnBorderSelectedListener(new BorderBarListener(this));
        // Selects the first border and rebinds, so its highlight shows at once.
        adapter.setSelectedPosition(0);
        adapter.notifyDataSetChanged();
    }

}
