/*
 * Builds one shared OkHttpClient on first use, with an interceptor that passes every request URL
 * through Hosts.url before sending. It also gives the app-private folder that templet files are
 * kept in.
 */
package com.tormerix.app.photo.piceditor.effect;

import android.content.Context;

import java.io.File;

import local.server.Hosts;
import okhttp3.OkHttpClient;

/** The one OkHttp client for template files, and the folder they are saved in. */
public class DownloadClient {
    private static OkHttpClient client;

    /**
     * synchronized so two threads calling at the same time cannot each build a client.
     */
    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            // Requests go to the content host that the Hosts setting names.
            client = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                    .url(Hosts.url(chain.request().url().toString())).build())).build();
        }
        return client;
    }

    public static String getDownloadDir(Context context) {
        // Inside the app's internal files folder; this only builds the path and does not create
        // the folder.
        return new File(context.getFilesDir(), "templet").getAbsolutePath();
    }
}
