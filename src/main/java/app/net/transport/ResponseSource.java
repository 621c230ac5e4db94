/*
 * Contract that turns a Request2 into a Response2 or else throws a NetworkException.
 */
package app.net.transport;

import app.net.core.Request2;
import app.net.core.Response2;
import app.net.error.NetworkException;

/**
 * 为请求提供响应
 *
 */
public interface ResponseSource {
	Response2 fetch(Request2<?> request) throws NetworkException;
}
