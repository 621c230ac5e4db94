/*
 * Handle through which the caller stops a piece of work it started.
 */
package lib.async.task;

/** A running piece of work that can be cancelled. */
public interface TaskHandle {
    void cancel();
}
