/*
 * Supplies what the tests need from a device: a local content server, fake external storage, a
 * media store over generated photos, and helpers that open the editor, run the main looper, search
 * view trees and save screenshots. The server and the storage root are static and made once per
 * run. Each photos call makes a fresh folder and repoints MediaProvider.folder at it. Tests call
 * photos before openEditor, so the provider and the storage permissions are in place when the
 * editor loads.
 */
package com.tormerix.app.photo.piceditor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.tormerix.app.photo.piceditor.service.PeImageMediaItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;

import local.media.MediaProvider;
import local.server.ContentServer;
import local.server.Hosts;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * What the phone gives the app and Robolectric lacks: the content server on 127.0.0.1 (Hosts.base
 * points at it), a media store over a folder of photos, and the storage permissions a user grants.
 */
public final class TestHost {
    /**
     * Shared by every test in the run; startServer creates it once.
     */
    private static ContentServer server;
    /**
     * Temporary storage root, created on the first call to storage.
     */
    private static File sdcard;

    /** Starts the local content server once per run and points the app's hosts at it. */
    public static void startServer() throws IOException {
        if (server == null)
            server = new ContentServer(new File("src/test/resources/server"));
        // Set on every call, so each test that calls this points Hosts.base at the one running
        // server.
        Hosts.base = server.url();
    }

    /** A URL on 127.0.0.1 that sends the file in chunks with no length, as some servers do. */
    public static String serveWithoutLength(String path) throws IOException {
        byte[] bytes = Files.readAllBytes(new File(path).toPath());
        // Port 0 takes any free port, and each call starts a separate server.
        HttpServer chunked = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        chunked.createContext("/", exchange -> {
            // A length of 0 makes HttpServer send the body chunked, with no Content-Length.
            exchange.sendResponseHeaders(200, 0);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        chunked.start();
        // The context on / answers every path with the same bytes; the file name only puts the
        // file's name at the end of the URL.
        return "http://127.0.0.1:" + chunked.getAddress().getPort() + "/" + new File(path).getName();
    }

    /**
     * Lays out external storage as a phone does, public folders (Pictures) under its root, the same
     * folder for the whole run; returns the root.
     */
    public static File storage() throws IOException {
        if (sdcard == null)
            sdcard = Files.createTempDirectory("sdcard").toFile();
        // The storage root and the public folders both point at the same root, and this is
        // reapplied on every call.
        ShadowEnvironment.setExternalStorageDirectory(sdcard.toPath());
        ShadowEnvironment.setExternalStoragePublicDirectory(sdcard.toPath());
        return sdcard;
    }

    /**
     * Writes one solid-colour PNG per given time (ms) into a fresh folder, dated by that time,
     * registers the media store over it and grants storage as a user would; returns the folder.
     */
    public static File photos(long... dates) throws IOException {
        storage();
        File dir = Files.createTempDirectory("photos").toFile();
        for (int i = 0; i < dates.length; i++) {
            Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
            // Each photo gets a different colour, with alpha forced opaque: 0x3355aa for the first
            // and 0x3355aa * 2 = 0x66ab54 for the second.
            bitmap.eraseColor(0xff000000 | (0x3355aa * (i + 1)));
            File file = new File(dir, "photo" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // The given time becomes the file's modified date.
            file.setLastModified(dates[i]);
        }
        // The provider reads this static folder, and setupContentProvider then registers it under
        // the authority media.
        MediaProvider.folder = dir;
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return dir;
    }

    /**
     * Opens the editor on the photo as the single picker does (next_action = Home's tool) and waits
     * until the photo is loaded.
     */
    public static MainActivity openEditor(File photo, String nextAction) throws InterruptedException {
        PeImageMediaItem item = new PeImageMediaItem();
        item.setId("1");
        item.setPath(photo.getAbsolutePath());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.putExtra("image_data", item);
        intent.putExtra("next_action", nextAction);
        MainActivity editor = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Waits up to 10 s of wall time, running one second of looper time per round, until the
        // editor's bitmap is set. One more second then lets work queued after loading run.
        for (long end = System.currentTimeMillis() + 10000; editor.currentBitmap == null; Thread.sleep(10)) {
            assertTrue("no photo", System.currentTimeMillis() < end);
            idle(1);
        }
        idle(1);
        return editor;
    }

    /** Lets the main looper run for the given seconds, as the screen would. */
    public static void idle(int seconds) {
        // idleFor advances the looper's clock by the duration and runs every task due within it,
        // without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The first view of the given type in the tree under root (root itself included), or null. */
    public static <T extends View> T find(View root, Class<T> type) {
        // Searches depth-first, children in index order, and returns the first match in that
        // order.
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** The first text view under root that shows the given text, or null. */
    public static View withText(View root, String text) {
        // contentEquals compares the characters shown, so labels held as other CharSequence types
        // match too.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Draws the activity's window into a PNG file; false when the window has no size yet. */
    public static boolean screenshot(Activity activity, File png) throws IOException {
        View root = activity.getWindow().getDecorView();
        // Before layout the decor view has zero size, and no bitmap can be made from it.
        if (root.getWidth() <= 0 || root.getHeight() <= 0)
            return false;
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream(png)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return true;
    }
}
