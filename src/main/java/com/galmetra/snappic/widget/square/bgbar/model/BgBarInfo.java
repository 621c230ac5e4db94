/*
 * Read-only holder of a name, a count and a url; the class itself declares no way to set them.
 */
package com.galmetra.snappic.widget.square.bgbar.model;

import com.galmetra.snappic.widget.square.shape.storage.StorageCheck;

public class BgBarInfo implements StorageCheck {

	private String name;
	private int count;
	private String url;

	public int getCount() {
		return count;
	}

	public String getName() {
		return name;
	}

	public String getUrl() {
		return url;
	}
}
