/*
 * Turns a station and a chosen hour and minute into an enabled, repeating StationAlarm that holds
 * the playable stream's name and URL. The alarm is stored as JSON in the extras of a daily job and
 * the job is scheduled under the tag from jobTag. The alarm is then saved with the returned job
 * id. StationsSyncJob reads the JSON back from the extras when the job runs.
 */
package com.obmetra.radio1.stationsJobs

import com.evernote.android.job.DailyJob
import com.evernote.android.job.JobRequest
import com.evernote.android.job.util.support.PersistableBundleCompat
import com.google.gson.Gson
import com.obmetra.radio1.data.entities.PlayableStation
import com.obmetra.radio1.data.entities.StationAlarm
import com.obmetra.radio1.data.entities.Stations
import com.obmetra.radio1.data.mappers.StationAlarmMapper
import com.obmetra.radio1.data.orm.AppDatabase
import java.util.concurrent.TimeUnit

class StationsJobManager {
    companion object {
        /**
         * Returns the id from DailyJob.schedule, which is the same id stored on the saved alarm.
         */
        fun addStations2Scheduler(hour:Long, minute:Long, station: Stations,playableStation: PlayableStation): Int {
             val s: StationAlarm =
                        StationAlarmMapper.transformFrom(station)

            s.hour = hour
            s.minute = minute
            s.repeating = true
            s.enabled = true
            s.playableUrl = playableStation.url
            s.playableName = playableStation.name

                val bundle =
                        PersistableBundleCompat()
                bundle.putString(
                        StationsSyncJob.StationAlarm_Tag,
                        Gson().toJson(s)
                )
                // The window start is an offset from midnight; for example, hour 7 and minute 30
                // give 27,000,000 ms.
                val intervalMs = TimeUnit.HOURS.toMillis(hour) + TimeUnit.MINUTES.toMillis(minute)
                // The window end is 15 minutes later, taken modulo one day so that late times
                // wrap: 23:50 gives 86,700,000 ms, which becomes 300,000 ms, or 00:05.
                val flexMs = (intervalMs + TimeUnit.MINUTES.toMillis(15)) % TimeUnit.DAYS.toMillis(1)
                val processid: Int = DailyJob.schedule(
                        JobRequest.Builder(jobTag(s))
                                .setExtras(bundle), intervalMs, flexMs)


                // processid is set before the insert so that the stored row carries the job id.
                s.processid = processid

                // If INSTANCE is null, nothing is saved, but the job stays scheduled and its id is
                // still returned.
                AppDatabase.INSTANCE?.stationAlarmDao()?.insert(StationAlarmMapper.transformTo(s))

                return processid

        }

        // Each alarm has its own tag: DailyJob.schedule cancels every other job of its tag, and the daily
        // reschedule gives the job a new id, so an alarm's job is cancelled by this tag
        fun jobTag(alarm: StationAlarm): String =
                "${StationsSyncJob.StationsSyncJob_Tag}_${alarm.stationuuid}_${alarm.hour}_${alarm.minute}"
    }
}
