/*
 * Robolectric tests for AlarmsActivity. Alarms are created through
 * StationsJobManager.addStations2Scheduler and must appear as list rows showing their time.
 * Changing a row's time through the time picker must replace both its stored alarm and its job,
 * and deleting a row must remove both. A second test runs an alarm's job directly, expects it to
 * start its station, and expects the rescheduled job to still be cancelled by a delete. Each test
 * first calls PlayerEnv.restartApp and keeps the App it returns.
 */
package com.obmetra.radio1.activities

import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evernote.android.job.Job
import com.evernote.android.job.JobManager
import com.evernote.android.job.JobProxy
import com.evernote.android.job.util.JobCat
import com.obmetra.radio1.App
import com.obmetra.radio1.R
import com.obmetra.radio1.TestSupport
import com.obmetra.radio1.data.entities.PlayableStation
import com.obmetra.radio1.data.entities.Stations
import com.obmetra.radio1.data.orm.AppDatabase
import com.obmetra.radio1.playerservices.PlayerServiceUtil
import com.obmetra.radio1.stationsJobs.StationsJobManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AlarmsActivityTest {
    private lateinit var app: App
    /**
     * Getters rather than stored values, so each use reads the JobManager and database that exist
     * after setUp restarted the app.
     */
    private val jobs get() = JobManager.instance()
    private val dao get() = AppDatabase.INSTANCE!!.stationAlarmDao()

    @Before
    fun setUp() {
        app = PlayerEnv.restartApp()
    }

    // set as a station row's timer does
    private fun alarm(hour: Long, minute: Long, id: String, name: String): Int {
        // The returned number is the alarm's job id, as the getJobRequest checks below use it.
        val station = Stations().apply { this.id = id; stationuuid = "uuid-$id"; this.name = name; country = "Germany" }
        return StationsJobManager.addStations2Scheduler(hour, minute, station, PlayableStation(name, PlayerEnv.stream(id)))
    }

    /**
     * Idles the main looper first so pending list changes are laid out. Only shown children count,
     * so the result is the visible rows.
     */
    private fun rows(activity: AlarmsActivity): List<View> {
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        return (0 until list.childCount).map { list.getChildAt(it) }.filter { it.isShown }
    }

    /**
     * single fails if no row, or more than one row, shows the name.
     */
    private fun row(activity: AlarmsActivity, name: String) = rows(activity).single { name in TestSupport.visibleTexts(it) }

    @Test
    fun listsAlarmsWithTimesChangesTimeAndDeletes() {
        val berlin = alarm(7, 5, "1001", "Berlin Pop Wave")
        val hamburg = alarm(21, 30, "1003", "Hamburg Jazz Lounge")
        // Two alarms must have two separate job requests.
        assertNotNull("each alarm keeps its own job", jobs.getJobRequest(berlin))
        assertNotNull(jobs.getJobRequest(hamburg))
        val activity = Robolectric.buildActivity(AlarmsActivity::class.java).setup().get()
        assertEquals(2, rows(activity).size)
        assertTrue("07:05" in TestSupport.visibleTexts(row(activity, "Berlin Pop Wave")))
        assertTrue("21:30" in TestSupport.visibleTexts(row(activity, "Hamburg Jazz Lounge")))

        row(activity, "Berlin Pop Wave").findViewById<View>(R.id.buttonSetTimer).performClick()
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        // Sets a new time of 08:15 and confirms it, as a user would.
        picker.updateTime(8, 15)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val moved = dao.getAll().single { it.name == "Berlin Pop Wave" }
        // Hour and minute are stored as Long. A count that is still 2 shows the edit replaced the
        // alarm instead of adding a second one.
        assertEquals(listOf<Any>(8L, 15L, 2), listOf(moved.hour, moved.minute, dao.getAll().size))
        // The old job is gone and a new one exists under the alarm's new processid, while the
        // other alarm's job is untouched.
        assertNull(jobs.getJobRequest(berlin))
        assertNotNull(jobs.getJobRequest(moved.processid))
        assertNotNull(jobs.getJobRequest(hamburg))
        assertTrue("08:15" in TestSupport.visibleTexts(row(activity, "Berlin Pop Wave")))

        row(activity, "Berlin Pop Wave").findViewById<View>(R.id.buttonDelete).performClick()
        // Deleting removes only this alarm's stored row and its job.
        assertEquals(listOf("Hamburg Jazz Lounge"), dao.getAll().map { it.name })
        assertNull(jobs.getJobRequest(moved.processid))
        assertNotNull(jobs.getJobRequest(hamburg))
        assertEquals(1, rows(activity).size)
        row(activity, "Hamburg Jazz Lounge").findViewById<View>(R.id.buttonDelete).performClick()
        // After the last delete, the database, the job list and the visible rows must all be
        // empty.
        assertTrue(dao.getAll().isEmpty() && jobs.allJobRequests.isEmpty() && rows(activity).isEmpty())
        // The empty-state text must then be visible on screen.
        assertTrue(app.getString(R.string.stateslayout_no_data) in TestSupport.visibleTexts(activity.window.decorView))
    }

    @Test
    fun alarmJobPlaysItsStationAndStaysCancellableAfterItRan() {
        val id = alarm(7, 5, "1001", "Berlin Pop Wave")
        // Idled so work queued while scheduling finishes before the job is run.
        shadowOf(Looper.getMainLooper()).idle()
        // what the job service does when the job's time comes
        val proxy = JobProxy.Common(app, JobCat("alarm"), id)
        // getPendingRequest must find a request under the id returned by addStations2Scheduler,
        // and running it must report SUCCESS.
        assertEquals(Job.Result.SUCCESS, proxy.executeJobRequest(proxy.getPendingRequest(true, true)!!, null))
        // Playback starts on other threads, so the looper is idled until the player is playing,
        // for up to 10 s.
        TestSupport.idleUntil { PlayerServiceUtil.isPlaying() }
        // The playing station's URL must equal the stored alarm's playableUrl.
        assertEquals(dao.getAll().single().playableUrl, PlayerServiceUtil.getCurrentStation()!!.url)

        // DailyJob scheduled tomorrow's run under a new id; deleting the alarm still cancels it
        assertNotEquals(id, jobs.allJobRequests.single().jobId)
        val activity = Robolectric.buildActivity(AlarmsActivity::class.java).setup().get()
        rows(activity).single().findViewById<View>(R.id.buttonDelete).performClick()
        // Every job request, including the rescheduled one, must be gone after the delete.
        assertTrue(jobs.allJobRequests.isEmpty())
    }
}
