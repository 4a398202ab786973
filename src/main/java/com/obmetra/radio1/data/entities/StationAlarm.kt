/*
 * A station alarm that extends Stations with a stream name and URL, an hour and minute, and a
 * process id. The process id keys both the stored alarm row and equality, and the job tag comes
 * from the alarm itself.
 */
package com.obmetra.radio1.data.entities

import android.app.TimePickerDialog
import android.content.Context

import com.evernote.android.job.JobManager
import com.obmetra.radio1.R
import com.obmetra.radio1.data.orm.AppDatabase
import com.obmetra.radio1.helpers.MainHelper
import com.obmetra.radio1.stationsJobs.StationsJobManager

import java.util.Calendar

class StationAlarm : Stations() {

    // Lets the user pick a new time, then replaces the stored alarm and its scheduled job
     fun UpdateAlarm(context: Context, onUpdated: () -> Unit = {}) {

        // The picker opens at the stored hour and minute in 24-hour mode; the new time takes
        // effect only once the user confirms it.
        TimePickerDialog(
            context,
            R.style.AppTheme_DialogSlideAnimwithback,
            TimePickerDialog.OnTimeSetListener { view, hourOfDay, minute ->
                val calendar = Calendar.getInstance()
                calendar.set(Calendar.HOUR, hourOfDay)
                calendar.set(Calendar.MINUTE, minute)
                // The old row and its tagged jobs are removed before the new schedule is added, so
                // the earlier time does not stay active beside it.
                AppDatabase.INSTANCE!!.stationAlarmDao().deleteByProcessStationAlarmDB(processid.toString())
                JobManager.instance().cancelAllForTag(StationsJobManager.jobTag(this))
                StationsJobManager.addStations2Scheduler(hourOfDay.toLong(),minute.toLong(),this,
                    PlayableStation(playableName,playableUrl)
                )
                onUpdated()
            },
            hour.toInt(),
            minute.toInt(), true
        ).show()
    }

    /**
     * Returns an empty string if MainHelper throws on this hour and minute.
     */
    fun getRealTime(): String {
        return try {
            MainHelper.getTimeFromTimeStamp(this.hour.toInt(), this.minute.toInt())
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Only processid is compared; a null or non-StationAlarm argument fails the cast and gives
     * false.
     */
    override fun equals(other: Any?): Boolean {
        return try {
            (other as StationAlarm).processid == this.processid

        } catch (e: Exception) {
            false
        }

    }

    var enabled: Boolean = false
    var playableUrl = ""
    var playableName = ""
    /**
     * The identity key, used by equals and by the database delete.
     */
    var processid = 0
    var hour = 0L
    var minute = 0L
    var repeating = false
}
