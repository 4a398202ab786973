/*
 * Exercises the actions of a station row in StationsListActivity, opened on the "pop" tag list:
 * play, share, favourite, details, home page and timer. RowsEnv resets app-wide state before each
 * test and indexes the laid-out rows by station name, giving each test the binding of the row it
 * needs. Playing goes through FetchUrlDialog and ends in PlayerServiceUtil. Sharing and the home
 * page go through dialogs whose choices start intents or fill the clipboard. The timer stores an
 * alarm in Room and schedules a JobManager job. The API is pointed at an unreachable port in
 * places to reach the retry and restore paths.
 */
package com.obmetra.radio1.adapters

import android.app.TimePickerDialog
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.evernote.android.job.JobManager
import com.obmetra.radio1.App
import com.obmetra.radio1.R
import com.obmetra.radio1.TestSupport
import com.obmetra.radio1.activities.StationsListActivity
import com.obmetra.radio1.api.ServerInfo
import com.obmetra.radio1.data.orm.AppDatabase
import com.obmetra.radio1.databinding.StationsRecyclerviewItemBinding
import com.obmetra.radio1.dialogs.AlarmFetchUrlDialog
import com.obmetra.radio1.dialogs.FetchUrlDialog
import com.obmetra.radio1.dialogs.ShareUrlDialog
import com.obmetra.radio1.enums.StationsFilters
import com.obmetra.radio1.playerservices.PlayerServiceUtil
import com.obmetra.radio1.viewholders.StationsViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Drops the statics Robolectric keeps between tests (Room, JobManager, player) and reruns App.onCreate. */
internal object RowsEnv {
    /**
     * Restarts the app and then points the API at TestSupport's server, because a restart can
     * reset where the API points.
     */
    fun restartApp(): App = TestSupport.restartApp().also { TestSupport.useServer() }

    /** The station shown by each laid-out row of [list], with its binding. */
    fun rows(list: RecyclerView): Map<String, StationsRecyclerviewItemBinding> =
        (0 until list.childCount).map { (list.getChildViewHolder(list.getChildAt(it)) as StationsViewHolder).binding }
            .map { it as StationsRecyclerviewItemBinding }.associateBy { it.stations!!.name }
}

/** The actions of a station row, and its country flag, in the station list. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class StationRowActionsTest {
    private lateinit var app: App
    private lateinit var controller: ActivityController<StationsListActivity>
    private lateinit var activity: StationsListActivity
    /**
     * A getter, so each access finds the row as it is now bound. A stored binding would go stale
     * after rebinding or a recreate.
     */
    private val berlin get() = row("Berlin Pop Wave")
    private val streamOf1001 get() = TestSupport.server.baseUrl().replace("/webservice/", "/stream/1001")

    @Before
    fun setUp() {
        // Each test starts from a freshly restarted app, so database, job and player statics from
        // earlier tests do not leak in.
        app = RowsEnv.restartApp()
        val intent = Intent(app, StationsListActivity::class.java)
            .putExtra(StationsListActivity.StationsFiler_Tag, StationsFilters.bytagexact)
            .putExtra(StationsListActivity.StationsFiler_Value_Tag, "pop")
        controller = Robolectric.buildActivity(StationsListActivity::class.java, intent).setup()
        activity = controller.get()
        // Waits for all six pop stations to be laid out; the tall-screen qualifier on the class
        // gives them room.
        TestSupport.idleUntil { list().childCount == 6 }
    }

    private fun list() = activity.findViewById<RecyclerView>(R.id.recyclerView)
    private fun row(name: String) = RowsEnv.rows(list()).getValue(name)
    @Suppress("UNCHECKED_CAST")
    private fun <T : DialogFragment> dialog(tag: String): T? =
        TestSupport.idleUntil { true }.let { activity.supportFragmentManager.findFragmentByTag(tag) as T? }
    /**
     * Reads the text of the clipboard's first item; throws if nothing was ever copied.
     */
    private fun clip() = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()
    private fun toast() = ShadowToast.getTextOfLatestToast()?.toString()

    @Test
    fun tapPlaysBrokenToastsNoConnectionRetries() {
        berlin.layoutMain.performClick()
        activity.supportFragmentManager.executePendingTransactions()
        assertTrue(activity.supportFragmentManager.findFragmentByTag(FetchUrlDialog.fetchUrlDialog_Tag) is FetchUrlDialog)
        // The play dialog closes by itself once the stream URL is fetched and handed to the
        // player.
        TestSupport.idleUntil { dialog<FetchUrlDialog>(FetchUrlDialog.fetchUrlDialog_Tag) == null }
        assertEquals(streamOf1001, PlayerServiceUtil.getCurrentStation()?.url)
        // Stopping here makes the later null check prove that the broken station started nothing
        // of its own.
        PlayerServiceUtil.stop()

        row("Paris Lumiere FM").layoutMain.performClick()
        TestSupport.idleUntil { dialog<FetchUrlDialog>(FetchUrlDialog.fetchUrlDialog_Tag) == null }
        // Paris Lumiere FM's URL answer marks the channel as broken, which shows a toast instead
        // of playing.
        assertEquals(activity.getString(R.string.ChannelIsBroken), toast())
        assertNull(PlayerServiceUtil.getCurrentStation())

        ServerInfo.baseUrl = "http://127.0.0.1:1/webservice/"
        berlin.layoutMain.performClick()
        val fetch = dialog<FetchUrlDialog>(FetchUrlDialog.fetchUrlDialog_Tag)!!
        // With the server down, the dialog switches to a retry state with a connection message.
        TestSupport.idleUntil { fetch.retryBtn.visibility == View.VISIBLE }
        assertEquals(activity.getString(R.string.checkInternetConnection), fetch.stateMessage.text.toString())
        TestSupport.useServer()
        // Retry in the same dialog instance, once the server is back, fetches again and plays.
        fetch.retryBtn.performClick()
        TestSupport.idleUntil { PlayerServiceUtil.getCurrentStation() != null }
        assertEquals(streamOf1001, PlayerServiceUtil.getCurrentStation()?.url)
    }

    @Test
    fun closingThePlayDialogWhileItLoadsPlaysNothing() {
        berlin.layoutMain.performClick()
        activity.supportFragmentManager.executePendingTransactions()
        (activity.supportFragmentManager.findFragmentByTag(FetchUrlDialog.fetchUrlDialog_Tag) as FetchUrlDialog).dismiss()
        activity.supportFragmentManager.executePendingTransactions()
        // About a second of idling gives the URL answer time to arrive. The player must still have
        // no station, so the closed dialog's answer is dropped.
        repeat(50) { TestSupport.idleUntil { true }; Thread.sleep(20) } // time for the URL's answer
        assertNull(PlayerServiceUtil.getCurrentStation())
    }

    @Test
    fun playAndShareDialogsLoadAgainAfterARestart() {
        ServerInfo.baseUrl = "http://127.0.0.1:1/webservice/"
        // Both dialogs are opened while the server is down, so neither has finished loading before
        // the restart.
        berlin.buttonShare.performClick()
        berlin.layoutMain.performClick()
        val fetch = dialog<FetchUrlDialog>(FetchUrlDialog.fetchUrlDialog_Tag)!!
        TestSupport.idleUntil { fetch.retryBtn.visibility == View.VISIBLE }
        TestSupport.useServer()
        // Here the recreate is a rotation; the dialogs are rebuilt from their arguments.
        controller.recreate() // e.g. a rotation: both open dialogs are made anew from their arguments
        activity = controller.get()
        val share = dialog<ShareUrlDialog>(ShareUrlDialog.getShareUrlDialog_Tag())!!
        // The rebuilt share dialog loads again and shows its content, now that the server is back.
        TestSupport.idleUntil { share.shareContent.visibility == View.VISIBLE }
        // The rebuilt play dialog loads again and starts the player.
        TestSupport.idleUntil { PlayerServiceUtil.getCurrentStation() != null }
        assertEquals(streamOf1001, PlayerServiceUtil.getCurrentStation()?.url)
    }

    @Test
    fun favouriteToggleMoreDetailsAndCountryFlag() {
        val dao = AppDatabase.INSTANCE!!.stationDao()
        berlin.favoriteBtn.performClick()
        // The first tap stores the station in Room; the second removes it again, checked by its
        // id.
        assertEquals("Berlin Pop Wave", dao.getAll().single().name)
        berlin.favoriteBtn.performClick()
        assertEquals(0, dao.countStationDB("1001"))

        berlin.buttonMore.performClick()
        // The more button toggles the details panel between VISIBLE and GONE.
        assertEquals(View.VISIBLE, berlin.layoutDetails.visibility)
        berlin.buttonMore.performClick()
        assertEquals(View.GONE, berlin.layoutDetails.visibility)

        // Germany is in raw/countries.json, so the row carries the (placeholder) flag before its description
        val flag = berlin.textViewShortDescription.compoundDrawablesRelative[0]!!
        // The start drawable must have been given bounds wider than they are tall, and a height
        // above zero, so it actually shows.
        assertTrue(flag.bounds.width() > flag.bounds.height() && flag.bounds.height() > 0)
    }

    @Test
    fun shareStreamUrlBySendIntentOrClipboard() {
        // Registers an app that handles plain-text SEND intents, so the share button has something
        // to start.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SEND).setType("text/plain"),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.example.share"; name = "Share" } })
        // Each share action closes the dialog, so the dialog is opened afresh before each one.
        fun open(): ShareUrlDialog {
            berlin.buttonShare.performClick()
            val share = dialog<ShareUrlDialog>(ShareUrlDialog.getShareUrlDialog_Tag())!!
            TestSupport.idleUntil { share.shareContent.visibility == View.VISIBLE }
            return share
        }
        open().view!!.findViewById<Button>(R.id.shareUrlBtn).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf(Intent.ACTION_SEND, streamOf1001), listOf(send.action, send.getStringExtra(Intent.EXTRA_TEXT)))

        open().view!!.findViewById<Button>(R.id.copyUrlBtn).performClick()
        assertEquals(streamOf1001, clip())
        assertEquals(activity.getString(R.string.StreamUrlCopied), toast())
        // Copying also closes the share dialog.
        assertNull(dialog<ShareUrlDialog>(ShareUrlDialog.getShareUrlDialog_Tag()))
    }

    @Test
    fun homePageOpensOrCopiesAndNoneToasts() {
        // Opens the home-page dialog from the row and picks list item [index]; 0 opens the page
        // and 1 copies it.
        fun choose(index: Int) {
            berlin.buttonStationWebLink.performClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, index, index.toLong())
            TestSupport.idleUntil { true }
        }
        val home = "http://berlin-pop-wave.example.org/"
        // A browser is registered for this exact URI only, so a homepage in another form finds no
        // app to open it.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(home)),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.example.browser"; name = "Browser" } })
        choose(0)
        val view = shadowOf(activity).nextStartedActivity
        assertEquals(listOf(Intent.ACTION_VIEW, Uri.parse(home)), listOf(view.action, view.data))
        choose(1)
        assertEquals(home, clip())
        assertEquals(activity.getString(R.string.notify_home_url_copied), toast())

        // With an empty homepage, copying shows an error toast and opening starts nothing.
        berlin.stations!!.homepage = ""
        choose(1)
        assertEquals(activity.getString(R.string.error_station_copy_url), toast())
        choose(0)
        assertNull(shadowOf(activity).nextStartedActivity)
        berlin.stations!!.homepage = "berlin-pop-wave.example.org" // no scheme: no app opens it, and none is started
        choose(0)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun timerPicksATimeThenStoresAlarmAndJob() {
        berlin.buttonSetTimer.performClick()
        // The timer button first shows a time picker. The fetch-URL alarm dialog must not be open
        // at that point.
        TestSupport.idleUntil { ShadowDialog.getLatestDialog() is TimePickerDialog }
        assertNull(dialog<AlarmFetchUrlDialog>(AlarmFetchUrlDialog.alarmFetchUrlDialog_Tag))
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        // 6:45 picked here must come back as the alarm's hour 6 and minute 45, stored as Long.
        picker.updateTime(6, 45)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val alarm = AppDatabase.INSTANCE!!.stationAlarmDao().getAll().single()
        assertEquals(listOf<Any>("Berlin Pop Wave", 6L, 45L, streamOf1001), listOf(alarm.name, alarm.hour, alarm.minute, alarm.playableUrl))
        // Exactly one job is scheduled, and its id is the processid stored with the alarm.
        assertEquals(listOf(alarm.processid), JobManager.instance().allJobRequests.map { it.jobId })
    }
}
