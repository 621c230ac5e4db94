/*
 * Edits only the currently selected image of the collage view. Buttons reset it, flip it or rotate
 * it 90 degrees either way. A filter list sits in a panel opened by the offer button and applies a
 * filter to that image through FilterSelectBridge. panelVisible mirrors the panel's visibility and
 * is the state shared by onClick, hidePanel, onCloseBar and onBackPressed. The last two each hide
 * an open panel and return true; otherwise they scroll the filter list to its start and return
 * false.
 */
package com.tormerix.app.photo.piceditor.freecollage;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.tormerix.app.photo.piceditor.R;
import com.tormerix.app.photo.piceditor.adapter.FilterAdapter;
import com.tormerix.app.photo.piceditor.adapter.SpaceItemDecoration;
import com.tormerix.app.photo.piceditor.collage.view.CollageBaseBar;

import lib.photo.base.util.DensityUtils;

/**
 * bar for effect edit of single photo.
 * <p>
 * including filter, offer panel. flip, 90, -90
 */

public class FreeCollageSingPhotoEditorBar extends CollageBaseBar
        implements View.OnClickListener {
    private RecyclerView filterList;
    private FilterAdapter filterAdapter;
    private View panel;
    /**
     * Must change together with the panel's visibility; only onClick and hidePanel set it, and the
     * closing methods trust it without checking the view.
     */
    boolean panelVisible = false;

    public FreeCollageSingPhotoEditorBar(Context context) {
        super(context);
    }

    public FreeCollageSingPhotoEditorBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FreeCollageSingPhotoEditorBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public boolean onCloseBar() {
        if (panelVisible) {
            hidePanel();
            return true;
        }
        // Scrolling back to the first entry means a later opening starts at the first filter.
        filterList.scrollToPosition(0);
        return false;
    }

    @Override
    public void inflateLayout(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.bar_freecollage_singphoto_editor, this, true);
        findViewById(R.id.btn_offer).setOnClickListener(this);
        findViewById(R.id.btn_reset).setOnClickListener(this);
        findViewById(R.id.btn_flip).setOnClickListener(this);
        findViewById(R.id.btn_rotate_right_90).setOnClickListener(this);
        findViewById(R.id.btn_rotate_left_90).setOnClickListener(this);

        panel = findViewById(R.id.panel);

        filterList = (RecyclerView) findViewById(R.id.grp_scale_filter);
        filterAdapter = new FilterAdapter(context);
        // Unlike FreeCollageFilterBar, selections here go to applySelectedFilter, so they affect
        // one image, not all.
        filterAdapter.setFilterListener(new FilterSelectBridge(this));
        filterList.setAdapter(filterAdapter);
        filterList.addItemDecoration(new SpaceItemDecoration(DensityUtils.dpToPx(getContext(), 4.0F)));
        filterList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    //close filter panel
    @Override
    public boolean onBackPressed() {
        if (panelVisible) {
            hidePanel();
            return true;
        }
        filterList.scrollToPosition(0);
        return false;
    }

    /**
     * Hides the panel and clears the flag together, keeping both in step.
     */
    public void hidePanel() {
        panel.setVisibility(View.GONE);
        panelVisible = false;
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.edit);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        switch (viewId) {
            case R.id.btn_reset:
                freeCollageView.resetSelectedItem();
                break;
            case R.id.btn_offer:
                // The offer button only opens the panel; pressing it again while the panel is open
                // does nothing, and closing goes through hidePanel.
                if (!panelVisible) {
                    panelVisible = true;
                    panel.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.btn_flip:
                freeCollageView.flipSelected();
                break;
            case R.id.btn_rotate_right_90:
                // The right button passes positive 90 and the left button negative 90; the view
                // receives degrees.
                freeCollageView.rotateSelected(90.0F);
                break;
            case R.id.btn_rotate_left_90:
                freeCollageView.rotateSelected(-90.0F);
                break;
            default:
                break;
        }
    }
}
