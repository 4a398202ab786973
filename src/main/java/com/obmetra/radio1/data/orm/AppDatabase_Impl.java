/*
 * Backs AppDatabase with two SQLite tables, stationdb and stationalarm, through Room's open-helper
 * machinery. createOpenHelper wires a RoomOpenHelper delegate that creates, drops and validates
 * both tables and hands the opened database to the base class. The configured
 * SupportSQLiteOpenHelper factory then builds the helper around that callback. The invalidation
 * tracker watches the same two tables, and clearAllTables empties them in one transaction. The two
 * DAO accessors each create one DAO on first use, cache it, and return it to every later caller of
 * this database object.
 */
package com.obmetra.radio1.data.orm;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Null until the first stationDao call; volatile so a thread reading it outside the lock sees a
   * fully constructed instance.
   */
  private volatile StationDao _stationDao;

  /**
   * Cached the same way as _stationDao, filled on the first stationAlarmDao call.
   */
  private volatile StationAlarmDao _stationAlarmDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is given schema version 4. The first hash string after the delegate equals the
    // identity_hash that createAllTables writes into room_master_table, and RoomOpenHelper
    // compares the two when the database opens to detect a schema mismatch.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // All 24 station columns are non-null TEXT, including counts and times such as votes,
        // bitrate and click_count, so a row needs a string for each of them. id alone forms the
        // primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `stationdb` (`id` TEXT NOT NULL, `change_uuid` TEXT NOT NULL, `station_uuid` TEXT NOT NULL, `name` TEXT NOT NULL, `url` TEXT NOT NULL, `home_page` TEXT NOT NULL, `fav_icon` TEXT NOT NULL, `tags` TEXT NOT NULL, `country` TEXT NOT NULL, `state` TEXT NOT NULL, `language` TEXT NOT NULL, `votes` TEXT NOT NULL, `negative_votes` TEXT NOT NULL, `last_change_time` TEXT NOT NULL, `ip` TEXT NOT NULL, `codec` TEXT NOT NULL, `bitrate` TEXT NOT NULL, `hls` TEXT NOT NULL, `last_check_ok` TEXT NOT NULL, `last_check_time` TEXT NOT NULL, `last_check_ok_time` TEXT NOT NULL, `click_time_stamp` TEXT NOT NULL, `click_count` TEXT NOT NULL, `click_trend` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // stationalarm repeats all 24 station columns plus its own alarm and playable fields, so
        // an alarm holds a copy of the station data, with no foreign key to stationdb. GId is
        // AUTOINCREMENT, so SQLite does not reuse a key after its row is deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `stationalarm` (`GId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT NOT NULL, `change_uuid` TEXT NOT NULL, `station_uuid` TEXT NOT NULL, `name` TEXT NOT NULL, `url` TEXT NOT NULL, `home_page` TEXT NOT NULL, `fav_icon` TEXT NOT NULL, `tags` TEXT NOT NULL, `country` TEXT NOT NULL, `state` TEXT NOT NULL, `language` TEXT NOT NULL, `votes` TEXT NOT NULL, `negative_votes` TEXT NOT NULL, `last_change_time` TEXT NOT NULL, `ip` TEXT NOT NULL, `codec` TEXT NOT NULL, `bitrate` TEXT NOT NULL, `hls` TEXT NOT NULL, `last_check_ok` TEXT NOT NULL, `last_check_time` TEXT NOT NULL, `last_check_ok_time` TEXT NOT NULL, `click_time_stamp` TEXT NOT NULL, `click_count` TEXT NOT NULL, `click_trend` TEXT NOT NULL, `process_id` INTEGER NOT NULL, `alarm_hour` INTEGER NOT NULL, `alarm_minute` INTEGER NOT NULL, `alarm_repeating` INTEGER NOT NULL, `alarm_enabled` INTEGER NOT NULL, `playable_Url` TEXT NOT NULL, `playable_Name` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps room_master_table at a single row even if
        // this runs on a file that already has one.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"23e6ee1706ad707a0c0c7bcbb0972f65\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two entity tables are dropped; room_master_table stays in place.
        _db.execSQL("DROP TABLE IF EXISTS `stationdb`");
        _db.execSQL("DROP TABLE IF EXISTS `stationalarm`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks holds the callbacks registered on the database builder and is null when none
        // were added. Each one is notified in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set and the invalidation tracker initialised before any user onOpen
        // callback runs, so those callbacks already see a usable database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Rebuilds the expected layout of each table and compares it with what TableInfo.read
        // finds in the file. Any difference in a column's name, type, nullability or primary-key
        // position throws, instead of letting the app run on a wrong schema.
        final HashMap<String, TableInfo.Column> _columnsStationdb = new HashMap<String, TableInfo.Column>(24);
        // The trailing 1 marks id as the first and only primary-key column; every other column
        // passes 0.
        _columnsStationdb.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsStationdb.put("change_uuid", new TableInfo.Column("change_uuid", "TEXT", true, 0));
        _columnsStationdb.put("station_uuid", new TableInfo.Column("station_uuid", "TEXT", true, 0));
        _columnsStationdb.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsStationdb.put("url", new TableInfo.Column("url", "TEXT", true, 0));
        _columnsStationdb.put("home_page", new TableInfo.Column("home_page", "TEXT", true, 0));
        _columnsStationdb.put("fav_icon", new TableInfo.Column("fav_icon", "TEXT", true, 0));
        _columnsStationdb.put("tags", new TableInfo.Column("tags", "TEXT", true, 0));
        _columnsStationdb.put("country", new TableInfo.Column("country", "TEXT", true, 0));
        _columnsStationdb.put("state", new TableInfo.Column("state", "TEXT", true, 0));
        _columnsStationdb.put("language", new TableInfo.Column("language", "TEXT", true, 0));
        _columnsStationdb.put("votes", new TableInfo.Column("votes", "TEXT", true, 0));
        _columnsStationdb.put("negative_votes", new TableInfo.Column("negative_votes", "TEXT", true, 0));
        _columnsStationdb.put("last_change_time", new TableInfo.Column("last_change_time", "TEXT", true, 0));
        _columnsStationdb.put("ip", new TableInfo.Column("ip", "TEXT", true, 0));
        _columnsStationdb.put("codec", new TableInfo.Column("codec", "TEXT", true, 0));
        _columnsStationdb.put("bitrate", new TableInfo.Column("bitrate", "TEXT", true, 0));
        _columnsStationdb.put("hls", new TableInfo.Column("hls", "TEXT", true, 0));
        _columnsStationdb.put("last_check_ok", new TableInfo.Column("last_check_ok", "TEXT", true, 0));
        _columnsStationdb.put("last_check_time", new TableInfo.Column("last_check_time", "TEXT", true, 0));
        _columnsStationdb.put("last_check_ok_time", new TableInfo.Column("last_check_ok_time", "TEXT", true, 0));
        _columnsStationdb.put("click_time_stamp", new TableInfo.Column("click_time_stamp", "TEXT", true, 0));
        _columnsStationdb.put("click_count", new TableInfo.Column("click_count", "TEXT", true, 0));
        _columnsStationdb.put("click_trend", new TableInfo.Column("click_trend", "TEXT", true, 0));
        // The foreign-key and index sets are empty, so a foreign key or index left behind by a
        // migration would also make the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysStationdb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStationdb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStationdb = new TableInfo("stationdb", _columnsStationdb, _foreignKeysStationdb, _indicesStationdb);
        final TableInfo _existingStationdb = TableInfo.read(_db, "stationdb");
        // For example, if a migration left bitrate as INTEGER, the expected TEXT column differs
        // and this throws with both layouts in the message.
        if (! _infoStationdb.equals(_existingStationdb)) {
          throw new IllegalStateException("Migration didn't properly handle stationdb(com.obmetra.radio1.data.orm.StationDB).\n"
                  + " Expected:\n" + _infoStationdb + "\n"
                  + " Found:\n" + _existingStationdb);
        }
        // Capacity 32 is the GId key plus the 24 copied station columns plus the 7 alarm and
        // playable columns.
        final HashMap<String, TableInfo.Column> _columnsStationalarm = new HashMap<String, TableInfo.Column>(32);
        _columnsStationalarm.put("GId", new TableInfo.Column("GId", "INTEGER", true, 1));
        _columnsStationalarm.put("id", new TableInfo.Column("id", "TEXT", true, 0));
        _columnsStationalarm.put("change_uuid", new TableInfo.Column("change_uuid", "TEXT", true, 0));
        _columnsStationalarm.put("station_uuid", new TableInfo.Column("station_uuid", "TEXT", true, 0));
        _columnsStationalarm.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsStationalarm.put("url", new TableInfo.Column("url", "TEXT", true, 0));
        _columnsStationalarm.put("home_page", new TableInfo.Column("home_page", "TEXT", true, 0));
        _columnsStationalarm.put("fav_icon", new TableInfo.Column("fav_icon", "TEXT", true, 0));
        _columnsStationalarm.put("tags", new TableInfo.Column("tags", "TEXT", true, 0));
        _columnsStationalarm.put("country", new TableInfo.Column("country", "TEXT", true, 0));
        _columnsStationalarm.put("state", new TableInfo.Column("state", "TEXT", true, 0));
        _columnsStationalarm.put("language", new TableInfo.Column("language", "TEXT", true, 0));
        _columnsStationalarm.put("votes", new TableInfo.Column("votes", "TEXT", true, 0));
        _columnsStationalarm.put("negative_votes", new TableInfo.Column("negative_votes", "TEXT", true, 0));
        _columnsStationalarm.put("last_change_time", new TableInfo.Column("last_change_time", "TEXT", true, 0));
        _columnsStationalarm.put("ip", new TableInfo.Column("ip", "TEXT", true, 0));
        _columnsStationalarm.put("codec", new TableInfo.Column("codec", "TEXT", true, 0));
        _columnsStationalarm.put("bitrate", new TableInfo.Column("bitrate", "TEXT", true, 0));
        _columnsStationalarm.put("hls", new TableInfo.Column("hls", "TEXT", true, 0));
        _columnsStationalarm.put("last_check_ok", new TableInfo.Column("last_check_ok", "TEXT", true, 0));
        _columnsStationalarm.put("last_check_time", new TableInfo.Column("last_check_time", "TEXT", true, 0));
        _columnsStationalarm.put("last_check_ok_time", new TableInfo.Column("last_check_ok_time", "TEXT", true, 0));
        _columnsStationalarm.put("click_time_stamp", new TableInfo.Column("click_time_stamp", "TEXT", true, 0));
        _columnsStationalarm.put("click_count", new TableInfo.Column("click_count", "TEXT", true, 0));
        _columnsStationalarm.put("click_trend", new TableInfo.Column("click_trend", "TEXT", true, 0));
        _columnsStationalarm.put("process_id", new TableInfo.Column("process_id", "INTEGER", true, 0));
        _columnsStationalarm.put("alarm_hour", new TableInfo.Column("alarm_hour", "INTEGER", true, 0));
        _columnsStationalarm.put("alarm_minute", new TableInfo.Column("alarm_minute", "INTEGER", true, 0));
        _columnsStationalarm.put("alarm_repeating", new TableInfo.Column("alarm_repeating", "INTEGER", true, 0));
        _columnsStationalarm.put("alarm_enabled", new TableInfo.Column("alarm_enabled", "INTEGER", true, 0));
        _columnsStationalarm.put("playable_Url", new TableInfo.Column("playable_Url", "TEXT", true, 0));
        _columnsStationalarm.put("playable_Name", new TableInfo.Column("playable_Name", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStationalarm = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStationalarm = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStationalarm = new TableInfo("stationalarm", _columnsStationalarm, _foreignKeysStationalarm, _indicesStationalarm);
        final TableInfo _existingStationalarm = TableInfo.read(_db, "stationalarm");
        if (! _infoStationalarm.equals(_existingStationalarm)) {
          throw new IllegalStateException("Migration didn't properly handle stationalarm(com.obmetra.radio1.data.orm.StationDBAlarm).\n"
                  + " Expected:\n" + _infoStationalarm + "\n"
                  + " Found:\n" + _existingStationalarm);
        }
      }
    }, "23e6ee1706ad707a0c0c7bcbb0972f65", "f12d2736b94defd24e7613997e6336e9");
    // The database file name comes from the builder configuration; a null name gives an in-memory
    // database under SupportSQLiteOpenHelper's rules.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory carried in the configuration picks the concrete SQLite implementation. The file
    // is opened only when a readable or writable database is first requested from this helper.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only these two table names are tracked, so observers learn of writes to stationdb or
    // stationalarm and of nothing else.
    return new InvalidationTracker(this, "stationdb","stationalarm");
  }

  @Override
  public void clearAllTables() {
    // Calling this on the main thread is rejected by the base class check before any data is
    // touched.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `stationdb`");
      _db.execSQL("DELETE FROM `stationalarm`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even if a delete throws; the work then rolls back, because
      // setTransactionSuccessful was never reached. The checkpoint that follows moves the
      // write-ahead log's contents into the main file.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when this call was made within an
      // outer transaction that is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public StationDao stationDao() {
    // Double-checked locking: the unlocked read serves the common case, and the second null check
    // inside the lock stops two threads from each building a StationDao_Impl.
    if (_stationDao != null) {
      return _stationDao;
    } else {
      synchronized(this) {
        if(_stationDao == null) {
          _stationDao = new StationDao_Impl(this);
        }
        return _stationDao;
      }
    }
  }

  @Override
  public StationAlarmDao stationAlarmDao() {
    // Created the same lazy, locked way as stationDao and guarded by the same monitor (this), so
    // the two accessors can briefly block each other on first use.
    if (_stationAlarmDao != null) {
      return _stationAlarmDao;
    } else {
      synchronized(this) {
        if(_stationAlarmDao == null) {
          _stationAlarmDao = new StationAlarmDao_Impl(this);
        }
        return _stationAlarmDao;
      }
    }
  }
}
