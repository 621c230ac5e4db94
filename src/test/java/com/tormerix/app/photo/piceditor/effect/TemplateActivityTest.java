/*
 * Runs TemplateActivity against the local TestHost server. Before each test the server's template
 * groups are fetched through TempletService and saved in TempletRepository, and the tests then
 * open the activity on a stored templet. The download helper polls the activity's
 * TemplateViewModel until its status is success and fails at once on fail. The tests then check
 * the downloaded file, the button text, and the downloaded flag and image path kept in Room, or,
 * after a cancel, that none of these changed. Hosts.base is cleared after each test so one test's
 * server address does not carry into the next.
 */
package com.tormerix.app.photo.piceditor.effect;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.tormerix.app.photo.piceditor.AppViewModelFactory;
import com.tormerix.app.photo.piceditor.R;
import com.tormerix.app.photo.piceditor.TestHost;
import com.tormerix.app.photo.piceditor.effect.c.TempletService;
import com.tormerix.app.photo.piceditor.effect.data.TempletRepository;
import com.tormerix.app.photo.piceditor.effect.data.model.Templet;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.Executors;

import local.server.Hosts;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The template store's download dialog: progress to the file, cancel, and the stored flag. */
@RunWith(RobolectricTestRunner.class)
public class TemplateActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private TempletRepository repository;

    @Before
    public void storeGroups() throws Exception {
        TestHost.startServer();
        repository = TempletRepository.getInstance(app);
        // saveAll gets the group list the server returns; stored below polls because the row may
        // not be readable straight away.
        repository.saveAll(TempletService.fetchGroups().execute().body());
    }

    @After
    public void resetHosts() {
        Hosts.base = null;
    }

    /** The templet as Room holds it, read off the main thread once stored. */
    private Templet stored(String uniqId) throws Exception {
        Templet templet = null;
        // Gives up after 10 seconds. Each query runs on a new single-thread executor and the test
        // blocks on its result.
        long end = System.currentTimeMillis() + 10000;
        while (templet == null) {
            assertTrue("not stored", System.currentTimeMillis() < end);
            templet = Executors.newSingleThreadExecutor().submit(() -> repository.findTemplet(uniqId)).get();
        }
        return templet;
    }

    private TemplateActivity open(Templet templet, boolean showDialog) {
        Intent intent = new Intent(app, TemplateActivity.class).putExtra("download_mode", true)
                .putExtra("templet_key", templet).putExtra("download_dialog_show", showDialog);
        return Robolectric.buildActivity(TemplateActivity.class, intent).setup().get();
    }

    private TemplateViewModel viewModel(TemplateActivity activity) {
        // Going through ViewModelProviders with the activity and the app factory returns the same
        // TemplateViewModel instance the activity uses, so its status is the one the dialog
        // drives.
        return ViewModelProviders.of(activity, AppViewModelFactory.getInstance(app)).get(TemplateViewModel.class);
    }

    /** Opens the templet's download dialog and waits for the download to succeed. */
    private TemplateActivity download(Templet templet) throws Exception {
        TemplateActivity activity = open(templet, true);
        TemplateViewModel viewModel = viewModel(activity);
        long end = System.currentTimeMillis() + 15000;
        // Waits up to 15 seconds. A fail status ends the wait at once instead of running the clock
        // out, and each pass sleeps 20 ms and calls TestHost.idle so background progress can reach
        // the view model.
        while (viewModel.getStatus().getValue() != DownloadState.success) {
            assertTrue("no success", System.currentTimeMillis() < end);
            assertNotEquals(DownloadState.fail, viewModel.getStatus().getValue());
            Thread.sleep(20);
            TestHost.idle(1);
        }
        return activity;
    }

    @Test
    public void downloadWritesFileAndMarksTempletDownloaded() throws Exception {
        TemplateActivity activity = download(stored("love_1"));
        // A second 15-second deadline, for the downloaded flag that is polled below.
        long end = System.currentTimeMillis() + 15000;

        // The file is named after the templet's uniqId inside the download directory and must
        // match the server's image byte for byte.
        File file = new File(DownloadClient.getDownloadDir(app), "love_1");
        assertArrayEquals(Files.readAllBytes(Paths.get("src/test/resources/server/templets/love_1/image.png")),
                Files.readAllBytes(file.toPath()));
        assertEquals("Apply", ((TextView) activity.findViewById(R.id.download_text)).getText().toString());
        Templet templet = stored("love_1");
        // The flag is re-read from Room until it is set, since it can land after the status
        // already showed success.
        while (!templet.state.downloaded) {
            assertTrue("not marked", System.currentTimeMillis() < end);
            Thread.sleep(20);
            templet = stored("love_1");
        }
        // imageData ends up holding the local file path, not the server URI.
        assertEquals(file.getPath(), templet.imageData);
    }

    /** A server that sends the file in chunks with no length: the dialog still reaches success. */
    @Test
    public void downloadWithoutLengthSucceeds() throws Exception {
        Templet templet = stored("sea_1");
        // Under another id, so the stored sea_1 is left as the server gave it.
        templet.uniqId = "sea_1_chunked";
        templet.imageUri = TestHost.serveWithoutLength("src/test/resources/server/templets/sea_1/image.png");
        // The changed templet reaches the activity only through the intent, so the Room row sea_1
        // keeps its server values.
        download(templet);
    }

    @Test
    public void cancelledDownloadLeavesTempletNotDownloaded() throws Exception {
        TemplateActivity activity = open(stored("sea_1"), false);
        Fragment detail = activity.getSupportFragmentManager().getFragments().get(0);
        detail.getView().findViewById(R.id.download).performClick();
        // Runs the click's pending fragment transaction, so the dialog can be found by its
        // class-name tag.
        detail.getChildFragmentManager().executePendingTransactions();
        DialogFragment dialog = (DialogFragment) detail.getChildFragmentManager()
                .findFragmentByTag(TemplateActivity.DownloadDialog.class.getName());
        dialog.getView().findViewById(R.id.icon_cancel).performClick();
        // Four 100 ms pauses with idling give a download that slipped past the cancel time to
        // report success, which the checks would then catch.
        for (int i = 0; i < 4; i++) {
            Thread.sleep(100);
            TestHost.idle(1);
        }

        assertNotEquals(DownloadState.success, viewModel(activity).getStatus().getValue());
        assertEquals("Download", ((TextView) activity.findViewById(R.id.download_text)).getText().toString());
        // sea_1 must still be stored as not downloaded.
        assertFalse(stored("sea_1").state.downloaded);
    }
}
