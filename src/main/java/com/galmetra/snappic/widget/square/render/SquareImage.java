/*
 * Holds a rendered frame and its four border sizes, as returned by CollageRenderer.buildCollage.
 * The bitmap is null when every render size ran out of memory, and the borders are in the input
 * image's pixel scale.
 */
package com.galmetra.snappic.widget.square.render;

import android.graphics.Bitmap;

import com.galmetra.snappic.widget.square.model.CollageSource;

public class SquareImage implements CollageSource {
	public Bitmap bitmap;
	public int left;
	public int top;
	public int right;
	public int bottom;
	
	public SquareImage(Bitmap bitmap, int left, int top, int right, int bottom){
		this.bitmap = bitmap;
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}

	public int getBottom() {
		return bottom;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public int getLeft() {
		return left;
	}

	public int getRight() {
		return right;
	}

	public int getTop() {
		return top;
	}

}
