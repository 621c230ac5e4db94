// A small replacement for OkGo's PostRequest (obfuscated in the code as b.c.a.j.b_2), with an empty
// body.
package b.c.a.j;

import okhttp3.Request;
import okhttp3.RequestBody;

public class b_2<T> extends b.c.a.j.a.g_2<T> {
    public b_2(String url) {
        super(url);
    }

    @Override
    protected void method(Request.Builder builder) {
        // Always an empty body; the library's PostRequest can carry parameters, JSON or files.
        builder.post(RequestBody.create(null, new byte[0]));
    }
}
