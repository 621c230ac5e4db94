/*
 * TempletDatabase subclass that Room instantiates. createOpenHelper wires TempletDatabaseCallback
 * into a SupportSQLiteOpenHelper, the invalidation tracker watches the three entity tables, and
 * each DAO getter builds its implementation once and caches it. While the database opens, the
 * callback calls back into callbacks() and onOpened(). clearAllTables empties every table inside
 * one transaction.
 */
package com.tormerix.app.photo.piceditor.effect.data;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;

import com.tormerix.app.photo.piceditor.effect.data.templet.TempletDao;
import com.tormerix.app.photo.piceditor.effect.data.templet.TempletDaoImpl;
import com.tormerix.app.photo.piceditor.effect.data.templet.TempletGroupDao;
import com.tormerix.app.photo.piceditor.effect.data.templet.TempletGroupDaoImpl;
import com.tormerix.app.photo.piceditor.effect.data.templet.TempletIndexDao;

public class TempletDatabase_Impl extends TempletDatabase {
  /**
   * Volatile so that the first, unlocked read in each getter sees a fully constructed DAO.
   */
  private volatile TempletDao _templetDao;

  private volatile TempletGroupDao _templetGroupDao;

  private volatile TempletIndexDao _templetIndexDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Identity hash and legacy hash are checked against room_master_table when the database opens
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new TempletDatabaseCallback(this, 1), "4a3ef415f9aa3edddfad7877493f6079", "ebb8b688396f451f2ea6736fa91701f3");
    // The name comes from the builder in TempletDatabase.getInstance, and the configuration's
    // factory decides which SQLite helper is created.
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    _sqliteConfigBuilder.name(configuration.name);
    _sqliteConfigBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * The open callback lives in its own class, so it reaches the protected RoomDatabase members
   * through these two methods.
   */
  java.util.List<Callback> callbacks() {
    return mCallbacks;
  }

  void onOpened(SupportSQLiteDatabase db) {
    // Sets RoomDatabase's open database, then has the invalidation tracker prepare its tracking on
    // that same database.
    mDatabase = db;
    internalInitInvalidationTracker(db);
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // If any DELETE throws, setTransactionSuccessful is skipped and endTransaction in the
      // finally block rolls back all three deletes.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `TempletIndexInfo`");
      _db.execSQL("DELETE FROM `Templet`");
      _db.execSQL("DELETE FROM `TempletGroup`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only these three tables are observed, so writes to them refresh the LiveData queries that
    // read them.
    return new InvalidationTracker(this, "TempletIndexInfo","Templet","TempletGroup");
  }

  @Override
  public TempletDao getTempletDao() {
    // Double-checked creation under the database's own lock gives at most one DAO instance per
    // database, and later calls skip the lock.
    if (_templetDao != null) {
      return _templetDao;
    } else {
      synchronized(this) {
        if(_templetDao == null) {
          _templetDao = new TempletDaoImpl(this);
        }
        return _templetDao;
      }
    }
  }

  @Override
  public TempletGroupDao getIndexDao() {
    if (_templetGroupDao != null) {
      return _templetGroupDao;
    } else {
      synchronized(this) {
        if(_templetGroupDao == null) {
          _templetGroupDao = new TempletGroupDaoImpl(this);
        }
        return _templetGroupDao;
      }
    }
  }

  @Override
  public TempletIndexDao getGroupDao() {
    if (_templetIndexDao != null) {
      return _templetIndexDao;
    } else {
      synchronized(this) {
        if(_templetIndexDao == null) {
          // This is the templet package's TempletRepository, not the class of that name in this
          // package, and it serves as the TempletIndexDao.
          _templetIndexDao = new com.tormerix.app.photo.piceditor.effect.data.templet.TempletRepository(this);
        }
        return _templetIndexDao;
      }
    }
  }
}
