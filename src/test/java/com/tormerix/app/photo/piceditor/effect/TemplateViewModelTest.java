/*
 * Starts the TestHost server, builds TemplateViewModel over TempletRepository and waits on its
 * templets LiveData. It waits until the groups fetched from the server have been written to Room
 * and read back as three TempletGroupItem rows. The first test checks the order, full URIs and
 * flags of those rows; the second starts two fetches into the same repository and expects no extra
 * rows.
 */
package com.tormerix.app.photo.piceditor.effect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.tormerix.app.photo.piceditor.TestHost;
import com.tormerix.app.photo.piceditor.effect.data.TempletRepository;
import com.tormerix.app.photo.piceditor.effect.data.model.TempletGroupItem;

import java.util.ArrayList;
import java.util.List;

import local.server.Hosts;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The template store's groups: fetched from the content server into Room and read back grouped. */
@RunWith(RobolectricTestRunner.class)
public class TemplateViewModelTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        TestHost.startServer();
    }

    @After
    public void resetHosts() {
        Hosts.base = null;
    }

    /** Waits for the view model's groups to hold the server's three templets, then a little longer. */
    private static List<TempletGroupItem> awaitGroups(TemplateViewModel viewModel) throws InterruptedException {
        List<List<TempletGroupItem>> seen = new ArrayList<>();
        // observeForever needs no lifecycle owner. Every emitted list is kept so the last one can
        // be inspected.
        viewModel.getTemplets().observeForever(seen::add);
        long end = System.currentTimeMillis() + 10000;
        // Loops until the latest emission holds three items, failing after 10 seconds.
        while (seen.isEmpty() || seen.get(seen.size() - 1).size() < 3) {
            assertTrue("no groups stored", System.currentTimeMillis() < end);
            Thread.sleep(20);
            TestHost.idle(1);
        }
        // The extra 500 ms lets a later emission, such as one from a second fetch adding rows,
        // arrive before the last list is returned.
        Thread.sleep(500);
        TestHost.idle(1);
        return seen.get(seen.size() - 1);
    }

    @Test
    public void groupsFromServerLandInRoomGroupedAndSorted() throws Exception {
        List<TempletGroupItem> items = awaitGroups(new TemplateViewModel(TempletRepository.getInstance(app)));

        // The server lists Sea before Love and love_2 before love_1; the entry without material is dropped.
        List<String> order = new ArrayList<>();
        for (TempletGroupItem item : items) {
            order.add(item.groupName + "/" + item.sortOrder + "/" + item.templet.uniqId);
        }
        // The Love rows (sortOrder 1) come before Sea (sortOrder 2), and within Love love_1 comes
        // before love_2, the reverse of the server's order.
        assertEquals("[Love/1/love_1, Love/1/love_2, Sea/2/sea_1]", order.toString());
        TempletGroupItem first = items.get(0);
        // Image and icon URIs are stored as full addresses built on the server base.
        assertEquals(Hosts.base + "/templets/love_1/image.png", first.templet.imageUri);
        assertEquals(Hosts.base + "/templets/love_1/icon.png", first.templet.iconUri);
        assertTrue(first.templet.state.recommended);
    }

    @Test
    public void secondFetchDoesNotDuplicate() throws Exception {
        TempletRepository repository = TempletRepository.getInstance(app);
        // This view model is created only so that its fetch runs alongside the next one's. Three
        // rows afterwards means the two fetches did not store the templets twice.
        new TemplateViewModel(repository);
        List<TempletGroupItem> items = awaitGroups(new TemplateViewModel(repository));

        assertEquals(3, items.size());
    }
}
