/*
 * Holds one channel's tone curve as a list of points in the 0 to 1 range, together with the
 * channel and a display colour chosen from it. New curves start as the identity line from (0,0) to
 * (1,1); the copy constructor duplicates each point, so edits to the copy leave the source alone.
 */
package com.tormerix.app.photo.libfunview.adjust;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public class CurveData {
    private List<PointF> points = new ArrayList<>();
    private AdjustCurveTouchView.CurveChannel channel;
    private int color;

    public CurveData(AdjustCurveTouchView.CurveChannel cChannel) {
        points.add(new PointF(0, 0));
        points.add(new PointF(1, 1));
        // Colours are ARGB: full-alpha dark red, green or blue, or white for RGB.
        if (cChannel.equals(AdjustCurveTouchView.CurveChannel.Red)) {
            setColor(0xffCC0000);
        } else if (cChannel.equals(AdjustCurveTouchView.CurveChannel.Green)) {
            setColor(0xff00CC00);
        } else if (cChannel.equals(AdjustCurveTouchView.CurveChannel.Blue)) {
            setColor(0xff0000CC);
        } else if (cChannel.equals(AdjustCurveTouchView.CurveChannel.RGB)) {
            setColor(0xffffffff);
        }
        setChannel(cChannel);
    }


    public void setChannel(AdjustCurveTouchView.CurveChannel cChannel) {
        channel = cChannel;
    }

    public AdjustCurveTouchView.CurveChannel getChannel() {
        return channel;
    }

    /**
     * Live list: changes made through it alter this curve directly.
     */
    public List<PointF> getPoints() {
        return points;
    }

    /**
     * Builds a new array on each call, holding the same PointF objects as the list.
     */
    public PointF[] getPointArray(){
        return points.toArray(new PointF[points.size()]);
    }

    public boolean isDefault() {
        PointF left = new PointF(0, 0);
        PointF right = new PointF(1, 1);
        // Returns false when there are at most two points, with the first exactly (0,0) and the
        // last exactly (1,1), and true otherwise; an empty list throws on get(0).
        if (points.size() <= 2 && points.get(0).equals(left) && points.get(points.size() - 1).equals(right)) {
            return false;
        }
        return true;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /**
     * The points field starts empty here, so only the copied points are present, not the identity
     * pair.
     */
    public CurveData(CurveData curveData){
        setColor(curveData.getColor());
        setChannel(curveData.getChannel());
        for(PointF point : curveData.getPoints()){
            points.add(new PointF(point.x,point.y));
        }
    }
}
