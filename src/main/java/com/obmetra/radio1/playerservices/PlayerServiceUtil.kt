package com.obmetra.radio1.playerservices

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.obmetra.radio1.data.entities.PlayableStation
import java.io.File

// The app's handle on PlayerService: binds it once, hands it what to play
object PlayerServiceUtil {

    var service: PlayerService? = null
        private set

    // a station asked to play before the service was connected
    private var pendingStation: PlayableStation? = null

    // told whenever playing or recording starts or ends (and when the service connects)
    var listener: (() -> Unit)? = null
        set(value) {
            field = value
            service?.listener = value
        }

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            val connected = (binder as? PlayerService.PlayerBinder)?.service ?: return
            service = connected
            connected.listener = listener
            val station = pendingStation
            pendingStation = null
            if (station != null) connected.play(station)
            listener?.invoke()
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            service = null
        }
    }

    fun bind(context: Context) {
        val appContext = context.applicationContext ?: context
        appContext.bindService(Intent(appContext, PlayerService::class.java), connection, Context.BIND_AUTO_CREATE)
    }

    fun play(station: PlayableStation) {
        val playerService = service
        if (playerService != null) playerService.play(station) else pendingStation = station
    }

    fun stop() {
        pendingStation = null
        service?.stop()
    }

    // the station that plays or was last played (null when there is none)
    fun getCurrentStation(): PlayableStation? = pendingStation ?: service?.currentStation

    fun isPlaying(): Boolean = service?.isPlaying() == true

    fun isPreparing(): Boolean = pendingStation != null || service?.isPreparing() == true

    fun isRecording(): Boolean = service?.isRecording() == true

    fun getRecordingFile(): File? = service?.recordingFile

    fun startRecording(): File? = service?.startRecording()

    fun stopRecording(): File? = service?.stopRecording()
}
