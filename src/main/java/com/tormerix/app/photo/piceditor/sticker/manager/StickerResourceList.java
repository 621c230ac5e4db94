/*
 * Builds one group's sticker resources, numbered 1 up to the group's index, as soon as the list is
 * constructed. A visible group's resources point to extracted files at cacheDir + data/<n>.data.
 * Other groups point to the assets at sticker/<imageUrl>/<n>.png. Each resource is named with the
 * group's file path followed by its number.
 */
package com.tormerix.app.photo.piceditor.sticker.manager;

import android.content.Context;

import com.tormerix.app.photo.piceditor.sticker.model.StickerItem;

import java.io.File;
import java.util.concurrent.CopyOnWriteArrayList;

import editor.lib.base.resource.BackgroundRes;
import stickerlib.core.base.res.StickerImageRes;

public class StickerResourceList extends SourcedStickerList<StickerImageRes> {

    public StickerResourceList(Context context, StickerItem sticker) {
        super(context, sticker);
        initResources();
    }

    private StickerImageRes createResource(int index) {

        // The image and the icon start with the same data path. For example, cacheDir /c/g/ and
        // number 3 give /c/g/data/3.data. No separator is added after cacheDir, so the cache
        // directory string must end with one.
        StickerImageRes resource = createDataResource(getGroup().getFilePath() + index, false,
                getGroup().getCacheDir() + "data" + File.separator + index + ".data",
                getGroup().getCacheDir() + "data" + File.separator + index + ".data");
        if (getGroup().isVisible()) {
            resource.setFromFile(true);
        } else {
            // For a group that is not visible, both paths are replaced with asset paths; imageUrl
            // emoji and number 5 give sticker/emoji/5.png.
            resource.setFromFile(false);
            StringBuilder iconPath = new StringBuilder();
            iconPath.append("sticker/");
            iconPath.append(getGroup().getImageUrl());
            StringBuilder iconFileName = new StringBuilder();
            String slash = "/";
            iconFileName.append(slash);
            iconFileName.append(index);
            iconFileName.append(".png");
            iconPath.append(iconFileName.toString());
            resource.setIconPath(iconPath.toString());

            StringBuilder imagePath = new StringBuilder();
            imagePath.append("sticker/");
            imagePath.append(getGroup().getImageUrl());
            StringBuilder imageFileName = new StringBuilder();
            imageFileName.append(slash);
            imageFileName.append(index);
            imageFileName.append(".png");
            imagePath.append(imageFileName.toString());
            resource.setImagePath(imagePath.toString());
        }
        return resource;
    }

    private void initResources() {
        this.items = new CopyOnWriteArrayList();
        // Numbering starts at 1. Index 24 yields 24 resources, and an index of 0 or less leaves
        // the list empty.
        for (int i = 1; i <= getGroup().getIndex(); i++) {
            this.items.add(createResource(i));
        }
    }

    StickerItem getGroup() {
        // The cast holds because the constructor accepts only a StickerItem as the source.
        return (StickerItem) super.getSource();
    }

    /**
     * force is stored as the marked flag. Both types are set to ASSERT whatever the visible flag
     * is.
     */
    StickerImageRes createDataResource(String image, boolean force, String dataPath, String bannerPath) {
        StickerImageRes resource = new StickerImageRes();
        resource.setName(image);
        resource.setImagePath(dataPath);
        resource.setIconPath(bannerPath);
        resource.setContext(getContext());
        resource.setMarked(force);
        resource.setFromFile(getGroup().isVisible());
        resource.setImageType(BackgroundRes.BackgroundType.ASSERT);
        resource.setIconType(BackgroundRes.BackgroundType.ASSERT);
        return resource;
    }

}
