/*
 * Edit bar for a single photo in the collage. Its buttons flip, mirror or rotate the photo through
 * the template view. The edit button opens a filter panel whose choices go through
 * EditorFilterListener to the template view. panelShowing tracks that panel. Close and back first
 * hide an open panel and report the event handled. Only when no panel is open do they clear the
 * template view's editor-bar flag and let the container close the bar.
 */
package com.tormerix.app.photo.piceditor.collage.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.tormerix.app.photo.piceditor.R;
import com.tormerix.app.photo.piceditor.adapter.FilterAdapter;
import com.tormerix.app.photo.piceditor.adapter.SpaceItemDecoration;

import lib.photo.base.util.DensityUtils;

/**
 * 图片拼接多进来的编辑图片bar
 */

public class CollageSingPhotoEditorBar extends CollageBaseBar implements View.OnClickListener {
    /**
     * Package-visible flag for the filter panel; set by the edit button and cleared only by
     * hidePanel.
     */
    boolean panelShowing = false;
    private View editorPanel;
    private RecyclerView recyclerView;
    private FilterAdapter filterAdapter;

    public CollageSingPhotoEditorBar(Context context) {
        super(context);
    }

    public CollageSingPhotoEditorBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CollageSingPhotoEditorBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void inflateLayout(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context
                .LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.collage_single_photo_bar, this, true);
        findViewById(R.id.single_flip).setOnClickListener(this);
        findViewById(R.id.single_mirror).setOnClickListener(this);
        findViewById(R.id.single_rotate_right).setOnClickListener(this);
        findViewById(R.id.single_rotate_left).setOnClickListener(this);
        findViewById(R.id.single_edit).setOnClickListener(this);
        editorPanel = findViewById(R.id.editor_panel);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        filterAdapter = new FilterAdapter(context);
        filterAdapter.setFilterListener(new EditorFilterListener(this));
        recyclerView.setAdapter(filterAdapter);
        recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtils.dip2px(getContext(), 4.0f)));
        // 指定上下文和布局的方向
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    public boolean onBackPressed() {
        // The first press only closes the filter panel. A later press tells the template view the
        // editor bar is gone and returns false, so the container may close this bar.
        if (panelShowing) {
            hidePanel();
            return true;
        } else {
            if (templateView != null) {
                templateView.setEditorBarShowing(false);
            }
            return false;
        }
    }

    @Override
    public boolean onCloseBar() {
        // Same two-step behaviour as onBackPressed, for the close button.
        if (panelShowing) {
            hidePanel();
            return true;
        } else {
            if (templateView != null) {
                templateView.setEditorBarShowing(false);
            }
            return false;
        }
    }

    public void hidePanel() {
        // GONE rather than INVISIBLE, so the panel gives up its layout space.
        editorPanel.setVisibility(GONE);
        panelShowing = false;
    }

    @Override
    public String getTitle() {
        return getResources().getString(R.string.edit);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.single_flip:
                // Flip and mirror differ only in the angle passed to flip. rotate takes signed
                // degrees: positive for the right button, negative for the left.
                templateView.flip(180.0f);
                break;
            case R.id.single_mirror:
                templateView.flip(0.0f);
                break;
            case R.id.single_rotate_right:
                templateView.rotate(90.0f);
                break;
            case R.id.single_rotate_left:
                templateView.rotate(-90.0f);
                break;
            case R.id.single_edit:
                // Repeated taps while the panel is open do nothing; the panel is closed only
                // through hidePanel.
                if (!panelShowing) {
                    panelShowing = true;
                    editorPanel.setVisibility(VISIBLE);
                }
                break;
        }
    }
}
