/*
 * Ordered list of control points kept as a background resource; addPoint appends in call order,
 * without checks for null or duplicates.
 */
package com.tormerix.app.photo.piceditor.freecollage.core.layout;

import editor.lib.base.resource.BackgroundRes;

import java.util.ArrayList;

public class PointPath extends BackgroundRes {
    public ArrayList<ControlPoint> points = new ArrayList();

    public void addPoint(ControlPoint controlPoint) {
        this.points.add(controlPoint);
    }
}
