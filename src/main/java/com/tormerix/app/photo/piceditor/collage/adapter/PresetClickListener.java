/*
 * Handles a tap on a preset row. It ignores invalid positions, selects the tapped preset, then
 * passes that preset to the adapter's listener if one is set.
 */
package com.tormerix.app.photo.piceditor.collage.adapter;

import android.view.View;

class PresetClickListener
        implements View.OnClickListener {
    final PresetAdapter.PresetHolder holder;
    final PresetAdapter adapter;

    PresetClickListener(PresetAdapter.PresetHolder holder, PresetAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    public void onClick(View view) {
        int position = this.holder.getAdapterPosition();
        if ((position < 0) || (position >= this.adapter.repository.getCount())) {
            return;
        }
        // Tapping the already selected preset skips the redraw in setSelectedPosition but still
        // notifies the listener.
        this.adapter.setSelectedPosition(position);
        if (this.adapter.listener != null) {
            this.adapter.listener.onPresetClick(this.adapter.repository.getRatio(position));
        }
    }
}
