// A small replacement for OkGo's GetRequest (obfuscated in the code as b.c.a.j.a_2).
package b.c.a.j;

import okhttp3.Request;

public class a_2<T> extends b.c.a.j.a.g_2<T> {
    public a_2(String url) {
        super(url);
    }

    @Override
    protected void method(Request.Builder builder) {
        builder.get();
    }
}
