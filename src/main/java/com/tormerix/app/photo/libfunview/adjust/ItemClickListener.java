/*
 * Handles a tap on a preset row by reporting the item to the adapter's listener and moving the
 * selection mark to it.
 */
package com.tormerix.app.photo.libfunview.adjust;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final AdjustAdapter.ItemViewHolder holder;
    final AdjustAdapter adapter;

    ItemClickListener(AdjustAdapter.ItemViewHolder holder, AdjustAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int layoutPos = holder.getAdapterPosition();
        // getAdapterPosition returns -1 while the row is being removed or laid out, so such taps,
        // and positions past the end of the list, are dropped.
        if(layoutPos >= 0 && layoutPos < adapter.items.size()){
            if(adapter.listener != null){
                adapter.listener.onItemSelected(layoutPos,adapter.items.get(layoutPos));
            }
            adapter.selectedPosition = layoutPos;
            // Rebinds every row so the old mark is hidden and the new one shown; rebinding calls
            // applyFilter again, which returns each cached preview where one exists.
            adapter.notifyDataSetChanged();
        }
    }
}
