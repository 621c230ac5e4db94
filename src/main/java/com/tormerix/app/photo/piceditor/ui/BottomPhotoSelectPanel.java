/*
 * Bottom panel that shows picked photos in a horizontal list, with a count and a maximum hint.
 * Each constructor calls init, which inflates the layout, binds the views and hands the panel's
 * own items list to a PhotoListAdapter. addItem then appends to that list, notifies the adapter of
 * the new last position and refreshes the labels.
 */
package com.tormerix.app.photo.piceditor.ui;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v4.R;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tormerix.app.photo.piceditor.adapter.PhotoListAdapter;
import com.tormerix.app.photo.piceditor.service.PeImageMediaItem;

import java.util.ArrayList;
import java.util.List;

public class BottomPhotoSelectPanel extends ConstraintLayout {

    /**
     * Static, so setMaxImage on any panel changes the limit shown by every panel in the process.
     */
    static int maxImage = 60;

    List<PeImageMediaItem> items;
    PhotoListAdapter adapter;
    PhotoSelectListener listener;

    private TextView countLabel;
    private TextView hintLabel;
    private View startButton;
    private RecyclerView recyclerView;

    public BottomPhotoSelectPanel(Context context) {
        super(context);
        init(context);
    }


    /**
     * Zero when the list is absent; every constructor creates it through init, so after
     * construction this is the number of added photos.
     */
    public int getImageSize() {
        return items == null ? 0 : items.size();
    }

    public void setMaxImage(int max) {
        maxImage = max;
        updateCountLabel();
    }

    public void setPhotoSelectPanelClickListener(PhotoSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Uses the singular wording below two items: with 1 photo and a limit of 60 the hint reads
     * image(Maximum60), and with 2 it reads images(Maximum60). The null checks skip labels that
     * were not found in the layout.
     */
    final void updateCountLabel() {
        int size = items == null ? 0 : items.size();
        if (countLabel != null) {

            countLabel.setText(String.valueOf(size));
        }

        if (hintLabel != null) {
            if (size < 2)
                hintLabel.setText("image(Maximum" + String.valueOf(maxImage) + ")");

            else
                hintLabel.setText("images(Maximum" + String.valueOf(maxImage) + ")");
        }
    }

    public BottomPhotoSelectPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Created before the adapter because the adapter receives this exact list instance, and
        // addItem changes it directly.
        items = new ArrayList<>();

        LayoutInflater.from(context).inflate(R.layout.bottom_photo_select_panel, this, true);

        countLabel = findViewById(R.id.select_count);
        hintLabel = (TextView) findViewById(R.id.max_hint);
        startButton = findViewById(R.id.start);
        recyclerView = findViewById(R.id.recyclerView);


        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

        adapter = new PhotoListAdapter(context, items);
        adapter.setClickListener(new PanelItemListener(this));
        startButton.setOnClickListener(new StartClickListener(this));

        recyclerView.setAdapter(adapter);

        // set hint text
        updateCountLabel();
    }

    public BottomPhotoSelectPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void addItem(PeImageMediaItem item) {
        items.add(item);

        adapter.notifyItemInserted(items.size() - 1);

        updateCountLabel();
    }



    public interface PhotoSelectListener {
        void onImagesSelected(ArrayList<PeImageMediaItem> paths);

        void onImageSelected(PeImageMediaItem item);
    }
}
