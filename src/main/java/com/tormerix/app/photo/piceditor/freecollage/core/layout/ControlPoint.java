/*
 * Mutable point holding float coordinates, an anchor point and a selection flag.
 */
package com.tormerix.app.photo.piceditor.freecollage.core.layout;

import android.graphics.Point;

public class ControlPoint {
	public float posX;
	public float posY;
	public Point anchor;
	public Boolean selected;
}
