/*
 * Implements StationDao on top of a Room database. The constructor builds three reusable
 * statements: an insert, a delete by entity and a delete by raw id. Each write method wraps its
 * statement in a transaction that commits only if no exception escapes. Each read method runs a
 * one-off select, maps the cursor to StationDB objects or a count, and closes the cursor and
 * releases the query in finally. Every one of the 24 columns is bound with bindString and read
 * with getString, and a Java null maps to SQL NULL in both directions.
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class StationDao_Impl implements StationDao {
  // Single database handle shared by all adapters and queries; every transaction in this class
  // begins and ends on it.
  private final RoomDatabase __db;

  // Builds its statement from createQuery and fills it through bind. Because of INSERT OR ABORT, a
  // constraint violation throws out of insert() before the commit mark is set.
  private final EntityInsertionAdapter __insertionAdapterOfStationDB;

  // Matches rows by id alone; every other field of the entity passed to delete() is ignored.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfStationDB;

  // One statement shared across calls; each acquire() must be paired with a release() or later
  // calls cannot reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteStationDB;

  public StationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStationDB = new EntityInsertionAdapter<StationDB>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind positions 1 to 24 below. Adding or moving a column
        // means changing the placeholder list and every bind index together.
        return "INSERT OR ABORT INTO `stationdb`(`id`,`change_uuid`,`station_uuid`,`name`,`url`,`home_page`,`fav_icon`,`tags`,`country`,`state`,`language`,`votes`,`negative_votes`,`last_change_time`,`ip`,`codec`,`bitrate`,`hls`,`last_check_ok`,`last_check_time`,`last_check_ok_time`,`click_time_stamp`,`click_count`,`click_trend`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StationDB value) {
        // Android's SQLite binding rejects a null string, so each field is tested and bindNull is
        // used for null values. This pattern repeats for every column below.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getChangeuuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChangeuuid());
        }
        if (value.getStationuuid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStationuuid());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUrl());
        }
        if (value.getHomepage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getHomepage());
        }
        if (value.getFavicon() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFavicon());
        }
        if (value.getTags() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTags());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCountry());
        }
        if (value.getState() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getState());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLanguage());
        }
        if (value.getVotes() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getVotes());
        }
        if (value.getNegativevotes() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getNegativevotes());
        }
        if (value.getLastchangetime() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLastchangetime());
        }
        if (value.getIp() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getIp());
        }
        if (value.getCodec() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCodec());
        }
        if (value.getBitrate() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getBitrate());
        }
        if (value.getHls() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getHls());
        }
        if (value.getLastcheckok() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getLastcheckok());
        }
        if (value.getLastchecktime() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getLastchecktime());
        }
        if (value.getLastcheckoktime() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getLastcheckoktime());
        }
        if (value.getClicktimestamp() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getClicktimestamp());
        }
        if (value.getClickcount() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getClickcount());
        }
        if (value.getClicktrend() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getClicktrend());
        }
      }
    };
    this.__deletionAdapterOfStationDB = new EntityDeletionOrUpdateAdapter<StationDB>(__db) {
      @Override
      public String createQuery() {
        // handle() returns the number of rows affected, which delete() discards. An entity whose
        // id is not stored simply deletes nothing, without an error.
        return "DELETE FROM `stationdb` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StationDB value) {
        // A null id binds NULL, and in SQL `id = NULL` is never true, so no row is deleted.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteStationDB = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same effect as the deletion adapter, but it takes the id directly instead of a
        // StationDB.
        final String _query = "delete FROM stationdb where id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(StationDB stationDB) {
    // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally rolls
    // the transaction back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfStationDB.insert(stationDB);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(StationDB stationDB) {
    __db.beginTransaction();
    try {
      // The transaction is committed only if handle() returns normally; otherwise endTransaction
      // rolls it back.
      __deletionAdapterOfStationDB.handle(stationDB);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteStationDB(String id) {
    // Acquired before the transaction begins and released in finally after endTransaction, so the
    // shared statement is handed back even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteStationDB.acquire();
    __db.beginTransaction();
    try {
      // As with the entity delete, a null id binds NULL and matches no row.
      if (id == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, id);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteStationDB.release(_stmt);
    }
  }

  @Override
  public List<StationDB> getAll() {
    // Rows come back highest ROWID first. With SQLite's usual rowid assignment, that puts the most
    // recently inserted stations at the head of the list.
    final String _sql = "SELECT * FROM StationDB ORDER BY ROWID DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The read runs without an explicit transaction, unlike the write methods.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException if the table lacks a column, which fails the whole read rather
      // than returning partial objects.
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
      // The list is presized to the row count. An empty table yields an empty list, never null.
      final List<StationDB> _result = new ArrayList<StationDB>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StationDB _item;
        _item = new StationDB();
        final String _tmpId;
        // getString returns null for a NULL column, so fields stored as null come back as null on
        // the StationDB.
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpChangeuuid;
        _tmpChangeuuid = _cursor.getString(_cursorIndexOfChangeuuid);
        _item.setChangeuuid(_tmpChangeuuid);
        final String _tmpStationuuid;
        _tmpStationuuid = _cursor.getString(_cursorIndexOfStationuuid);
        _item.setStationuuid(_tmpStationuuid);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item.setUrl(_tmpUrl);
        final String _tmpHomepage;
        _tmpHomepage = _cursor.getString(_cursorIndexOfHomepage);
        _item.setHomepage(_tmpHomepage);
        final String _tmpFavicon;
        _tmpFavicon = _cursor.getString(_cursorIndexOfFavicon);
        _item.setFavicon(_tmpFavicon);
        final String _tmpTags;
        _tmpTags = _cursor.getString(_cursorIndexOfTags);
        _item.setTags(_tmpTags);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        _item.setCountry(_tmpCountry);
        final String _tmpState;
        _tmpState = _cursor.getString(_cursorIndexOfState);
        _item.setState(_tmpState);
        final String _tmpLanguage;
        _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        _item.setLanguage(_tmpLanguage);
        final String _tmpVotes;
        _tmpVotes = _cursor.getString(_cursorIndexOfVotes);
        _item.setVotes(_tmpVotes);
        final String _tmpNegativevotes;
        _tmpNegativevotes = _cursor.getString(_cursorIndexOfNegativevotes);
        _item.setNegativevotes(_tmpNegativevotes);
        final String _tmpLastchangetime;
        _tmpLastchangetime = _cursor.getString(_cursorIndexOfLastchangetime);
        _item.setLastchangetime(_tmpLastchangetime);
        final String _tmpIp;
        _tmpIp = _cursor.getString(_cursorIndexOfIp);
        _item.setIp(_tmpIp);
        final String _tmpCodec;
        _tmpCodec = _cursor.getString(_cursorIndexOfCodec);
        _item.setCodec(_tmpCodec);
        final String _tmpBitrate;
        _tmpBitrate = _cursor.getString(_cursorIndexOfBitrate);
        _item.setBitrate(_tmpBitrate);
        final String _tmpHls;
        _tmpHls = _cursor.getString(_cursorIndexOfHls);
        _item.setHls(_tmpHls);
        final String _tmpLastcheckok;
        _tmpLastcheckok = _cursor.getString(_cursorIndexOfLastcheckok);
        _item.setLastcheckok(_tmpLastcheckok);
        final String _tmpLastchecktime;
        _tmpLastchecktime = _cursor.getString(_cursorIndexOfLastchecktime);
        _item.setLastchecktime(_tmpLastchecktime);
        final String _tmpLastcheckoktime;
        _tmpLastcheckoktime = _cursor.getString(_cursorIndexOfLastcheckoktime);
        _item.setLastcheckoktime(_tmpLastcheckoktime);
        final String _tmpClicktimestamp;
        _tmpClicktimestamp = _cursor.getString(_cursorIndexOfClicktimestamp);
        _item.setClicktimestamp(_tmpClicktimestamp);
        final String _tmpClickcount;
        _tmpClickcount = _cursor.getString(_cursorIndexOfClickcount);
        _item.setClickcount(_tmpClickcount);
        final String _tmpClicktrend;
        _tmpClicktrend = _cursor.getString(_cursorIndexOfClicktrend);
        _item.setClicktrend(_tmpClicktrend);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released back to Room's pool, and both
      // happen even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countStationDB() {
    // Counts every row, independent of content.
    final String _sql = "SELECT COUNT(*) from stationdb";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // SELECT COUNT(*) always yields one row, so this branch normally returns the count. The 0
      // fallback only covers an empty cursor.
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
  public int countStationDB(String id) {
    // Gives 0 or 1 per id only if id is unique; the query itself just counts matching rows. Since
    // a NULL bind never equals anything, passing a null id always gives 0.
    final String _sql = "SELECT COUNT(*) from stationdb where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Only one placeholder exists, matching the argument count of 1 passed to acquire.
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // Reads column 0, the single COUNT(*) value; for an id that is not stored this is 0.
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
