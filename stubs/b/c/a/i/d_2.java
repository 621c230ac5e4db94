// A small replacement for OkGo's Response (obfuscated in the code as b.c.a.i.d_2): the body, or the
// error that stopped the request.
package b.c.a.i;

/**
 * Holds no status code, headers or from-cache flag, unlike the library's Response.
 */
public class d_2<T> {
    private final T body;
    private final Throwable exception;

    public d_2(T body, Throwable exception) {
        this.body = body;
        this.exception = exception;
    }

    /** body */
    public T a() {
        return body;
    }

    /** getException */
    public Throwable e() {
        return exception;
    }
}
