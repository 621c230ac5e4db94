// A small replacement for glide-transformations' RoundedCornersTransformation (obfuscated in the
// code as d.a.a.a.c_2): a Glide transformation that rounds the corners of the given corner type (BOTTOM, the one the code uses).
package d.a.a.a;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class c_2 extends BitmapTransformation {
    private static final String ID = "d.a.a.a.c_2";
    private final int radius;
    private final int margin;
    private final a_2 cornerType;

    /** radius and margin in pixels; the picture is drawn inset by margin. */
    public c_2(int radius, int margin, a_2 cornerType) {
        this.radius = radius;
        this.margin = margin;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // Radii of the top-left, top-right, bottom-right and bottom-left corners, x and y each.
        float[] radii = {0, 0, 0, 0, radius, radius, radius, radius};
        Path path = new Path();
        path.addRoundRect(new RectF(margin, margin, width - margin, height - margin), radii, Path.Direction.CW);
        new Canvas(result).drawPath(path, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update((ID + radius + margin + cornerType).getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof c_2 && ((c_2) o).radius == radius && ((c_2) o).margin == margin
                && ((c_2) o).cornerType == cornerType;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius * 1000 + margin * 10 + cornerType.ordinal();
    }

    /** CornerType: which corners are rounded. */
    public enum a_2 {
        BOTTOM
    }
}
