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
     * Holds the database used both to run the query and to register the table observer.
     */
    final TempletRepository repository;

    /**
     * The same statement is run on every recompute, so it stays acquired until finalize releases
     * it.
     */
    private final android.arch.persistence.room.RoomSQLiteQuery query;

    /**
     * Created on the first compute and kept, so only one observer is ever registered per instance.
     */
    private android.arch.persistence.room.InvalidationTracker.Observer tableObserver;

    TempletListLiveData(TempletRepository repository, android.arch.persistence.room.RoomSQLiteQuery query) {
        this.repository = repository;
        this.query = query;
    }

    @Override
    protected void finalize() {
        query.release();
    }

    @Override
    protected List<TempletGroupItem> compute() {
        // compute runs again after every invalidation, and the null check keeps registration to
        // the first run. The three table names are the tables joined in the query.
        if (null == tableObserver) {
            tableObserver = new TempletIndexObserver(this, "TempletIndexInfo", "TempletGroup", "Templet");
            repository.database.getInvalidationTracker().addObserver(tableObserver);
        }
        // The finally block closes the cursor even when a column lookup throws.
        Cursor cursor = repository.database.query(query);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException when the result set has no
            // such column.
            final int groupIdIndex = cursor.getColumnIndexOrThrow("GROUP_ID");
            final int UniqIdIndex = cursor.getColumnIndexOrThrow("UNIQID");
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
            final int downloadIndex = cursor.getColumnIndexOrThrow("download");
            final int localIndex = cursor.getColumnIndexOrThrow("local");
            final int recommendIndex = cursor.getColumnIndexOrThrow("recommend");
            final int downloadTimeIndex = cursor.getColumnIndexOrThrow("downloadTime");
            final int homeBannerIndex = cursor.getColumnIndexOrThrow("homeBanner");
            final int homeCellIndex = cursor.getColumnIndexOrThrow("homeCell");
            // One item is added per row, so a group with three templets yields three items
            // carrying the same group id.
            final List<TempletGroupItem> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Templet _tmpTemplet;
                // A Templet is built when any of its columns is non-null in this row. Otherwise
                // the item keeps a null templet.
                if (!cursor.isNull(UniqIdIndex) || !cursor.isNull(templetIdIndex) || !cursor.isNull(idIndex) || !cursor.isNull(uniqIdIndex) || !cursor.isNull(templetNameIndex) || !cursor.isNull(idIndex) || !cursor.isNull(uniqIdIndex) || !cursor.isNull(templetNameIndex) || !cursor.isNull(iconUriIndex) || !cursor.isNull(imageUriIndex) || !cursor.isNull(bannerUriIndex) || !cursor.isNull(previewImageUriIndex) || !cursor.isNull(sortIdIndex) || !cursor.isNull(previewDescIndex) || !cursor.isNull(imageDataIndex) || !cursor.isNull(downloadIndex) || !cursor.isNull(localIndex) || !cursor.isNull(recommendIndex) || !cursor.isNull(downloadTimeIndex) || !cursor.isNull(homeBannerIndex) || !cursor.isNull(homeCellIndex)) {
                    TempletState _tmpState1;
                    // State is null only when all six state columns are null.
                    if (!cursor.isNull(downloadIndex) || !cursor.isNull(localIndex) || !cursor.isNull(recommendIndex) || !cursor.isNull(downloadTimeIndex) || !cursor.isNull(homeBannerIndex) || !cursor.isNull(homeCellIndex)) {
                        _tmpState1 = new TempletState();
                        // Any nonzero integer reads as true: 1 or 2 gives true, and 0 gives false.
                        _tmpState1.downloaded = cursor.getInt(downloadIndex) != 0;
                        _tmpState1.local = cursor.getInt(localIndex) != 0;
                        _tmpState1.recommended = cursor.getInt(recommendIndex) != 0;
                        _tmpState1.downloadTime = cursor.getLong(downloadTimeIndex);
                        _tmpState1.homeBanner = cursor.getInt(homeBannerIndex) != 0;
                        _tmpState1.homeCell = cursor.getInt(homeCellIndex) != 0;

                    } else {
                        _tmpState1 = null;
                    }
                    _tmpTemplet = new Templet();
                    _tmpTemplet.uniqId = cursor.getString(UniqIdIndex);
                    _tmpTemplet.id = cursor.getInt(templetIdIndex);
                    _tmpTemplet.id = cursor.getInt(idIndex);
                    _tmpTemplet.uniqId = cursor.getString(uniqIdIndex);
                    _tmpTemplet.name = cursor.getString(templetNameIndex);
                    _tmpTemplet.iconUri = cursor.getString(iconUriIndex);
                    _tmpTemplet.imageUri = cursor.getString(imageUriIndex);
                    _tmpTemplet.bannerUri = cursor.getString(bannerUriIndex);
                    _tmpTemplet.previewImageUri = cursor.getString(previewImageUriIndex);
                    _tmpTemplet.sortId = cursor.getInt(sortIdIndex);
                    _tmpTemplet.previewDesc = cursor.getString(previewDescIndex);
                    _tmpTemplet.imageData = cursor.getString(imageDataIndex);
                    _tmpTemplet.state = _tmpState1;

                } else {
                    _tmpTemplet = null;
                }
                // Group fields are read on every row, whether or not a templet was built.
                final TempletGroupItem _item;
                _item = new TempletGroupItem();
                _item.groupId = cursor.getInt(groupIdIndex);
                _item.groupName = cursor.getString(groupNameIndex);
                _item.sortOrder = cursor.getInt(sortIndexIndex);
                _item.templet = _tmpTemplet;
                result.add(_item);
            }
            return result;
        } finally {
            cursor.close();
        }
    }
}
