/*
 * A player screen that reads all its state from PlayerServiceUtil and redraws through showState
 * after each button press and each listener call. onStart installs the listener and redraws at
 * once, and onStop clears it, so updates arrive only between those two calls. The listener is a
 * single property, so setting it here replaces any listener that was set before, and clearing it
 * removes that listener for every screen.
 */
package com.obmetra.radio1.activities

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.obmetra.radio1.R
import com.obmetra.radio1.playerservices.PlayerServiceUtil

// Shows what plays; stops / plays it again; starts / stops recording it
class PlayerInfoActivity : BaseActivity() {

    /**
     * These are lateinit, so reading any of them before onBaseCreate assigns them throws.
     */
    private lateinit var stationNameTextView: TextView
    private lateinit var statusTextView: TextView
    private lateinit var playStopButton: Button
    private lateinit var recordButton: Button

    override fun onBaseCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.player_info_layout)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setTitle(R.string.lbl_record_channel)
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener { onBackPressed() }

        stationNameTextView = findViewById(R.id.stationNameTextView)
        statusTextView = findViewById(R.id.statusTextView)
        playStopButton = findViewById(R.id.playStopButton)
        recordButton = findViewById(R.id.recordButton)

        playStopButton.setOnClickListener {
            // Preparing counts as active, so a press while connecting calls stop instead of
            // starting a second play.
            if (PlayerServiceUtil.isPlaying() || PlayerServiceUtil.isPreparing()) {
                PlayerServiceUtil.stop()
            } else {
                // With no current station nothing starts; showState also disables the button in
                // that case.
                PlayerServiceUtil.getCurrentStation()?.let { PlayerServiceUtil.play(it) }
            }
            // The screen redraws right away rather than waiting for the listener to fire.
            showState()
        }
        recordButton.setOnClickListener {
            if (PlayerServiceUtil.isRecording()) {
                PlayerServiceUtil.stopRecording()
            } else {
                PlayerServiceUtil.startRecording()
            }
            showState()
        }
    }

    override fun onStart() {
        super.onStart()
        PlayerServiceUtil.listener = { showState() }
        showState()
    }

    override fun onStop() {
        PlayerServiceUtil.listener = null
        super.onStop()
    }

    private fun showState() {
        val station = PlayerServiceUtil.getCurrentStation()
        val recording = PlayerServiceUtil.getRecordingFile()
        // Active means playing or connecting, and it drives both the play/stop label and whether
        // recording can start.
        val active = PlayerServiceUtil.isPlaying() || PlayerServiceUtil.isPreparing()

        stationNameTextView.text = station?.name ?: getString(R.string.player_nothing_playing)
        // The first true case wins, so recording outranks playback: playing while recording to a
        // file shows the recording text with that file's name, and with no station and nothing
        // active the status is empty.
        statusTextView.text = when {
            recording != null -> getString(R.string.player_status_recording, recording.name)
            PlayerServiceUtil.isPlaying() -> getString(R.string.player_status_playing)
            PlayerServiceUtil.isPreparing() -> getString(R.string.player_status_connecting)
            station != null -> getString(R.string.player_status_stopped)
            else -> ""
        }
        playStopButton.setText(if (active) R.string.player_stop else R.string.player_play)
        // Play needs a current station to start.
        playStopButton.isEnabled = station != null
        recordButton.setText(if (recording != null) R.string.player_stop_recording else R.string.player_start_recording)
        // A recording can start only while something plays or connects, but an ongoing recording
        // can still be stopped after playback ends.
        recordButton.isEnabled = active || recording != null
    }
}
