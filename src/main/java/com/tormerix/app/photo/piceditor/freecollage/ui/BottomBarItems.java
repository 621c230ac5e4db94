/*
 * Builds the fixed set of free-collage bottom-bar entries and hands them out as the base resource
 * type. Each entry gets a tag, an icon file path, the ASSERT icon type and a label looked up
 * through the stored context. The constructor fills the list once, so the context must be able to
 * resolve strings when the object is created.
 */
package com.tormerix.app.photo.piceditor.freecollage.ui;

import android.content.Context;

import app.editor.bar.api.ColorPresetSource;

import editor.lib.base.resource.BackgroundRes;
import editor.lib.base.resource.BitmapBackgroundRes;

import com.tormerix.app.photo.piceditor.R;

import java.util.ArrayList;
import java.util.List;

public class BottomBarItems implements ColorPresetSource{
	private Context context;
	private List<BitmapBackgroundRes> items;

	public BottomBarItems(Context context) {
		this.context = context;
		items = new ArrayList<BitmapBackgroundRes>();
		// getItems keeps this insertion order, so callers receive the entries as add, background,
		// ratio, frame, filter, sticker, text.
		items.add(createItem("add", "freestyle_bottombar/freestyle_add_btn.png" , R.string.addphoto));
		items.add(createItem("background", "collagebottombar/collage_bottom_icon_bg.png",  R.string.background));
		items.add(createItem("ratio", "freestyle_bottombar/freestyle_ratio_btn.png" , R.string.ratio));
		items.add(createItem("frame", "freestyle_bottombar/freestyle_frame_btn.png", R.string.frame));
		items.add(createItem("filter", "collagebottombar/collage_bottom_icon_filter.png" , R.string.filter));
		items.add(createItem("sticker", "bottombar/square_bottom_icon_stickers.png" , R.string.stickers));
		items.add(createItem("text", "bottombar/square_bottom_icon_text.png" , R.string.text));
	}

	/**
	 * Copies into a new list typed as the base class, because a List<BitmapBackgroundRes> cannot
	 * be returned as a List<BackgroundRes>. Adding to or removing from the returned list leaves
	 * the stored list unchanged, but the items themselves are shared.
	 */
	public List<BackgroundRes> getItems() {
		List<BackgroundRes> backgroundRes = new ArrayList<BackgroundRes>();
		for (BackgroundRes b : items){
			backgroundRes.add(b);
		}
		return backgroundRes;
	}

	/**
	 * The tag identifies the entry. The label is resolved from a string resource through the stored
	 * context.
	 */
	private BitmapBackgroundRes createItem (String tag, String path, int name) {
		BitmapBackgroundRes item = new BitmapBackgroundRes();
		item.setTag(tag);
		item.setIconFileName(path);
		item.setIconType(BackgroundRes.BackgroundType.ASSERT);
		item.setLabel(context.getString(name));
		return item;
	}
}
