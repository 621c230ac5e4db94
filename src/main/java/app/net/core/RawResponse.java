package app.net.core;

/** The type of a transport's raw answer. */
public class RawResponse {
}
