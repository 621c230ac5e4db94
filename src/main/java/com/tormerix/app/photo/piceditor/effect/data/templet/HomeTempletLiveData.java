/*
 * Keeps a live list of the home-screen Templet rows produced by the query that
 * TempletDaoImpl.getHomeCells hands in, and rebuilds the list whenever the Templet table changes.
 * compute runs that stored query and maps each cursor row to a Templet with an optional
 * TempletState. On its first run, compute also registers a HomeTempletObserver, and that
 * observer's invalidation triggers the next compute. The query is owned by this instance and goes
 * back to Room's statement pool only in finalize, so no other code should release it.
 */
package com.tormerix.app.photo.piceditor.effect.data.templet;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.tormerix.app.photo.piceditor.effect.data.model.Templet;
import com.tormerix.app.photo.piceditor.effect.data.model.TempletState;

import java.util.ArrayList;
import java.util.List;

class HomeTempletLiveData extends ComputableLiveData<List<Templet>> {
  /**
   * The prepared statement is reused by every recompute, so it stays acquired for the whole life
   * of this object.
   */
  final RoomSQLiteQuery query;

  /**
   * Supplies the shared RoomDatabase, which is used both to run the query and to reach its
   * invalidation tracker.
   */
  final TempletDaoImpl dao;

  /**
   * The tracker holds observers only weakly, so this field is what keeps the observer reachable
   * while this object lives. If it were dropped, the observer could be collected and updates would
   * silently stop.
   */
  private InvalidationTracker.Observer observer;

  HomeTempletLiveData(TempletDaoImpl dao, RoomSQLiteQuery query) {
    super();
    this.dao = dao;
    this.query = query;
  }

  @Override
  protected void finalize() {
    // Returns the pooled statement to RoomSQLiteQuery so a later acquire can reuse it.
    query.release();
  }

  @Override
  protected List<Templet> compute() {
    // Registration is lazy and happens once, on the first compute, so an instance that is never
    // computed never subscribes to the tracker.
    if (observer == null) {
      observer = new HomeTempletObserver(this, "Templet");
      dao.database.getInvalidationTracker().addWeakObserver(observer);
    }
    final Cursor cursor = dao.database.query(query);
    try {
      // Each lookup throws if the result lacks that column name, so a schema mismatch fails the
      // whole compute instead of producing half-filled objects.
      final int _cursorIndexOfId = cursor.getColumnIndexOrThrow("ID");
      final int _cursorIndexOfUniqId = cursor.getColumnIndexOrThrow("UNIQID");
      final int _cursorIndexOfName = cursor.getColumnIndexOrThrow("NAME");
      final int _cursorIndexOfIconUri = cursor.getColumnIndexOrThrow("ICON_URI");
      final int _cursorIndexOfImageUri = cursor.getColumnIndexOrThrow("IMAGE_URI");
      final int _cursorIndexOfBannerUri = cursor.getColumnIndexOrThrow("BANNER_URI");
      final int _cursorIndexOfPreviewImageUri = cursor.getColumnIndexOrThrow("PREVIEW_IMAGE_URI");
      final int _cursorIndexOfSortId = cursor.getColumnIndexOrThrow("SORT_ID");
      final int _cursorIndexOfPreviewDesc = cursor.getColumnIndexOrThrow("PREVIEW_DESC");
      final int _cursorIndexOfImageData = cursor.getColumnIndexOrThrow("IMAGE_DATA");
      final int _cursorIndexOfDownloaded = cursor.getColumnIndexOrThrow("download");
      final int _cursorIndexOfLocal = cursor.getColumnIndexOrThrow("local");
      final int _cursorIndexOfRecommended = cursor.getColumnIndexOrThrow("recommend");
      final int _cursorIndexOfDownloadTime = cursor.getColumnIndexOrThrow("downloadTime");
      final int _cursorIndexOfHomeBanner = cursor.getColumnIndexOrThrow("homeBanner");
      final int _cursorIndexOfHomeCell = cursor.getColumnIndexOrThrow("homeCell");
      // Sized from the row count. A query with no matches yields an empty list, never null.
      final List<Templet> _result = new ArrayList<Templet>(cursor.getCount());
      while(cursor.moveToNext()) {
        final TempletState _tmpState;
        // The state is null only when all six state columns are null. If any one holds a value,
        // for example download = 1 with the other five null, a TempletState is built and all six
        // columns are read into it.
        if (!(cursor.isNull(_cursorIndexOfDownloaded) && cursor.isNull(_cursorIndexOfLocal) && cursor.isNull(_cursorIndexOfRecommended) && cursor.isNull(_cursorIndexOfDownloadTime) && cursor.isNull(_cursorIndexOfHomeBanner) && cursor.isNull(_cursorIndexOfHomeCell))) {
          _tmpState = new TempletState();
          final int _tmp;
          _tmp = cursor.getInt(_cursorIndexOfDownloaded);
          // Each flag is stored as an integer and compared with zero, so 1, 2 or -1 all read as
          // true.
          _tmpState.downloaded = _tmp != 0;
          final int _tmp_1;
          _tmp_1 = cursor.getInt(_cursorIndexOfLocal);
          _tmpState.local = _tmp_1 != 0;
          final int _tmp_2;
          _tmp_2 = cursor.getInt(_cursorIndexOfRecommended);
          _tmpState.recommended = _tmp_2 != 0;
          _tmpState.downloadTime = cursor.getLong(_cursorIndexOfDownloadTime);
          final int _tmp_3;
          _tmp_3 = cursor.getInt(_cursorIndexOfHomeBanner);
          _tmpState.homeBanner = _tmp_3 != 0;
          final int _tmp_4;
          _tmp_4 = cursor.getInt(_cursorIndexOfHomeCell);
          _tmpState.homeCell = _tmp_4 != 0;
        } else {
          _tmpState = null;
        }
        final Templet _item;
        _item = new Templet();
        _item.id = cursor.getInt(_cursorIndexOfId);
        _item.uniqId = cursor.getString(_cursorIndexOfUniqId);
        _item.name = cursor.getString(_cursorIndexOfName);
        _item.iconUri = cursor.getString(_cursorIndexOfIconUri);
        _item.imageUri = cursor.getString(_cursorIndexOfImageUri);
        _item.bannerUri = cursor.getString(_cursorIndexOfBannerUri);
        _item.previewImageUri = cursor.getString(_cursorIndexOfPreviewImageUri);
        _item.sortId = cursor.getInt(_cursorIndexOfSortId);
        _item.previewDesc = cursor.getString(_cursorIndexOfPreviewDesc);
        _item.imageData = cursor.getString(_cursorIndexOfImageData);
        _item.state = _tmpState;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing in finally releases the cursor even when a column lookup or mapping step throws.
      cursor.close();
    }
  }
}
