/*
 * Holds one shared, lazily built list of asset-backed bitmap backgrounds whose icons and full
 * images come from the common_bg/bg4 asset folder.
 */
package com.tormerix.app.photo.piceditor.collage.background;

import android.content.Context;

import editor.lib.base.resource.BitmapBackgroundRes.GroupTitleType;

public class BackgroundGroup4 extends BackgroundSource {
	private static BackgroundGroup4 instance;

	protected BackgroundGroup4(Context context, int size) {
		super(context, size);
	}

	/**
	 * The first call fixes the item count; each later call returns that same instance whatever
	 * size it passes.
	 */
	public static BackgroundGroup4 getInstance(Context context, int size) {
		if (instance == null) {
			instance = new BackgroundGroup4(context.getApplicationContext(), size);
		}
		return instance;
	}

	@Override
	protected void populate(int size) {
		// Items run from 1 to size, so size 0 builds nothing; i = 1 gives bg4_1, bg_icon_1.png and
		// bg_main_1.jpg.
		for (int i = 1; i <= size; i++) {
			this.addItem(this.createItem("bg4_" + String.valueOf(i), GroupTitleType.SCALE, "common_bg/bg4/bg_icon_" + String.valueOf(i) + ".png", "common_bg/bg4/" + "bg_main_" + String.valueOf(i) + ".jpg"));
		}
	}
}
