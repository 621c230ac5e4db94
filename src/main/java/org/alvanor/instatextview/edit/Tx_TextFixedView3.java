/*
 * Previews a text drawer: setters forward style changes to the drawer and onDraw centres its
 * output, shrinking it to fit the view but never enlarging it. Most setters invalidate, while the
 * side-trace, alpha and spacing setters only update the drawer and show at the next redraw.
 */
package org.alvanor.instatextview.edit;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import com.editor.lib.text.TextDrawer;
import com.editor.lib.text.TextStyle.ShadowLayer;
import com.editor.lib.text.TextStyle.TextAlign;
import com.editor.lib.text.TextStyle.UnderlineStyle;

/**
 * The preview of the text being edited, drawn by its text drawer, centred and shrunk to fit.
 */
public class Tx_TextFixedView3 extends View {
    private TextDrawer textDrawer;

    public Tx_TextFixedView3(Context context) {
        super(context);
    }

    public TextDrawer getTextDrawer() {
        return textDrawer;
    }

    public void setTextDrawer(TextDrawer textDrawer) {
        this.textDrawer = textDrawer;
        invalidate();
    }

    /**
     * Needs a drawer set first, as do the other forwarding methods.
     */
    public void setText(String text) {
        textDrawer.setText(text);
        invalidate();
    }

    public void setTextColor(int color) {
        textDrawer.setTextColor(color);
        invalidate();
    }

    public void setTextAlign(TextAlign align) {
        textDrawer.setTextAlign(align);
        invalidate();
    }

    public ShadowLayer getPaintShadowLayer() {
        return textDrawer.getShadowLayer();
    }

    public void setPaintShadowLayer(ShadowLayer layer) {
        textDrawer.setShadowLayer(layer);
        invalidate();
    }

    public void setSideTracesColor(int color) {
        textDrawer.setSideTracesColor(color);
    }

    public boolean isShowSideTraces() {
        return textDrawer.isShowSideTraces();
    }

    public void setShowSideTraces(boolean show) {
        textDrawer.setShowSideTraces(show);
    }

    public void setTextAlpha(int alpha) {
        textDrawer.setTextAlpha(alpha);
    }

    public void setTextSpaceOffset(int px) {
        textDrawer.setTextSpaceOffset(px);
    }

    public void setLineSpaceOffset(int px) {
        textDrawer.setLineSpaceOffset(px);
    }

    public UnderlineStyle getTextUnderlinesStyle() {
        return textDrawer.getUnderlineStyle();
    }

    public void setTextUnderlinesStyle(UnderlineStyle style) {
        textDrawer.setUnderlineStyle(style);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (textDrawer == null || textDrawer.getText().isEmpty()) return;
        float w = textDrawer.getWidth(), h = textDrawer.getHeight();
        // E.g. view 1000×500, text 1500×300: min(0.67, 1.67) gives 0.67, drawn 1000×200 at offset
        // (0, 150); 200×100 text keeps scale 1 and sits at (400, 200).
        float scale = Math.min(1f, Math.min(getWidth() / w, getHeight() / h));
        // save and restore confine the translate and scale to this text, so later drawing in the
        // view isn't shifted.
        canvas.save();
        canvas.translate((getWidth() - w * scale) / 2, (getHeight() - h * scale) / 2);
        canvas.scale(scale, scale);
        textDrawer.draw(canvas, 0, 0);
        canvas.restore();
    }
}
