/*
 * Produces the collage templates for a given photo count and renders a 300×300 preview bitmap for
 * each one. Each constructor works out a 7 dp spacing and a 0 dp corner value and calls
 * buildLayout, which clears infos and refills it from the loader that matches the count. setSize
 * must run before buildLayout for its width and height to reach the one-photo loader. applyBitmaps
 * then passes the same photo list to drawCollage for every template, which scales cell coordinates
 * from a 0..3060 span down to the preview.
 */
package com.tormerix.app.photo.piceditor.collage.layouts;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.text.TextUtils;

import com.tormerix.app.photo.piceditor.collage.CollageCell;
import com.tormerix.app.photo.piceditor.collage.CollageTemplate;

import java.util.ArrayList;
import java.util.List;

import lib.photo.base.util.DensityUtils;

public class CollageRenderer implements CollageMarker {
    private Context context;
    /**
     * Only buildLayout fills this list; it stays empty for photo counts outside 1..15.
     */
    private List<CollageTemplate> infos = new ArrayList();
    /**
     * Read only when buildLayout handles one photo; it stays 0 unless setSize or the four-argument
     * constructor sets it.
     */
    private int width = 0;
    private int height = 0;

    public CollageRenderer(Context context, int imageCount) {
        this.context = context;
        int outerPadding = DensityUtils.dpToPx(context, 0.0f);
        int innerPadding = DensityUtils.dpToPx(context, 7.0f);
        buildLayout(innerPadding, innerPadding, outerPadding, imageCount);
    }

    public List<CollageTemplate> getInfos() {
        return this.infos;
    }

    /**
     * Returns null when no templates were built; otherwise List.get throws for an index outside
     * 0..size-1.
     */
    public CollageTemplate getInfo(int index) {
        if (this.infos == null || this.infos.size() <= 0) {
            return null;
        }
        return this.infos.get(index);
    }

    /**
     * Only the next buildLayout call sees these values; templates already built are not changed.
     */
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * images must hold at least as many bitmaps as the template with the most cells, because
     * drawCollage takes the photo at each cell's index.
     */
    public void applyBitmaps(List<Bitmap> images) {
        for (CollageTemplate template : getInfos()) {
            template.setPreviewBitmap(drawCollage(template, images));
        }
    }

    public CollageRenderer(Context context, int imageCount, int width, int height) {
        this.context = context;
        int outerPadding = DensityUtils.dpToPx(context, 0.0f);
        int innerPadding = DensityUtils.dpToPx(context, 7.0f);
        // For one photo, a zero width or height is replaced by 300×400 so the one-photo loader
        // never gets a zero size; for other counts width and height are not stored.
        if (imageCount == 1) {
            if (width == 0 || height == 0) {
                width = 300;
                height = 400;
            }
            setSize(width, height);
        }
        buildLayout(innerPadding, innerPadding, outerPadding, imageCount);
    }

    /**
     * Draws onto a fixed 300×300 canvas: first an optional template bitmap stretched over the
     * whole square, then each cell filled with the photo at the same index, center-cropped to the
     * cell's aspect ratio and masked to the cell's shape.
     */
    public Bitmap drawCollage(CollageTemplate template, List<Bitmap> images) {
        int i;
        CollageCell cell;
        Bitmap resBitmap;
        Paint defaultPaint = new Paint();
        Bitmap out = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        defaultPaint.setFilterBitmap(true);
        defaultPaint.setAntiAlias(true);
        // Fills the canvas with a solid color so the areas between cells are not transparent.
        canvas.drawColor(-1);
        if (!TextUtils.isEmpty(template.getResourcePath())) {
            resBitmap = template.loadBitmap(this.context);
            if (!(resBitmap == null || resBitmap.isRecycled())) {
                canvas.drawBitmap(resBitmap, new Rect(0, 0, resBitmap.getWidth(), resBitmap.getHeight()), new Rect(0, 0, 300, 300), defaultPaint);
                // The template bitmap is recycled right after use, so every call loads it again.
                resBitmap.recycle();
            }
        }
        for (i = 0; i < template.getItems().size(); i++) {
            cell = template.getItems().get(i);
            Rect rectBitmap = cell.getRect(1.0f);
            // getRect(1.0f) gives the cell's bounds in template units, and scaleRect maps them to
            // preview pixels.
            Rect rect = scaleRect(300, rectBitmap);
            int cellWidth = rect.right - rect.left;
            int cellHeight = rect.bottom - rect.top;
            // Throws IndexOutOfBoundsException when images is shorter than the template's cell
            // list.
            Bitmap photo = images.get(i);
            Rect src = new Rect();
            int photoWidth = photo.getWidth();
            int photoHeight = photo.getHeight();
            float cellRatio = ((float) (cellWidth * 1)) / ((float) (cellHeight * 1));
            float photoRatio = ((float) (photoWidth * 1)) / ((float) (photoHeight * 1));
            // Crop the source image centrally to match the cell's aspect ratio
            if (cellRatio > photoRatio) {
                // cellRatio > photoRatio means the cell is relatively wider than the image. Full
                // width is kept and a band photoWidth / cellRatio high is cut from the middle;
                // cropHeight holds that height. For a 1000×1000 image in a 200×100 cell,
                // cellRatio is 2, so the crop is 500 high starting at top 250.
                int cropHeight = (int) (photoWidth / cellRatio);
                src.left = 0;
                src.top = (int) ((photoHeight - cropHeight) / 2.0f);
                src.right = photoWidth;
                src.bottom = src.top + cropHeight;
            } else {
                // Otherwise full height is kept and the width is cut to photoHeight * cellRatio.
                // For a 1000×1000 image in a 100×200 cell, the crop is 500 wide starting at left
                // 250.
                int cropWidth = (int) (photoHeight * cellRatio);
                src.left = (int) ((photoWidth - cropWidth) / 2.0f);
                src.top = 0;
                src.right = src.left + cropWidth;
                src.bottom = photoHeight;
            }
            // Both factors are 300/3060, about 0.098, the same factor scaleRect uses; createPath
            // also gets the cell's unscaled top-left corner.
            float scaleX = (300 * 1.0f) / 3060.0f;
            float scaleY = (300 * 1.0f) / 3060.0f;
            resBitmap = cell.loadBitmap(this.context);
            // With no mask bitmap, the cell's path is painted into a cell-sized bitmap, and SRC_IN
            // then keeps photo pixels only where the path painted, so the area outside the polygon
            // stays transparent.
            if (resBitmap == null || resBitmap.isRecycled()) {
                // createBitmap rejects a zero size, and a cell narrower or shorter than about 5
                // template units rounds to 0 pixels in scaleRect.
                Bitmap cellBitmap = Bitmap.createBitmap(cellWidth, cellHeight, Bitmap.Config.ARGB_8888);
                Canvas cellCanvas = new Canvas(cellBitmap);
                Paint pathPaint = new Paint();
                pathPaint.setColor(-16711936);
                Rect cellRect = new Rect(0, 0, cellWidth, cellHeight);
                cellCanvas.drawPath(cell.createPath(scaleX, scaleY, rectBitmap.left, rectBitmap.top, 1), pathPaint);
                pathPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                cellCanvas.drawBitmap(photo, src, cellRect, pathPaint);
                canvas.drawBitmap(cellBitmap, null, rect, defaultPaint);
                cellBitmap.recycle();
            } else {
                Bitmap cellBitmap = Bitmap.createBitmap(cellWidth, cellHeight, Bitmap.Config.ARGB_8888);
                Canvas cellCanvas = new Canvas(cellBitmap);
                Paint colorPaint = new Paint();
                Rect cellRect = new Rect(0, 0, cellWidth, cellHeight);
                // Here the cell's own bitmap, stretched to the cell size, is the alpha mask that
                // SRC_IN composites the photo into.
                cellCanvas.drawBitmap(resBitmap, null, cellRect, colorPaint);
                // The mask can be recycled before the photo is drawn, because its pixels are
                // already copied into cellBitmap.
                resBitmap.recycle();
                colorPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                cellCanvas.drawBitmap(photo, src, cellRect, colorPaint);
                canvas.drawBitmap(cellBitmap, null, rect, defaultPaint);
                cellBitmap.recycle();
            }
        }
        return out;
    }

    /**
     * Width and height are rounded apart from the origin, so right is left plus the rounded width.
     * For size 300 and rect (1530, 0, 3060, 1530), the factor is about 0.098, which gives (150, 0,
     * 300, 150).
     */
    private Rect scaleRect(int sizeInPixels, Rect rect) {
        float scaleFactor = sizeInPixels / 3060.0f;
        int x = (int) ((rect.left * scaleFactor) + 0.5f);
        int y = (int) ((rect.top * scaleFactor) + 0.5f);
        int scaledWidth = (int) (((rect.right - rect.left) * scaleFactor) + 0.5f);
        int scaledHeight = (int) (((rect.bottom - rect.top) * scaleFactor) + 0.5f);
        Rect result = new Rect();
        result.left = x;
        result.top = y;
        result.right = result.left + scaledWidth;
        result.bottom = result.top + scaledHeight;
        return result;
    }

    public void buildLayout(int innerPadding, int spacing, int cornerPadding, int imageCount) {
        // Clearing first stops repeated calls from stacking templates; a count outside 1..15
        // leaves the list empty, and only the one-photo loader receives width and height.
        this.infos.clear();
        if (imageCount == 1) {
            OnePicCollageLoader.addOnePicCollages(innerPadding, spacing, cornerPadding, this.width, this.height, this.infos, this.context);
        } else if (imageCount == 2) {
            CollageTemplates.addTemplates(innerPadding, spacing, cornerPadding, this.infos, this.context);
        } else if (imageCount == 3) {
            CollageTemplates2.addTemplates(innerPadding, spacing, cornerPadding, this.infos, this.context);
        } else if (imageCount == 4) {
            CollageTemplateBuilder.addLayouts(innerPadding, spacing, cornerPadding, this.infos, this.context);
        } else if (imageCount == 5) {
            LayoutTemplates.addTemplates(innerPadding, spacing, cornerPadding, this.infos, this.context);
        } else if (imageCount == 6) {
            SixPicsTemplates.addSixPicsTemplates(innerPadding, spacing, cornerPadding, this.infos, this.context);
        } else if (imageCount == 7) {
            SevenPicsTemplates.addSevenPicsTemplates(innerPadding, spacing, cornerPadding, this.infos, this.context);
        } else if (imageCount == 8) {
            EightPicsTemplates.addEightPicsTemplates(innerPadding, spacing, cornerPadding, this.infos, this.context);
        } else if (imageCount == 9) {
            NinePicsTemplates.addNinePicsTemplates(innerPadding, spacing, cornerPadding, this.infos, this.context);
        } else if (imageCount == 10) {
            TenPicCollageLoader.addTenPicCollages(innerPadding, spacing, cornerPadding, this.infos, this.context);
        } else if (imageCount == 11) {
            ElevenPicCollageLoader.addElevenPicCollages(innerPadding, spacing, cornerPadding, this.infos, this.context);
        } else if (imageCount == 12) {
            TwelvePicCollageLoader.addTwelvePicCollages(innerPadding, spacing, cornerPadding, this.infos, this.context);
        } else if (imageCount == 13) {
            ThirteenPicCollageLoader.addThirteenPicCollages(innerPadding, spacing, cornerPadding, this.infos, this.context);
        } else if (imageCount == 14) {
            FourteenPicCollageLoader.addFourteenPicCollages(innerPadding, spacing, cornerPadding, this.infos, this.context);
        } else if (imageCount == 15) {
            FifteenPicCollageLoader.addFifteenPicCollages(innerPadding, spacing, cornerPadding, this.infos, this.context);
        }
    }
}
