/*
 * Runs once a day for a scheduled alarm. It takes the alarm JSON from the job extras, then on the
 * main thread decodes it and starts playback of the stored stream name and URL through
 * PlayerServiceUtil.
 */
package com.obmetra.radio1.stationsJobs

import android.os.Handler
import android.os.Looper
import com.evernote.android.job.DailyJob
import com.evernote.android.job.Job
import com.google.gson.Gson
import com.obmetra.radio1.data.entities.PlayableStation
import com.obmetra.radio1.data.entities.StationAlarm
import com.obmetra.radio1.playerservices.PlayerServiceUtil

class StationsSyncJob : DailyJob() {
    companion object {
        /**
         * The base prefix of every alarm job tag; the constant below is the extras key that holds
         * the alarm JSON.
         */
        val StationsSyncJob_Tag: String = "StationsSyncJob"
        val StationAlarm_Tag: String = "StationAlarm"
    }


    override fun onRunDailyJob(params: Job.Params): DailyJobResult {

        // The extras must hold this key as a string, because a missing value makes this non-null
        // cast throw.
        val stationAlarmJson = params.extras.get(StationAlarm_Tag) as String
        val mainHandler = Handler(Looper.getMainLooper())

        // is run on another Thread.
        mainHandler.post(object : Runnable {
            override fun run() {
                // Is run on UI Thread
                val stationAlarm = Gson().fromJson<StationAlarm>(stationAlarmJson, StationAlarm::class.java)
                val pStation = PlayableStation(stationAlarm.playableName, stationAlarm.playableUrl)
                PlayerServiceUtil.play(pStation)

            }
        })

        // SUCCESS is returned once the play task is posted, so anything that happens during
        // playback does not change the job result.
        return DailyJobResult.SUCCESS
    }
}
