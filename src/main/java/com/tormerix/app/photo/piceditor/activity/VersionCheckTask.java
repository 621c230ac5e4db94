/*
 * Runnable that sends an asynchronous GET to the launch activity's configUrl and passes the
 * response to a ConfigCallback built around this task.
 */
package com.tormerix.app.photo.piceditor.activity;

import okhttp3.OkHttpClient;
import okhttp3.Request;

class VersionCheckTask implements Runnable {
    final LaunchActivity activity;

    VersionCheckTask(LaunchActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public void run() {
        new OkHttpClient().newCall(new Request.Builder().url(this.activity.configUrl).get().build()).enqueue(new ConfigCallback(this));
    }
}
