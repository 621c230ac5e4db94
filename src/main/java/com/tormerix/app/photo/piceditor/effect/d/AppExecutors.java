/*
 * Bundles three executors: network work on one background thread, disk work on a fixed pool of
 * three threads, and main-thread work posted to a Handler on the main Looper. Only the network
 * executor has a getter here.
 */
package com.tormerix.app.photo.piceditor.effect.d;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AppExecutors {

    private final Executor diskIO;

    private final Executor mainThread;

    private final Executor networkIO;

    /**
     * Package-private, so only code in this package can supply its own executors in place of the
     * defaults.
     */
    AppExecutors(Executor networkIO, Executor diskIO, Executor mainThread) {
        this.networkIO = networkIO;
        this.diskIO = diskIO;
        this.mainThread = mainThread;
    }

    public AppExecutors() {
        this(new BackgroundExecutor(), Executors.newFixedThreadPool(3), new MainThreadExecutor());
    }

    public Executor getNetworkIO() {
        return networkIO;
    }

    private static class MainThreadExecutor implements Executor {

        private Handler mainHandler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            // post always queues the command, so it runs later on the main thread even when
            // execute is called from that thread.
            mainHandler.post(command);
        }

    }

}
