/*
 * On a tap, reports the holder's layout position to the listener if one is set, then records it as
 * selected and redraws the whole list so only that row stays highlighted.
 */
package com.galmetra.snappic.widget.square.bgbar.adapter;

import android.view.View;

class ThumbClickListener implements View.OnClickListener {
	final ThumbAdapter.ThumbViewHolder viewHolder;
	final ThumbAdapter outer;

	ThumbClickListener(ThumbAdapter.ThumbViewHolder viewHolder, ThumbAdapter outer) {
		this.viewHolder = viewHolder;
		this.outer = outer;
	}

	@Override
	public void onClick(View v) {
		if(outer.listener != null) {
			outer.listener.onSelect(viewHolder.getLayoutPosition());
		}
		outer.selectedPosition = viewHolder.getLayoutPosition();
		outer.notifyDataSetChanged();
	}
}
