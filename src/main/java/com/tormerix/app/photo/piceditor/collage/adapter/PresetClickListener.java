package com.tormerix.app.photo.piceditor.collage.adapter;

import android.view.View;

class PresetClickListener
        implements View.OnClickListener {
    final PresetAdapter.PresetHolder holder;
    final PresetAdapter adapter;

    PresetClickListener(PresetAdapter.PresetHolder paramPresetHolder, PresetAdapter paramPresetAdapter) {
        this.holder = paramPresetHolder;
        this.adapter = paramPresetAdapter;
    }

    public void onClick(View paramView) {
        int i = this.holder.getAdapterPosition();
        // Drops clicks with no valid adapter position, for example during a pending layout.
        if ((i < 0) || (i >= this.adapter.repository.getCount())) {
            return;
        }
        // Updates the highlight first. It does not rebind when the row is already selected.
        this.adapter.setSelectedPosition(i);
        if (this.adapter.listener != null) {
            PresetAdapter.OnPresetClickListener listener1 = this.adapter.listener;
            // The listener gets the preset entry itself, not its index.
            listener1.onPresetClick(this.adapter.repository.getRatio(i));
        }
    }
}
