/*
 * Robolectric tests of PlayerInfoActivity driving a PlayerService built by Robolectric. PlayerEnv
 * restarts the app so that binding to PlayerService returns that service's binder, and registers
 * stream URLs with ShadowMediaPlayer so the shadowed player can prepare them. The test queues a
 * station before the activity exists, then checks the play/stop button and the status text. It
 * also records, comparing the recorded file byte for byte with the start of the stream fetched
 * directly over HTTP.
 */
package com.obmetra.radio1.activities

import android.content.ComponentName
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import com.obmetra.radio1.App
import com.obmetra.radio1.R
import com.obmetra.radio1.TestSupport
import com.obmetra.radio1.data.entities.PlayableStation
import com.obmetra.radio1.helpers.Prefs
import com.obmetra.radio1.playerservices.PlayerService
import com.obmetra.radio1.playerservices.PlayerServiceUtil
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.net.URL

/** The app restarted with PlayerService bindable, as on a device. */
internal object PlayerEnv {
    fun restartApp(): App = TestSupport.restartApp { app ->
        val binder = Robolectric.buildService(PlayerService::class.java).create().get().onBind(null)
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, PlayerService::class.java), binder)
    }

    /** The stand-in's stream of [id], known to the host's MediaPlayer. */
    fun stream(id: String): String {
        // Built from the server base URL by swapping the webservice path for a stream path, e.g.
        // …/webservice/ becomes …/stream/1001.
        val url = TestSupport.server.baseUrl().replace("/webservice/", "/stream/$id")
        // ShadowMediaPlayer needs media info for a data source before it can prepare it. 3_600_000
        // is the duration in milliseconds (one hour) and 0 is the preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(3_600_000, 0))
        return url
    }
}

@RunWith(RobolectricTestRunner::class)
class PlayerInfoActivityTest {
    private lateinit var app: App

    @Before
    fun setUp() {
        // Must run before the activity is built, so that its bind reaches the registered service.
        app = PlayerEnv.restartApp()
    }

    @Test
    fun playsStopsPlaysAgainAndRecordsTheStream() {
        val url = PlayerEnv.stream("1001")
        // asked before the service is connected: played once it is
        PlayerServiceUtil.play(PlayableStation("Berlin Pop Wave", url))
        val activity = Robolectric.buildActivity(PlayerInfoActivity::class.java).setup().get()
        val status = activity.findViewById<TextView>(R.id.statusTextView)
        val playStop = activity.findViewById<Button>(R.id.playStopButton)
        val record = activity.findViewById<Button>(R.id.recordButton)
        // Waits until the queued play request has run on the connected service.
        TestSupport.idleUntil { PlayerServiceUtil.isPlaying() }
        assertEquals("Berlin Pop Wave", activity.findViewById<TextView>(R.id.stationNameTextView).text.toString())
        assertEquals(listOf("Playing", "Stop"), listOf(status.text.toString(), playStop.text.toString()))

        playStop.performClick()
        // Stop takes effect at once, without idling.
        assertFalse(PlayerServiceUtil.isPlaying())
        assertEquals(listOf("Stopped", "Play"), listOf(status.text.toString(), playStop.text.toString()))
        // Recording is disabled while stopped.
        assertFalse(record.isEnabled)
        playStop.performClick()
        TestSupport.idleUntil { status.text.toString() == "Playing" }

        record.performClick()
        val file = PlayerServiceUtil.getRecordingFile()!!
        // Recordings go into Prefs' store path, the folder RecordsActivityTest also fills.
        assertEquals(File(Prefs.getStorePath(app)), file.parentFile)
        assertEquals("Recording to ${file.name}", status.text.toString())
        // Waits for at least 8192 bytes, so the file holds real stream data before recording
        // stops.
        TestSupport.idleUntil { file.length() >= 8192 }
        record.performClick()
        assertEquals(listOf("Playing", "Start recording"), listOf(status.text.toString(), record.text.toString()))
        // The first pause lets any writes in flight finish before the size is taken.
        Thread.sleep(800)
        val kept = file.length()
        Thread.sleep(800)
        assertEquals("the file stops growing once stopped", kept, file.length())
        // The recording must be a strict prefix of a fresh fetch, so the test relies on the server
        // sending the same bytes from the start on every request.
        val streamed = URL(url).readBytes()
        assertTrue(kept < streamed.size)
        assertArrayEquals(streamed.copyOf(kept.toInt()), file.readBytes())
        // After idling, playback is still on, so stopping a recording does not stop the player.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(PlayerServiceUtil.isPlaying())
    }
}
