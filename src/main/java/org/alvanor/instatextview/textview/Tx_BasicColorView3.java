/*
 * A horizontally scrollable row holding one ColorChooserView. Its pick listener is built with this
 * panel and the Tx_TextFixedView3, so a chosen colour can reach the text.
 */
package org.alvanor.instatextview.textview;

import android.content.Context;
import android.widget.HorizontalScrollView;

import com.editor.lib.widget.color.ColorChooserView;

import org.alvanor.instatextview.edit.Tx_TextFixedView3;

/**
 * The text colour panel: a palette row that colours the text.
 */
public class Tx_BasicColorView3 extends HorizontalScrollView {
    final ColorChooserView colorChooser;
    OnColorChangedListener colorListener;

    public interface OnColorChangedListener {
        void onColorChanged();
    }

    public Tx_BasicColorView3(Context context, Tx_TextFixedView3 textFixedView) {
        super(context);
        colorChooser = new ColorChooserView(context);
        // The chooser is the scroll view's single child, as HorizontalScrollView allows only one.
        addView(colorChooser);
        colorChooser.setColorSelectListener(new TextColorPickListener(this, textFixedView));
    }
}
