/*
 * Handles the OkHttp version-config request. Any response, whatever its HTTP status, has its whole
 * body read as a string and passed to the owning task's activity. This runs on OkHttp's callback
 * thread, not the main thread.
 */
package com.tormerix.app.photo.piceditor.activity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Hands the version config body to LaunchActivity; a failed request is ignored, so the flag stays as it was.
 */
class ConfigCallback implements Callback {
    final VersionCheckTask task;

    ConfigCallback(VersionCheckTask task) {
        this.task = task;
    }

    @Override
    public void onFailure(Call call, IOException e) {
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        this.task.activity.handleVersionResponse(response.body().string());
    }
}
