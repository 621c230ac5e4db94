/*
 * Runs on the handler's thread and hands the task's final result bitmap to its callback, skipping
 * a null callback.
 */
package com.galmetra.snappic.widget.square;

class PostResultRunnable implements Runnable {

    final FilterRunnable task;

    PostResultRunnable(FilterRunnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.bitmapTask.callback != null) {
            task.bitmapTask.callback.onBitmapResult(task.bitmapTask.result);
        }
    }
}
