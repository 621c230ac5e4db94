package com.tormerix.app.photo.piceditor.freecollage;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.tormerix.app.photo.piceditor.R;
import com.tormerix.app.photo.piceditor.TestHost;
import com.tormerix.app.photo.piceditor.freecollage.core.FreeCollageCanvasView;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FreeCollageScratch {
    @Test
    public void run() throws Exception {
        TestHost.startServer();
        TestHost.photos(1000, 2000, 3000);
        ArrayList<String> uris = new ArrayList<>();
        for (int i = 1; i <= 3; i++) uris.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + i);
        Intent intent = new Intent().putStringArrayListExtra("uris", uris);
        FreeCollageActivity a = Robolectric.buildActivity(FreeCollageActivity.class, intent).setup().get();
        for (int i = 0; i < 50; i++) { Thread.sleep(50); TestHost.idle(1); }
        FreeCollageCanvasView canvas = (FreeCollageCanvasView) a.collageView.getChildAt(1);
        System.out.println("items " + canvas.getFreeCollages().size() + " w " + canvas.getWidth());
        TestHost.screenshot(a, new File("/tmp/free1.png"));
        System.out.println("canvas " + canvas.getWidth() + "x" + canvas.getHeight() + " top " + canvas.getTop() + " view " + a.collageView.getHeight());
        for (com.tormerix.app.photo.piceditor.freecollage.core.CollageItem it : canvas.getFreeCollages()) {
            com.tormerix.app.photo.piceditor.freecollage.core.ItemTransform t = it.getContent().getTransform();
            System.out.println(" item c " + java.util.Arrays.toString(t.getCenter()) + " tl " + java.util.Arrays.toString(t.getTopLeft()) + " br " + java.util.Arrays.toString(t.getBottomRight()) + " bmp " + it.getContent().getMainBitmap().getWidth());
        }
        a.findViewById(R.id.reset_button).performClick();
        String[] keys = {"frame", "ratio", "background", "filter", "sticker", "text"};
        android.support.v7.widget.RecyclerView rv = a.findViewById(R.id.filterItemRecycler);
        for (int k = 0; k < rv.getAdapter().getItemCount(); k++) {
            if (k == 0) continue; // add -> finish
            View child = rv.getLayoutManager().findViewByPosition(k);
            System.out.println("click " + k + " " + child);
            if (child == null) continue;
            child.performClick();
            TestHost.idle(1);
            System.out.println(" holder children " + a.barHolder.getChildCount() + " bar " + a.barContainer.getCurrentCollageBar());
            TestHost.screenshot(a, new File("/tmp/free-bar" + k + ".png"));
        }
        a.findViewById(R.id.save_button).performClick();
        for (int i = 0; i < 50; i++) { Thread.sleep(50); TestHost.idle(1); }
        Intent next = shadowOf(a).getNextStartedActivity();
        System.out.println("next " + next);
        while (next != null) { System.out.println(" " + next.getComponent() + " " + next.getExtras()); next = shadowOf(a).getNextStartedActivity(); }
    }
}
