/*
 * Copies the 24 station fields between Stations and the Room row type StationDB, in both
 * directions. Each value passes through InvalidData.Validate and is then cast to String, so the
 * two types stay field-for-field in step. Adding a column means adding a line to both overloads.
 */
package com.obmetra.radio1.data.mappers

import com.obmetra.radio1.data.entities.Stations
import com.obmetra.radio1.data.orm.StationDB
import com.obmetra.radio1.manga.data.orm.Domain.InvalidData

/**
 * Holds only companion functions. Kotlin picks between the two transformFrom overloads by the
 * static type of the argument.
 */
class StationMapper {
    companion object {
        /**
         * Starts from a StationDB whose fields are all "", then overwrites every one of them, so
         * no field keeps its default.
         */
        fun transformFrom(stations: Stations): StationDB {
            val stationDB = StationDB()
            // This value becomes the StationDB primary key. Two Stations with the same id map to
            // the same row.
            stationDB.id = InvalidData.Validate(stations.id) as String
            // Each `as String` throws if Validate returns null or a non-String value. The whole
            // mapping then fails and no partial StationDB is returned.
            stationDB.changeuuid = InvalidData.Validate(stations.changeuuid) as String
            stationDB.stationuuid = InvalidData.Validate(stations.stationuuid) as String
            stationDB.name = InvalidData.Validate(stations.name) as String
            stationDB.url = InvalidData.Validate(stations.url) as String
            stationDB.homepage = InvalidData.Validate(stations.homepage) as String
            stationDB.favicon = InvalidData.Validate(stations.favicon) as String
            stationDB.tags = InvalidData.Validate(stations.tags) as String
            stationDB.country = InvalidData.Validate(stations.country) as String
            stationDB.state = InvalidData.Validate(stations.state) as String
            stationDB.language = InvalidData.Validate(stations.language) as String
            // votes, negativevotes, bitrate, clickcount and clicktrend are cast to String like
            // every other field. Validate must already hand back text for them.
            stationDB.votes = InvalidData.Validate(stations.votes) as String
            stationDB.negativevotes = InvalidData.Validate(stations.negativevotes) as String
            stationDB.lastchangetime = InvalidData.Validate(stations.lastchangetime) as String
            stationDB.ip = InvalidData.Validate(stations.ip) as String
            stationDB.codec = InvalidData.Validate(stations.codec) as String
            stationDB.bitrate = InvalidData.Validate(stations.bitrate) as String
            stationDB.hls = InvalidData.Validate(stations.hls) as String
            stationDB.lastcheckok = InvalidData.Validate(stations.lastcheckok) as String
            stationDB.lastchecktime = InvalidData.Validate(stations.lastchecktime) as String
            stationDB.lastcheckoktime = InvalidData.Validate(stations.lastcheckoktime) as String
            stationDB.clicktimestamp = InvalidData.Validate(stations.clicktimestamp) as String
            stationDB.clickcount = InvalidData.Validate(stations.clickcount) as String
            stationDB.clicktrend = InvalidData.Validate(stations.clicktrend) as String
            // The returned object is new and is not stored by this function. Writing it to the
            // database is left to the caller.
            return stationDB
        }

        /**
         * Reverse of the overload above, with the same 24 fields in the same order. Mapping a row
         * out and back in gives the same values only when Validate returns its input unchanged.
         */
        fun transformFrom(stations: StationDB): Stations {
            // A fresh Stations object, so the StationDB passed in is only read, never modified.
            val stationRes = Stations()
            stationRes.id = InvalidData.Validate(stations.id) as String
            stationRes.changeuuid = InvalidData.Validate(stations.changeuuid) as String
            stationRes.stationuuid = InvalidData.Validate(stations.stationuuid) as String
            stationRes.name = InvalidData.Validate(stations.name) as String
            stationRes.url = InvalidData.Validate(stations.url) as String
            stationRes.homepage = InvalidData.Validate(stations.homepage) as String
            stationRes.favicon = InvalidData.Validate(stations.favicon) as String
            stationRes.tags = InvalidData.Validate(stations.tags) as String
            stationRes.country = InvalidData.Validate(stations.country) as String
            stationRes.state = InvalidData.Validate(stations.state) as String
            stationRes.language = InvalidData.Validate(stations.language) as String
            stationRes.votes = InvalidData.Validate(stations.votes) as String
            stationRes.negativevotes = InvalidData.Validate(stations.negativevotes) as String
            stationRes.lastchangetime = InvalidData.Validate(stations.lastchangetime) as String
            stationRes.ip = InvalidData.Validate(stations.ip) as String
            stationRes.codec = InvalidData.Validate(stations.codec) as String
            stationRes.bitrate = InvalidData.Validate(stations.bitrate) as String
            stationRes.hls = InvalidData.Validate(stations.hls) as String
            stationRes.lastcheckok = InvalidData.Validate(stations.lastcheckok) as String
            stationRes.lastchecktime = InvalidData.Validate(stations.lastchecktime) as String
            stationRes.lastcheckoktime = InvalidData.Validate(stations.lastcheckoktime) as String
            stationRes.clicktimestamp = InvalidData.Validate(stations.clicktimestamp) as String
            stationRes.clickcount = InvalidData.Validate(stations.clickcount) as String
            stationRes.clicktrend = InvalidData.Validate(stations.clicktrend) as String
            // The same cast rule applies here, so a null or non-String result from Validate for
            // any field throws before this return.
            return stationRes
        }
    }

}
