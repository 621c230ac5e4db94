package stickerlib.core.base.res;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import com.tormerix.app.photo.piceditor.sticker.manager.StickerGroupManager;
import com.tormerix.app.photo.piceditor.sticker.model.StickerItem;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerImageResTest {

    @Test
    public void bundledGroupListsEveryStickerImageOfItsAssetFolder() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        StickerItem emoji = new StickerGroupManager(context).getItems().get(0);
        List<StickerImageRes> images = emoji.getOwner().getItems();
        // the folder holds the numbered sticker images and the group icon
        assertEquals(context.getAssets().list("sticker/emoji").length - 1, images.size());
        for (int i = 0; i < images.size(); i++) {
            StickerImageRes image = images.get(i);
            assertFalse(image.isFromFile());
            assertEquals("sticker/emoji/" + (i + 1) + ".png", image.getImagePath());
            assertNotNull(image.getImageBitmap());
        }
    }
}
