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

/**
 * Aspect-ratio presets from a RatioProvider; the selected row is tinted with a highlight color.
 */
public class PresetAdapter extends RecyclerView.Adapter<PresetAdapter.PresetHolder> {
    private final Context context;
    final RatioProvider repository;
    PresetAdapter.OnPresetClickListener listener;
    /**
     * Starts at 0, so the first preset is highlighted before any click.
     */
    private int selectedIndex = 0;

    public PresetAdapter(Context paramContext) {
        this.context = paramContext;
        // Application context, so the provider does not hold on to the activity.
        this.repository = new RatioProvider(this.context.getApplicationContext());
    }

    public int getItemCount() {
        return this.repository.getCount();
    }

    public void onBindViewHolder(PresetAdapter.PresetHolder paramPresetHolder, int paramInt) {
        BackgroundRes localEntry = this.repository.getRatio(paramInt);
        paramPresetHolder.thumbnail.setImageBitmap(localEntry.getIconBitmap());
        paramPresetHolder.label.setText(localEntry.getName());
        // Both tint branches run on every bind, so recycled rows never keep a stale highlight.
        if (paramInt == this.selectedIndex) {
            paramPresetHolder.thumbnail.setColorFilter(this.context.getResources().getColor(R.color.selected_color));
            paramPresetHolder.label.setTextColor(this.context.getResources().getColor(R.color.selected_color));
            return;
        }
        // Unselected rows get one fixed tint for the icon and the label.
        paramPresetHolder.thumbnail.setColorFilter(-13421773);
        paramPresetHolder.label.setTextColor(-13421773);
    }

    public PresetAdapter.PresetHolder onCreateViewHolder(ViewGroup paramViewGroup, int paramInt) {
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.preset_item, paramViewGroup, false);
        return new PresetAdapter.PresetHolder(itemView);
    }

    /**
     * Skips the full rebind when the index does not change.
     */
    public void setSelectedPosition(int paramInt) {
        if (this.selectedIndex == paramInt) {
            return;
        }
        this.selectedIndex = paramInt;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return this.selectedIndex;
    }

    /**
     * Selects the first preset whose proportion equals the value exactly. With no match, the
     * selection stays unchanged.
     */
    public void selectByValue(float paramFloat) {
        for (int i = 0; i < this.repository.getCount(); i++) {
            // Every entry must be a ProportionBackground, or this cast throws.
            ProportionBackground localPreset = (ProportionBackground) this.repository.getRatio(i);
            // Exact float comparison: the value must equal the stored proportion, not just be
            // close to it.
            if (localPreset.getProportion() == paramFloat) {
                setSelectedPosition(i);
                notifyDataSetChanged();
                return;
            }
        }
    }

    public void setOnPresetClickListener(PresetAdapter.OnPresetClickListener paramOnPresetClickListener) {
        this.listener = paramOnPresetClickListener;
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
        public abstract void onPresetClick(BackgroundRes paramEntry);
    }
}
