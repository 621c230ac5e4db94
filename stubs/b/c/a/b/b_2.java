// A small replacement for OkGo's CacheMode (obfuscated in the code as b.c.a.b.b_2).
package b.c.a.b;

/**
 * Only two modes, fewer than the library's CacheMode.
 */
public enum b_2 {
    /** Always from the network; nothing is cached. */
    NO_CACHE,
    /** From the cache while it has an unexpired answer, else from the network, which is cached. */
    IF_NONE_CACHE_REQUEST
}
