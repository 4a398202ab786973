package com.obmetra.radio1.playerservices

import android.app.Service
import android.content.Intent
import android.media.MediaPlayer
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import com.obmetra.radio1.data.entities.PlayableStation
import com.obmetra.radio1.helpers.Prefs
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// Plays a station's stream with a MediaPlayer and records the stream into the store path
class PlayerService : Service() {

    inner class PlayerBinder : Binder() {
        val service: PlayerService
            get() = this@PlayerService
    }

    private val binder = PlayerBinder()
    /**
     * The end of a recording is posted here, so recordingFile and the listener change only on the
     * main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private var mediaPlayer: MediaPlayer? = null
    // asked to play and not stopped, failed or ended (true while preparing)
    private var active = false
    /**
     * Volatile because the recording thread polls it to learn that it should stop.
     */
    @Volatile
    private var recordingThread: Thread? = null

    // the station last asked to play (kept after stop, so it can play again)
    var currentStation: PlayableStation? = null
        private set

    // the file being recorded, null when not recording
    var recordingFile: File? = null
        private set

    // told whenever playing or recording starts or ends
    var listener: (() -> Unit)? = null

    override fun onBind(intent: Intent?): IBinder = binder

    override fun onDestroy() {
        stop()
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroy()
    }

    fun isPlaying(): Boolean = try {
        mediaPlayer?.isPlaying == true
    } catch (e: IllegalStateException) {
        false
    }

    // asked to play, stream not started yet
    fun isPreparing(): Boolean = active && !isPlaying()

    fun isRecording(): Boolean = recordingFile != null

    // a new station replaces the one that plays
    fun play(station: PlayableStation) {
        // A recording belongs to the station that was playing, so it ends when the station
        // changes.
        stopRecording()
        currentStation = station
        val player = mediaPlayer ?: MediaPlayer().also { mediaPlayer = it }
        try {
            // Reset lets the one MediaPlayer take a new data source whatever state it was left in.
            player.reset()
            player.setOnPreparedListener { it.start(); changed() }
            player.setOnCompletionListener { active = false; stopRecording(); changed() }
            // Returning true marks the error as handled, so the completion listener is not called
            // as well.
            player.setOnErrorListener { mp, _, _ -> mp.reset(); active = false; stopRecording(); changed(); true }
            player.setDataSource(station.url)
            player.prepareAsync()
            active = true
        } catch (e: Exception) {
            player.reset()
            active = false
        }
        changed()
    }

    fun stop() {
        stopRecording()
        mediaPlayer?.reset()
        active = false
        changed()
    }

    // copies the playing station's stream into a new file of the store path; null if nothing plays
    fun startRecording(): File? {
        val station = currentStation ?: return null
        // While already recording, this returns the current file and starts nothing new.
        if (!active || isRecording()) return recordingFile
        val dir = File(Prefs.getStorePath(this))
        dir.mkdirs()
        val time = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(Date())
        // Example: "Jazz FM 1" becomes "Jazz_FM_1"; only an empty name becomes "radio".
        val name = station.name.replace(Regex("[^A-Za-z0-9_-]+"), "_").ifEmpty { "radio" }
        val file = File(dir, "${name}_$time.mp3")
        // The recording opens its own connection to the stream, separate from the player's.
        val thread = Thread { record(station.url, file) }
        recordingFile = file
        recordingThread = thread
        thread.start()
        changed()
        return file
    }

    // ends the recording; the file keeps what was copied so far
    fun stopRecording(): File? {
        val file = recordingFile
        recordingFile = null
        // Clearing recordingThread is what ends the copy loop, which no longer finds itself
        // current.
        recordingThread = null
        if (file != null) changed()
        return file
    }

    // runs on the recording thread until stopRecording (another thread is then current) or the stream ends
    private fun record(url: String, file: File) {
        val me = Thread.currentThread()
        var connection: HttpURLConnection? = null
        try {
            connection = URL(url).openConnection() as HttpURLConnection
            connection.connectTimeout = 15000
            connection.readTimeout = 15000
            connection.inputStream.use { input ->
                FileOutputStream(file).use { output ->
                    val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                    // Checked once per read, so a stop takes effect only after the pending read
                    // returns, which can take up to the 15 s read timeout.
                    while (recordingThread === me) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                    }
                }
            }
        } catch (e: Exception) {
        } finally {
            connection?.disconnect()
            mainHandler.post {
                // Only the current recording clears the state; a thread already replaced by a stop
                // or a newer recording leaves it alone.
                if (recordingThread === me) {
                    recordingThread = null
                    recordingFile = null
                    changed()
                }
            }
        }
    }

    private fun changed() {
        listener?.invoke()
    }
}
