/*
 * Lazily creates one shared AppExecutors and, from it, one fixed-size thread pool, both guarded by
 * the class lock so that concurrent first calls build only one of each.
 */
package com.tormerix.app.photo.piceditor.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AppExecutors {
    public static AppExecutors instance;
    private ExecutorService executorService;

    public static AppExecutors getInstance() {
        synchronized (AppExecutors.class) {
            if (instance == null) {
                instance = new AppExecutors();
            }
        }
        return instance;
    }

    public ExecutorService getExecutor() {
        synchronized (AppExecutors.class) {
            if (executorService == null) {
                // One thread per available processor; for example, on eight cores eight tasks run
                // at once and later ones wait in the queue.
                executorService = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
            }
        }
        return executorService;
    }
}
