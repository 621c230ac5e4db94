/*
 * Static decoding helpers: assets and files decode to a full bitmap or to null on any failure, a
 * Uri can be measured without decoding pixels, and a decoded bitmap can be shrunk so its longer
 * side fits a limit. The remaining methods are aliases of these.
 */
package lib.photo.core.bitmap;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.InputStream;

/** Decodes bitmaps from the assets, resources and content Uris, and scales them down. */
public class BitmapDecoder {

    /** A bitmap from the assets, or null when the asset can't be read. */
    public static Bitmap decodeAsset(Resources res, String path) {
        // Any exception, including a missing asset, is swallowed and turned into null; a stream
        // that BitmapFactory can't decode also yields null.
        try (InputStream in = res.getAssets().open(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    public static Bitmap loadBitmap(Resources res, String path) {
        return decodeAsset(res, path);
    }

    /** A bitmap from a file, or null when the file can't be read. */
    public static Bitmap readBitmap(String path) {
        try (InputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    public static Bitmap decodeResource(Resources res, int id) {
        return BitmapFactory.decodeResource(res, id);
    }

    /** The size of the image behind the Uri (bounds only, no pixels). */
    public static BitmapFactory.Options getBitmapOptions(Context context, Uri uri) throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds only outWidth and outHeight are filled and no bitmap is
        // allocated; a failure to open the Uri is thrown to the caller.
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        return options;
    }

    /**
     * Scales the bitmap so that its longer side is at most maxSide, keeping the aspect ratio;
     * a bitmap that already fits is returned as it is.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int maxSide) {
        if (bitmap == null || maxSide <= 0) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int longer = Math.max(w, h);
        if (longer <= maxSide) {
            return bitmap;
        }
        float scale = maxSide / (float) longer;
        // E.g. 4000×3000 with maxSide 1000 gives scale 0.25 and 1000×750; Math.max keeps a very
        // thin side from rounding to 0 pixels, as 5000×2 at a limit of 100 would.
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(w * scale)), Math.max(1, Math.round(h * scale)), true);
    }

    public static Bitmap scale(Bitmap bitmap, int maxSide) {
        return scaleBitmap(bitmap, maxSide);
    }
}
