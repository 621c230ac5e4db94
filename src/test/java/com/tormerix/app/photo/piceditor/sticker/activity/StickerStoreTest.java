/*
 * Drives the sticker store end to end under Robolectric. Home's sticker icon starts the store, and
 * the store lists the groups served by the local test server. A row opens the detail screen, whose
 * button first downloads the group and then sends it back to Home as an apply request. Started
 * activities are only recorded, so each step pulls the queued intent with next() and builds the
 * target activity from it by hand. Background results arrive through the main looper, which
 * await() and click() drain.
 */
package com.tormerix.app.photo.piceditor.sticker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tormerix.app.photo.piceditor.R;
import com.tormerix.app.photo.piceditor.TestHost;
import com.tormerix.app.photo.piceditor.activity.HomeActivity;
import com.tormerix.app.photo.piceditor.sticker.manager.StickerDownloadUtil;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The sticker store as Home's sticker icon opens it, against the local content server. */
@RunWith(RobolectricTestRunner.class)
public class StickerStoreTest {
    /**
     * The application whose started-activity queue next() reads and whose files directory receives
     * the downloaded stickers.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private static void await(String what, BooleanSupplier done) throws InterruptedException {
        // Polls every 10 ms for up to 10 seconds, idling the main looper each round so results
        // posted from other threads are delivered. Once the deadline passes, the assertion fails
        // the test with the given message.
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean(); Thread.sleep(10)) {
            assertTrue(what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The next started activity of the given class, skipping others (Home's privacy screen). */
    private Intent next(String className) {
        // Each getNextStartedActivity call removes that intent, so skipped intents are gone for
        // later calls. An intent without a component, such as a chooser, is matched on its action
        // instead of a class name.
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; )
            if (className.equals(intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName()))
                return intent;
        throw new AssertionError("not started: " + className);
    }

    /** A tap; ButterKnife lets the next tap through once the main looper has run. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Extras cross a process boundary on a phone: the intent goes through a parcel. */
    private static Intent parcelled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // Rewinds to the start so createFromParcel reads back what was just written.
        parcel.setDataPosition(0);
        return Intent.CREATOR.createFromParcel(parcel);
    }

    @Test
    public void downloadedGroupAppliesBackToTheAskingScreen() throws Exception {
        TestHost.startServer();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.sticker_icon).performClick();
        // The icon click only queued the start, so the store is built here from that queued
        // intent.
        StickerStoreActivity store = Robolectric.buildActivity(StickerStoreActivity.class,
                next(StickerStoreActivity.class.getName())).setup().get();
        RecyclerView rows = store.findViewById(R.id.recycler);
        // The test server is expected to yield exactly two groups in the list.
        await("no groups", () -> rows.getAdapter().getItemCount() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        // A tap on a row or its button while a refresh waits for layout does nothing.
        RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(0);
        rows.getAdapter().notifyDataSetChanged();
        row.itemView.performClick();
        row.itemView.findViewById(R.id.download).performClick();
        // After the pending refresh has run, the row is looked up again rather than reusing the
        // old holder, and this tap must open the detail screen.
        shadowOf(Looper.getMainLooper()).idle();
        click(rows.findViewHolderForAdapterPosition(0).itemView);

        StickerStoreDetailActivity detail = Robolectric.buildActivity(StickerStoreDetailActivity.class,
                parcelled(next(StickerStoreDetailActivity.class.getName()))).setup().get();
        TextView button = detail.findViewById(R.id.download);
        assertEquals("Download", button.getText().toString());
        click(button);
        // The label turns to Apply only when the download has ended, which the polling waits for.
        await("no download", () -> "Apply".contentEquals(button.getText()));
        assertEquals(100, ((ProgressBar) detail.findViewById(R.id.loading_progress)).getProgress());
        assertTrue(StickerDownloadUtil.isZipComplete(detail.group));
        // The hearts group's files must exist as 1.data to 3.data under StickerCache/hearts/data,
        // each non-empty.
        File data = new File(app.getFilesDir(), "StickerCache/hearts/data");
        for (int i = 1; i <= 3; i++)
            assertTrue(new File(data, i + ".data").length() > 0);

        // A second tap on the same button, now labelled Apply, must start Home with the collage
        // request and the group's display name.
        click(button);
        Intent back = next(HomeActivity.class.getName());
        assertEquals("collage", back.getStringExtra("new_intent"));
        assertEquals("Hearts", back.getStringExtra("sticker_group_name"));

        // Both screens carry a share button, and each must start a chooser that wraps an
        // ACTION_SEND intent.
        for (Activity screen : new Activity[]{detail, store}) {
            click(screen.findViewById(R.id.btn_share));
            assertEquals(Intent.ACTION_SEND, next(Intent.ACTION_CHOOSER).<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());
        }
        // Back is tapped through click() so the main looper runs before finishing is checked.
        click(detail.findViewById(R.id.btn_back));
        assertTrue(detail.isFinishing());
        click(store.findViewById(R.id.btn_back));
        assertTrue(store.isFinishing());
    }
}
