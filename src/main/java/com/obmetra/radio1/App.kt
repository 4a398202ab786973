/*
 * Sets up process-wide state when the application starts. onCreate creates the RxEventBus and
 * publishes this instance through the companion's app field. It then binds the player service,
 * loads country flags, opens the database and registers the stations job creator with JobManager.
 * attachBaseContext applies the stored language to the base context before any of this runs.
 */
package com.obmetra.radio1

import android.content.Context
import androidx.multidex.MultiDexApplication
import com.evernote.android.job.JobApi
import com.evernote.android.job.JobConfig
import com.evernote.android.job.JobManager
import com.obmetra.radio1.data.orm.AppDatabase
import com.obmetra.radio1.events.RxEventBus
import com.obmetra.radio1.helpers.CountryFlagsLoader
import com.obmetra.radio1.helpers.LocaleHelper
import com.obmetra.radio1.playerservices.PlayerServiceUtil
import com.obmetra.radio1.stationsJobs.StationsJobCreator

class App : MultiDexApplication() {

    /**
     * Assigned in onCreate, so calling bus() before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bus: RxEventBus

    fun bus(): RxEventBus {
        return bus
    }

    companion object {
        /**
         * Static handle to the running App, set in onCreate; code that runs earlier can't read it.
         */
        lateinit var app: App
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base, LocaleHelper.getLanguage(base)))

    }

    override fun onCreate() {
        super.onCreate()
        bus = RxEventBus()
        app = this

        // An exception from any of these steps is swallowed, so a failure skips the steps after it
        // without stopping the app.
        try {
            PlayerServiceUtil.bind(this)
            CountryFlagsLoader.getInstance().load(this)
            AppDatabase.getAppDatabase(this)
            JobManager.create(this).addJobCreator(StationsJobCreator())
            // Marks the API that JobApi.getDefault picks for this device as disabled in JobConfig.
            JobConfig.setApiEnabled(JobApi.getDefault(this), false)
        } catch (e: Exception) {

        }
    }
}
