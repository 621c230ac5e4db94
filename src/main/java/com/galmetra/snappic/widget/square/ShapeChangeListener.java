/*
 * Passes a shape-list click unchanged to the shape bar's listener: position, item and
 * SquareAdapter's isNew flag. While that listener is null the click is dropped.
 */
package com.galmetra.snappic.widget.square;

import com.galmetra.snappic.widget.square.shape.ShapeItem;

import app.ui.adapter.SquareAdapter;

class ShapeChangeListener implements SquareAdapter.OnSquareClickListener {

    final ShapeBar bar;

    ShapeChangeListener(ShapeBar bar) {
        this.bar = bar;
    }

    @Override
    public void onItemClick(int position, ShapeItem shapeItem, boolean isNew) {
        if (bar.listener != null) {
            bar.listener.onShapeSelected(position, shapeItem, isNew);
        }
    }
}
