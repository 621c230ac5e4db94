/*
 * Network error for a response that could not be parsed, wrapping either that response or the
 * cause.
 */
package app.net.error;

import app.net.core.Response2;

public class ParseException extends NetworkException {
	public ParseException(Response2 response) {
		super(response);
	}

	public ParseException(Throwable t) {
		super(t);
	}
}
