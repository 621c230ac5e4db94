/*
 * Network error with no message, cause or response of its own, so its response stays null.
 */
package app.net.error;

public class TimeoutException extends NetworkException {
}
