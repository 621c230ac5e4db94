// A small replacement for OkGo (its entry point, obfuscated in the code as b.c.a.b_2), handing on to
// okhttp3: one shared client, the default cache mode and cache time, GET and POST requests, and
// callbacks on the main thread.
package b.c.a;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import b.c.a.c.AbsCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSink;
import okio.Okio;

public class b_2 {
    private static final b_2 INSTANCE = new b_2();
    private final OkHttpClient client = new OkHttpClient();
    private Application app;
    private b.c.a.b.b_2 cacheMode = b.c.a.b.b_2.NO_CACHE;
    /** Milliseconds a cached answer stays valid; -1 never expires. */
    private long cacheTime = -1;

    /** getInstance */
    public static b_2 g() {
        return INSTANCE;
    }

    /** init: the application's cache folder holds the cached answers. */
    public b_2 a(Application app) {
        this.app = app;
        return this;
    }

    /** setCacheMode: the mode of requests that set none. */
    public b_2 a(b.c.a.b.b_2 cacheMode) {
        this.cacheMode = cacheMode;
        return this;
    }

    /** setCacheTime */
    public b_2 a(long cacheTime) {
        this.cacheTime = cacheTime;
        return this;
    }

    /** get */
    public static <T> b.c.a.j.a_2<T> a(String url) {
        return new b.c.a.j.a_2<>(url);
    }

    /** post */
    public static <T> b.c.a.j.b_2<T> b(String url) {
        return new b.c.a.j.b_2<>(url);
    }

    /**
     * Runs a request. IF_NONE_CACHE_REQUEST answers from a cached body that has not expired
     * without a request; otherwise the body from the network is cached unless the mode is
     * NO_CACHE.
     */
    public <T> void execute(Request request, b.c.a.b.b_2 mode, final AbsCallback<T> callback) {
        if (mode == null) {
            mode = cacheMode;
        }
        // Cached bodies are files in the app's cache folder, named by the URL's hash, and nothing
        // is cached before the Application is set; the library keeps its cache in a database.
        final File cacheFile = app == null || mode == b.c.a.b.b_2.NO_CACHE ? null
                : new File(app.getCacheDir(), "okgo/" + Integer.toHexString(request.url().toString().hashCode()));
        if (cacheFile != null && mode == b.c.a.b.b_2.IF_NONE_CACHE_REQUEST && cacheFile.exists()
                && (cacheTime < 0 || cacheFile.lastModified() + cacheTime > System.currentTimeMillis())) {
            client.dispatcher().executorService().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        deliver(callback, true, callback.convert(new FileInputStream(cacheFile), cacheFile.length()), null);
                    } catch (IOException e) {
                        deliver(callback, false, null, e);
                    }
                }
            });
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, false, null, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + response.request().url());
                    }
                    InputStream in = body.byteStream();
                    long length = body.contentLength();
                    if (cacheFile != null) {
                        cacheFile.getParentFile().mkdirs();
                        try (BufferedSink sink = Okio.buffer(Okio.sink(cacheFile))) {
                            sink.writeAll(Okio.source(in));
                        }
                        in = new FileInputStream(cacheFile);
                        length = cacheFile.length();
                    }
                    deliver(callback, false, callback.convert(in, length), null);
                } catch (IOException e) {
                    deliver(callback, false, null, e);
                }
            }
        });
    }

    private static <T> void deliver(final AbsCallback<T> callback, final boolean fromCache, T body, Throwable error) {
        final b.c.a.i.d_2<T> response = new b.c.a.i.d_2<>(body, error);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (response.e() != null) {
                    callback.a(response);
                } else if (fromCache) {
                    callback.c(response);
                } else {
                    callback.b(response);
                }
            }
        });
    }
}
