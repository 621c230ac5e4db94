/*
 * Frame that hosts one CollageBaseBar at a time below a title, with close and hide buttons and an
 * optional horizontal label list. showBar swaps in a bar, takes focus and shows that bar's title.
 * Back or close first gives the current bar a chance to handle it. Otherwise it empties and hides
 * the parent view group and tells the ContainerListener. setList refills the label list that the
 * adapter already holds.
 */
package com.tormerix.app.photo.piceditor.collage.view;

import android.content.Context;
import android.support.v4.R;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galmetra.snappic.widget.BarItem;
import com.galmetra.snappic.widget.LabelAdapter;

import java.util.ArrayList;
import java.util.List;

public class CollageBarContainer extends FrameLayout {
    private FrameLayout contentFrame;
    private TextView titleView;
    private RecyclerView recyclerView;
    private LabelAdapter adapter;
    /**
     * The adapter keeps this same list, so it must be changed in place and never reassigned.
     */
    private List<BarItem> items = new ArrayList<BarItem>();
    /**
     * Chooses between showing the label list and showing the title text.
     */
    private boolean recyclerMode = false;
    CollageBaseBar currentBar;
    ContainerListener containerListener;
    BarContainerListener itemClickListener;

    public BarContainerListener getContainerItemClickListener() {
        return itemClickListener;
    }

    public ContainerListener getContainerListener() {
        return containerListener;
    }

    public CollageBaseBar getCurrentCollageBar() {
        return currentBar;
    }

    public CollageBarContainer(Context context) {
        super(context);
        initViews(context);
    }

    public CollageBarContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CollageBarContainer(Context context, AttributeSet attrs,
                               int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true for every key, so all key-down events end here; only back does anything.
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
            closeContainer();
        }
        return true;
    }

    public void setContainerListener(ContainerListener listener) {
        this.containerListener = listener;
    }

    public void setContainerItemClickListener(BarContainerListener listener) {
        this.itemClickListener = listener;
    }

    public void setList(List<BarItem> list, int index) {
        // The adapter was given this same list, so it is cleared and refilled in place rather than
        // replaced; a null list leaves it empty, and the adapter is told either way.
        items.clear();
        if (list != null) {
            items.addAll(list);
            // The selected index is only applied when a list is given.
            adapter.setSelectedIndex(index);
        }
        adapter.notifyDataSetChanged();
    }

    public void setRecyclerMode(boolean value) {
        recyclerMode = value;
        if (recyclerMode) {
            recyclerView.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            titleView.setVisibility(View.VISIBLE);
        }
    }

    private void initViews(Context context) {
        LayoutInflater li = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        li.inflate(R.layout.collage_bar_container, this, true);
        contentFrame = (FrameLayout) this.findViewById(R.id.bar_content);
        titleView = (TextView) this.findViewById(R.id.title);
        View btnClose = this.findViewById(R.id.bar_close);
        btnClose.setOnClickListener(new ContainerCloseListener(this));
        View btnHide = this.findViewById(R.id.bar_hide);
        btnHide.setOnClickListener(new ContainerHideListener(this));
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);


        adapter = new LabelAdapter(context, items);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(
                context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter.setItemSelectListener(new ContainerItemListener(this));
    }

    /**
     * If the current bar consumes the back step, the container stays open. Otherwise every view in
     * the parent is removed, not only this one, and the listener is told the bar closed.
     */
    void closeContainer() {
        boolean hasBackFunction = false;
        if (currentBar != null) {
            if (currentBar.onBackPressed())
                hasBackFunction = true;
        }
        if (!hasBackFunction) {
            ViewParent parent = getParent();
            if (parent != null && parent instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) getParent();
                group.removeAllViews();
                group.setVisibility(View.GONE);
            }

            if (containerListener != null)
                containerListener.onBarClosed();

        }
    }

    public void showBar(CollageBaseBar bar) {
        // Taking focus lets onKeyDown receive the back key while a bar is shown.
        this.setFocusableInTouchMode(true);
        this.requestFocusFromTouch();
        // Clearing the frame first keeps exactly one bar inside it.
        contentFrame.removeAllViews();
        contentFrame.addView(bar);
        currentBar = bar;
        updateTitle();
    }

    public void setCurrentCollageBar(CollageBaseBar bar) {
        showBar(bar);
    }

    public void updateTitle() {
        if (currentBar != null)
            titleView.setText(currentBar.getTitle());
    }

    public interface ContainerListener {
        void onBarClosed();

        void onBarShown();

    }

    public interface BarContainerListener {
        void onItemClick(int position, BarItem item);
    }

}
