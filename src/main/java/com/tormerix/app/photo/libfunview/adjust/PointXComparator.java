package com.tormerix.app.photo.libfunview.adjust;

import android.graphics.PointF;

import java.util.Comparator;

/**
 * Orders points by ascending x, with equal x as 0. Any non-PointF argument throws
 * ClassCastException.
 */
class PointXComparator implements Comparator {

    final AdjustCurveTouchView view;
    PointXComparator(AdjustCurveTouchView view) {
        this.view = view;
    }

    @Override
    public int compare(Object o1, Object o2) {
        PointF p1 = (PointF) o1;
        PointF p2 = (PointF) o2;
        float x1 = p1.x;
        float x2 = p2.x;
        if (x1 < x2) {
            return -1;
        }
        if (x1 > x2) {
            return 1;
        }

        return 0;
    }
}
