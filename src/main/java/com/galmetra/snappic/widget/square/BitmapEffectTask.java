/*
 * Carries one background-image job: a source bitmap plus an optional filter, second filter and
 * shape. execute fills a fresh task through init and runs FilterRunnable on a new thread. That
 * runnable writes result and then posts the callback back through handler.
 */
package com.galmetra.snappic.widget.square;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Handler;

import lib.editor.base.view.listener.BitmapResultCallback;
import editor.lib.base.resource.BackgroundRes;

public class BitmapEffectTask implements EffectTask {
    Bitmap source;
    BackgroundRes filter;
    BackgroundRes secondFilter;
    BackgroundRes shape;
    Context context;
    Paint paint;

    BitmapResultCallback callback;
    Bitmap result = null;

    /**
     * The no-argument Handler binds to the constructing thread's Looper, so execute needs a thread
     * with a Looper, and the callback is delivered on that thread.
     */
    final Handler handler = new Handler();

    public static void execute(Context context, Bitmap source, BackgroundRes filter, BackgroundRes secondFilter,
                               BackgroundRes shape, BitmapResultCallback callback) {
        BitmapEffectTask task = new BitmapEffectTask();
        task.init(context, source, filter, secondFilter, shape, callback);
        task.start2();
    }

    public void init(Context context, Bitmap source, BackgroundRes filter, BackgroundRes secondFilter, BackgroundRes shape, BitmapResultCallback callback) {
        this.context = context;
        this.source = source;
        this.filter = filter;
        this.secondFilter = secondFilter;
        this.shape = shape;
        this.callback = callback;

        paint = new Paint();
        paint.setAntiAlias(true);
        // FilterRunnable draws the filtered image into the scaled frame with this paint, so
        // DST_ATOP decides how the two combine.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
    }

    public void start2() {
        new Thread(new FilterRunnable(this)).start();
    }
}
