/*
 * Lists proportion presets from a RatioProvider, each with its icon and name. The selected entry
 * is tinted with the selected colour and the rest with a fixed colour. Selection starts at the
 * first preset. PresetClickListener changes it on tap and forwards the preset to
 * OnPresetClickListener. selectByValue selects the preset whose proportion equals a given value.
 */
package com.tormerix.app.photo.piceditor.collage.adapter;

import android.content.Context;
import android.support.v4.R;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tormerix.app.photo.piceditor.collage.layouts.RatioProvider;
import com.tormerix.app.photo.piceditor.collage.background.ProportionBackground;
import editor.lib.base.resource.BackgroundRes;

public class PresetAdapter extends RecyclerView.Adapter<PresetAdapter.PresetHolder> {
    private final Context context;
    final RatioProvider repository;
    PresetAdapter.OnPresetClickListener listener;
    /**
     * 0 highlights the first preset until another is chosen.
     */
    private int selectedIndex = 0;

    public PresetAdapter(Context context) {
        this.context = context;
        // The provider is given the application context rather than the caller's context.
        this.repository = new RatioProvider(this.context.getApplicationContext());
    }

    public int getItemCount() {
        return this.repository.getCount();
    }

    public void onBindViewHolder(PresetAdapter.PresetHolder holder, int position) {
        BackgroundRes preset = this.repository.getRatio(position);
        holder.thumbnail.setImageBitmap(preset.getIconBitmap());
        holder.label.setText(preset.getName());
        // Both branches set the tint and text colour, so a recycled holder loses its previous
        // selection look.
        if (position == this.selectedIndex) {
            holder.thumbnail.setColorFilter(this.context.getResources().getColor(R.color.selected_color));
            holder.label.setTextColor(this.context.getResources().getColor(R.color.selected_color));
            return;
        }
        // Fixed colour for unselected entries.
        holder.thumbnail.setColorFilter(-13421773);
        holder.label.setTextColor(-13421773);
    }

    public PresetAdapter.PresetHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.preset_item, parent, false);
        return new PresetAdapter.PresetHolder(itemView);
    }

    public void setSelectedPosition(int position) {
        // Reselecting the current index skips the full redraw.
        if (this.selectedIndex == position) {
            return;
        }
        this.selectedIndex = position;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return this.selectedIndex;
    }

    /**
     * A linear search using exact float equality, so the value must match a stored proportion
     * exactly. Every provider entry must be a ProportionBackground or the cast throws. If nothing
     * matches, the selection is left unchanged.
     */
    public void selectByValue(float value) {
        for (int i = 0; i < this.repository.getCount(); i++) {
            ProportionBackground preset = (ProportionBackground) this.repository.getRatio(i);
            if (preset.getProportion() == value) {
                setSelectedPosition(i);
                notifyDataSetChanged();
                return;
            }
        }
    }

    public void setOnPresetClickListener(PresetAdapter.OnPresetClickListener listener) {
        this.listener = listener;
    }

    class PresetHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;
        TextView label;

        public PresetHolder(View itemView) {
            super(itemView);
            this.thumbnail = ((ImageView) itemView.findViewById(R.id.icon));
            this.label = ((TextView) itemView.findViewById(R.id.text));
            itemView.setOnClickListener(new PresetClickListener(PresetHolder.this, PresetAdapter.this));
        }
    }

    public static abstract interface OnPresetClickListener {
        public abstract void onPresetClick(BackgroundRes preset);
    }
}
