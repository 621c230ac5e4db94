/*
 * Holds four 256-entry lookup tables built by curve. filterPixel looks each channel up in its own
 * table, then looks that result up in the RGB table. Each setter rebuilds one table, and null or
 * empty points reset it to the identity.
 */
package org.alvanor.lib.filter.gpu.filters;

import android.graphics.PointF;

import org.alvanor.lib.filter.gpu.father.GPUImageFilter;

/**
 * Tone curves: each channel goes through its own curve, then through the RGB curve. A curve is
 * given by control points in 0..1 on both axes and passes through them as a natural cubic spline.
 */
public class GPUCurveFilter extends GPUImageFilter {
    /**
     * All four start as the identity; red, green and blue share the first identity array, which is
     * only ever read.
     */
    private int[] rgb = curve(null);
    private int[] red = rgb;
    private int[] green = rgb;
    private int[] blue = rgb;

    public void setRgbPoints(PointF[] points) {
        rgb = curve(points);
    }

    public void setRedPoints(PointF[] points) {
        red = curve(points);
    }

    public void setGreenPoints(PointF[] points) {
        green = curve(points);
    }

    public void setBluePoints(PointF[] points) {
        blue = curve(points);
    }

    @Override
    protected int filterPixel(int color, int x, int y) {
        return rgb[red[color >> 16 & 0xff]] << 16 | rgb[green[color >> 8 & 0xff]] << 8
                | rgb[blue[color & 0xff]];
    }

    /**
     * The 256 output values (0..255) of the curve through the points, sorted by x; flat beyond
     * the first and last point. No points give the identity.
     */
    public static int[] curve(PointF[] points) {
        int[] out = new int[256];
        int n = points == null ? 0 : points.length;
        if (n == 0) {
            for (int i = 0; i < 256; i++) out[i] = i;
            return out;
        }
        // Sorting a copy leaves the caller's array in its order.
        PointF[] p = points.clone();
        java.util.Arrays.sort(p, (a, b) -> Float.compare(a.x, b.x));
        // second derivatives of the natural spline (tridiagonal solve)
        double[] d2 = new double[n];
        // d2 holds elimination factors on the way down and second derivatives after the back
        // substitution. Both ends stay 0, which is the natural-spline end condition.
        double[] u = new double[n];
        for (int i = 1; i < n - 1; i++) {
            double sig = (p[i].x - p[i - 1].x) / (p[i + 1].x - p[i - 1].x);
            double q = sig * d2[i - 1] + 2;
            d2[i] = (sig - 1) / q;
            u[i] = (p[i + 1].y - p[i].y) / (p[i + 1].x - p[i].x) - (p[i].y - p[i - 1].y) / (p[i].x - p[i - 1].x);
            u[i] = (6 * u[i] / (p[i + 1].x - p[i - 1].x) - sig * u[i - 1]) / q;
        }
        d2[n - 1] = 0;
        // Back substitution from the right end. With only two points the loop above does nothing
        // and all d2 stay 0, so the curve is a straight line.
        for (int i = n - 2; i >= 0; i--) d2[i] = d2[i] * d2[i + 1] + u[i];
        int k = 0;
        for (int i = 0; i < 256; i++) {
            double x = i / 255.0;
            double y;
            // Outside the control points the curve stays flat at the nearest point's y.
            if (x <= p[0].x) {
                y = p[0].y;
            } else if (x >= p[n - 1].x) {
                y = p[n - 1].y;
            } else {
                while (x > p[k + 1].x) k++;
                double h = p[k + 1].x - p[k].x;
                double a = (p[k + 1].x - x) / h;
                double b = 1 - a;
                y = a * p[k].y + b * p[k + 1].y + ((a * a * a - a) * d2[k] + (b * b * b - b) * d2[k + 1]) * h * h / 6;
            }
            // Points 0,0 and 1,1 give out[128] = 128, the identity. Points 0,0.2 and 1,0.8 give
            // out[0] = 51 and out[255] = 204.
            out[i] = clamp((float) (y * 255));
        }
        return out;
    }
}
