/*
 * Static helpers that each build an Intent and start it through Intent.createChooser with the
 * given title. Every method needs an Activity, because it calls startActivity and reads string
 * resources.
 */
package com.tormerix.app.photo.piceditor.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.tormerix.app.photo.piceditor.R;

/**
 * Outbound intents of the settings and home screens: share the app, mail feedback, open a link.
 * Each goes through a chooser with the given title.
 */
public class ShareHelper {
    public static void share(Activity activity, String title) {
        // Same as shareText.
        shareText(activity, title);
    }

    /** Shares the app's name and package as plain text. */
    public static void shareText(Activity activity, String title) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_name) + " " + activity.getPackageName());
        // createChooser shows the picker every time, even when the user has a default app.
        activity.startActivity(Intent.createChooser(intent, title));
    }

    /** A mailto intent to the given addresses; text, when not null, is the mail body. */
    public static void sendEmail(Activity activity, String[] to, String subject, String title, String text) {
        // A bare mailto: Uri lets only mail apps match ACTION_SENDTO; the recipients come from
        // EXTRA_EMAIL.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, to);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        if (text != null)
            intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, title));
    }

    public static void openLink(Activity activity, String url, String title) {
        // The chooser lists the apps that can view the parsed Uri.
        activity.startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), title));
    }
}
