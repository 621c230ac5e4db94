/*
 * Binds TempletKey values into the insert statement for the TempletIndexInfo table. The key's id
 * fills GROUP_ID and its uniqId fills UNIQID.
 */
package com.tormerix.app.photo.piceditor.effect.data.templet;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;

import com.tormerix.app.photo.piceditor.effect.data.model.TempletKey;

@SuppressWarnings("unchecked")
class TempletIndexInsertionAdapter extends EntityInsertionAdapter<TempletKey> {
  @Override
  public String createQuery() {
    // OR REPLACE makes a repeated key overwrite the existing row instead of failing the insert.
    return "INSERT OR REPLACE INTO `TempletIndexInfo`(`GROUP_ID`,`UNIQID`) VALUES (?,?)";
  }

  TempletIndexInsertionAdapter(final TempletRepository dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, TempletKey value) {
    stmt.bindLong(1, value.id);
    // A null uniqId is bound as SQL NULL.
    if (value.uniqId == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.uniqId);
    }
  }

  final TempletRepository dao;
}
