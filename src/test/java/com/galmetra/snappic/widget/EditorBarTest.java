package com.galmetra.snappic.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import lib.editor.core.bar.listener.BarViewControlListener;

/** The edit bar as MainActivity.showEditorBar builds it: the edit item hands a copy on for cropping. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EditorBarTest {
    @Test
    public void editItemHandsACopyToCropAndCancelCloses() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        Bitmap src = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        src.eraseColor(Color.GREEN);
        EditorBar bar = new EditorBar(activity, src);
        List<Object> events = new ArrayList<>();
        bar.setBarViewControlListener(new BarViewControlListener() {
            @Override public void onApply(Bitmap bitmap) { events.add(bitmap); }
            @Override public void onCancel() { events.add("cancel"); }
        });
        bar.setOnCropClickListener(events::add);
        activity.setContentView(bar);

        bar.editItemLayout.performClick();
        assertEquals(0, events.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(1, events.size());
        Bitmap copy = (Bitmap) events.get(0);
        assertNotSame(src, copy);
        assertTrue(copy.sameAs(src));

        new EditorCancelClickListener(bar).onClick(null);
        assertEquals("cancel", events.get(1));
    }
}
