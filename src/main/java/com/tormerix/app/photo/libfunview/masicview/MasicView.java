/*
 * Hosts an image view that handles pinch gestures, and turns single-finger touches into
 * image-space points for a listener. The layout is inflated at construction, but loadBitmap must
 * run before any touch arrives, because touch handling uses the image view, location object and
 * matrix that it creates. Every touch is intercepted here. Multi-pointer events go to the image
 * view, while down, single-pointer move, up and cancel events are mapped through a lazily built
 * coordinate mapper and reported with the current zoom ratio.
 */
package com.tormerix.app.photo.libfunview.masicview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tormerix.app.photo.piceditor.R;

public class MasicView extends FrameLayout {

    private Context context;
    private SgImageView imageView;
    private boolean multiTouch = false;
    private Matrix imageMatrix;
    private SgImageView.ImageLocation imageLocation;
    /**
     * Built once, on the first reported point, and then reused, so later size or image-location
     * changes do not rebuild it.
     */
    private CoordinateMapper pointMap;
    private OnPointTouchListener listener;

    public MasicView(Context context) {
        super(context);
        init(context);
    }

    public MasicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MasicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.masic_view, this, true);
    }

    /**
     * Each call adds a new SgImageView child and rebinds imageLocation and imageMatrix to it,
     * whereas setImageBitmap swaps the bitmap inside the existing view.
     */
    public void loadBitmap(Bitmap bitmap) {
        imageView = new SgImageView(context);
        imageView.setBitmap(bitmap);
        addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageLocation = imageView.getImageLocation();
        this.imageMatrix = imageView.getImageMatrix();
    }

    public void setImageBitmap(Bitmap bitmap) {
        imageView.setBitmap(bitmap);
    }

    public Bitmap getImageBitmap() {
        return imageView.getBitmap();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true takes every event away from the children, so onTouchEvent here decides
        // where each action goes.
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                imageView.onTouchEvent(event);
                // Refreshes the location from the image matrix at the start of each gesture, so
                // the mapping and scale below reflect the latest transform.
                imageLocation.update(imageMatrix);
                dispatchPoint(event);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                imageView.onTouchEvent(event);
                break;
            case MotionEvent.ACTION_MOVE:
                // With two or more fingers the image view handles the gesture. A single-finger
                // move is reported as a point instead and is not forwarded to the image view.
                if (event.getPointerCount() > 1) {
                    imageView.onTouchEvent(event);
                    multiTouch = true;
                } else {
                    dispatchPoint(event);
                    multiTouch = false;
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                imageView.onTouchEvent(event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                imageView.onTouchEvent(event);
                dispatchPoint(event);
                break;
            default:
                break;
        }
        // Consuming every action keeps the rest of the gesture coming to this view.
        return true;
    }

    // Maps the touch position onto image coordinates and reports it with the current scale.
    private void dispatchPoint(MotionEvent event) {
        if (listener != null) {
            pointMap = getPointMap();
            // Zoom is the ratio of display scale to base scale, for example 1.5 / 0.5 gives 3.
            float scale = imageLocation.getDisplayScale() / imageLocation.getBaseScale();
            float[] xy = pointMap.normalize(event.getX(), event.getY(), imageLocation);
            if (listener != null) {
                listener.onPointTouch(event, xy[0], xy[1], scale);
            }
        }
    }

    /**
     * Pivots take the view's width and height at the moment of the first build, so a build before
     * layout would capture zeros.
     */
    private CoordinateMapper getPointMap() {
        if (pointMap == null) {
            CoordinateMapper.Builder builder = new CoordinateMapper.Builder();
            builder.pivotX(getWidth());
            builder.pivotY(getHeight());
            builder.startPoints(imageLocation.getStartPoints());
            builder.endPoints(imageLocation.getEndPoints());
            pointMap = builder.build();
        }
        return pointMap;
    }

    public void setListener(OnPointTouchListener listener) {
        this.listener = listener;
    }

    public interface OnPointTouchListener {
        void onPointTouch(MotionEvent event, float ptxX, float ptxY, float scale);
    }
}
