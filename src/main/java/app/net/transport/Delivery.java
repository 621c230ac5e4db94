/*
 * Declares how a request's outcome is handed on: a Result on its own, a Result together with a
 * Runnable, or a NetworkException.
 */
package app.net.transport;

import app.net.core.Request2;
import app.net.core.Result;
import app.net.error.NetworkException;

/**
 * Delivers responses and errors of requests.
 *
 */
public interface Delivery {

    void postResponse(Request2<?> request, Result<?> response);

    void postResponse(Request2<?> request, Result<?> response, Runnable runnable);

    void postError(Request2<?> request, NetworkException error);
}
