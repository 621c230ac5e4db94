package app.net.core;

/** The type of a server's answer. */
public class Response2 {
}
