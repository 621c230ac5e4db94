/*
 * Maps the name of a picked bottom-bar item to a placement of the picture inside the square view.
 * The four side gravities first center the picture and then move it to that side, center only
 * centers it, and the two scale names choose between filling the square and fitting inside it.
 * Names that match none of these change nothing.
 */
package com.galmetra.snappic.widget;

import editor.lib.base.resource.BackgroundRes;

class GravityItemListener implements BottomAdapter.OnBottomItemSelectedListener {

    final SquareGravityBar bar;

    GravityItemListener(SquareGravityBar bar) {
        this.bar = bar;
    }

    @Override
    public void onItemSelected(int position, BackgroundRes item, boolean changed, boolean sameItem) {
        String id = item.getName();
        if( id.equals("gravity_center" )) {
            bar.squareView.picView.setCenter();
        }
        else if( id.equals("gravity_right" )) {
            // Each side option calls setCenter first, so the side call always starts from a
            // centered picture.
            bar.squareView.picView.setCenter();
            bar.squareView.picView.setRight();
        }
        else if( id.equals("gravity_left" )) {
            bar.squareView.picView.setCenter();
            bar.squareView.picView.setLeft();
        }
        else if( id.equals("gravity_top" )) {
            bar.squareView.picView.setCenter();
            bar.squareView.picView.setTop();
        }
        else if( id.equals("gravity_bottom" )) {
            bar.squareView.picView.setCenter();
            bar.squareView.picView.setBottom();
        }
        else if( id.equals("scale_fill" )) {
            bar.squareView.setPicFill();
        }
        else if( id.equals("scale_inside" )) {
            // An aspect ratio of exactly 1 uses the square-specific centering; any other value
            // uses the general one.
            if(bar.aspectRatio == 1) {
                bar.squareView.setSquarePicToCenter();
            }
            else {
                bar.squareView.setPicToCenter();
            }
        }
    }
}
