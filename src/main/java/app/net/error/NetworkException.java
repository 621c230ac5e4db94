/*
 * Root of the network error types: holds an optional Response2 and a retry delay. Only the
 * Response2 constructor stores a response; the other constructors leave it null.
 */
package app.net.error;

import app.net.core.Response2;

/**
 * Base class for network errors.
 * <p>
 * {@link #response} may be null.
 *
 */
public class NetworkException extends Exception {
    private long retryDelay;

    /**
     * Set once at construction, and null whenever the exception was built without a response.
     */
    public final Response2 response;

    public NetworkException() {
        response = null;
    }

    public void setRetryDelay(long delay) {
        retryDelay = delay;
    }

    public NetworkException(Response2 response) {
        this.response = response;
    }

    public NetworkException(String detailMessage) {
        super(detailMessage);
        response = null;
    }

    public NetworkException(Throwable throwable) {
        super(throwable);
        this.response = null;
    }
}
