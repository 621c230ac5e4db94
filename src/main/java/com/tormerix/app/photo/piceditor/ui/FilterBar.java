/*
 * Filter picker bar that shows a bitmap above a horizontal strip of filters, with cancel and
 * confirm buttons. Each constructor runs init, which inflates the layout, takes focus so key
 * events arrive here, and attaches a FilterAdapter and the click listeners. Only the bitmap
 * constructor stores and displays an image. The back key reports cancellation through the
 * BarViewControlListener set with setControlListener.
 */
package com.tormerix.app.photo.piceditor.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.tormerix.app.photo.piceditor.R;
import com.tormerix.app.photo.piceditor.adapter.FilterAdapter;
import com.tormerix.app.photo.piceditor.adapter.SpaceItemDecoration;
import com.tormerix.app.photo.piceditor.model.FilterCreator;
import lib.editor.core.bar.listener.BarViewControlListener;
import lib.photo.base.util.DensityUtils;

public class FilterBar extends ConstraintLayout {

    Bitmap bitmap;
    Bitmap previewBitmap;
    ImageView imageView;
    FilterSelectListener filterListener;
    BarViewControlListener controlListener;
    private RecyclerView recyclerView;
    private View cancelButton;
    private View confirmButton;

    public FilterBar(Context context, Bitmap bitmap) {
        super(context);
        this.bitmap = bitmap;
        init(context);

        // Must follow init, because imageView is only looked up there.
        imageView.setImageBitmap(bitmap);
    }

    public FilterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    public FilterBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Returns true for every key, so no key reaches a parent; only back triggers onCancel, and
     * nothing happens when no control listener is set.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (controlListener != null)
                controlListener.onCancel();
        }

        return true;
    }

    public void setControlListener(BarViewControlListener listener) {
        this.controlListener = listener;
    }

    protected void setOnFilterClickListener(FilterSelectListener listener) {
        filterListener = listener;
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.filter_bar, this, true);
        // Focus in touch mode lets onKeyDown receive the back key while the bar is shown.
        setFocusableInTouchMode(true);
        requestFocusFromTouch();

        cancelButton = findViewById(R.id.cancel);
        confirmButton = findViewById(R.id.confirm);
        imageView = findViewById(R.id.image_view);
        recyclerView = findViewById(R.id.recyclerView);


        FilterAdapter adapter = new FilterAdapter(context);
        adapter.setFilterListener(new FilterItemListener(this));


        recyclerView.setAdapter(adapter);
        // Adds 4dp of spacing between filter items, converted to pixels for the current screen
        // density.
        recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtils
                .dp2px(this.getContext(), 4f)));
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager
                .HORIZONTAL, false));


        cancelButton.setOnClickListener(new CancelClickListener(this));
        confirmButton.setOnClickListener(new ConfirmClickListener(this));

        // Installs the default filter callback, bound to this bar and its context;
        // setOnFilterClickListener can replace it from a subclass or from the same package.
        setOnFilterClickListener(new FilterCallbackListener(this, context));
    }

    public interface FilterSelectListener {
        void onFilterSelected(FilterCreator.FilterInfo filterInfo);
    }

}
