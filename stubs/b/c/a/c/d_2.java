// A small replacement for OkGo's StringCallback (obfuscated in the code as b.c.a.c.d_2): the body as
// UTF-8 text.
package b.c.a.c;

import java.io.IOException;
import java.io.InputStream;

import okio.BufferedSource;
import okio.Okio;

public abstract class d_2 extends AbsCallback<String> {
    @Override
    public String convert(InputStream in, long length) throws IOException {
        try (BufferedSource source = Okio.buffer(Okio.source(in))) {
            // Always decodes as UTF-8; the library's string callback decodes by the response's
            // charset.
            return source.readUtf8();
        }
    }
}
