/*
 * Subtype of ServerException carrying the Response2 that a request produced.
 */
package app.net.error;

import app.net.core.Response2;

public class ClientException extends ServerException {

	public ClientException(Response2 response) {
		super(response);
	}

}
