/*
 * Runs the repository's group/templet join query and turns each cursor row into a
 * TempletGroupItem. Every item gets the row's group fields. When any templet column is non-null,
 * the item also gets a Templet, and that Templet gets a TempletState when any state column is
 * non-null. On the first compute, a TempletIndexObserver is registered on the database's
 * invalidation tracker for the three joined tables. The query object is kept for the lifetime of
 * the instance and reused on every compute.
 */
package com.tormerix.app.photo.piceditor.effect.data.templet;

import android.database.Cursor;

import com.tormerix.app.photo.piceditor.effect.data.model.Templet;
import com.tormerix.app.photo.piceditor.effect.data.model.TempletGroupItem;
import com.tormerix.app.photo.piceditor.effect.data.model.TempletState;

import java.util.ArrayList;
import java.util.List;

/**
 * Live list of templet groups joined with their templets; recomputed when one of the joined tables changes.
 */
class TempletListLiveData extends android.arch.lifecycle.ComputableLiveData<List<TempletGroupItem>> {

    /**
     * Gives access to the database, both for running the query and for its invalidation tracker.
     * It is package-visible so that TempletIndexObserver and the repository share the same
     * instance.
     */
    final TempletRepository repository;

    /**
     * Statement acquired by TempletRepository.getGroupsWithIndexes. Every compute reuses it, and
     * it is handed back only in finalize.
     */
    private final android.arch.persistence.room.RoomSQLiteQuery query;

    /**
     * Created lazily, so the observer is registered once per instance rather than once per
     * recompute.
     */
    private android.arch.persistence.room.InvalidationTracker.Observer tableObserver;

    TempletListLiveData(TempletRepository repository, android.arch.persistence.room.RoomSQLiteQuery query) {
        this.repository = repository;
        this.query = query;
    }

    @Override
    protected void finalize() {
        // Calls release() on the pooled Room statement only when this object is collected, because
        // every recompute needs the statement until then.
        query.release();
    }

    @Override
    protected List<TempletGroupItem> compute() {
        // The null check makes the registration happen only on the first compute. Later computes
        // reuse the same observer.
        if (null == tableObserver) {
            tableObserver = new TempletIndexObserver(this, "TempletIndexInfo", "TempletGroup", "Templet");
            repository.database.getInvalidationTracker().addObserver(tableObserver);
        }
        // Runs the join synchronously. The cursor is closed in finally, even if one of the column
        // lookups below throws.
        Cursor cursor = repository.database.query(query);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException if the select * result lacks a
            // column. Several names (ID, UNIQID) are looked up twice, and the same name always
            // yields the same index, so templetIdIndex equals idIndex and templetUniqIdIndex
            // equals uniqIdIndex.
            final int groupIdIndex = cursor.getColumnIndexOrThrow("GROUP_ID");
            final int templetUniqIdIndex = cursor.getColumnIndexOrThrow("UNIQID");
            final int templetIdIndex = cursor.getColumnIndexOrThrow("ID");
            final int groupNameIndex = cursor.getColumnIndexOrThrow("GROUP_NAME");
            final int sortIndexIndex = cursor.getColumnIndexOrThrow("SORT_INDEX");
            final int idIndex = cursor.getColumnIndexOrThrow("ID");
            final int uniqIdIndex = cursor.getColumnIndexOrThrow("UNIQID");
            final int templetNameIndex = cursor.getColumnIndexOrThrow("NAME");
            final int iconUriIndex = cursor.getColumnIndexOrThrow("ICON_URI");
            final int imageUriIndex = cursor.getColumnIndexOrThrow("IMAGE_URI");
            final int bannerUriIndex = cursor.getColumnIndexOrThrow("BANNER_URI");
            final int previewImageUriIndex = cursor.getColumnIndexOrThrow("PREVIEW_IMAGE_URI");
            final int sortIdIndex = cursor.getColumnIndexOrThrow("SORT_ID");
            final int previewDescIndex = cursor.getColumnIndexOrThrow("PREVIEW_DESC");
            final int imageDataIndex = cursor.getColumnIndexOrThrow("IMAGE_DATA");
            // The state columns use lower-case names (download, recommend) that differ from the
            // TempletState field names.
            final int downloadIndex = cursor.getColumnIndexOrThrow("download");
            final int localIndex = cursor.getColumnIndexOrThrow("local");
            final int recommendIndex = cursor.getColumnIndexOrThrow("recommend");
            final int downloadTimeIndex = cursor.getColumnIndexOrThrow("downloadTime");
            final int homeBannerIndex = cursor.getColumnIndexOrThrow("homeBanner");
            final int homeCellIndex = cursor.getColumnIndexOrThrow("homeCell");
            // Presized to the row count. Each row produces exactly one item, so a group joined
            // with three templets yields three items carrying the same group id.
            final List<TempletGroupItem> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Templet templet;
                // A Templet is built when at least one templet or state column in the row holds a
                // value. The item gets a null templet only when every one of these columns is
                // NULL.
                if (!cursor.isNull(templetUniqIdIndex) || !cursor.isNull(templetIdIndex) || !cursor.isNull(idIndex) || !cursor.isNull(uniqIdIndex) || !cursor.isNull(templetNameIndex) || !cursor.isNull(idIndex) || !cursor.isNull(uniqIdIndex) || !cursor.isNull(templetNameIndex) || !cursor.isNull(iconUriIndex) || !cursor.isNull(imageUriIndex) || !cursor.isNull(bannerUriIndex) || !cursor.isNull(previewImageUriIndex) || !cursor.isNull(sortIdIndex) || !cursor.isNull(previewDescIndex) || !cursor.isNull(imageDataIndex) || !cursor.isNull(downloadIndex) || !cursor.isNull(localIndex) || !cursor.isNull(recommendIndex) || !cursor.isNull(downloadTimeIndex) || !cursor.isNull(homeBannerIndex) || !cursor.isNull(homeCellIndex)) {
                    TempletState state;
                    // State is attached only if at least one of the six state columns is non-null.
                    // Otherwise templet.state is set to null further down.
                    if (!cursor.isNull(downloadIndex) || !cursor.isNull(localIndex) || !cursor.isNull(recommendIndex) || !cursor.isNull(downloadTimeIndex) || !cursor.isNull(homeBannerIndex) || !cursor.isNull(homeCellIndex)) {
                        state = new TempletState();
                        // Integer flags become booleans by comparison with zero: 0 gives false,
                        // and 1 or any other nonzero value gives true.
                        state.downloaded = cursor.getInt(downloadIndex) != 0;
                        state.local = cursor.getInt(localIndex) != 0;
                        state.recommended = cursor.getInt(recommendIndex) != 0;
                        state.downloadTime = cursor.getLong(downloadTimeIndex);
                        state.homeBanner = cursor.getInt(homeBannerIndex) != 0;
                        state.homeCell = cursor.getInt(homeCellIndex) != 0;

                    } else {
                        state = null;
                    }
                    templet = new Templet();
                    // The paired indexes are equal, so each of id and uniqId is written twice with
                    // the same cursor value.
                    templet.uniqId = cursor.getString(templetUniqIdIndex);
                    templet.id = cursor.getInt(templetIdIndex);
                    templet.id = cursor.getInt(idIndex);
                    templet.uniqId = cursor.getString(uniqIdIndex);
                    templet.name = cursor.getString(templetNameIndex);
                    templet.iconUri = cursor.getString(iconUriIndex);
                    templet.imageUri = cursor.getString(imageUriIndex);
                    templet.bannerUri = cursor.getString(bannerUriIndex);
                    templet.previewImageUri = cursor.getString(previewImageUriIndex);
                    templet.sortId = cursor.getInt(sortIdIndex);
                    templet.previewDesc = cursor.getString(previewDescIndex);
                    templet.imageData = cursor.getString(imageDataIndex);
                    // Either the TempletState built above or null. The Templet is never left
                    // holding a state from an earlier row, because state is reassigned on every
                    // row.
                    templet.state = state;

                } else {
                    templet = null;
                }
                final TempletGroupItem item;
                item = new TempletGroupItem();
                // Group fields are read for every row, whether or not a templet was built.
                item.groupId = cursor.getInt(groupIdIndex);
                item.groupName = cursor.getString(groupNameIndex);
                item.sortOrder = cursor.getInt(sortIndexIndex);
                item.templet = templet;
                result.add(item);
            }
            // An empty cursor yields an empty list, never null.
            return result;
        } finally {
            cursor.close();
        }
    }
}
