/*
 * Measures the signed angle, in degrees, between the vectors that run from a shared point to two
 * other points.
 */
package com.tormerix.app.photo.piceditor.util;

public class AngleUtil {

    /**
     * 计算two-point vectors之间的夹角
     */
    public static float angle(float[] a, float[] b, float[] common) {
        float x1 = a[0] - common[0];
        float y1 = a[1] - common[1];

        float x2 = b[0] - common[0];
        float y2 = b[1] - common[1];

        // The dot product gives the angle's size and the cross product's sign gives its direction.
        // Example: common (0,0), a (1,0), b (0,1) gives dot 0 and cross 1, so 90; b (0,-1) gives
        // -90.
        float skalar = x1 * x2 + y1 * y2;
        float cross = x1 * y2 - y1 * x2;

        double abs1 = Math.sqrt(x1 * x1 + y1 * y1);
        double abs2 = Math.sqrt(x2 * x2 + y2 * y2);
        float abs = (float) (abs1 * abs2);

        // If either point coincides with common there is no direction, so 0 is returned instead of
        // dividing by zero.
        if (abs == 0) return 0;

        // Rounding can take the cosine just past 1 or -1, where acos gives NaN.
        float result = (float) ((Math.acos(Math.max(-1, Math.min(1, skalar / abs)))) * 180 / Math.PI);

        // 确定之间转角的旋转方向
        if (cross < 0) {
            result = -result;
        }

        return result;
    }
}
