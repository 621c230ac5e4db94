package com.tormerix.app.photo.piceditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.tormerix.app.photo.piceditor.service.PeImageMediaItem;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerBarTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private MainActivity openEditor() throws Exception {
        File photo = new File(TestHost.photos(1765800000000L), "photo0.png");
        PeImageMediaItem item = new PeImageMediaItem();
        item.setId("1");
        item.setPath(photo.getAbsolutePath());
        Intent intent = new Intent(app, MainActivity.class);
        intent.putExtra("image_data", item);
        intent.putExtra("next_action", "sticker");
        MainActivity editor = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        for (long end = System.currentTimeMillis() + 10000; editor.currentBitmap == null; Thread.sleep(10)) {
            assertTrue("no photo", System.currentTimeMillis() < end);
            TestHost.idle(1);
        }
        TestHost.idle(1);
        return editor;
    }

    @Test
    public void barShowsEmojiGridAndTapAddsSticker() throws Exception {
        MainActivity editor = openEditor();
        ViewGroup panel = editor.findViewById(R.id.bar_sticker_container);
        TabLayout tabs = panel.findViewById(R.id.sticker_group);
        ViewPager pages = panel.findViewById(R.id.sticker_icon);
        System.out.println("tabs " + tabs.getTabCount() + " pages " + pages.getChildCount() + " w " + pages.getWidth());
        View page = pages.getChildAt(0);
        RecyclerView grid = page.findViewById(R.id.recycler_view);
        System.out.println("grid " + grid.getAdapter() + " children " + grid.getChildCount() + " banner " + page.findViewById(R.id.banner_root).getVisibility());
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        TestHost.idle(1);
        assertEquals(1, editor.snapView.getStStickerCanvasView().getStickersCount());
    }
}
