/*
 * Builds the fixed list of effect choices for the square editor. The constructor creates four
 * EffectItem entries, in the order blur, mosaic, tile, background. Each entry carries a
 * BitmapBackgroundRes with a localized label and an asset image path. getItems hands them out as
 * BackgroundRes values through the ColorPresetSource interface.
 */
package com.galmetra.snappic.widget.square.editor;

import android.content.Context;

import com.galmetra.snappic.R;

import editor.lib.base.resource.BackgroundRes;
import editor.lib.base.resource.BackgroundRes.BackgroundType;
import editor.lib.base.resource.BitmapBackgroundRes;
import ui.editor.list.item.EffectItem;
import app.editor.bar.api.ColorPresetSource;

import java.util.ArrayList;
import java.util.List;

public class EffectItemProvider implements ColorPresetSource{
    
	private Context context;
	private List<EffectItem> items;
	
	public EffectItemProvider(Context context){
		this.context = context;
		items = new ArrayList<EffectItem>();

		// The insertion order here is the order getItems returns, so it sets the list order
		// callers see.
		items.add(createEffectItem("blur"));
		items.add(createEffectItem("mosaic"));
		items.add(createEffectItem("tile"));
		items.add(createEffectItem("background"));
	}
	/**
	 * Matches the name exactly. A name with no branch still yields an item with its name set but
	 * no item resource.
	 */
	private EffectItem createEffectItem(String name){
		EffectItem item = new EffectItem();
		item.setName(name);
		
		if(name.equals("blur")) {
			// Labels are read from string resources once, at construction, so they follow the
			// locale in effect at that time.
			item.setItemRes(createListItem("blur", context.getResources().getString(R.string.square_editor_blur),
												"square/square_editor_blur.png"));
		}
		else if(name.equals("mosaic")) {
			item.setItemRes(createListItem("mosaic", context.getResources().getString(R.string.square_editor_mosaic),
					"square/square_editor_mosaic.png"));
		}
		else if(name.equals("tile")) {
			item.setItemRes(createListItem("tile", context.getResources().getString(R.string.square_editor_tile),
					"square/square_editor_tile.png"));
		}
		else if(name.equals("background")) {
			item.setItemRes(createListItem("background", context.getResources().getString(R.string.square_editor_bg),
					"square/square_editor_bg.png"));
		}
		else if(name.equals("shape")) {
			item.setItemRes(createListItem("shape", context.getResources().getString(R.string.square_editor_shapes),
					"square/square_editor_bg.png"));
		}
		
		return item;
	}
	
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
		// Copies into a new list on each call, so callers can change the returned list without
		// touching the provider's own items.
		List<BackgroundRes> list = new ArrayList<BackgroundRes>();
		
		for(EffectItem item : this.items)
			list.add(item);
		
		return list;
	}

}
