package app.net.core;

/** The type of a request's description, carrying what it yields. */
public class Request2<T> {
}
