package com.galmetra.snappic.widget.square;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmetra.snappic.widget.square.shape.ShapeItem;

import java.util.List;

import app.ui.adapter.SquareAdapter;

/** A row of shape masks with a cancel button; choices go to the listener. */
public class ShapeBar extends FrameLayout {
    ShapeBarListener listener;

    public interface ShapeBarListener {
        void onCancel();

        void onShapeSelected(int position, ShapeItem item, boolean isNew);
    }

    public ShapeBar(Context context, List<ShapeItem> shapes) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        TextView cancel = new TextView(context);
        cancel.setText("Cancel");
        cancel.setOnClickListener(new ShapeCancelListener(this));
        layout.addView(cancel);
        RecyclerView list = new RecyclerView(context);
        SquareAdapter adapter = new SquareAdapter(context, shapes);
        adapter.setListener(new ShapeChangeListener(this));
        list.setAdapter(adapter);
        list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        layout.addView(list, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(layout);
    }

    public void setShapeBarListener(ShapeBarListener listener) {
        this.listener = listener;
    }
}
