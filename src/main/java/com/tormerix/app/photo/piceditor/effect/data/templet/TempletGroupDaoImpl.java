/*
 * Writes TempletTag groups to the database through one reusable insertion adapter. Each call wraps
 * the entire batch in a transaction.
 */
package com.tormerix.app.photo.piceditor.effect.data.templet;

import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;

import com.tormerix.app.photo.piceditor.effect.data.model.TempletTag;

@SuppressWarnings("unchecked")
public class TempletGroupDaoImpl implements TempletGroupDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter insertionAdapter;

  public TempletGroupDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new TempletGroupInsertionAdapter(this, database);
  }

  @Override
  public void insertGroups(TempletTag... tempAndGroupModels) {
    // Either every group in the call is written or, if the insert throws, the rollback leaves none
    // of them.
    database.beginTransaction();
    try {
      insertionAdapter.insert(tempAndGroupModels);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
