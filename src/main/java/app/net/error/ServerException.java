/*
 * Network error built with a server Response2, or with none, which leaves the response null.
 */
package app.net.error;

import app.net.core.Response2;

public class ServerException extends NetworkException {

	public ServerException(Response2 response) {
		super(response);
	}

	public ServerException() {
		super();
	}
}
