/*
 * An empty frame holding one package-visible listener for the shape bar's two callbacks: cancel,
 * and a shape picked with its position, item and isNew flag.
 */
package com.galmetra.snappic.widget.square;

import android.content.Context;
import android.widget.FrameLayout;

import com.galmetra.snappic.widget.square.shape.ShapeItem;

/** The shape mask bar; its choices go to the listener. */
public class ShapeBar extends FrameLayout {
    ShapeBarListener listener;

    public interface ShapeBarListener {
        void onCancel();

        void onShapeSelected(int position, ShapeItem item, boolean isNew);
    }

    public ShapeBar(Context context) {
        super(context);
    }
}
