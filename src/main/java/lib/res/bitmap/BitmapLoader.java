/*
 * Context-based entry points for asset and drawable bitmaps; the plain asset loads delegate to
 * BitmapDecoder and return null on failure, while the sampled load decodes at reduced size.
 */
package lib.res.bitmap;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

import lib.photo.core.bitmap.BitmapDecoder;

/** Loads icons and images from the app's assets and drawables. */
public class BitmapLoader {

    /** A bitmap from the assets, or null when the asset can't be read. */
    public static Bitmap loadBitmap(Context context, String assetPath) {
        return BitmapDecoder.decodeAsset(context.getResources(), assetPath);
    }

    public static Bitmap load(Context context, String assetPath) {
        return loadBitmap(context, assetPath);
    }

    public static Bitmap loadAssetBitmap(Context context, String assetPath) {
        return loadBitmap(context, assetPath);
    }

    /** A bitmap from the assets, decoded at 1/sampleSize of its size. */
    public static Bitmap loadAssetBitmap(Resources res, String assetPath, int sampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // BitmapFactory rounds inSampleSize down to a power of two and treats values below 1 as 1,
        // e.g. 4 turns 2000×1000 into 500×250. Failures return null.
        options.inSampleSize = sampleSize;
        try (InputStream in = res.getAssets().open(assetPath)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            return null;
        }
    }

    public static Bitmap loadResourceBitmap(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }
}
