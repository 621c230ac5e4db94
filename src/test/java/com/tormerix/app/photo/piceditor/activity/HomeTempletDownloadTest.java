/*
 * Tests Home's templet download dialog against the local test server. A templet from the server's
 * list is stored, Home is told it was selected, and the test polls the fragment manager until the
 * dialog exists and its view model reports success. Tapping the progress text then applies the
 * templet, which opens the effect photo picker with the path of the downloaded file. A second test
 * serves the image without a length and expects the same success.
 */
package com.tormerix.app.photo.piceditor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.tormerix.app.photo.piceditor.TestHost;
import com.tormerix.app.photo.piceditor.effect.DownloadClient;
import com.tormerix.app.photo.piceditor.effect.DownloadState;
import com.tormerix.app.photo.piceditor.effect.c.TempletService;
import com.tormerix.app.photo.piceditor.effect.data.TempletRepository;
import com.tormerix.app.photo.piceditor.effect.data.model.Templet;

import java.io.File;
import java.util.concurrent.Executors;

import local.server.Hosts;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Home's template download: the dialog downloads the templet, then a tap applies it. */
@RunWith(RobolectricTestRunner.class)
public class HomeTempletDownloadTest {

    @After
    public void resetHosts() {
        Hosts.base = null;
    }

    /** The stored templet of that id, from the server's template list. */
    private static Templet storedTemplet(TempletRepository repository, String id) throws Exception {
        // execute() blocks until the group list is fetched, then every group is stored.
        repository.saveAll(TempletService.fetchGroups().execute().body());
        Templet templet = null;
        // The lookup is repeated on a fresh executor, with no deadline, until the templet is
        // found.
        while (templet == null) {
            templet = Executors.newSingleThreadExecutor().submit(() -> repository.findTemplet(id)).get();
        }
        return templet;
    }

    /** Opens Home, picks the templet and waits for the dialog's download to succeed. */
    private static HomeActivity.DownloadDialogFragment download(HomeActivity activity, Templet templet) throws Exception {
        // Selecting the templet shows the dialog, tagged with its class name.
        activity.onTemplateSelected(templet);
        HomeActivity.DownloadDialogFragment dialog = null;
        long end = System.currentTimeMillis() + 15000;
        // Both the fragment and a success result are needed before returning; after 15 s the test
        // fails with "no success".
        while (dialog == null || dialog.viewModel.getResultLiveData().getValue() != DownloadState.success) {
            assertTrue("no success", System.currentTimeMillis() < end);
            Thread.sleep(20);
            TestHost.idle(1);
            dialog = (HomeActivity.DownloadDialogFragment) activity.getSupportFragmentManager()
                    .findFragmentByTag(HomeActivity.DownloadDialogFragment.class.getName());
        }
        return dialog;
    }

    @Test
    public void downloadsThenAppliesTemplet() throws Exception {
        TestHost.startServer();
        Application app = RuntimeEnvironment.getApplication();
        TempletRepository repository = TempletRepository.getInstance(app);
        Templet templet = storedTemplet(repository, "love_2");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Clears the starts Home queued on opening, so the next read is the one caused by Apply.
        shadowOf(activity).clearNextStartedActivities();

        HomeActivity.DownloadDialogFragment dialog = download(activity, templet);
        // This deadline bounds the wait below for the stored mark.
        long end = System.currentTimeMillis() + 15000;
        // The banner and icon are loaded by now; Apply still has room to be seen and tapped.
        assertTrue(dialog.progressText.getHeight() > 0);
        // After success, the progress text serves as the Apply control.
        dialog.progressText.performClick();
        TestHost.idle(1);

        // The file name is the templet id inside the download directory.
        String path = new File(DownloadClient.getDownloadDir(app), "love_2").getPath();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EffectPhotoActivity.class.getName(), next.getComponent().getClassName());
        // This intent uses the key "template_key", and its templet's imageData is now the local
        // file path.
        assertEquals(path, next.<Templet>getParcelableExtra("template_key").imageData);
        assertTrue(new File(path).exists());
        Templet stored = Executors.newSingleThreadExecutor().submit(() -> repository.findTemplet("love_2")).get();
        // The stored state can lag behind the file, so it is read again every 20 ms until it is
        // marked downloaded.
        while (!stored.state.downloaded) {
            assertTrue("not marked", System.currentTimeMillis() < end);
            Thread.sleep(20);
            stored = Executors.newSingleThreadExecutor().submit(() -> repository.findTemplet("love_2")).get();
        }
    }

    /** A server that sends the file in chunks with no length: the dialog still reaches success. */
    @Test
    public void downloadWithoutLengthSucceeds() throws Exception {
        TestHost.startServer();
        Templet templet = storedTemplet(TempletRepository.getInstance(RuntimeEnvironment.getApplication()), "love_1");
        // Under another id, so the stored love_1 is left as the server gave it.
        templet.uniqId = "love_1_chunked";
        // The same image is served without a length, so the download cannot know the total size in
        // advance; the test passes only if success is still reached.
        templet.imageUri = TestHost.serveWithoutLength("src/test/resources/server/templets/love_1/image.png");
        download(Robolectric.buildActivity(HomeActivity.class).setup().get(), templet);
    }
}
