/*
 * Orders PointF objects by ascending x and returns 0 for equal x, so y has no effect on the order.
 */
package com.tormerix.app.photo.libfunview.adjust;

import android.graphics.PointF;

import java.util.Comparator;

class PointXAscComparator implements Comparator {

    final AdjustCurveTouchView view;
    PointXAscComparator(AdjustCurveTouchView view) {
        this.view = view;
    }

    @Override
    public int compare(Object first, Object second) {
        // Elements that are not PointF throw ClassCastException; a NaN x compares neither less nor
        // greater, so 0 is returned.
        PointF point1 = (PointF) first;
        PointF point2 = (PointF) second;
        float x1 = point1.x;
        float x2 = point2.x;
        if (x1 < x2) {
            return -1;
        }
        if (x1 > x2) {
            return 1;
        }
        return 0;
    }
}
