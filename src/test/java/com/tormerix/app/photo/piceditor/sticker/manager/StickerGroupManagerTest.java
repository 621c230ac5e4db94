/*
 * Tests StickerGroupManager against the local test server. fetchGroups loads the online group
 * list: getItems() merges it with the built-in Emoji group, while getCachedGroups() holds the
 * server groups alone. StickerDownloadUtil.downloadGroupZip must report a failed download through
 * its callback. Both tasks finish asynchronously, so each is handed a Result and awaited by
 * polling, with the main looper idled between checks.
 */
package com.tormerix.app.photo.piceditor.sticker.manager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.tormerix.app.photo.piceditor.TestHost;
import com.tormerix.app.photo.piceditor.sticker.StickerCallback;
import com.tormerix.app.photo.piceditor.sticker.model.StickerItem;

import java.util.ArrayList;
import java.util.List;

import local.server.Hosts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StickerGroupManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Records what a sticker task reports. */
    static class Result implements StickerCallback {
        /**
         * Set by the callbacks; await() stops as soon as either this or error is set, so a task
         * that reports neither fails after ten seconds.
         */
        boolean success;
        Error error;

        @Override
        public void onSuccess() {
            success = true;
        }

        @Override
        public void onProgress(int percent) {
        }

        @Override
        public void onError(Error error) {
            this.error = error;
        }

        void await() throws InterruptedException {
            long end = System.currentTimeMillis() + 10000;
            // Each round sleeps 10 ms and then idles the main looper so posted callbacks run. The
            // 10 second deadline fails the test with "no answer".
            while (!success && error == null) {
                assertTrue("no answer", System.currentTimeMillis() < end);
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }

    private StickerGroupManager fetch() throws Exception {
        // Every test starts the server and fetches afresh, and any fetch error fails the test
        // right here.
        TestHost.startServer();
        StickerGroupManager manager = new StickerGroupManager(context);
        Result result = new Result();
        manager.fetchGroups(result);
        result.await();
        assertNull(result.error);
        return manager;
    }

    private StickerItem group(StickerGroupManager manager, String name) {
        // Searches only the cached server groups, never Emoji, and matches getResName(), for
        // example "cats" rather than the display name "Cats".
        for (StickerItem group : manager.getCachedGroups()) {
            if (name.equals(group.getResName())) {
                return group;
            }
        }
        throw new AssertionError(name);
    }

    @Test
    public void groupListFromTheServerParsesIntoGroupsSortedBySortNum() throws Exception {
        StickerGroupManager manager = fetch();
        List<String> names = new ArrayList<>();
        for (StickerItem group : manager.getItems()) {
            names.add(group.getResName());
        }
        // Emoji stays first; the server lists cats (sort_num 2) before hearts (sort_num 1).
        assertArrayEquals(new String[]{"Emoji", "hearts", "cats"}, names.toArray());
        // getCachedGroups() holds just the two server groups, while getItems() has three once
        // Emoji is counted.
        assertEquals(2, manager.getCachedGroups().size());
        StickerItem cats = group(manager, "cats");
        assertEquals("Cats", cats.getName());
        // Fields parsed for cats: index 4, four stickers in its owner, and both locked and online,
        // whereas hearts is unlocked.
        assertEquals(4, cats.getIndex());
        assertEquals(4, cats.getOwner().getItems().size());
        assertTrue(cats.isLocked());
        assertTrue(cats.isOnline());
        assertFalse(group(manager, "hearts").isLocked());
        // The preview path carries the group's zip URL on the test server.
        assertEquals(Hosts.base + "/stickers/cats/data.zip", cats.getPreviewPath());
        // The Emoji group is local rather than online and holds 24 stickers.
        assertFalse(manager.getItems().get(0).isOnline());
        assertEquals(24, manager.getItems().get(0).getOwner().getItems().size());
    }

    @Test
    public void failedDownloadReachesTheErrorCallbackAndLeavesNoCompleteGroup() throws Exception {
        StickerItem cats = group(fetch(), "cats");
        // Points the group at a different zip so the download fails, as the asserted error shows.
        cats.setPreviewPath(Hosts.base + "/stickers/cats/missing.zip");
        Result download = new Result();
        StickerDownloadUtil.downloadGroupZip(cats, download);
        download.await();
        assertNotNull(download.error);
        assertFalse(download.success);
        // After the failure, neither the zip check nor the extraction check may pass for the
        // group.
        assertFalse(StickerDownloadUtil.isZipComplete(cats));
        assertFalse(StickerDownloadUtil.isDataExtracted(cats));
    }
}
