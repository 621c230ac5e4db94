package app.net.core;

/** The type of a request's parsed result, carrying what it yields. */
public class Result<T> {
}
