/*
 * Runs submitted commands one at a time, in submission order, on a single worker thread owned by
 * this instance.
 */
package com.tormerix.app.photo.piceditor.effect.d;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class BackgroundExecutor implements Executor {

    private final Executor executor = Executors.newSingleThreadExecutor();

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }

}
