/*
 * Layout bar of the collage editor: a horizontal list of collage templates plus a button that
 * swaps in a ratio sub-bar. setUpRecyclerView must run before templates can be picked. Clicks go
 * through LayoutStyleListener to setCollageStyle, which re-lays the template view at its current
 * size. The ratioShowing flag decides what the title, close and back do: while the ratio bar is
 * shown, they first remove it and then return its answer. setTemplateView reads the view's current
 * template and re-syncs the selected list item.
 */
package com.tormerix.app.photo.piceditor.collage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.tormerix.app.photo.piceditor.R;
import com.tormerix.app.photo.piceditor.collage.CollageTemplate;
import com.tormerix.app.photo.piceditor.collage.TemplateView;
import com.tormerix.app.photo.piceditor.collage.adapter.CollageAdapter;
import com.tormerix.app.photo.piceditor.collage.layouts.CollageRenderer;

import java.util.List;

import editor.lib.base.resource.BackgroundRes;

/**
 * 图片拼接的版面bar
 */

public class CollageLayoutBar extends CollageBaseBar {
    private RecyclerView recyclerView;
    /**
     * True while the ratio sub-bar is added as a child; read by the title, close and back
     * handling.
     */
    boolean ratioShowing = false;
    private CollageRatioBar ratioBar;
    /**
     * Supplies the template list; package-visible so LayoutStyleListener can map a clicked
     * position back to a template.
     */
    CollageRenderer layoutSource;
    private CollageAdapter layoutAdapter;
    private CollageTemplate collageStyle;
    private BackgroundRes backgroundRes;

    public CollageLayoutBar(Context context) {
        super(context);
    }

    public CollageLayoutBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CollageLayoutBar(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
    }

    @Override
    public void inflateLayout(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.collage_layout_bar, this, true);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        findViewById(R.id.layout_ratio).setOnClickListener(new LayoutBarClickListener(this));
    }

    @Override
    public boolean onCloseBar() {
        // With the ratio bar shown, it is removed first and its answer returned.
        // CollageRatioBar.onCloseBar returns true, so the close is consumed and this bar stays
        // open. Otherwise false lets the container close this bar.
        if (ratioShowing) {
            hideRatioBar();
            return ratioBar.onCloseBar();
        } else {
            return false;
        }
    }

    @Override
    public boolean onBackPressed() {
        if (ratioShowing) {
            hideRatioBar();
            return ratioBar.onBackPressed();
        } else {
            return false;
        }
    }

    @Override
    public String getTitle() {
        return ratioShowing ? getContext().getResources().getString(R.string.ratio) : getContext().getResources().getString(R.string.layout);
    }

    @Override
    public void setTemplateView(TemplateView templateView) {
        super.setTemplateView(templateView);
        // Cached so syncAdapterSelection can find this style's position in the list.
        collageStyle = this.templateView.getCollageStyle();
        backgroundRes = this.templateView.getmBackgroundRes();
        syncAdapterSelection();
    }

    /**
     * applyBitmaps runs before getInfos is read for the adapter. layoutStyle is the list position
     * marked as selected at start.
     */
    public void setUpRecyclerView(CollageRenderer collageLayout, List<Bitmap> list, int layoutStyle) {
        this.layoutSource = collageLayout;
        this.layoutSource.applyBitmaps(list);
        this.layoutAdapter = new CollageAdapter(getContext(), collageLayout.getInfos());
        this.layoutAdapter.setOnItemClickListener(new LayoutStyleListener(this));
        this.layoutAdapter.setSelectedPosition(layoutStyle);
        this.recyclerView.setAdapter(this.layoutAdapter);
    }

    final void setCollageStyle(CollageTemplate collageStyle) {
        // Arguments go height before width, the same order CollageRatioBar.setTlViewRatio uses for
        // this call.
        this.templateView.setCollageStyle(collageStyle, this.templateView.getHeight(), this.templateView.getWidth());
    }

    final void showRatioBar() {
        ratioShowing = true;
        // The ratio bar is created once per template view and takes that view's size box at
        // creation, so every ratio fits inside the same box.
        if (ratioBar == null || ratioBar.templateView != templateView) {
            ratioBar = new CollageRatioBar(getContext());
            ratioBar.setTemplateView(templateView);
        }
        // Re-reads the template view's current proportion each time the bar opens, so the matching
        // preset is highlighted.
        ratioBar.applyProportion();
        this.addView(ratioBar);
        refreshContainer();
    }

    public void hideRatioBar() {
        ratioShowing = false;
        removeView(ratioBar);
        // refreshContainer runs only while this bar is attached to a parent.
        if (getParent() != null) {
            refreshContainer();
        }
    }

    /**
     * Called from setTemplateView. It closes any open ratio bar, then marks the list item for the
     * view's current style. indexOf gives -1 when that style is not among the renderer's
     * templates, and the adapter receives that value as is.
     */
    private void syncAdapterSelection() {
        if (ratioShowing) {
            hideRatioBar();
        }
        if (layoutAdapter != null && layoutSource != null) {
            layoutAdapter.setSelectedPosition(layoutSource.getInfos().indexOf(collageStyle));
        }
    }
}
