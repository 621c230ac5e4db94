/*
 * Builds the pieces that the layout classes assemble into collage templates: CollagePoint
 * vertices, kept at the given coordinates or multiplied by 2.9882812, and CollageTemplate objects
 * that either point at an asset folder's CollageConfigInfo.xml or carry a hand-built list of
 * CollageCell shapes. Every method is static and keeps no state, and each call returns a new
 * object. The template makers share one set of name, type and spacing assignments and differ only
 * in the extra path fields they record.
 */
package com.tormerix.app.photo.piceditor.collage.layouts;

import android.content.Context;
import android.graphics.Point;

import com.tormerix.app.photo.piceditor.collage.CollageCell;
import com.tormerix.app.photo.piceditor.collage.CollagePoint;
import com.tormerix.app.photo.piceditor.collage.CollageTemplate;
import com.tormerix.app.photo.piceditor.collage.FitMode;

import java.util.ArrayList;
import java.util.List;

import editor.lib.base.resource.BackgroundRes.BackgroundType;
import editor.lib.base.resource.BitmapBackgroundRes.GroupTitleType;

public class CollageFactory {
    /**
     * Rounds x*1.0f+0.5f, which returns a non-negative input unchanged; because the int cast
     * truncates toward zero, a negative input moves one step toward zero, so -3 becomes -2.
     */
    public static CollagePoint makePoint(int x, int y) {
        CollagePoint p = new CollagePoint();
        p.setPoint(new Point((int) (((float)x) * 1.0f + 0.5f), (int) (((float)y) * 1.0f + 0.5f)));
        return p;
    }

    /**
     * Scales both coordinates by 2.9882812 and rounds half up, so a layout drawn on a 0..1024 grid
     * lands on 0..3060: 150 becomes 448, 512 becomes 1530, 874 becomes 2612 and 1024 becomes 3060,
     * the span that CollageRenderer divides by.
     */
    public static CollagePoint makeScaledPoint(int x, int y) {
        CollagePoint p = new CollagePoint();
        p.setPoint(new Point((int) (((float)x) * 2.9882812f + 0.5f), (int) (((float)y) * 2.9882812f + 0.5f)));
        return p;
    }

    /**
     * Unlike the other point makers, x and y are stored without scaling or rounding, and the
     * corner values cx and cy are set on the point as well.
     */
    public static CollagePoint makeCorner(int x, int y, int cx, int cy) {
        CollagePoint p = new CollagePoint();
        p.setPoint(new Point(x, y));
        p.setCornerX(cx);
        p.setCornerY(cy);
        return p;
    }

    /**
     * Type 1 is set only when corner is true; otherwise the point keeps whatever type a new
     * CollagePoint has.
     */
    public static CollagePoint makeScaledFlaggedPoint(int x, int y, boolean corner) {
        CollagePoint p = new CollagePoint();
        Point pt = new Point((int) (((float) x) * 2.9882812f + 0.5f), (int) (((float) y) * 2.9882812f + 0.5f));
        if (corner) {
            p.setType(1);
        }
        p.setPoint(pt);
        return p;
    }

    /**
     * The first and second arguments serve as x values and the third and fourth as y values, so
     * makeRectPoints(0, 100, 0, 50) yields (0,0), (100,0), (100,50), (0,50).
     */
    public static List<CollagePoint> makeRectPoints(int top, int right, int bottom, int left) {
        List<CollagePoint> points = new ArrayList();
        points.add(makePoint(top, bottom));
        points.add(makePoint(right, bottom));
        points.add(makePoint(right, left));
        points.add(makePoint(top, left));
        return points;
    }

    public static CollagePoint makeFlaggedPoint(int x, int y, boolean corner) {
        CollagePoint p = new CollagePoint();
        Point pt = new Point((int) (((float)x) * 1.0f + 0.5f), (int) (((float)y) * 1.0f + 0.5f));
        if (corner) {
            p.setType(1);
        }
        p.setPoint(pt);
        return p;
    }

    /**
     * The label is the folder path, and the asset path appends CollageConfigInfo.xml, so
     * "collageinfo/8pics/1/" reads "collageinfo/8pics/1/CollageConfigInfo.xml". The fit mode is
     * FitMode.ASSERT whatever is passed, outerSpacing sets all three spacing values, and the
     * innerSpacing argument becomes the template type.
     */
    public static CollageTemplate createCollageInfo(String name, String sdcardSourcePath, int count,int mFitMode, String sampleSize, int outerSpacing, int innerSpacing, Context context) {
        CollageTemplate ci = new CollageTemplate();
        ci.setContext(context);
        ci.setName(name);
        ci.setLabel(sdcardSourcePath);
        ci.setType(editor.lib.base.resource.BackgroundRes.BackgroundType.ASSERT);
        ci.setScale(count);
        ci.setAssetPath(sdcardSourcePath + "CollageConfigInfo.xml");
        ci.setFitMode(FitMode.ASSERT);
        ci.setInnerSpacing(outerSpacing);
        ci.setOuterSpacing(outerSpacing);
        ci.setTemplateType(innerSpacing);
        ci.setSpacing(outerSpacing);
        return ci;
    }

    /**
     * Differs from createCollageInfo only by recording mResourcePath, which
     * CollageRenderer.drawCollage checks before painting a template bitmap under the cells.
     */
    public static CollageTemplate createCollageInfoExtended(String name, String sdcardSourcePath, int count,int mFitMode, String sampleSize, int outerSpacing, int innerSpacing, Context context, String mResourcePath) {
        CollageTemplate ci = new CollageTemplate();
        ci.setContext(context);
        ci.setName(name);
        ci.setLabel(sdcardSourcePath);
        ci.setType(editor.lib.base.resource.BackgroundRes.BackgroundType.ASSERT);
        ci.setScale(count);
        ci.setAssetPath(sdcardSourcePath + "CollageConfigInfo.xml");
        ci.setFitMode(FitMode.ASSERT);
        ci.setInnerSpacing(outerSpacing);
        ci.setOuterSpacing(outerSpacing);
        ci.setTemplateType(innerSpacing);
        ci.setSpacing(outerSpacing);
        ci.setResourcePath(mResourcePath);
        return ci;
    }

    /**
     * strokeWidth sets all three spacing values, padding becomes the template type, and infos
     * becomes the template's cell list.
     */
    public static CollageTemplate createCollageGroup(String label, GroupTitleType titleType, List<CollageCell> infos, int padding, int cornerPadding, int strokeWidth) {
        CollageTemplate cg = new CollageTemplate();
        cg.setName(label);
        cg.setType(BackgroundType.ASSERT);
        cg.setInnerSpacing(strokeWidth);
        cg.setOuterSpacing(strokeWidth);
        cg.setItems(infos);
        cg.setTemplateType(padding);
        cg.setSpacing(strokeWidth);
        cg.setIconType(BackgroundType.ASSERT);
        cg.setTitleType(titleType);
        return cg;
    }

    public static CollageTemplate createCollageGroupWithIcon(String label, GroupTitleType titleType, List<CollageCell> infos, int padding, int cornerPadding, int strokeWidth, String mIconPath) {
        CollageTemplate cg = new CollageTemplate();
        cg.setName(label);
        cg.setType(BackgroundType.ASSERT);
        cg.setInnerSpacing(strokeWidth);
        cg.setOuterSpacing(strokeWidth);
        cg.setItems(infos);
        cg.setTemplateType(padding);
        cg.setSpacing(strokeWidth);
        cg.setIconType(BackgroundType.ASSERT);
        cg.setTitleType(titleType);
        cg.setResourcePath(mIconPath);
        return cg;
    }

    /**
     * iconPath is recorded twice, as both the icon path and the source path.
     */
    public static CollageTemplate createCollageGroupAlt(String label, GroupTitleType titleType, String iconPath, List<CollageCell> infos, int padding, int cornerPadding, int strokeWidth) {
        CollageTemplate cg = new CollageTemplate();
        cg.setName(label);
        cg.setIconPath(iconPath);
        cg.setType(BackgroundType.ASSERT);
        cg.setInnerSpacing(strokeWidth);
        cg.setOuterSpacing(strokeWidth);
        cg.setItems(infos);
        cg.setTemplateType(padding);
        cg.setSpacing(strokeWidth);
        cg.setSourcePath(iconPath);
        cg.setIconType(BackgroundType.ASSERT);
        cg.setTitleType(titleType);
        return cg;
    }
}
