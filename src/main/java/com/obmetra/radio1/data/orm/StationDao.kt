/*
 * Room data-access interface for the StationDB table, backed by generated code.
 */
package com.obmetra.radio1.data.orm

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

@Dao
interface StationDao {
    /**
     * Newest rows by ROWID come first.
     */
    @Query("SELECT * FROM StationDB ORDER BY ROWID DESC")
    fun getAll(): List<StationDB>

    @Insert
    fun insert(stationDB: StationDB)

    @Delete
    fun delete(stationDB: StationDB)

    @Query("SELECT COUNT(*) FROM StationDB")
    fun countStationDB(): Int

    /**
     * Deletes every row with that stationuuid, not by primary key.
     */
    @Query("DELETE FROM StationDB WHERE stationuuid = :stationId")
    fun deleteStationDB(stationId: String): Unit

    /**
     * Zero means the station is not stored.
     */
    @Query("SELECT COUNT(*) FROM StationDB WHERE stationuuid = :stationId")
    fun countStationDB(stationId: String): Int
}
