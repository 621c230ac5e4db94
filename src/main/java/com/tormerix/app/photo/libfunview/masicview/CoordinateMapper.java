/*
 * Maps a point into a fraction of an image location's span. normalize copies the location's start
 * and end points into its own two-element buffers, then divides the point's offset from the start
 * by the start-to-end span on each axis. Instances can only be made through the nested Builder,
 * which sets the pivot and point fields on one mapper and returns that same object from build.
 * normalize fills and returns the same result array on every call, so callers must copy the values
 * before calling again.
 */
package com.tormerix.app.photo.libfunview.masicview;

public class CoordinateMapper {
    private float pivotX;
    private float pivotY;
    private float[] startPoints;
    private float[] endPoints;
    private float[] sourceStart = new float[2];
    private float[] sourceEnd = new float[2];
    private float[] scratch = new float[2];
    private float[] result = new float[2];

    private CoordinateMapper() {
    }

    private void setPivotY(float pivotY) {
        this.pivotY = pivotY;
    }

    private void setPivotX(float pivotX) {
        this.pivotX = pivotX;
    }

    private void setStartPoints(float[] startPoints) {
        this.startPoints = startPoints;
    }

    private void setEndPoints(float[] endPoints) {
        this.endPoints = endPoints;
    }

    /**
     * Example: start (100, 50), end (300, 250) and point (200, 150) give (100/200, 100/200) =
     * (0.5, 0.5). A point outside the span gives values below 0 or above 1. Equal start and end on
     * an axis divides by zero, which under float rules yields Infinity or NaN.
     */
    public float[] normalize(float x, float y, SgImageView.ImageLocation location){
        System.arraycopy(location.getStartPoint(), 0 , sourceStart, 0, 2);
        System.arraycopy(location.getEndPoint(), 0 , sourceEnd, 0, 2);
        result[0] = (x - sourceStart[0]) / (sourceEnd[0] - sourceStart[0]);
        result[1] = (y - sourceStart[1]) / (sourceEnd[1] - sourceStart[1]);

        return result;
    }

    public static class Builder{
        private CoordinateMapper mapper;

        public Builder() {
            mapper = new CoordinateMapper();
        }

        public Builder pivotY(float pivotY){
            mapper.setPivotY(pivotY);
            return this;
        }

        public Builder pivotX(float pivotX){
            mapper.setPivotX(pivotX);
            return this;
        }

        public Builder startPoints(float[] startPoints){
            mapper.setStartPoints(startPoints);
            return this;
        }

        public Builder endPoints(float[] endPoints){
            mapper.setEndPoints(endPoints);
            return this;
        }

        /**
         * Returns the one mapper created in the constructor, so later setter calls on this builder
         * still change an already built mapper.
         */
        public CoordinateMapper build(){
            return mapper;
        }
    }
}
