/*
 * Room DAO for the stationdbalarm table. Rows can be counted and deleted by the stationUuid or
 * processid columns, or updated and deleted as whole objects.
 */
package com.obmetra.radio1.data.orm

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface StationAlarmDao {
    @Query("SELECT * FROM stationdbalarm")
    fun getAll(): List<StationDBAlarm>

    @Insert
    fun insert(station: StationDBAlarm)

    @Query("SELECT COUNT(*) FROM stationdbalarm")
    fun countStationAlarmDB(): Int

    /**
     * The count for one station. A result of 0 means that station has no alarm rows.
     */
    @Query("SELECT COUNT(*) FROM stationdbalarm WHERE stationUuid = :stationId")
    fun countStationAlarmDB(stationId:String): Int

    /**
     * Removes every alarm row for the station, however many match, and does nothing if none match.
     */
    @Query("DELETE FROM stationdbalarm WHERE stationUuid = :stationId")
    fun deleteStationAlarmDB(stationId:String)

    @Query("DELETE FROM stationdbalarm WHERE processid = :processId")
    fun deleteByProcessStationAlarmDB(processId:String)

    @Update
    fun update(stationDBAlarm: StationDBAlarm)

    @Delete
    fun delete(stationDBAlarm: StationDBAlarm)
}
