// The one setting through which the app's hard-coded content hosts (the *.example URLs that its
// code builds) point at another server, such as the local ContentServer: null keeps the hosts in
// the code.
package local.server;

public final class Hosts {
    /** Base URL, e.g. "http://127.0.0.1:40123", or null for the hosts in the code. */
    public static volatile String base;

    /** The url with its scheme and *.example host replaced by base when base is set. */
    public static String url(String url) {
        return base == null || url == null ? url : url.replaceFirst("^https?://[^/]+\\.example(?=/|$)", base);
    }
}
