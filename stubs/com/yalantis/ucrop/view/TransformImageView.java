// A small replacement of uCrop's TransformImageView (uCrop is not served by Maven Central): shows a
// picture from a Uri turned by an angle and reports load, scale and rotation; called members only.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.widget.ImageView;

import java.io.InputStream;

public class TransformImageView extends ImageView {
    public interface TransformImageListener {
        void onLoadComplete();

        void onLoadFailure(Exception e);

        void onRotate(float currentAngle);

        void onScale(float currentScale);
    }

    TransformImageListener transformListener;
    Bitmap bitmap;
    Uri outputUri;
    float angle;
    float scale = 1f;
    /** The picture point under the view centre, from the picture centre, in picture pixels. */
    float panX, panY;
    int maxBitmapSize;

    public TransformImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
    }

    public void setTransformImageListener(TransformImageListener listener) {
        transformListener = listener;
    }

    public void setMaxBitmapSize(int size) {
        maxBitmapSize = size;
    }

    /** Decodes the picture (its longer side at most the max bitmap size, 2048 when 0). */
    public void setImageUri(Uri imageUri, Uri outputUri) throws Exception {
        this.outputUri = outputUri;
        int max = maxBitmapSize > 0 ? maxBitmapSize : 2048;
        // The picture is decoded on the calling thread and its EXIF orientation is ignored, while
        // uCrop loads it in a background task and turns it by that tag.
        try {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            try (InputStream in = getContext().getContentResolver().openInputStream(imageUri)) {
                BitmapFactory.decodeStream(in, null, o);
            }
            o.inJustDecodeBounds = false;
            o.inSampleSize = 1;
            while (Math.max(o.outWidth, o.outHeight) / o.inSampleSize > max) o.inSampleSize *= 2;
            try (InputStream in = getContext().getContentResolver().openInputStream(imageUri)) {
                bitmap = BitmapFactory.decodeStream(in, null, o);
            }
            if (bitmap == null) throw new IllegalArgumentException("cannot decode " + imageUri);
        } catch (Exception e) {
            if (transformListener != null) transformListener.onLoadFailure(e);
            return;
        }
        setImageBitmap(bitmap);
        updateMatrix();
        if (transformListener != null) transformListener.onLoadComplete();
    }

    public float getCurrentAngle() {
        return angle;
    }

    /**
     * Gives the zoom over the largest crop, 1 at the start, whereas uCrop gives the scale of the
     * image matrix itself.
     */
    public float getCurrentScale() {
        return scale;
    }

    /** Turns the picture by deltaAngle degrees more. */
    public void a(float deltaAngle) {
        angle += deltaAngle;
        updateMatrix();
        if (transformListener != null) transformListener.onRotate(angle);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    /** Fits the picture into the view, turned about its centre, moved by the pan. */
    void updateMatrix() {
        if (bitmap == null || getWidth() == 0) return;
        float fit = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight()) * scale;
        Matrix m = new Matrix();
        m.postTranslate(-bitmap.getWidth() / 2f - panX, -bitmap.getHeight() / 2f - panY);
        m.postScale(fit, fit);
        m.postRotate(angle);
        m.postTranslate(getWidth() / 2f, getHeight() / 2f);
        setImageMatrix(m);
        onImageLaidOut(fit / scale);
    }

    /** Called with the picture's fit scale whenever the picture is laid out anew. */
    void onImageLaidOut(float fit) {
    }
}
