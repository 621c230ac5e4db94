/*
 * Holds the list of sticker groups. A built-in Emoji group is loaded during construction.
 * fetchGroups asks a server for more groups, and parseGroups turns the reply into StickerItem
 * objects, sorts them by order and appends them after the built-in one. cachedGroups mirrors the
 * latest parsed set, and fetchedGroups remembers what the last parse appended so the next parse
 * can swap it out. Each group gets a StickerResourceList owner that builds its per-sticker
 * resources.
 */
package com.tormerix.app.photo.piceditor.sticker.manager;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tormerix.app.photo.piceditor.sticker.StickerCallback;
import com.tormerix.app.photo.piceditor.sticker.model.StickerItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import editor.lib.base.resource.BackgroundRes;

public class StickerGroupManager extends StickerListBase<StickerItem> {

    /**
     * This field has no initializer, so a value assigned by createStickerItem during the
     * superclass constructor survives. Each parse replaces its contents with the newly parsed
     * groups.
     */
    private CopyOnWriteArrayList<StickerItem> cachedGroups;

    /**
     * The groups that the previous parse appended to getItems; null until the first parse.
     */
    private List<StickerItem> fetchedGroups;

    public StickerGroupManager(Context context) {
        super(context);
    }

    @Override
    protected Collection<StickerItem> loadInitialItems() {
        // Called from the StickerListBase constructor before this class's constructor body runs.
        // Index 24 makes the owner build 24 sticker resources.
        return Arrays.asList(new StickerItem[]{createStickerItem("Emoji", 24, "emoji", "E")});
    }

    public CopyOnWriteArrayList<StickerItem> getCachedGroups() {
        if (this.cachedGroups == null) {
            this.cachedGroups = new CopyOnWriteArrayList();
        }
        return this.cachedGroups;
    }

    public void fetchGroups(StickerCallback callback) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("https://s");
        stringBuilder.append(new Random().nextInt(5) + 1);
        stringBuilder.append(".stickers.example/Material_library/public/V1/PhotoPlus/getGroupStickers?statue=2");

        b.c.a.j.a.g_2 request = b.c.a.b_2.b(local.server.Hosts.url(stringBuilder.toString()));
        request.a("getGroupStickers");
        ((b.c.a.j.b_2) request).a(new GroupFetchCallback(this, callback));
    }

    /**
     * Expects a root object with a data array. Each data element holds a conf array, and each conf
     * entry holds a material object plus is_h_banner and sort_num. Null or unparsable input yields
     * an empty list, which still clears the previously fetched groups. Fields map as coded:
     * data_size into timestamp (later compared with the zip length), data_zip into previewPath
     * (the download URL) and data_number into index (the sticker count).
     */
    void parseGroups(String jsonString) {

        List<StickerItem> groups = new ArrayList();
        JSONObject root;
        if (jsonString == null) {
            root = null;
        } else {
            try {
                root = JSON.parseObject(jsonString);
            } catch (Exception e) {
                root = null;
            }
        }
        boolean isJsonObject = root != null;
        JSONArray data = null;
        if (isJsonObject) {
            try {
                data = root.getJSONArray("data");
            } catch (Exception e) {
                // no "data" array, nothing to parse
            }
            if (data != null) {
                for (int i = 0; i < data.size(); i++) {
                    JSONArray conf = data.getJSONObject(i).getJSONArray("conf");
                    for (int j = 0; j < conf.size(); j++) {
                        try {
                            // A conf entry that throws anywhere in this block is skipped, and the
                            // rest still parse.
                            JSONObject entry = conf.getJSONObject(j);
                            JSONObject material = entry.getJSONObject("material");
                            StickerItem item = new StickerItem();
                            item.setResName(material.getString("name"));
                            item.setIconPath(material.getString("image"));
                            item.setTimestamp((long) material.getLong("data_size").longValue());
                            item.setPreviewPath(material.getString("data_zip"));
                            item.setName(material.getString("icon"));
                            item.setTag(material.getString("banner"));
                            item.setLocalPath(material.getString("thumbs"));
                            item.setVisible(true);
                            item.setIndex(material.getInteger("data_number").intValue());
                            item.setContext(getContext());
                            item.setOwner(new StickerResourceList(getContext(), item));
                            item.setIconType(BackgroundRes.BackgroundType.CACHE);
                            item.setImageType(BackgroundRes.BackgroundType.CACHE);
                            // A separate try keeps the group when sort_num is missing or not
                            // numeric, falling back to order 1; for example, "abc" gives order 1.
                            // Locked is set first, so a valid is_h_banner of "1" still locks the
                            // group.
                            try {
                                item.setLocked("1".equals(entry.getString("is_h_banner")));
                                item.setOrder(Integer.parseInt(entry.getString("sort_num")));
                            } catch (Exception e) {
                                item.setOrder(1);
                            }
                            groups.add(item);
                        } catch (Exception e) {
                            // skip malformed entry
                        }
                    }
                }
            }
        }
        // Groups are sorted ascending by order before publishing.
        Collections.sort(groups, new StickerGroupComparator(this));
        // The existing list object is reused when present, so callers holding getCachedGroups see
        // the new contents. The built-in group it may hold is dropped here.
        if (this.cachedGroups == null) {
            this.cachedGroups = new CopyOnWriteArrayList(groups);
        } else {
            this.cachedGroups.clear();
            this.cachedGroups.addAll(groups);
        }
        // Groups from the previous parse are removed before appending. Emoji stays first, and each
        // fetched group appears in items once.
        if (this.fetchedGroups != null) {
            getItems().removeAll(this.fetchedGroups);
        }
        this.fetchedGroups = groups;
        getItems().addAll(this.cachedGroups);
    }

    /**
     * Builds a built-in group whose icon comes from the assets under sticker/<image>/; for
     * example, emoji gives sticker/emoji/icon.png. The group is added to cachedGroups only if it
     * is visible.
     */
    private StickerItem createStickerItem(String title, int index, String image, String path) {
        StickerItem item = new StickerItem();
        item.setResName(title);
        item.setImageUrl(image);
        item.setIndex(index);
        item.setFilePath(path);
        item.setContext(getContext());
        item.setIconType(BackgroundRes.BackgroundType.ASSERT);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("sticker/");
        stringBuilder.append(image);
        stringBuilder.append("/icon.png");
        item.setIconPath(stringBuilder.toString());
        // The owner is created after the file path, image URL and index are set, because
        // StickerResourceList reads them in its constructor.
        item.setOwner(new StickerResourceList(getContext(), item));
        if (item.isVisible()) {
            if (this.cachedGroups == null) {
                this.cachedGroups = new CopyOnWriteArrayList();
            }
            this.cachedGroups.add(item);
        }
        return item;
    }
}
