/*
 * Holds one radio station's record as plain strings and carries the actions a user can take on it.
 * The actions are building a short summary line, opening or copying the homepage, sharing the
 * stream link, toggling the station as a favorite in the local database, and scheduling it at a
 * picked time. Each action gets its context from the View or Context it is given. The dialog
 * actions show a chooser and then call the matching method. Equality compares only id.
 */
package com.obmetra.radio1.data.entities

import android.app.TimePickerDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.obmetra.radio1.App
import com.obmetra.radio1.R
import com.obmetra.radio1.data.mappers.StationMapper
import com.obmetra.radio1.data.orm.AppDatabase
import com.obmetra.radio1.dialogs.ShareUrlDialog
import com.obmetra.radio1.events.Events
import com.obmetra.radio1.stationsJobs.StationsJobManager

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Every field defaults to an empty string, so numeric and flag values such as votes, bitrate or
 * lastcheckok are kept as text.
 */
open class Stations {
    var id = ""
    var changeuuid = ""
    var stationuuid = ""
    var name = ""
    var url = ""
    var homepage = ""
    var favicon = ""
    var tags = ""
    var country = ""
    var state = ""
    var language = ""
    var votes = ""
    var negativevotes = ""
    var lastchangetime = ""
    var ip = ""
    var codec = ""
    var bitrate = ""
    var hls = ""
    var lastcheckok = ""
    var lastchecktime = ""
    var lastcheckoktime = ""
    var clicktimestamp = ""
    var clickcount = ""
    var clicktrend = ""


    /**
     * Joins up to four parts with ", " in a fixed order: broken flag, bitrate, state, language.
     * For example, lastcheckok "0", bitrate "128" and language "english" give the broken text, the
     * bitrate text, then "english".
     */
    fun getShortDetails(ctx: Context): String {
        val list = mutableListOf<String>()

        if (lastcheckok == "0") {
            list.add(ctx.resources.getString(R.string.station_detail_broken))
        }
        // Compared as strings, so "128" passes while "0" and "" do not; a value that passes must
        // also parse as a Long for the format argument.
        if (bitrate > "0") {
            list.add(
                ctx.resources.getString(
                    R.string.station_detail_bitrate,
                    bitrate.toLong()
                )
            )
        }
        if (state != "") {
            // The trim drops every character up to and including space at both ends, so a
            // whitespace-only state is skipped.
            if (state.trim { it <= ' ' }.isNotEmpty()) {
                list.add(state)
            }
        }
        if (language != "") {
            if (language.trim { it <= ' ' }.isNotEmpty()) {
                list.add(language)
            }
        }
        return TextUtils.join(", ", list)
    }

    fun setShareHomeUrl(view: View) {
        val b = AlertDialog.Builder(view.context)
        // The order of R.array.actions_station_link must match these indices: 0 opens the homepage
        // and 1 copies it, while any other index does nothing.
        b.setItems(R.array.actions_station_link) { dialog, index ->
            when (index) {
                0 -> setOpenStationHomeUrl(view)
                1 -> setCopyStationHomeUrl(view)
            }
        }.setNegativeButton(R.string.action_cancel) { dialog, _ ->
            dialog.dismiss()
        }
        val dialog: AlertDialog = b.create()
        dialog.show()
    }

    fun setOpenStationHomeUrl(view: View) {

        val ctx = view.context

        if (this.homepage.isNotEmpty()) {

            Uri.parse(this.homepage)?.let {

                val intent = Intent(Intent.ACTION_VIEW, it)
                // The activity starts only when some app can handle the link, which avoids
                // ActivityNotFoundException when none is installed.
                if (intent.resolveActivity(ctx.packageManager) != null) {
                    ctx.startActivity(intent)
                }
            }
        }

    }

    fun setCopyStationHomeUrl(view: View) {

        val ctx = view.context

        // An empty homepage shows an error toast instead of writing to the clipboard.
        if (this.homepage.isNotEmpty()) {

            val clipboard = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("Home Url", this.homepage)
            clipboard.setPrimaryClip(clip)


            Toast.makeText(
                ctx.applicationContext,
                ctx.getResources().getText(R.string.notify_home_url_copied),
                Toast.LENGTH_SHORT
            ).show()
        } else {

            Toast.makeText(
                ctx.applicationContext,
                ctx.getResources().getText(R.string.error_station_copy_url),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    fun setShareStationUrl(view: View) {
        val fragment = ShareUrlDialog.newInstance(this)
        val ctx = view.context
        // The cast requires the view's context to be an AppCompatActivity; any other context type
        // throws ClassCastException.
        fragment.show(
            (ctx as AppCompatActivity).supportFragmentManager,
            ShareUrlDialog.getShareUrlDialog_Tag()
        )
    }

    /**
     * Toggles favorite state by id. If a row exists, it is deleted and a DeleteFavorite message
     * carrying this station is sent on the app bus; otherwise the mapped row is inserted. When the
     * database instance is null, nothing happens.
     */
    fun setFavorite(context: Context) {

        var stationsDB = StationMapper.transformFrom(this)

        if (AppDatabase.INSTANCE != null) {
            // The !! throws if the dao call yields null, even though INSTANCE was checked just
            // above.
            if (AppDatabase.INSTANCE?.stationDao()
                    ?.countStationDB(stationsDB.id)!! > 0
            ) {
                AppDatabase.INSTANCE?.stationDao()
                    ?.deleteStationDB(stationsDB.id)
                ((context.applicationContext) as App).bus.send(
                    Events.Message(
                        Events.DeleteFavorite_Tag,
                        this
                    )
                )
            } else {

                // not exists
                AppDatabase.INSTANCE?.stationDao()?.insert(stationsDB)
            }
        }

    }

    /**
     * Opens a 24-hour time picker preset to the current hour and minute. On confirmation, the
     * picked hour and minute go to the job manager with this station and the playable station.
     */
    fun addAlarm(
        context: Context,
        playableStation: PlayableStation,
    ) {
        val currentTime = Calendar.getInstance()
        val startHour = currentTime.get(Calendar.HOUR_OF_DAY)
        val startMinute = currentTime.get(Calendar.MINUTE)


        TimePickerDialog(
            context, R.style.AppTheme_DialogSlideAnimwithback,
            { view, hourOfDay, minute ->

                var calendar = Calendar.getInstance()
                calendar.set(Calendar.HOUR, hourOfDay)
                calendar.set(Calendar.MINUTE, minute)

                val date: Date = calendar.time
                val dtt = SimpleDateFormat(
                    "HH:mm", Locale.ENGLISH
                ).format(date)


                StationsJobManager.addStations2Scheduler(
                    hourOfDay.toLong(),
                    minute.toLong(),
                    this,
                    playableStation
                )
            }, startHour, startMinute, true
        ).show()
    }

    override fun equals(other: Any?): Boolean {
        // Any argument that is not a Stations, including null, fails the cast and returns false;
        // otherwise two stations are equal whenever their ids match.
        return try {
            val s = other as Stations
            s.id == this.id

        } catch (e: Exception) {
            false
        }
    }

}
