/*
 * Persists alarm records for radio stations in the `stationalarm` table and reads them back as
 * `StationDBAlarm` objects. One database handle is shared by three entity adapters (insert, delete
 * by key, full update), two reusable delete statements (by `id` and by `process_id`) and per-call
 * queries for listing and counting. Each write runs inside its own transaction that is marked
 * successful only after the statement returns, so a throwing statement is rolled back. Reads bind
 * arguments to a pooled query, walk the cursor, then close the cursor and release the query in a
 * `finally` block.
 */
package com.obmetra.radio1.data.orm;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class StationAlarmDao_Impl implements StationAlarmDao {
  /**
   * Database handle used to run every statement and transaction here; all adapters and shared
   * statements below are built on it in the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Writes one whole alarm row with all 32 columns; used only by `insert`.
   */
  private final EntityInsertionAdapter __insertionAdapterOfStationDBAlarm;

  /**
   * Removes a row matched by the entity's `GId`, ignoring every other field.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfStationDBAlarm;

  /**
   * Rewrites every column of the row whose `GId` matches the entity.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfStationDBAlarm;

  /**
   * Reusable compiled statement that deletes rows by their `id` text, as opposed to `GId`.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteStationAlarmDB;

  /**
   * Reusable compiled statement that deletes every row with a given `process_id`.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByProcessStationAlarmDB;

  /**
   * Only builds the adapters and statement holders. Their SQL comes from each `createQuery`, so
   * changing a column means keeping the SQL text, the placeholder order in every `bind`, and the
   * column names read in `getAll` in step.
   */
  public StationAlarmDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStationDBAlarm = new EntityInsertionAdapter<StationDBAlarm>(__db) {
      @Override
      public String createQuery() {
        // `nullif(?, 0)` stores a `GId` of 0 as NULL and any other value as given, e.g. 5 stays 5.
        // `OR ABORT` makes a constraint conflict throw, which skips `setTransactionSuccessful` in
        // `insert` and rolls the insert back.
        return "INSERT OR ABORT INTO `stationalarm`(`GId`,`id`,`change_uuid`,`station_uuid`,`name`,`url`,`home_page`,`fav_icon`,`tags`,`country`,`state`,`language`,`votes`,`negative_votes`,`last_change_time`,`ip`,`codec`,`bitrate`,`hls`,`last_check_ok`,`last_check_time`,`last_check_ok_time`,`click_time_stamp`,`click_count`,`click_trend`,`process_id`,`alarm_hour`,`alarm_minute`,`alarm_repeating`,`alarm_enabled`,`playable_Url`,`playable_Name`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder positions follow the column list in the SQL exactly: `GId` is 1,
      // `playable_Name` is 32. Reordering either side silently stores values in the wrong columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, StationDBAlarm value) {
        stmt.bindLong(1, value.getGId());
        // Nullable text fields get an explicit `bindNull`, because `bindString` rejects a null
        // value. The same pattern repeats for every string column.
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getChangeuuid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChangeuuid());
        }
        if (value.getStationuuid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStationuuid());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUrl());
        }
        if (value.getHomepage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getHomepage());
        }
        if (value.getFavicon() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFavicon());
        }
        if (value.getTags() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTags());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCountry());
        }
        if (value.getState() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getState());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLanguage());
        }
        if (value.getVotes() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getVotes());
        }
        if (value.getNegativevotes() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getNegativevotes());
        }
        if (value.getLastchangetime() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLastchangetime());
        }
        if (value.getIp() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getIp());
        }
        if (value.getCodec() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCodec());
        }
        if (value.getBitrate() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getBitrate());
        }
        if (value.getHls() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getHls());
        }
        if (value.getLastcheckok() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getLastcheckok());
        }
        if (value.getLastchecktime() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getLastchecktime());
        }
        if (value.getLastcheckoktime() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getLastcheckoktime());
        }
        if (value.getClicktimestamp() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getClicktimestamp());
        }
        if (value.getClickcount() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getClickcount());
        }
        if (value.getClicktrend() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getClicktrend());
        }
        // Primitive fields are bound directly with no null check. `process_id`, hour and minute
        // are widened to long for `bindLong`.
        stmt.bindLong(26, value.getProcessid());
        stmt.bindLong(27, value.getHour());
        stmt.bindLong(28, value.getMinute());
        final int _tmp;
        // Booleans are stored as integers, true as 1 and false as 0. `getAll` turns them back with
        // `!= 0`.
        _tmp = value.getRepeating() ? 1 : 0;
        stmt.bindLong(29, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getEnabled() ? 1 : 0;
        stmt.bindLong(30, _tmp_1);
        if (value.getPlayableUrl() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getPlayableUrl());
        }
        if (value.getPlayableName() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getPlayableName());
        }
      }
    };
    this.__deletionAdapterOfStationDBAlarm = new EntityDeletionOrUpdateAdapter<StationDBAlarm>(__db) {
      @Override
      public String createQuery() {
        // Only the primary key is bound, so a caller can delete with an otherwise empty object as
        // long as its `GId` is set.
        return "DELETE FROM `stationalarm` WHERE `GId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StationDBAlarm value) {
        // Unlike the insert, there is no `nullif` here, so a `GId` of 0 only matches a row whose
        // key is literally 0.
        stmt.bindLong(1, value.getGId());
      }
    };
    this.__updateAdapterOfStationDBAlarm = new EntityDeletionOrUpdateAdapter<StationDBAlarm>(__db) {
      @Override
      public String createQuery() {
        // `GId` appears twice: once in SET (placeholder 1) and once in WHERE (placeholder 33).
        // Both are bound from the same getter, so the key is rewritten with its own value and
        // never changes.
        return "UPDATE OR ABORT `stationalarm` SET `GId` = ?,`id` = ?,`change_uuid` = ?,`station_uuid` = ?,`name` = ?,`url` = ?,`home_page` = ?,`fav_icon` = ?,`tags` = ?,`country` = ?,`state` = ?,`language` = ?,`votes` = ?,`negative_votes` = ?,`last_change_time` = ?,`ip` = ?,`codec` = ?,`bitrate` = ?,`hls` = ?,`last_check_ok` = ?,`last_check_time` = ?,`last_check_ok_time` = ?,`click_time_stamp` = ?,`click_count` = ?,`click_trend` = ?,`process_id` = ?,`alarm_hour` = ?,`alarm_minute` = ?,`alarm_repeating` = ?,`alarm_enabled` = ?,`playable_Url` = ?,`playable_Name` = ? WHERE `GId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StationDBAlarm value) {
        // Binding for placeholders 1 to 32 is the same as in the insert adapter, so both `bind`
        // methods must change together when a column is added.
        stmt.bindLong(1, value.getGId());
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getChangeuuid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChangeuuid());
        }
        if (value.getStationuuid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStationuuid());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUrl());
        }
        if (value.getHomepage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getHomepage());
        }
        if (value.getFavicon() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFavicon());
        }
        if (value.getTags() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTags());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCountry());
        }
        if (value.getState() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getState());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLanguage());
        }
        if (value.getVotes() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getVotes());
        }
        if (value.getNegativevotes() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getNegativevotes());
        }
        if (value.getLastchangetime() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLastchangetime());
        }
        if (value.getIp() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getIp());
        }
        if (value.getCodec() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCodec());
        }
        if (value.getBitrate() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getBitrate());
        }
        if (value.getHls() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getHls());
        }
        if (value.getLastcheckok() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getLastcheckok());
        }
        if (value.getLastchecktime() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getLastchecktime());
        }
        if (value.getLastcheckoktime() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getLastcheckoktime());
        }
        if (value.getClicktimestamp() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getClicktimestamp());
        }
        if (value.getClickcount() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getClickcount());
        }
        if (value.getClicktrend() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getClicktrend());
        }
        stmt.bindLong(26, value.getProcessid());
        stmt.bindLong(27, value.getHour());
        stmt.bindLong(28, value.getMinute());
        final int _tmp;
        _tmp = value.getRepeating() ? 1 : 0;
        stmt.bindLong(29, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getEnabled() ? 1 : 0;
        stmt.bindLong(30, _tmp_1);
        if (value.getPlayableUrl() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getPlayableUrl());
        }
        if (value.getPlayableName() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getPlayableName());
        }
        // This WHERE value picks the target row. If no row has this `GId`, nothing is updated and
        // no error is raised.
        stmt.bindLong(33, value.getGId());
      }
    };
    this.__preparedStmtOfDeleteStationAlarmDB = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on the `id` text column, not the `GId` key, so every row sharing that `id` is
        // deleted.
        final String _query = "delete FROM stationalarm where id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByProcessStationAlarmDB = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes all alarms tagged with one process id in a single statement. The argument
        // arrives as text and is bound as a string.
        final String _query = "delete FROM stationalarm where process_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(StationDBAlarm station) {
    // The transaction wraps a single statement so that a failure rolls back cleanly;
    // `endTransaction` in `finally` commits only if `setTransactionSuccessful` was reached.
    __db.beginTransaction();
    try {
      // Throws if the `OR ABORT` insert hits a constraint conflict; the row count or new key is
      // not returned to the caller.
      __insertionAdapterOfStationDBAlarm.insert(station);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(StationDBAlarm station) {
    __db.beginTransaction();
    try {
      // `handle` returns the number of rows deleted, which is discarded here, so deleting a
      // missing row passes silently.
      __deletionAdapterOfStationDBAlarm.handle(station);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(StationDBAlarm station) {
    __db.beginTransaction();
    try {
      // Same pattern as `delete`: the affected-row count is dropped, so updating a row that does
      // not exist is not reported.
      __updateAdapterOfStationDBAlarm.handle(station);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteStationAlarmDB(String stationID) {
    // The shared statement is acquired before the transaction starts and released in `finally`
    // after it ends, so it is returned for reuse even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteStationAlarmDB.acquire();
    __db.beginTransaction();
    try {
      // A null `stationID` binds SQL NULL. Since `id = NULL` is never true in SQL, that call
      // deletes no rows.
      if (stationID == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, stationID);
      }
      // `executeUpdateDelete` returns the deleted-row count, but this method returns void, so
      // callers cannot tell whether anything was removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after `endTransaction` so the statement is never handed to another caller
      // while this transaction is still open.
      __preparedStmtOfDeleteStationAlarmDB.release(_stmt);
    }
  }

  @Override
  public void deleteByProcessStationAlarmDB(String processId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByProcessStationAlarmDB.acquire();
    __db.beginTransaction();
    try {
      // As with `deleteStationAlarmDB`, a null `processId` binds NULL and matches no row.
      if (processId == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, processId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByProcessStationAlarmDB.release(_stmt);
    }
  }

  @Override
  public List<StationDBAlarm> getAll() {
    final String _sql = "SELECT * FROM stationalarm";
    // The argument count of 0 matches the query having no placeholders. The pooled query object
    // must be released, which happens in `finally`.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The read runs without an explicit transaction; the returned list is a snapshot, and later
    // writes do not change it.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Each column index is looked up once by name before the loop; `getColumnIndexOrThrow` fails
      // fast if the table lacks a column this mapping expects.
      final int _cursorIndexOfGId = _cursor.getColumnIndexOrThrow("GId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfChangeuuid = _cursor.getColumnIndexOrThrow("change_uuid");
      final int _cursorIndexOfStationuuid = _cursor.getColumnIndexOrThrow("station_uuid");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfHomepage = _cursor.getColumnIndexOrThrow("home_page");
      final int _cursorIndexOfFavicon = _cursor.getColumnIndexOrThrow("fav_icon");
      final int _cursorIndexOfTags = _cursor.getColumnIndexOrThrow("tags");
      final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("language");
      final int _cursorIndexOfVotes = _cursor.getColumnIndexOrThrow("votes");
      final int _cursorIndexOfNegativevotes = _cursor.getColumnIndexOrThrow("negative_votes");
      final int _cursorIndexOfLastchangetime = _cursor.getColumnIndexOrThrow("last_change_time");
      final int _cursorIndexOfIp = _cursor.getColumnIndexOrThrow("ip");
      final int _cursorIndexOfCodec = _cursor.getColumnIndexOrThrow("codec");
      final int _cursorIndexOfBitrate = _cursor.getColumnIndexOrThrow("bitrate");
      final int _cursorIndexOfHls = _cursor.getColumnIndexOrThrow("hls");
      final int _cursorIndexOfLastcheckok = _cursor.getColumnIndexOrThrow("last_check_ok");
      final int _cursorIndexOfLastchecktime = _cursor.getColumnIndexOrThrow("last_check_time");
      final int _cursorIndexOfLastcheckoktime = _cursor.getColumnIndexOrThrow("last_check_ok_time");
      final int _cursorIndexOfClicktimestamp = _cursor.getColumnIndexOrThrow("click_time_stamp");
      final int _cursorIndexOfClickcount = _cursor.getColumnIndexOrThrow("click_count");
      final int _cursorIndexOfClicktrend = _cursor.getColumnIndexOrThrow("click_trend");
      final int _cursorIndexOfProcessid = _cursor.getColumnIndexOrThrow("process_id");
      final int _cursorIndexOfHour = _cursor.getColumnIndexOrThrow("alarm_hour");
      final int _cursorIndexOfMinute = _cursor.getColumnIndexOrThrow("alarm_minute");
      final int _cursorIndexOfRepeating = _cursor.getColumnIndexOrThrow("alarm_repeating");
      final int _cursorIndexOfEnabled = _cursor.getColumnIndexOrThrow("alarm_enabled");
      final int _cursorIndexOfPlayableUrl = _cursor.getColumnIndexOrThrow("playable_Url");
      final int _cursorIndexOfPlayableName = _cursor.getColumnIndexOrThrow("playable_Name");
      // The list is pre-sized from the cursor's row count. An empty table yields an empty list,
      // never null.
      final List<StationDBAlarm> _result = new ArrayList<StationDBAlarm>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StationDBAlarm _item;
        _item = new StationDBAlarm();
        // `GId` is read with `getLong`, so a NULL key would come back as 0. String columns keep
        // NULL as null through `getString`.
        _item.setGId(_cursor.getLong(_cursorIndexOfGId));
        _item.setId(_cursor.getString(_cursorIndexOfId));
        _item.setChangeuuid(_cursor.getString(_cursorIndexOfChangeuuid));
        _item.setStationuuid(_cursor.getString(_cursorIndexOfStationuuid));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setUrl(_cursor.getString(_cursorIndexOfUrl));
        _item.setHomepage(_cursor.getString(_cursorIndexOfHomepage));
        _item.setFavicon(_cursor.getString(_cursorIndexOfFavicon));
        _item.setTags(_cursor.getString(_cursorIndexOfTags));
        _item.setCountry(_cursor.getString(_cursorIndexOfCountry));
        _item.setState(_cursor.getString(_cursorIndexOfState));
        _item.setLanguage(_cursor.getString(_cursorIndexOfLanguage));
        _item.setVotes(_cursor.getString(_cursorIndexOfVotes));
        _item.setNegativevotes(_cursor.getString(_cursorIndexOfNegativevotes));
        _item.setLastchangetime(_cursor.getString(_cursorIndexOfLastchangetime));
        _item.setIp(_cursor.getString(_cursorIndexOfIp));
        _item.setCodec(_cursor.getString(_cursorIndexOfCodec));
        _item.setBitrate(_cursor.getString(_cursorIndexOfBitrate));
        _item.setHls(_cursor.getString(_cursorIndexOfHls));
        _item.setLastcheckok(_cursor.getString(_cursorIndexOfLastcheckok));
        _item.setLastchecktime(_cursor.getString(_cursorIndexOfLastchecktime));
        _item.setLastcheckoktime(_cursor.getString(_cursorIndexOfLastcheckoktime));
        _item.setClicktimestamp(_cursor.getString(_cursorIndexOfClicktimestamp));
        _item.setClickcount(_cursor.getString(_cursorIndexOfClickcount));
        _item.setClicktrend(_cursor.getString(_cursorIndexOfClicktrend));
        // `process_id` is read as an int although it is bound as a long; values beyond int range
        // would be truncated on the way back.
        _item.setProcessid(_cursor.getInt(_cursorIndexOfProcessid));
        // Hour and minute are read as long, matching how they were bound.
        _item.setHour(_cursor.getLong(_cursorIndexOfHour));
        _item.setMinute(_cursor.getLong(_cursorIndexOfMinute));
        final boolean _tmpRepeating;
        final int _tmp;
        // Any nonzero stored value counts as true, e.g. 1 or 2 both give `repeating = true`, and 0
        // gives false.
        _tmp = _cursor.getInt(_cursorIndexOfRepeating);
        _tmpRepeating = _tmp != 0;
        _item.setRepeating(_tmpRepeating);
        final boolean _tmpEnabled;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnabled);
        _tmpEnabled = _tmp_1 != 0;
        _item.setEnabled(_tmpEnabled);
        _item.setPlayableUrl(_cursor.getString(_cursorIndexOfPlayableUrl));
        _item.setPlayableName(_cursor.getString(_cursorIndexOfPlayableName));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, on both the normal path and the
      // exception path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countStationAlarmDB() {
    // Counts every alarm row regardless of station or process.
    final String _sql = "SELECT COUNT(*) from stationalarm";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // `COUNT(*)` yields exactly one row, so the fallback to 0 only covers a cursor with no rows
      // at all.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countStationAlarmDB(String stationID) {
    // Counts rows by the `id` text column. A result above 0 shows that at least one alarm exists
    // for that station id.
    final String _sql = "SELECT COUNT(*) from stationalarm where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // One placeholder, so the query is acquired with an argument count of 1 and bound at index 1.
    int _argIndex = 1;
    // A null `stationID` binds NULL, so `id = NULL` matches nothing and the count is 0.
    if (stationID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, stationID);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
