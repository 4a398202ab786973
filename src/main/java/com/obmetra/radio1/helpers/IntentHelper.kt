/*
 * Launches the app's screens from any Context. Most methods start one activity with an explicit
 * Intent and no extras. The station list, sound editor and store methods attach data: a filter
 * with a query, a file URI with a save path, or a market URI built from the package name. Every
 * call starts its activity straight away.
 */
package com.obmetra.radio1.helpers

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.obmetra.radio1.activities.AlarmsActivity
import com.obmetra.radio1.activities.AudioActivity
import com.obmetra.radio1.activities.FavoriteActivity
import com.obmetra.radio1.activities.MainActivity
import com.obmetra.radio1.activities.PlayerInfoActivity
import com.obmetra.radio1.activities.RecordsActivity
import com.obmetra.radio1.activities.SettingsActivity
import com.obmetra.radio1.activities.StationsListActivity
import com.obmetra.radio1.activities.TrendsActivity
import com.obmetra.radio1.enums.StationsFilters
import com.obmetra.radio1.soundcontrol.activities.EditSoundActivity

class IntentHelper {

    companion object {

        fun startMainActivity(context: Context) =
            context.startActivity(Intent(context, MainActivity::class.java))

        fun startStationListActivity(
            context: Context,
            stationsFilters: StationsFilters,
            queryValue: String
        ) {
            val intent = Intent(context, StationsListActivity::class.java)
            // An enum is stored as a Serializable extra, and StationsListActivity reads both
            // values back under these same key constants.
            intent.putExtra(StationsListActivity.StationsFiler_Tag, stationsFilters)
            intent.putExtra(StationsListActivity.StationsFiler_Value_Tag, queryValue)

            context.startActivity(intent)
        }

        fun startPlayerInfoActivity(context: Context) =
            context.startActivity(Intent(context, PlayerInfoActivity::class.java))


        fun startEditSoundActivity(context: Context, uri: Uri){
            // The action and URI travel as the intent's data. The later setClass call fixes
            // EditSoundActivity as the target, so no other app is resolved for ACTION_EDIT.
            val intent = Intent(Intent.ACTION_EDIT, uri)
            intent.putExtra(EditSoundActivity.was_get_content_intent_Tag, false)
            // The save path is read from preferences at launch time. When none is stored, it falls
            // back to the Recordings folder under the external storage root.
            intent.putExtra(EditSoundActivity.clipSavePath_Tag, Prefs.getStorePath(context))
            intent.setClass(context, EditSoundActivity::class.java)

            context.startActivity(intent)
        }

        fun startSettingsActivity(context: Context) =
            context.startActivity(Intent(context, SettingsActivity::class.java))


        fun startRecordsActivity(context: Context) =
            context.startActivity(Intent(context, RecordsActivity::class.java))


        fun startAlarmsActivity(context: Context) =
            context.startActivity(Intent(context, AlarmsActivity::class.java))


        fun startFavoriteActivity(context: Context) =
            context.startActivity(Intent(context, FavoriteActivity::class.java))


        fun startTrendsActivity(context: Context) =
            context.startActivity(Intent(context, TrendsActivity::class.java))


        fun startAudioActivity(context: Context) =
            context.startActivity(Intent(context, AudioActivity::class.java))

        fun playStoreApp(context: Context) {
            val intent = Intent(Intent.ACTION_VIEW)
            // The market scheme is handled by an installed store app. If no app can handle it,
            // startActivity throws ActivityNotFoundException, which this method does not catch.
            intent.data = Uri.parse("market://details?id=${context.packageName}")
            context.startActivity(intent)
        }

    }

}
