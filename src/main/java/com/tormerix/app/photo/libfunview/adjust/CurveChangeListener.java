/*
 * Routes each edited curve from the touch view into the matching channel of the bar's shared curve
 * filter, then asks the preview to redraw. The channel stored in the CurveData picks the setter; a
 * channel matching none of the four still triggers a redraw with the filter unchanged. Only the
 * RGB update has its exceptions caught and printed.
 */
package com.tormerix.app.photo.libfunview.adjust;

class CurveChangeListener implements AdjustCurveTouchView.CurveTouchCallback {
    final AdjustBar bar;

    CurveChangeListener(AdjustBar bar) {
        this.bar = bar;
    }

    @Override
    public void onCurveChanged(CurveData curves) {
        AdjustCurveTouchView.CurveChannel channel = curves.getChannel();
        if (channel == AdjustCurveTouchView.CurveChannel.RGB) {
            try{
                bar.filterChain.setRgbPoints(curves.getPointArray());
            }catch (Exception e){
                e.printStackTrace();
            }
        } else if (channel == AdjustCurveTouchView.CurveChannel.Red) {
            bar.filterChain.setRedPoints(curves.getPointArray());
        } else if (channel == AdjustCurveTouchView.CurveChannel.Green) {
            bar.filterChain.setGreenPoints(curves.getPointArray());
        } else if (channel == AdjustCurveTouchView.CurveChannel.Blue) {
            bar.filterChain.setBluePoints(curves.getPointArray());
        }
        bar.imageView.requestRender();
    }
}
