/*
 * Handles a tap on a grid cell: if a listener is set and the cell maps to a real item in the
 * group, it reports the page-local position and that item, with secondary passed as false.
 */
package com.galmetra.snappic.widget.square.bgbar.adapter;

import android.view.View;

import com.galmetra.snappic.widget.square.bgbar.BgBarView;

class BgItemClickListener implements View.OnClickListener {
	final BgGridAdapter.GridViewHolder viewHolder;
	final BgGridAdapter outer;

	BgItemClickListener(BgGridAdapter.GridViewHolder viewHolder, BgGridAdapter outer) {
		this.viewHolder = viewHolder;
		this.outer = outer;
	}

	@Override
	public void onClick(View v) {
		if(outer.itemClickListener != null && viewHolder.getAdapterPosition() + outer.pageIndex*BgBarView.PAGE_SIZE < outer.group.getItems().size()){
			outer.itemClickListener.onItemClick(viewHolder.getAdapterPosition(),
				outer.group.getItems().get(viewHolder.getAdapterPosition() + outer.pageIndex*BgBarView.PAGE_SIZE), false);
		}
	}
}
