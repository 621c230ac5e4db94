/*
 * Defines and checks the on-disk schema of TempletDatabase. createAllTables builds the
 * TempletIndexInfo, Templet and TempletGroup tables plus Room's master table, dropAllTables
 * removes the three entity tables, and validateMigration compares each live table with the
 * expected layout. RoomOpenHelper, set up with version 1 in TempletDatabase_Impl.createOpenHelper,
 * calls these hooks. onCreate and onOpen pass the event on to the callbacks registered on the
 * database. The CREATE statements and the TableInfo expectations describe the same schema and must
 * be changed together.
 */
package com.tormerix.app.photo.piceditor.effect.data;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

class TempletDatabaseCallback extends RoomOpenHelper.Delegate {
  /**
   * Held so the hooks can reach callbacks() and onOpened(), which expose RoomDatabase's protected
   * members.
   */
  final TempletDatabase_Impl database;

  TempletDatabaseCallback(TempletDatabase_Impl db, final int version) {
    super(version);
    this.database = db;
  }

  @Override
  public void createAllTables(SupportSQLiteDatabase _db) {
    // The composite key makes each GROUP_ID and UNIQID pair unique, so one UNIQID can be listed
    // under many groups.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `TempletIndexInfo` (`GROUP_ID` INTEGER NOT NULL, `UNIQID` TEXT NOT NULL, PRIMARY KEY(`GROUP_ID`, `UNIQID`))");
    // UNIQID alone is the primary key, so two rows with the same UNIQID conflict whatever their
    // ID. The six flag and time columns at the end are nullable INTEGERs.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `Templet` (`ID` INTEGER NOT NULL, `UNIQID` TEXT NOT NULL, `NAME` TEXT, `ICON_URI` TEXT, `IMAGE_URI` TEXT, `BANNER_URI` TEXT, `PREVIEW_IMAGE_URI` TEXT, `SORT_ID` INTEGER NOT NULL, `PREVIEW_DESC` TEXT, `IMAGE_DATA` TEXT, `download` INTEGER, `local` INTEGER, `recommend` INTEGER, `downloadTime` INTEGER, `homeBanner` INTEGER, `homeCell` INTEGER, PRIMARY KEY(`UNIQID`))");
    // With AUTOINCREMENT, SQLite assigns ID when the insert leaves it out.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `TempletGroup` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `SORT_INDEX` INTEGER NOT NULL, `GROUP_NAME` TEXT)");
    _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // Records the schema identity hash. RoomOpenHelper compares it on later opens with the hash
    // passed in createOpenHelper, so the two strings must stay equal.
    _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"4a3ef415f9aa3edddfad7877493f6079\")");
  }

  @Override
  public void dropAllTables(SupportSQLiteDatabase _db) {
    // Only the entity tables are dropped, and room_master_table stays.
    _db.execSQL("DROP TABLE IF EXISTS `TempletIndexInfo`");
    _db.execSQL("DROP TABLE IF EXISTS `Templet`");
    _db.execSQL("DROP TABLE IF EXISTS `TempletGroup`");
  }

  @Override
  protected void onCreate(SupportSQLiteDatabase _db) {
    // Called after createAllTables when the database file is first created. It passes the event to
    // each registered callback in list order, and only when a list was registered.
    if (database.callbacks() != null) {
      for (int _i = 0, _size = database.callbacks().size(); _i < _size; _i++) {
        database.callbacks().get(_i).onCreate(_db);
      }
    }
  }

  @Override
  public void onOpen(SupportSQLiteDatabase _db) {
    // Keep the opened database and start tracking table invalidations before notifying callbacks
    database.onOpened(_db);
    if (database.callbacks() != null) {
      for (int _i = 0, _size = database.callbacks().size(); _i < _size; _i++) {
        database.callbacks().get(_i).onOpen(_db);
      }
    }
  }

  @Override
  protected void validateMigration(SupportSQLiteDatabase _db) {
    // Each Column takes a name, a type, a not-null flag and a primary-key position, where 0 means
    // not in the key and 1, 2 give the order within it. Here GROUP_ID is 1 and UNIQID is 2, which
    // matches PRIMARY KEY(GROUP_ID, UNIQID).
    final HashMap<String, TableInfo.Column> _columnsTempletIndexInfo = new HashMap<String, TableInfo.Column>(2);
    _columnsTempletIndexInfo.put("GROUP_ID", new TableInfo.Column("GROUP_ID", "INTEGER", true, 1));
    _columnsTempletIndexInfo.put("UNIQID", new TableInfo.Column("UNIQID", "TEXT", true, 2));
    // No foreign keys or indices are expected, so empty sets take part in the comparison.
    final HashSet<TableInfo.ForeignKey> _foreignKeysTempletIndexInfo = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesTempletIndexInfo = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoTempletIndexInfo = new TableInfo("TempletIndexInfo", _columnsTempletIndexInfo, _foreignKeysTempletIndexInfo, _indicesTempletIndexInfo);
    // TableInfo.read builds the same description from the live database, so equals fails on any
    // difference in columns, types, nullability or key positions.
    final TableInfo _existingTempletIndexInfo = TableInfo.read(_db, "TempletIndexInfo");
    // A mismatch throws with both layouts in the message, which stops the open instead of running
    // on a wrong schema.
    if (! _infoTempletIndexInfo.equals(_existingTempletIndexInfo)) {
      throw new IllegalStateException("Migration didn't properly handle TempletIndexInfo(com.tormerix.app.photo.piceditor.effect.data.model.TempletIndexInfo).\n"
              + " Expected:\n" + _infoTempletIndexInfo + "\n"
              + " Found:\n" + _existingTempletIndexInfo);
    }
    // The map must hold all 16 columns of the Templet CREATE statement. A column added there
    // without a matching entry here makes validation fail.
    final HashMap<String, TableInfo.Column> _columnsTemplet = new HashMap<String, TableInfo.Column>(16);
    // ID is NOT NULL but has key position 0, because UNIQID alone is the key.
    _columnsTemplet.put("ID", new TableInfo.Column("ID", "INTEGER", true, 0));
    _columnsTemplet.put("UNIQID", new TableInfo.Column("UNIQID", "TEXT", true, 1));
    _columnsTemplet.put("NAME", new TableInfo.Column("NAME", "TEXT", false, 0));
    _columnsTemplet.put("ICON_URI", new TableInfo.Column("ICON_URI", "TEXT", false, 0));
    _columnsTemplet.put("IMAGE_URI", new TableInfo.Column("IMAGE_URI", "TEXT", false, 0));
    _columnsTemplet.put("BANNER_URI", new TableInfo.Column("BANNER_URI", "TEXT", false, 0));
    _columnsTemplet.put("PREVIEW_IMAGE_URI", new TableInfo.Column("PREVIEW_IMAGE_URI", "TEXT", false, 0));
    _columnsTemplet.put("SORT_ID", new TableInfo.Column("SORT_ID", "INTEGER", true, 0));
    _columnsTemplet.put("PREVIEW_DESC", new TableInfo.Column("PREVIEW_DESC", "TEXT", false, 0));
    _columnsTemplet.put("IMAGE_DATA", new TableInfo.Column("IMAGE_DATA", "TEXT", false, 0));
    // These six columns are declared without NOT NULL, so their not-null flag is false.
    _columnsTemplet.put("download", new TableInfo.Column("download", "INTEGER", false, 0));
    _columnsTemplet.put("local", new TableInfo.Column("local", "INTEGER", false, 0));
    _columnsTemplet.put("recommend", new TableInfo.Column("recommend", "INTEGER", false, 0));
    _columnsTemplet.put("downloadTime", new TableInfo.Column("downloadTime", "INTEGER", false, 0));
    _columnsTemplet.put("homeBanner", new TableInfo.Column("homeBanner", "INTEGER", false, 0));
    _columnsTemplet.put("homeCell", new TableInfo.Column("homeCell", "INTEGER", false, 0));
    final HashSet<TableInfo.ForeignKey> _foreignKeysTemplet = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesTemplet = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoTemplet = new TableInfo("Templet", _columnsTemplet, _foreignKeysTemplet, _indicesTemplet);
    final TableInfo _existingTemplet = TableInfo.read(_db, "Templet");
    if (! _infoTemplet.equals(_existingTemplet)) {
      throw new IllegalStateException("Migration didn't properly handle Templet(com.tormerix.app.photo.piceditor.effect.data.model.Templet).\n"
              + " Expected:\n" + _infoTemplet + "\n"
              + " Found:\n" + _existingTemplet);
    }
    final HashMap<String, TableInfo.Column> _columnsTempletGroup = new HashMap<String, TableInfo.Column>(3);
    // Key position 1 matches ID being the only primary key column of TempletGroup.
    _columnsTempletGroup.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1));
    _columnsTempletGroup.put("SORT_INDEX", new TableInfo.Column("SORT_INDEX", "INTEGER", true, 0));
    _columnsTempletGroup.put("GROUP_NAME", new TableInfo.Column("GROUP_NAME", "TEXT", false, 0));
    final HashSet<TableInfo.ForeignKey> _foreignKeysTempletGroup = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesTempletGroup = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoTempletGroup = new TableInfo("TempletGroup", _columnsTempletGroup, _foreignKeysTempletGroup, _indicesTempletGroup);
    final TableInfo _existingTempletGroup = TableInfo.read(_db, "TempletGroup");
    if (! _infoTempletGroup.equals(_existingTempletGroup)) {
      throw new IllegalStateException("Migration didn't properly handle TempletGroup(com.tormerix.app.photo.piceditor.effect.data.model.TempletGroup).\n"
              + " Expected:\n" + _infoTempletGroup + "\n"
              + " Found:\n" + _existingTempletGroup);
    }
  }
}
