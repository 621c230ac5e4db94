// A small replacement for OkGo's Progress (obfuscated in the code as b.c.a.i.c_2).
package b.c.a.i;

/**
 * Only the fraction and the bytes received; the library's Progress also has total size, speed and
 * status.
 */
public class c_2 {
    /** fraction: the share of the body received, 0 to 1. */
    public float f;
    /** currentSize: bytes received. */
    public long h;

    public c_2(float fraction, long currentSize) {
        this.f = fraction;
        this.h = currentSize;
    }
}
