// A small replacement for OkGo's request base (obfuscated in the code as b.c.a.j.a.g_2): url, tag,
// cache mode, and execute over okhttp3.
package b.c.a.j.a;

import b.c.a.c.AbsCallback;
import okhttp3.Request;

/**
 * No headers, parameters or cache key can be set, unlike the library's requests.
 */
public abstract class g_2<T> {
    private final String url;
    private Object tag;
    private b.c.a.b.b_2 cacheMode;

    protected g_2(String url) {
        this.url = url;
    }

    /** tag */
    public g_2<T> a(Object tag) {
        this.tag = tag;
        return this;
    }

    /** cacheMode: overrides the default set on OkGo. */
    public g_2<T> a(b.c.a.b.b_2 cacheMode) {
        this.cacheMode = cacheMode;
        return this;
    }

    /** execute: the callback answers on the main thread. */
    public void a(AbsCallback<T> callback) {
        Request.Builder builder = new Request.Builder().url(url).tag(tag);
        method(builder);
        b.c.a.b_2.g().execute(builder.build(), cacheMode, callback);
    }

    protected abstract void method(Request.Builder builder);
}
