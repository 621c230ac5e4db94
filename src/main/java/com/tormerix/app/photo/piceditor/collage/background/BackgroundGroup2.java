/*
 * Holds one shared, lazily built list of asset-backed bitmap backgrounds whose icons and full
 * images come from the common_bg/bg2 asset folder.
 */
package com.tormerix.app.photo.piceditor.collage.background;

import android.content.Context;

import editor.lib.base.resource.BitmapBackgroundRes.GroupTitleType;

public class BackgroundGroup2 extends BackgroundSource {
	private static BackgroundGroup2 instance;

	protected BackgroundGroup2(Context context, int size) {
		super(context, size);
	}

	/**
	 * The first call fixes the item count; each later call returns that same instance whatever
	 * size it passes.
	 */
	public static BackgroundGroup2 getInstance(Context context, int size) {
		if (instance == null) {
			instance = new BackgroundGroup2(context.getApplicationContext(), size);
		}
		return instance;
	}

	@Override
	protected void populate(int size) {
		// Items run from 1 to size, so size 0 builds nothing; i = 2 gives bg2_2, bg_icon_2.png and
		// bg_main_2.jpg.
		for (int i = 1; i <= size; ++i) {
			this.addItem(this.createItem("bg2_" + String.valueOf(i), GroupTitleType.SCALE, "common_bg/bg2/bg_icon_" + String.valueOf(i) + ".png", "common_bg/bg2/" + "bg_main_" + String.valueOf(i) + ".jpg"));
		}
	}
}
