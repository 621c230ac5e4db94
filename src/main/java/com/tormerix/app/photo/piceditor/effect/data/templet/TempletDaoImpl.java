/*
 * Implements TempletDao over a RoomDatabase. Writes go through an insertion adapter or an update
 * adapter inside a transaction, and a one-shot lookup maps a single row by UNIQID. The two list
 * queries return live data objects that rerun whenever the Templet table changes. The database
 * field is package-visible so those live data classes can query it and register observers on it.
 * Both adapters are built once in the constructor and reused for every call.
 */
package com.tormerix.app.photo.piceditor.effect.data.templet;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.tormerix.app.photo.piceditor.effect.data.model.Templet;
import com.tormerix.app.photo.piceditor.effect.data.model.TempletState;

import java.util.List;

@SuppressWarnings("unchecked")
public class TempletDaoImpl implements TempletDao {
  /**
   * Shared with both adapters and with the two live data classes, which read it directly.
   */
  final RoomDatabase database;

  private final EntityInsertionAdapter insertionAdapter;

  private final EntityDeletionOrUpdateAdapter updateAdapter;

  public TempletDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new TempletInsertionAdapter(this, database);
    this.updateAdapter = new TempletUpdateAdapter(this, database);
  }

  @Override
  public void insertAll(Templet... templets) {
    // The whole batch runs in one transaction, so either every insert is kept or, if an exception
    // escapes, none are. Rows that break a table constraint are skipped by the adapter's OR IGNORE
    // instead of failing the batch.
    database.beginTransaction();
    try {
      insertionAdapter.insert(templets);
      // This is reached only when insert returns normally. If it is skipped, endTransaction rolls
      // the batch back.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Templet findByUniqId(String uniqId) {
    // In SQL, comparing with a bound NULL is never true, so a null uniqId matches no row and the
    // method returns null.
    final String _sql = "select * from Templet where ? = Templet.UNIQID";
    final int _argCount = 1;
    // Acquired from Room's statement pool with one argument slot; the finally block returns it
    // after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    if (uniqId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, uniqId);
    }
    final Cursor cursor = database.query(_statement);
    try {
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
      final Templet _result;
      // Only the first matching row is mapped; any further rows with the same UNIQID are ignored.
      // When nothing matches, the method returns null.
      if(cursor.moveToFirst()) {
        final TempletState _tmpState;
        // The state is left null only when all six state columns are null; any single non-null
        // state column produces a TempletState.
        if (!(cursor.isNull(_cursorIndexOfDownloaded) && cursor.isNull(_cursorIndexOfLocal) && cursor.isNull(_cursorIndexOfRecommended) && cursor.isNull(_cursorIndexOfDownloadTime) && cursor.isNull(_cursorIndexOfHomeBanner) && cursor.isNull(_cursorIndexOfHomeCell))) {
          _tmpState = new TempletState();
          final int _tmp;
          _tmp = cursor.getInt(_cursorIndexOfDownloaded);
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
        _result = new Templet();
        _result.id = cursor.getInt(_cursorIndexOfId);
        _result.uniqId = cursor.getString(_cursorIndexOfUniqId);
        _result.name = cursor.getString(_cursorIndexOfName);
        _result.iconUri = cursor.getString(_cursorIndexOfIconUri);
        _result.imageUri = cursor.getString(_cursorIndexOfImageUri);
        _result.bannerUri = cursor.getString(_cursorIndexOfBannerUri);
        _result.previewImageUri = cursor.getString(_cursorIndexOfPreviewImageUri);
        _result.sortId = cursor.getInt(_cursorIndexOfSortId);
        _result.previewDesc = cursor.getString(_cursorIndexOfPreviewDesc);
        _result.imageData = cursor.getString(_cursorIndexOfImageData);
        _result.state = _tmpState;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      cursor.close();
      // Released in finally so the pooled statement goes back on both the success path and the
      // exception path.
      _statement.release();
    }
  }

  @Override
  public void update(Templet templet) {
    database.beginTransaction();
    try {
      // The update adapter matches the row by UNIQID. If the UPDATE OR ABORT hits a constraint
      // error, the exception skips setTransactionSuccessful and the transaction is rolled back.
      updateAdapter.handle(templet);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public LiveData<List<Templet>> getRecommendTemplets() {
    // Matches only rows whose recommend column is exactly 1, so rows with a null state are
    // excluded. With no ORDER BY clause, row order is left to SQLite.
    final String _sql = "select * from Templet where Templet.recommend == 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The statement is handed to the live data, which keeps and releases it, so this method must
    // not release it.
    return new RecommendTempletLiveData(this, _statement).getLiveData();
  }

  @Override
  public LiveData<List<Templet>> getHomeCells() {
    // Matches rows with homeCell equal to 1 and sorts them by downloadTime, largest first. For
    // example, times 300, 100 and 200 come back as 300, 200, 100.
    final String _sql = "select * from Templet where Templet.homeCell==1 order by Templet.downloadTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Ownership of the statement passes to HomeTempletLiveData, which releases it when finalized.
    return new HomeTempletLiveData(this, _statement).getLiveData();
  }
}
