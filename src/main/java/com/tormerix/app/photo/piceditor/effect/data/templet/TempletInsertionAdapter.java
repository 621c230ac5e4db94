/*
 * Maps a Templet to the sixteen parameters of the insert statement for the Templet table. The
 * first ten slots take the plain fields, and the last six take the fields of the nested
 * TempletState. Null strings become SQL NULL, and booleans are stored as 1 or 0.
 * TempletDaoImpl.insertAll reuses this adapter for every batch.
 */
package com.tormerix.app.photo.piceditor.effect.data.templet;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;

import com.tormerix.app.photo.piceditor.effect.data.model.Templet;
import com.tormerix.app.photo.piceditor.effect.data.model.TempletState;

@SuppressWarnings("unchecked")
class TempletInsertionAdapter extends EntityInsertionAdapter<Templet> {
  TempletInsertionAdapter(final TempletDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    // OR IGNORE skips any row that breaks a table constraint. Inserting a templet that is already
    // present leaves the stored row, including its state flags, unchanged.
    return "INSERT OR IGNORE INTO `Templet`(`ID`,`UNIQID`,`NAME`,`ICON_URI`,`IMAGE_URI`,`BANNER_URI`,`PREVIEW_IMAGE_URI`,`SORT_ID`,`PREVIEW_DESC`,`IMAGE_DATA`,`download`,`local`,`recommend`,`downloadTime`,`homeBanner`,`homeCell`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, Templet value) {
    // The id is always bound as a number; it is not turned into NULL the way the group adapter
    // does with zero.
    stmt.bindLong(1, value.id);
    if (value.uniqId == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.uniqId);
    }
    if (value.name == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.name);
    }
    if (value.iconUri == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.iconUri);
    }
    if (value.imageUri == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.imageUri);
    }
    if (value.bannerUri == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.bannerUri);
    }
    if (value.previewImageUri == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.previewImageUri);
    }
    stmt.bindLong(8, value.sortId);
    if (value.previewDesc == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindString(9, value.previewDesc);
    }
    if (value.imageData == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindString(10, value.imageData);
    }

    // A null state writes NULL into all six state columns. Reading the row back then yields a null
    // state again, because the readers rebuild state only when at least one of those columns is
    // non-null.
    TempletState _tmpState = value.state;
    if (_tmpState != null) {
      // Each boolean becomes 1 or 0. The list queries test recommend == 1 and homeCell == 1, so a
      // flag set to true here is what makes a row appear in them.
      stmt.bindLong(11, _tmpState.downloaded ? 1 : 0);
      stmt.bindLong(12, _tmpState.local ? 1 : 0);
      stmt.bindLong(13, _tmpState.recommended ? 1 : 0);
      // downloadTime is stored as-is; the home list orders by this value, largest first.
      stmt.bindLong(14, _tmpState.downloadTime);
      stmt.bindLong(15, _tmpState.homeBanner ? 1 : 0);
      stmt.bindLong(16, _tmpState.homeCell ? 1 : 0);
    } else {
      stmt.bindNull(11);
      stmt.bindNull(12);
      stmt.bindNull(13);
      stmt.bindNull(14);
      stmt.bindNull(15);
      stmt.bindNull(16);
    }
  }

  final TempletDaoImpl dao;
}
