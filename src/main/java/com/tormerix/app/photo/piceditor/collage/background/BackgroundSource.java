/*
 * Base for the background groups: the constructor stores the context, creates the item list and
 * then calls the subclass's populate, which builds each item with createItem and stores it with
 * addItem. The getters afterwards only read that fixed list by position.
 */
package com.tormerix.app.photo.piceditor.collage.background;

import android.content.Context;

import editor.lib.base.resource.BackgroundRes;
import editor.lib.base.resource.BackgroundRes.BackgroundType;
import editor.lib.base.resource.BitmapBackgroundRes;
import editor.lib.base.resource.BitmapBackgroundRes.GroupTitleType;
import editor.lib.base.resource.ColorSource;

import java.util.ArrayList;
import java.util.List;

public abstract class BackgroundSource implements ColorSource {
	private final List<BitmapBackgroundRes> items;
	private Context context;

	protected BackgroundSource(Context context, int size) {
		this.context = context;
		// The list must exist before populate runs, because addItem writes into it.
		this.items = new ArrayList<BitmapBackgroundRes>();
		// Runs from the base constructor, so a subclass override cannot rely on its own fields
		// being initialised yet.
		populate(size);
	}

	protected BitmapBackgroundRes createItem(String itemName, GroupTitleType type, String iconPath, String mainPath) {
		BitmapBackgroundRes res = new BitmapBackgroundRes();

		res.setContext(this.context);
		res.setName(itemName);

		// icon res
		res.setIconFileName(iconPath);
		res.setIconType(BackgroundType.ASSERT);

		// main image
		res.setImageFileName(mainPath);
		res.setImageType(BackgroundType.ASSERT);

		res.setGroupTitleType(type);
		return res;
	}

	protected void addItem(BitmapBackgroundRes item) {
		items.add(item);
	}

	protected abstract void populate(int size);

	public BitmapBackgroundRes[] getItems() {
		// An empty group yields null rather than an empty array.
		if (items.size() <= 0) {
			return null;
		}
		BitmapBackgroundRes[] tempItems = new BitmapBackgroundRes[items.size()];
		return items.toArray(tempItems);
	}

	public int getSize() {
		return items.size();
	}

	public BackgroundRes getItem(int position) {
		int count = getSize();
		// Out-of-range positions, including -1, give null instead of throwing.
		if (position < 0 || position >= count) {
			return null;
		}
		return items.get(position);
	}
}
