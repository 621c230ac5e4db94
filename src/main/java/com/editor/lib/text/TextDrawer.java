/*
 * Turns a text and its style into pixels. getWidth and getHeight size a box from the widest line,
 * the line count and a padding of an eighth of the text size, and draw places each line inside
 * that box. Each line is painted in up to three passes with one shared Paint: shadow, outline
 * stroke, then fill. Every pass goes through drawLine, which also adds the underline. createBitmap
 * sizes its bitmap with getWidth and getHeight and draws at the origin, so the box and the drawing
 * always agree.
 */
package com.editor.lib.text;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * A text and its style, drawn line by line: shadow, then outline (side traces), then the text and
 * its underline.
 */
public class TextDrawer {
    /**
     * Carries its own alpha, which draw scales by textAlpha rather than replacing.
     */
    private static final int SHADOW_COLOR = 0x99000000;
    /**
     * One paint serves every pass. setColor overwrites the alpha, so each pass in draw sets the
     * alpha after the colour.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    private int textColor = Color.WHITE, textColorIndex, textAlpha = 255;
    private int sideTracesColor = Color.BLACK, sideTracesColorIndex;
    private boolean showSideTraces;
    /**
     * Extra pixels per line. Every line height includes it, but getHeight subtracts it once, so it
     * only widens the gaps between lines.
     */
    private int lineSpaceOffset;
    private TextStyle.TextAlign textAlign = TextStyle.TextAlign.CENTER;
    private TextStyle.ShadowLayer shadowLayer = TextStyle.ShadowLayer.NONE;
    private TextStyle.UnderlineStyle underlineStyle = TextStyle.UnderlineStyle.NONE;

    public TextDrawer(float textSize, Typeface typeface) {
        paint.setTextSize(textSize);
        paint.setTypeface(typeface);
    }

    /** A drawer with the same text and style. */
    public TextDrawer copy() {
        // The copy takes its size and typeface from this paint. Letter spacing lives only on the
        // paint, so it is copied separately below.
        TextDrawer d = new TextDrawer(paint.getTextSize(), paint.getTypeface());
        d.text = text;
        d.textColor = textColor;
        d.textColorIndex = textColorIndex;
        d.textAlpha = textAlpha;
        d.sideTracesColor = sideTracesColor;
        d.sideTracesColorIndex = sideTracesColorIndex;
        d.showSideTraces = showSideTraces;
        d.paint.setLetterSpacing(paint.getLetterSpacing());
        d.lineSpaceOffset = lineSpaceOffset;
        d.textAlign = textAlign;
        d.shadowLayer = shadowLayer;
        d.underlineStyle = underlineStyle;
        return d;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        // Null becomes empty, so lines() and createBitmap never see null.
        this.text = text == null ? "" : text;
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextColorIndex(int index) {
        textColorIndex = index;
    }

    public void setSideTracesColorIndex(int index) {
        sideTracesColorIndex = index;
    }

    public void setTextAlpha(int alpha) {
        textAlpha = alpha;
    }

    public void setSideTracesColor(int color) {
        sideTracesColor = color;
    }

    public boolean isShowSideTraces() {
        return showSideTraces;
    }

    public void setShowSideTraces(boolean show) {
        showSideTraces = show;
    }

    public void setTextSpaceOffset(int px) {
        // Letter spacing is measured in ems, so pixels are divided by the text size; e.g. 6 px at
        // size 48 gives 0.125.
        paint.setLetterSpacing(px / paint.getTextSize());
    }

    public void setLineSpaceOffset(int px) {
        lineSpaceOffset = px;
    }

    public void setTextAlign(TextStyle.TextAlign align) {
        textAlign = align;
    }

    public TextStyle.ShadowLayer getShadowLayer() {
        return shadowLayer;
    }

    public void setShadowLayer(TextStyle.ShadowLayer layer) {
        shadowLayer = layer;
    }

    public TextStyle.UnderlineStyle getUnderlineStyle() {
        return underlineStyle;
    }

    public void setUnderlineStyle(TextStyle.UnderlineStyle style) {
        underlineStyle = style;
    }

    private String[] lines() {
        // The -1 limit keeps trailing empty strings, so "a\n" is two lines and a trailing newline
        // adds a blank line to the height.
        return text.split("\n", -1);
    }

    /** Room kept around the lines for the shadow and the outline. */
    private float padding() {
        // At text size 48 this is 6 px on each side.
        return paint.getTextSize() / 8;
    }

    private float lineHeight() {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Ascent is negative, so descent minus ascent is the full font height; the line space
        // offset is then added.
        return fm.descent - fm.ascent + lineSpaceOffset;
    }

    public int getWidth() {
        float w = 0;
        for (String line : lines()) w = Math.max(w, paint.measureText(line));
        // The widest line plus padding on both sides, rounded up. An empty text still gets twice
        // the padding.
        return (int) Math.ceil(w + 2 * padding());
    }

    public int getHeight() {
        // n lines take n line heights minus one offset, because the offset only sits between
        // lines; e.g. 2 lines of font height 56 with offset 4 and padding 6 give 2*60 - 4 + 12 =
        // 128.
        return (int) Math.ceil(lines().length * lineHeight() - lineSpaceOffset + 2 * padding());
    }

    /** Draws the text with its top-left corner at (left, top). */
    public void draw(Canvas canvas, float left, float top) {
        String[] lines = lines();
        // inner is the width of the text area, so alignment is measured against the widest line.
        // d, a sixteenth of the text size, is the step for one shadow unit.
        float pad = padding(), inner = getWidth() - 2 * pad, d = paint.getTextSize() / 16;
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < lines.length; i++) {
            float w = paint.measureText(lines[i]);
            // LEFT starts at the padding, RIGHT ends at the widest line's edge, and CENTER splits
            // the slack; e.g. inner 200 and w 120 give offsets 0, 80 and 40.
            float x = left + pad + (textAlign == TextStyle.TextAlign.LEFT ? 0 : textAlign == TextStyle.TextAlign.RIGHT ? inner - w : (inner - w) / 2);
            // The baseline is the line's top minus the negative ascent.
            float y = top + pad + i * lineHeight() - fm.ascent;
            // The shadow and the text are filled. Only the outline pass switches to STROKE, and it
            // switches back afterwards.
            paint.setStyle(Paint.Style.FILL);
            if (shadowLayer != TextStyle.ShadowLayer.NONE) {
                paint.setColor(SHADOW_COLOR);
                // The alphas multiply; e.g. shadow alpha 153 at textAlpha 128 gives 76.
                paint.setAlpha(Color.alpha(SHADOW_COLOR) * textAlpha / 255);
                // dx and dy are -1, 0 or 1, so the shadow moves by a sixteenth of the text size;
                // e.g. 3 px at size 48.
                drawLine(canvas, lines[i], x + shadowLayer.dx * d, y + shadowLayer.dy * d, w);
            }
            if (showSideTraces) {
                paint.setStyle(Paint.Style.STROKE);
                // The stroke is a tenth of the text size. The stroke is centred on the glyph edge,
                // so half of it lies outside the glyphs, within the eighth-size padding.
                paint.setStrokeWidth(paint.getTextSize() / 10);
                paint.setColor(sideTracesColor);
                // The outline uses textAlpha directly, replacing any alpha in sideTracesColor.
                paint.setAlpha(textAlpha);
                drawLine(canvas, lines[i], x, y, w);
                paint.setStyle(Paint.Style.FILL);
            }
            paint.setColor(textColor);
            // Same multiplication as for the shadow, so a half-transparent textColor fades further
            // with textAlpha.
            paint.setAlpha(Color.alpha(textColor) * textAlpha / 255);
            drawLine(canvas, lines[i], x, y, w);
        }
    }

    private void drawLine(Canvas canvas, String line, float x, float y, float width) {
        canvas.drawText(line, x, y, paint);
        if (underlineStyle == TextStyle.UnderlineStyle.SINGLE) {
            // The underline starts a third of the descent below the baseline and is a fifteenth of
            // the text size thick; e.g. 3.2 px at size 48.
            float top = y + paint.getFontMetrics().descent / 3, h = paint.getTextSize() / 15;
            Paint.Style style = paint.getStyle();
            // Forced to FILL so the outline pass still draws a solid bar. The caller's style is
            // restored afterwards.
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRect(x, top, x + width, top + h, paint);
            paint.setStyle(style);
        }
    }

    /** The text drawn on a transparent bitmap of its own size; null for an empty text. */
    public Bitmap createBitmap() {
        if (text.isEmpty()) return null;
        // ARGB_8888 starts fully transparent, so only the drawn text shows around the sticker.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap), 0, 0);
        return bitmap;
    }
}
