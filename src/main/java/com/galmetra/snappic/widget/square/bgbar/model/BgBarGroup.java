/*
 * A background group that is itself a BackgroundRes and holds an ordered list of member resources,
 * which the adapters page through and use for thumbnails. Its position can be restored from
 * preferences with resolvePosition.
 */
package com.galmetra.snappic.widget.square.bgbar.model;

import android.content.Context;

import com.galmetra.snappic.widget.square.shape.storage.StorageCheck;

import editor.lib.base.resource.BackgroundRes;
import lib.photo.core.prefs.PrefUtils;

import java.util.ArrayList;
import java.util.List;

public class BgBarGroup extends BackgroundRes implements StorageCheck {
	private List<BackgroundRes> items = new ArrayList<>();
	private boolean selected = false;
	private String title;
    private Context context;
    private int position;
    private SourceType type;

    public enum SourceType {
        ASSERT,
        ONLINE
    }

	public BgBarGroup(Context context) {
        this.context = context;
    }

    public void addItem(BackgroundRes item) {
        items.add(item);
    }

	public void setPosition(int position) {
		this.position = position;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void resolvePosition(String path){
		// Reads a stored string through PrefUtils with path and this group's name; when it is null
		// the position falls back to 0, and a non-numeric value makes Integer.valueOf throw
		// NumberFormatException.
		String temp = PrefUtils.getString(context, path, getName());
		if(temp != null) {
			setPosition(Integer.valueOf(temp));
		} else {
			setPosition(0);
		}
	}

    public List<BackgroundRes> getItems() {
        return items;
    }

	public int getPosition() {
		return position;
	}

	public void setType(SourceType type) {
		this.type = type;
	}
}
