/*
 * Displays one locally decoded bitmap on a white background and lets the user drag it with one
 * finger, and scale and rotate it with two. setImageURI reads the file's bounds, picks a sample
 * size from the screen width, decodes the file and wraps it in a TouchBitmapLayer, whose Matrix
 * holds all transforms. onTouch forwards every event to that layer and redraws, and onDraw paints
 * the bitmap through the matrix. Before any image is loaded, touches change nothing and only the
 * white background is drawn.
 */
package com.tormerix.app.photo.piceditor.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

public class EffectView extends View implements View.OnTouchListener {

    ImageSize imageSize = new ImageSize();
    TouchBitmapLayer gestureLayer;
    private PaintFlagsDrawFilter drawFilter;
    private Paint paint;

    public EffectView(Context context) {
        super(context);
        init(context);
    }

    public EffectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EffectView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Returns the larger of the rounded height and width ratios, or 1 when the image already fits;
     * a 4000x3000 image against 1080x1080 gives round(2.78)=3 and round(3.70)=4, so the result is
     * 4.
     */
    public static int calculateSampleSize(int width, int height, int reqWidth, int reqHeight) {
        int heightRatio;
        int widthRatio;

        if (height <= reqHeight && width <= reqWidth) {
            heightRatio = 1;
        } else {
            heightRatio = Math.round((float) height / (float) reqHeight);
            widthRatio = Math.round((float) width / (float) reqWidth);
            if (heightRatio <= widthRatio) {
                heightRatio = widthRatio;
            }
        }
        return heightRatio;
    }

    public Matrix getLayerMatrix() {
        // Hands out the layer's own matrix object rather than a copy, so changes made by a caller
        // alter what is drawn; without an image a fresh identity matrix is returned.
        return gestureLayer != null ? gestureLayer.matrix : new Matrix();
    }

    private Paint getPaint() {
        if (paint == null) {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(0xFF000000);
            paint.setFilterBitmap(true);
            paint.setStrokeWidth(2);
            paint.setDither(true);
        }

        return paint;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.setDrawFilter(drawFilter);

        // draw background color
        canvas.drawColor(0xFFFFFFFF);

        if (gestureLayer != null)
            gestureLayer.draw(canvas, getPaint());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        if (action != MotionEvent.ACTION_DOWN) {

        }

        if (gestureLayer != null)
            gestureLayer.handleTouch(event);

        // Redraws after every event and returns true so the view keeps receiving the rest of the
        // gesture.
        invalidate();
        return true;
    }

    public void setImageURI(String url) {
        Context context = getContext();

        // A null or empty path, or a missing context, leaves the current image in place.
        if (url != null && !url.isEmpty() && context != null) {
            decodeLocalBitmap(context, url);
        }
    }

    private void init(Context context) {
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        setOnTouchListener(this);

        this.post(new EffectViewRunnable(this));
    }

    private void decodeLocalBitmap(Context context, String url) {
        int widthPixels = context.getResources().getDisplayMetrics().widthPixels;

        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only fills outWidth and outHeight without allocating pixels, so the
        // sample size can be chosen before the real decode.
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(url, options);
        int width = options.outWidth;
        int height = options.outHeight;

        options.inJustDecodeBounds = false;
        // Both targets are the screen width, so a tall photo is also reduced by its height
        // measured against that width.
        options.inSampleSize = calculateSampleSize(width, height, widthPixels, widthPixels);

        Bitmap result = BitmapFactory.decodeFile(url, options);
        if (result != null) {
            imageSize.width = result.getWidth();
            imageSize.height = result.getHeight();

            gestureLayer = new TouchBitmapLayer(result);
            // Fitting needs the view's size; before layout the layer keeps its identity matrix and
            // sits at the top-left.
            if (getWidth() > 0 && getHeight() > 0) {
                gestureLayer.fitToView(getWidth(), getHeight());
            }
            invalidate();
        }
    }

    public static class ImageSize {
        public int width;
        public int height;
        public int offsetX;
        public int offsetY;
    }

    interface Transformable {
    }

    /**
     * corners holds the four bitmap corners and, at indices 8 and 9, its center. After every
     * transform they are mapped through matrix, so scale and rotate pivot on the image's current
     * center.
     */
    abstract static class BitmapLayer implements Transformable {
        // 0: none, 1: drag, 2: pinch
        protected int touchMode;
        protected Matrix matrix;
        private float[] corners;
        private float[] mappedCorners;
        private PointF center;
        private Bitmap bitmap;

        public BitmapLayer(Bitmap bitmap) {
            this.bitmap = bitmap;
            this.matrix = new Matrix();
            this.center = new PointF();

            corners = new float[]{0, 0,
                    bitmap.getWidth(), 0,
                    bitmap.getWidth(), bitmap.getHeight(),
                    0, bitmap.getHeight(),
                    bitmap.getWidth() / 2f, bitmap.getHeight() / 2f};

            mappedCorners = corners.clone();
        }

        public void fitToView(int width, int height) {
            // translate center
            float centerTransx = width / 2f - bitmap.getWidth() / 2f;
            float centerTransy = height / 2f - bitmap.getHeight() / 2f;
            translate(centerTransx, centerTransy);

            // translate scale to suit view
            float scalex = width * 1f / bitmap.getWidth();
            float scaley = height * 1f / bitmap.getHeight();
            float scale;


            // Takes the smaller ratio only when both are below 1, so an image larger than the view
            // in both directions fits inside it; otherwise the larger ratio fills the view and may
            // overflow one side. For a 1080x1920 view, 2160x3840 gives min(0.5, 0.5)=0.5 and
            // 2000x1000 gives max(0.54, 1.92)=1.92.
            if (scalex > 1f && scaley > 1f) {
                scale = Math.max(scalex, scaley);
            } else if (scalex < 1f && scaley < 1f) {
                scale = Math.min(scalex, scaley);
            } else {
                scale = Math.max(scalex, scaley);
            }

            scale(scale, scale);
        }

        public void translate(float dx, float dy) {
            matrix.postTranslate(dx, dy);
            updateCenter();
        }

        public void scale(float scalex, float scaley) {
            matrix.postScale(scalex, scaley, center.x, center.y);
            updateCenter();
        }

        public void rotate(float degrees) {
            matrix.postRotate(degrees, center.x, center.y);
            updateCenter();
        }

        private void updateCenter() {
            matrix.mapPoints(mappedCorners, corners);
            center.set(mappedCorners[8], mappedCorners[9]);
        }

        public void draw(Canvas canvas, Paint paint) {
            canvas.drawBitmap(bitmap, matrix, paint);
        }
    }

    /**
     * Turns raw touch events into incremental transforms. touchMode 1 drags by the movement since
     * the last event, and touchMode 2 scales by the change in finger distance and rotates by the
     * change in the angle between the two fingers.
     */
    static class TouchBitmapLayer extends BitmapLayer {
        // touch actions
        private PointF downPoint;
        // pinch components
        private float lastDistance;
        private PointF prevVector;
        private PointF currVector;
        private PointF pointer0;
        private PointF pointer1;

        public TouchBitmapLayer(Bitmap bitmap) {
            super(bitmap);
            this.downPoint = new PointF();
            this.prevVector = new PointF();
            this.currVector = new PointF();
            this.pointer0 = new PointF();
            this.pointer1 = new PointF();
        }

        public void reset() {
            downPoint.set(0, 0);

            prevVector.set(0, 0);
            currVector.set(0, 0);
            lastDistance = 0;

            touchMode = 0;
        }

        public float distanceBetween(PointF p0, PointF p1) {
            float dx = p0.x - p1.x;
            float dy = p0.y - p1.y;
            return (float) Math.sqrt(dx * dx + dy * dy);
        }

        public float angleBetween(PointF v0, PointF v1) {
            float angle0 = (float) Math.atan2(v0.y, v0.x);
            // Difference of the two atan2 angles in degrees; going from (100,0) to (0,100) returns
            // 90.
            return (float) Math.toDegrees((float) Math.atan2(v1.y, v1.x) - angle0);
        }

        public void handleTouch(MotionEvent event) {
            int action = event.getAction() & MotionEvent.ACTION_MASK;
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    touchMode = 1;
                    downPoint.set(event.getX(), event.getY());
                    break;
                case MotionEvent.ACTION_UP:
                    Log.i("EffectView", "onTouch: " + matrix);

                    // Lifting the last finger clears all gesture state and returns to mode 0, so
                    // the next gesture starts fresh.
                    reset();

                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    // Only the second finger starts a pinch; the vector and distance between the
                    // two fingers become the baseline for later moves.
                    if (event.getPointerCount() == 2) {
                        touchMode = 2;

                        pointer0.set(event.getX(0), event.getY(0));
                        pointer1.set(event.getX(1), event.getY(1));

                        prevVector.set(pointer0.x - pointer1.x, pointer0.y - pointer1.y);

                        lastDistance = distanceBetween(pointer0, pointer1);
                    }

                    break;
                case MotionEvent.ACTION_MOVE:
                    if (touchMode == 1) {
                        float transx = event.getX() - downPoint.x;
                        float transy = event.getY() - downPoint.y;

                        translate(transx, transy);
                        // Moving the anchor to the current point makes each translate cover only
                        // the new movement.
                        downPoint.set(event.getX(), event.getY());
                    }

                    if (touchMode == 2) {
                        if (event.getPointerCount() == 2) {
                            pointer0.set(event.getX(0), event.getY(0));
                            pointer1.set(event.getX(1), event.getY(1));

                            float distance = distanceBetween(pointer0, pointer1);
                            // The ratio is taken against the previous move: fingers going from 200
                            // to 220 pixels apart scale by 1.1 about the current image center.
                            float scale = distance / lastDistance;

                            scale(scale, scale);

                            lastDistance = distance;
                            currVector.set(pointer0.x - pointer1.x, pointer0.y - pointer1.y);

                            float angle = angleBetween(prevVector, currVector);
                            rotate(angle);

                            // Stored so the next move rotates only by the additional angle.
                            prevVector.set(currVector.x, currVector.y);
                        }
                    }

                    break;
                default:
                    break;
            }
        }

    }


}
