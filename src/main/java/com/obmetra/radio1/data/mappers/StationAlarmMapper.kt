/*
 * Converts station records into alarm records, and converts alarm records to and from their
 * database form. Each field that goes through InvalidData.Validate is cast back to String, while
 * enabled, hour, minute, repeating and processid are copied as they are. A Stations object carries
 * only station data, so an alarm built from one keeps default values for the alarm-only fields.
 * transformTo and the StationDBAlarm overload of transformFrom copy the same field set in opposite
 * directions, so an alarm keeps all its fields through a round trip via the database form.
 */
package com.obmetra.radio1.data.mappers

import com.obmetra.radio1.data.entities.StationAlarm
import com.obmetra.radio1.data.entities.Stations
import com.obmetra.radio1.data.orm.StationDBAlarm
import com.obmetra.radio1.manga.data.orm.Domain.InvalidData

/**
 * The class holds no state, and its methods sit in the companion, so callers use
 * StationAlarmMapper.transformFrom(...) without creating an instance.
 */
class StationAlarmMapper {
    companion object {
        /**
         * Starts from a fresh StationAlarm and copies the station fields one by one, from id to
         * clicktrend. The two transformFrom overloads are chosen by the argument's static type, so
         * a value typed as Stations takes this path.
         */
        fun transformFrom(stations: Stations): StationAlarm {
            val stationAlarm = StationAlarm()
            // The cast to String throws if Validate returns null or anything that is not a String,
            // so one bad value stops the whole mapping instead of leaving a single field unset.
            stationAlarm.id = InvalidData.Validate(stations.id) as String
            stationAlarm.changeuuid = InvalidData.Validate(stations.changeuuid) as String
            stationAlarm.stationuuid = InvalidData.Validate(stations.stationuuid) as String
            stationAlarm.name = InvalidData.Validate(stations.name) as String
            stationAlarm.url = InvalidData.Validate(stations.url) as String
            stationAlarm.homepage = InvalidData.Validate(stations.homepage) as String
            stationAlarm.favicon = InvalidData.Validate(stations.favicon) as String
            stationAlarm.tags = InvalidData.Validate(stations.tags) as String
            stationAlarm.country = InvalidData.Validate(stations.country) as String
            stationAlarm.state = InvalidData.Validate(stations.state) as String
            stationAlarm.language = InvalidData.Validate(stations.language) as String
            stationAlarm.votes = InvalidData.Validate(stations.votes) as String
            stationAlarm.negativevotes = InvalidData.Validate(stations.negativevotes) as String
            stationAlarm.lastchangetime = InvalidData.Validate(stations.lastchangetime) as String
            stationAlarm.ip = InvalidData.Validate(stations.ip) as String
            stationAlarm.codec = InvalidData.Validate(stations.codec) as String
            stationAlarm.bitrate = InvalidData.Validate(stations.bitrate) as String
            stationAlarm.hls = InvalidData.Validate(stations.hls) as String
            stationAlarm.lastcheckok = InvalidData.Validate(stations.lastcheckok) as String
            stationAlarm.lastchecktime = InvalidData.Validate(stations.lastchecktime) as String
            stationAlarm.lastcheckoktime = InvalidData.Validate(stations.lastcheckoktime) as String
            stationAlarm.clicktimestamp = InvalidData.Validate(stations.clicktimestamp) as String
            stationAlarm.clickcount = InvalidData.Validate(stations.clickcount) as String
            stationAlarm.clicktrend = InvalidData.Validate(stations.clicktrend) as String
            // playableUrl, playableName, enabled, hour, minute, repeating and processid are not
            // set here and keep whatever StationAlarm's constructor gives them. A caller that
            // needs them has to set them afterwards.
            return stationAlarm
        }

        /**
         * Builds the database row from an alarm. It copies the same station fields as
         * transformFrom(Stations) plus the two playable fields, all through Validate, and then
         * copies the schedule fields.
         */
        fun transformTo(stationAlarm: StationAlarm): StationDBAlarm {
            val stationDBAlarm = StationDBAlarm()
            stationDBAlarm.id = InvalidData.Validate(stationAlarm.id) as String
            stationDBAlarm.changeuuid = InvalidData.Validate(stationAlarm.changeuuid) as String
            stationDBAlarm.stationuuid = InvalidData.Validate(stationAlarm.stationuuid) as String
            stationDBAlarm.name = InvalidData.Validate(stationAlarm.name) as String
            stationDBAlarm.url = InvalidData.Validate(stationAlarm.url) as String
            stationDBAlarm.homepage = InvalidData.Validate(stationAlarm.homepage) as String
            stationDBAlarm.favicon = InvalidData.Validate(stationAlarm.favicon) as String
            stationDBAlarm.tags = InvalidData.Validate(stationAlarm.tags) as String
            stationDBAlarm.country = InvalidData.Validate(stationAlarm.country) as String
            stationDBAlarm.state = InvalidData.Validate(stationAlarm.state) as String
            stationDBAlarm.language = InvalidData.Validate(stationAlarm.language) as String
            stationDBAlarm.votes = InvalidData.Validate(stationAlarm.votes) as String
            stationDBAlarm.negativevotes = InvalidData.Validate(stationAlarm.negativevotes) as String
            stationDBAlarm.lastchangetime = InvalidData.Validate(stationAlarm.lastchangetime) as String
            stationDBAlarm.ip = InvalidData.Validate(stationAlarm.ip) as String
            stationDBAlarm.codec = InvalidData.Validate(stationAlarm.codec) as String
            stationDBAlarm.bitrate = InvalidData.Validate(stationAlarm.bitrate) as String
            stationDBAlarm.hls = InvalidData.Validate(stationAlarm.hls) as String
            stationDBAlarm.lastcheckok = InvalidData.Validate(stationAlarm.lastcheckok) as String
            stationDBAlarm.lastchecktime = InvalidData.Validate(stationAlarm.lastchecktime) as String
            stationDBAlarm.lastcheckoktime = InvalidData.Validate(stationAlarm.lastcheckoktime) as String
            stationDBAlarm.clicktimestamp = InvalidData.Validate(stationAlarm.clicktimestamp) as String
            stationDBAlarm.clickcount = InvalidData.Validate(stationAlarm.clickcount) as String
            stationDBAlarm.clicktrend = InvalidData.Validate(stationAlarm.clicktrend) as String
            // The playable fields get the same validate-and-cast treatment, so they throw in the
            // same way on a null or non-String result.
            stationDBAlarm.playableUrl = InvalidData.Validate(stationAlarm.playableUrl) as String
            stationDBAlarm.playableName = InvalidData.Validate(stationAlarm.playableName) as String
            // These fields skip Validate and are assigned directly, so whatever the alarm holds,
            // defaults included, reaches the row unchanged.
            stationDBAlarm.enabled = stationAlarm.enabled
            stationDBAlarm.hour = stationAlarm.hour
            stationDBAlarm.minute = stationAlarm.minute
            stationDBAlarm.repeating = stationAlarm.repeating
            stationDBAlarm.processid = stationAlarm.processid
            return stationDBAlarm
        }

        /**
         * Reverses transformTo field for field, so transformFrom(transformTo(a)) carries the same
         * field set as a. Each string passes through Validate once more on the way back.
         */
        fun transformFrom(stations: StationDBAlarm): StationAlarm {
            val stationAlarm = StationAlarm()
            stationAlarm.id = InvalidData.Validate(stations.id) as String
            stationAlarm.changeuuid = InvalidData.Validate(stations.changeuuid) as String
            stationAlarm.stationuuid = InvalidData.Validate(stations.stationuuid) as String
            stationAlarm.name = InvalidData.Validate(stations.name) as String
            stationAlarm.url = InvalidData.Validate(stations.url) as String
            stationAlarm.homepage = InvalidData.Validate(stations.homepage) as String
            stationAlarm.favicon = InvalidData.Validate(stations.favicon) as String
            stationAlarm.tags = InvalidData.Validate(stations.tags) as String
            stationAlarm.country = InvalidData.Validate(stations.country) as String
            stationAlarm.state = InvalidData.Validate(stations.state) as String
            stationAlarm.language = InvalidData.Validate(stations.language) as String
            stationAlarm.votes = InvalidData.Validate(stations.votes) as String
            stationAlarm.negativevotes = InvalidData.Validate(stations.negativevotes) as String
            stationAlarm.lastchangetime = InvalidData.Validate(stations.lastchangetime) as String
            stationAlarm.ip = InvalidData.Validate(stations.ip) as String
            stationAlarm.codec = InvalidData.Validate(stations.codec) as String
            stationAlarm.bitrate = InvalidData.Validate(stations.bitrate) as String
            stationAlarm.hls = InvalidData.Validate(stations.hls) as String
            stationAlarm.lastcheckok = InvalidData.Validate(stations.lastcheckok) as String
            stationAlarm.lastchecktime = InvalidData.Validate(stations.lastchecktime) as String
            stationAlarm.lastcheckoktime = InvalidData.Validate(stations.lastcheckoktime) as String
            stationAlarm.clicktimestamp = InvalidData.Validate(stations.clicktimestamp) as String
            stationAlarm.clickcount = InvalidData.Validate(stations.clickcount) as String
            stationAlarm.clicktrend = InvalidData.Validate(stations.clicktrend) as String
            stationAlarm.playableUrl = InvalidData.Validate(stations.playableUrl) as String
            stationAlarm.playableName = InvalidData.Validate(stations.playableName) as String
            // As in transformTo, these five are copied raw. For example, an alarm stored with hour
            // 7 and minute 30 comes back with hour 7 and minute 30.
            stationAlarm.enabled = stations.enabled
            stationAlarm.hour = stations.hour
            stationAlarm.minute = stations.minute
            stationAlarm.repeating = stations.repeating
            stationAlarm.processid = stations.processid
            return stationAlarm
        }
    }

}
