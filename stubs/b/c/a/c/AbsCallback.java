// A small replacement for OkGo's callback base: the string and file callbacks (b.c.a.c.d_2 and
// b.c.a.c.c_2 in the code) extend it. The answer methods run on the main thread.
package b.c.a.c;

import java.io.IOException;
import java.io.InputStream;

import b.c.a.i.c_2;
import b.c.a.i.d_2;

/**
 * Has no onStart, onFinish or uploadProgress, unlike the library's callback.
 */
public abstract class AbsCallback<T> {
    /** onError */
    public void a(d_2<T> response) {
    }

    /** onSuccess */
    public abstract void b(d_2<T> response);

    /** onCacheSuccess */
    public void c(d_2<T> response) {
    }

    /** downloadProgress */
    public void b(c_2 progress) {
    }

    /** Reads and closes a body of the given length (-1 if unknown); runs off the main thread. */
    public abstract T convert(InputStream in, long length) throws IOException;
}
