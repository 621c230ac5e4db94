/*
 * Supplies the square editor's layout choices through ColorPresetSource: five gravity placements
 * (center, left, right, top, bottom), then scale_inside and scale_fill. Each is a
 * BitmapBackgroundRes with a localized label and an asset icon path, and all are built once in the
 * constructor.
 */
package com.galmetra.snappic.widget.square.editor;

import android.content.Context;

import com.galmetra.snappic.R;

import editor.lib.base.resource.BackgroundRes;
import editor.lib.base.resource.BackgroundRes.BackgroundType;
import editor.lib.base.resource.BitmapBackgroundRes;
import app.editor.bar.api.ColorPresetSource;

import java.util.ArrayList;
import java.util.List;

public class ScaleItemProvider implements ColorPresetSource {
	private List<BackgroundRes> items;
	private Context context;
	private boolean shrink = true;
	private float ratio;
	public ScaleItemProvider(Context context, float ratio) {
		this.context = context;
		this.ratio = ratio;
		// shrink holds whether ratio is below 1; for example 0.75 gives true and 1.0 gives false.
		// This overwrites the field's initial true.
		shrink = (ratio < 1.0f); 
		items = new ArrayList<BackgroundRes>();
		
			// List order is the order returned to callers. Strings are resolved now, so labels
			// follow the locale at construction.
			items.add(createListItem("gravity_center", context.getResources().getString(R.string.square_editor_gravity_center),
						"square/square_editor_gravity_center.png"));
			items.add(createListItem("gravity_left", context.getResources().getString(R.string.square_editor_gravity_left),
					"square/square_editor_gravity_left.png"));
			items.add(createListItem("gravity_right", context.getResources().getString(R.string.square_editor_gravity_right),
					"square/square_editor_gravity_right.png"));
			items.add(createListItem("gravity_top", context.getResources().getString(R.string.square_editor_gravity_top),
					"square/square_editor_gravity_top.png"));
			items.add(createListItem("gravity_bottom", context.getResources().getString(R.string.square_editor_gravity_bottom),
					"square/square_editor_gravity_bottom.png"));
			items.add(createListItem("scale_inside", context.getResources().getString(R.string.square_editor_inside),
					"square/square_editor_inside.png"));
			items.add(createListItem("scale_fill", context.getResources().getString(R.string.square_editor_fill),
					"square/square_editor_fill.png"));    

	}
	
	/**
	 * Same item shape as the effect list: name, display label and asset path, tagged with image
	 * type ASSERT.
	 */
	private BitmapBackgroundRes createListItem(String name,String displayName, String assetPath){
		BitmapBackgroundRes listItem = new BitmapBackgroundRes();
		listItem.setName(name);
		listItem.setDisplayName(displayName);
		listItem.setImagePath(assetPath);
		listItem.setImageType(BackgroundType.ASSERT);
		return listItem;
	}
	
	@Override
	public List<BackgroundRes> getItems() {
		// Returns the provider's own list rather than a copy, so changes made by a caller show up
		// in later calls.
		return items;
	}
}
