/*
 * Builds and binds the insert statement that stores TempletTag values in the TempletGroup table.
 * Each value's fields are bound in column order: tagId, sortId, tagName.
 */
package com.tormerix.app.photo.piceditor.effect.data.templet;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;

import com.tormerix.app.photo.piceditor.effect.data.model.TempletTag;

@SuppressWarnings("unchecked")
class TempletGroupInsertionAdapter extends EntityInsertionAdapter<TempletTag> {
  @Override
  public String createQuery() {
    // OR REPLACE overwrites any row that conflicts with the new one. nullif turns a tagId of 0
    // into NULL, so 0 is never stored as an ID.
    return "INSERT OR REPLACE INTO `TempletGroup`(`ID`,`SORT_INDEX`,`GROUP_NAME`) VALUES (nullif(?, 0),?,?)";
  }

  TempletGroupInsertionAdapter(final TempletGroupDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, TempletTag value) {
    stmt.bindLong(1, value.tagId);
    stmt.bindLong(2, value.sortId);
    // A null tag name is bound as SQL NULL rather than passed to bindString.
    if (value.tagName == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.tagName);
    }
  }

  final TempletGroupDaoImpl dao;
}
