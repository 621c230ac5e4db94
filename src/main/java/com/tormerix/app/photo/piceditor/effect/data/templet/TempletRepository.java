/*
 * Room-backed access to templet index data. It inserts TempletKey rows through
 * TempletIndexInsertionAdapter inside a transaction, and exposes the group/templet join as
 * LiveData built by TempletListLiveData. The package-visible database field is what
 * TempletListLiveData uses to query and to register its table observer.
 */
package com.tormerix.app.photo.piceditor.effect.data.templet;

import android.arch.lifecycle.LiveData;

import com.tormerix.app.photo.piceditor.effect.data.model.TempletGroupItem;
import com.tormerix.app.photo.piceditor.effect.data.model.TempletKey;

import java.util.List;

public class TempletRepository implements TempletIndexDao {

    /**
     * Read directly by TempletListLiveData for queries and invalidation tracking.
     */
    final android.arch.persistence.room.RoomDatabase database;

    private final android.arch.persistence.room.EntityInsertionAdapter<TempletKey> insertionAdapter;

    public TempletRepository(android.arch.persistence.room.RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new TempletIndexInsertionAdapter(this, database);
    }

    @Override
    public void insertIndexInfos(TempletKey... idxTempletList) {
        // If insert throws, endTransaction runs without the success mark, so the whole batch rolls
        // back. Passing zero keys commits an empty transaction.
        database.beginTransaction();
        try {
            insertionAdapter.insert(idxTempletList);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public LiveData<List<TempletGroupItem>> getGroupsWithIndexes() {
        // The inner joins keep only index rows whose group and templet both exist, ordered by the
        // templet's SORT_ID, and bind 0 arguments. Each call acquires a new statement and creates
        // a new LiveData instance.
        final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire("select * from ((TempletIndexInfo  join TempletGroup on TempletIndexInfo.GROUP_ID=TempletGroup.ID )  join Templet on TempletIndexInfo.UNIQID= Templet.UNIQID ) order by Templet.SORT_ID", 0);
        return new TempletListLiveData(this, _statement).getLiveData();
    }

}
