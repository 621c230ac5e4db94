/*
 * Handles taps in the background strip. It marks the tapped position in the owner's adapter, then
 * looks up the same position in the group picked by the owner's groupType and hands that item to
 * the owner's listener.
 */
package com.tormerix.app.photo.piceditor.collage.background;

import android.view.View;
import android.widget.AdapterView;

class ItemClickListener implements AdapterView.OnItemClickListener {
	final PPCollageBackgroundView_ImageView owner;
	
	ItemClickListener(PPCollageBackgroundView_ImageView owner){
		this.owner = owner;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The selection is updated even when no listener is set.
		owner.adapter.setSelectPosition(position);
		if (owner.listener != null)
		{
			if (owner.groupType == 1) {
				// The owner's init already built this group through the same getInstance, so
				// groupCount here does not rebuild it.
				owner.listener.onChosen(BackgroundGroup1.getInstance(owner.context, owner.groupCount).getItem(position));
			} else if (owner.groupType == 2) {
				owner.listener.onChosen(BackgroundGroup2.getInstance(owner.context, owner.groupCount).getItem(position));
			} else if (owner.groupType == 3) {
				owner.listener.onChosen(BackgroundGroup3.getInstance(owner.context, owner.groupCount).getItem(position));
			} else if (owner.groupType == 4) {
				owner.listener.onChosen(BackgroundGroup4.getInstance(owner.context, owner.groupCount).getItem(position));
			} else {
				if ((owner.groupType != 5) && (owner.groupType != 6) && (owner.groupType != 7)) {
					int i = owner.groupType;
				}
			}
		}
	}
}
