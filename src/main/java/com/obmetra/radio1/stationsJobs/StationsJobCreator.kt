/*
 * Maps job tags to jobs for the Evernote job library: any tag beginning with StationsSyncJob's
 * base tag gets a new StationsSyncJob, and every other tag gets null. AddReceiver registers this
 * creator with the JobManager.
 */
package com.obmetra.radio1.stationsJobs

import android.content.Context
import android.util.Log
import com.evernote.android.job.Job
import com.evernote.android.job.JobCreator
import com.evernote.android.job.JobManager

class StationsJobCreator : JobCreator {
    override fun create(tag: String): Job? {
        when {
            // The match uses startsWith rather than equality because jobTag appends the station
            // and time to the base tag.
            tag.startsWith(StationsSyncJob.StationsSyncJob_Tag) -> {
                return StationsSyncJob()
            }

            else -> return null
        }
    }
    companion object {
        class AddReceiver : JobCreator.AddJobCreatorReceiver() {
            override fun addJobCreator(context: Context, manager: JobManager) {
                manager.addJobCreator(StationsJobCreator())
                Log.v("","")
            }
        }
    }
}
