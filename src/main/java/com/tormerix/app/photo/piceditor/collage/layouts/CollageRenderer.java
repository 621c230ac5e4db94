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

/**
 * Builds the template list for one image count and renders a 300×300 preview for each template.
 */
public class CollageRenderer implements CollageMarker {
    private Context context;
    private List<CollageTemplate> infos = new ArrayList();
    private int width = 0;
    private int height = 0;

    /**
     * Templates are built with width and height still 0, and those zeros are what the one-image
     * loader receives. The first two arguments of buildLayout get 7dp and the third gets 0dp.
     */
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
     * Returns null only when the list is empty. Any other out-of-range index throws.
     */
    public CollageTemplate getInfo(int index) {
        if (this.infos == null || this.infos.size() <= 0) {
            return null;
        }
        return (CollageTemplate) this.infos.get(index);
    }

    /**
     * Only buildLayout reads these fields, so a new size affects the templates only after the next
     * buildLayout call.
     */
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * images must hold at least as many bitmaps as any template has cells, or drawCollage throws.
     */
    public void applyBitmaps(List<Bitmap> images) {
        for (CollageTemplate ci : getInfos()) {
            ci.setPreviewBitmap(drawCollage(ci, images));
        }
    }

    /**
     * The size must be set before buildLayout, because the one-image loader reads width and height
     * during that call. If either dimension is 0, both fall back to 300×400. For any other count
     * the size stays 0.
     */
    public CollageRenderer(Context context, int imageCount, int width, int height) {
        this.context = context;
        int outerPadding = DensityUtils.dpToPx(context, 0.0f);
        int innerPadding = DensityUtils.dpToPx(context, 7.0f);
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
     * Draws onto a new 300×300 tile. Cell geometry in 3060-unit space is scaled down by 300/3060.
     */
    public Bitmap drawCollage(CollageTemplate ci, List<Bitmap> images) {
        int i;
        CollageCell cp;
        Bitmap resBitmap;
        Paint defaultPaint = new Paint();
        Bitmap out = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        defaultPaint.setFilterBitmap(true);
        defaultPaint.setAntiAlias(true);
        // -1 has every ARGB bit set, which gives an opaque white background.
        canvas.drawColor(-1);
        if (!TextUtils.isEmpty(ci.getResourcePath())) {
            resBitmap = ci.loadBitmap(this.context);
            if (!(resBitmap == null || resBitmap.isRecycled())) {
                canvas.drawBitmap(resBitmap, new Rect(0, 0, resBitmap.getWidth(), resBitmap.getHeight()), new Rect(0, 0, 300, 300), defaultPaint);
                // The bitmap is recycled right after drawing, which assumes loadBitmap returns a
                // bitmap nothing else holds.
                resBitmap.recycle();
            }
        }
        for (i = 0; i < ci.getItems().size(); i++) {
            cp = (CollageCell) ci.getItems().get(i);
            Rect rectBitmap = cp.getRect(1.0f);
            Rect rect = scaleRect(300, rectBitmap);
            int w = rect.right - rect.left;
            int h = rect.bottom - rect.top;
            Bitmap bm = (Bitmap) images.get(i);
            Rect src = new Rect();
            int bmw = bm.getWidth();
            int bmh = bm.getHeight();
            float rr = ((float) (w * 1)) / ((float) (h * 1));
            float br = ((float) (bmw * 1)) / ((float) (bmh * 1));
            // Crop the source image centrally to match the cell's aspect ratio
            if (rr > br) {
                // rr > br means the cell is relatively wider than the image. Full width is kept
                // and a band bmw / rr high is cut from the middle; resultWidth holds that height.
                // For a 1000×1000 image in a 200×100 cell, rr is 2, so the crop is 500 high
                // starting at top 250.
                int resultWidth = (int) (((float) bmw) / rr);
                src.left = 0;
                src.top = (int) (((float) (bmh - resultWidth)) / 2.0f);
                src.right = bmw;
                src.bottom = src.top + resultWidth;
            } else {
                // Otherwise full height is kept and the width is cut to bmh * rr. For a 1000×1000
                // image in a 100×200 cell, the crop is 500 wide starting at left 250.
                int resultHeight = (int) (((float) bmh) * rr);
                src.left = (int) (((float) (bmw - resultHeight)) / 2.0f);
                src.top = 0;
                src.right = src.left + resultHeight;
                src.bottom = bmh;
            }
            // The same 300/3060 factor that scaleRect uses, about 0.098.
            float x = (((float) 300) * 1.0f) / 3060.0f;
            float y = (((float) 300) * 1.0f) / 3060.0f;
            resBitmap = cp.loadBitmap(this.context);
            if (resBitmap == null || resBitmap.isRecycled()) {
                // Without a mask bitmap, the cell's own path serves as the mask. Only the path's
                // alpha matters, because SRC_IN then keeps the photo only where the path is
                // opaque.
                Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(b);
                Paint p = new Paint();
                p.setColor(-16711936);
                Rect tmpRect = new Rect(0, 0, w, h);
                c.drawPath(cp.createPath(x, y, rectBitmap.left, rectBitmap.top, 1), p);
                p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                c.drawBitmap(bm, src, tmpRect, p);
                canvas.drawBitmap(b, null, rect, defaultPaint);
                b.recycle();
            } else {
                // The mask bitmap is stretched to the cell rectangle. SRC_IN then keeps photo
                // pixels only where the mask has alpha.
                Bitmap r = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                Canvas cr = new Canvas(r);
                Paint colorPaint = new Paint();
                Rect tmpRect2 = new Rect(0, 0, w, h);
                cr.drawBitmap(resBitmap, null, tmpRect2, colorPaint);
                resBitmap.recycle();
                colorPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                cr.drawBitmap(bm, src, tmpRect2, colorPaint);
                canvas.drawBitmap(r, null, rect, defaultPaint);
                r.recycle();
            }
        }
        return out;
    }

    /**
     * Scales left, top, width and height separately, then rebuilds right and bottom from them so
     * sizes round consistently. For example, left 1530 and right 3060 become left 150, width 150
     * and right 300.
     */
    private Rect scaleRect(int sizeInPixels, Rect rect) {
        float scaleFactor = ((float) sizeInPixels) / 3060.0f;
        int x = (int) ((((float) rect.left) * scaleFactor) + 0.5f);
        int y = (int) ((((float) rect.top) * scaleFactor) + 0.5f);
        int w = (int) ((((float) (rect.right - rect.left)) * scaleFactor) + 0.5f);
        int h = (int) ((((float) (rect.bottom - rect.top)) * scaleFactor) + 0.5f);
        Rect result = new Rect();
        result.left = x;
        result.top = y;
        result.right = result.left + w;
        result.bottom = result.top + h;
        return result;
    }

    /**
     * Clears the list first. Counts outside 1 to 15 leave it empty, and getInfo then returns null.
     * The three int arguments are passed to each loader in the same order.
     */
    public void buildLayout(int innerPadding, int spacing, int cornerPadding, int imageCount) {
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
