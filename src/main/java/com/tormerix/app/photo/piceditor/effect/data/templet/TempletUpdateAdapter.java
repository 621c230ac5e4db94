/*
 * Maps a Templet onto an UPDATE of the Templet table, matched by UNIQID. Slots 1 to 16 set every
 * column, including ID and UNIQID, and slot 17 repeats the uniqId for the WHERE clause.
 * TempletDaoImpl.update runs it through handle inside a transaction.
 */
package com.tormerix.app.photo.piceditor.effect.data.templet;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.RoomDatabase;

import com.tormerix.app.photo.piceditor.effect.data.model.Templet;
import com.tormerix.app.photo.piceditor.effect.data.model.TempletState;

@SuppressWarnings("unchecked")
class TempletUpdateAdapter extends EntityDeletionOrUpdateAdapter<Templet> {
  TempletUpdateAdapter(final TempletDaoImpl dao, RoomDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    // OR ABORT stops the statement on a constraint error and raises it to the caller. Because
    // every column is overwritten, any field left null on the passed Templet clears the stored
    // value.
    return "UPDATE OR ABORT `Templet` SET `ID` = ?,`UNIQID` = ?,`NAME` = ?,`ICON_URI` = ?,`IMAGE_URI` = ?,`BANNER_URI` = ?,`PREVIEW_IMAGE_URI` = ?,`SORT_ID` = ?,`PREVIEW_DESC` = ?,`IMAGE_DATA` = ?,`download` = ?,`local` = ?,`recommend` = ?,`downloadTime` = ?,`homeBanner` = ?,`homeCell` = ? WHERE `UNIQID` = ?";
  }

  @Override
  public void bind(final SupportSQLiteStatement stmt, Templet value) {
    // ID is overwritten as well, so the passed object needs the row's current id unless changing
    // the id is intended.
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

    // As with insert, a null state writes NULL into all six state columns. That removes the row
    // from both list queries, which require recommend or homeCell to equal 1.
    TempletState _tmpState = value.state;
    if (_tmpState != null) {
      stmt.bindLong(11, _tmpState.downloaded ? 1 : 0);
      stmt.bindLong(12, _tmpState.local ? 1 : 0);
      stmt.bindLong(13, _tmpState.recommended ? 1 : 0);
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

    // A null uniqId binds NULL here, and UNIQID = NULL is never true in SQL, so no row is updated.
    if (value.uniqId == null) {
      stmt.bindNull(17);
    } else {
      stmt.bindString(17, value.uniqId);
    }
  }

  final TempletDaoImpl dao;
}
