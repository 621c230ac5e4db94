/*
 * Base for collage pieces: a BitmapBackgroundRes that also records an ImageSource tag and decodes
 * bitmaps from the app's assets for subclasses such as CollageConfig.
 */
package com.galmetra.snappic.widget.square.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.galmetra.snappic.widget.square.model.CollageSource;

import editor.lib.base.resource.BitmapBackgroundRes;

import java.io.IOException;

public class CollageAsset extends BitmapBackgroundRes implements CollageSource {
	protected ImageSource sourceType;
	public boolean ready = false;
	public void setSourceType(ImageSource sourceType) {
		this.sourceType = sourceType;
	}
	
	protected Bitmap loadBitmap(Context context, String path){
		Bitmap bitmap = null;
		// An unreadable asset path is logged and yields null; decodeStream also returns null for
		// data it cannot decode.
		try {
			bitmap = BitmapFactory.decodeStream(context.getAssets().open(path));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}
}
