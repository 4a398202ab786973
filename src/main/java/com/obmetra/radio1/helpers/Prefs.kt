/*
 * Reads two app settings from the default SharedPreferences: whether images should load and where
 * recordings are stored. Both readers return a built-in default when the key has never been set.
 */
package com.obmetra.radio1.helpers

import android.content.Context
import android.content.SharedPreferences
import android.os.Environment

import androidx.preference.PreferenceManager

class Prefs {

    companion object {

        var LoadImage_Tag = "load_images"
        var Store_Path_Tag = "store_path"

        /**
         * get shared instance of SharedPreferences
         */
        fun getPrefs(context: Context): SharedPreferences {
            return PreferenceManager.getDefaultSharedPreferences(context)
        }

        /**
         * get boolean value from LoadImage_Tag
         * @context
         */
        fun IsLoadImage(context: Context): Boolean {
            // The default is true, so images load until the setting is explicitly turned off.
            return getPrefs(context).getBoolean(LoadImage_Tag, true)
        }

        /**
         * get storing path from Store_Path_Tag
         * @context
         */
        fun getStorePath(context: Context): String {
            // The fallback is built from the external storage root on every call, giving
            // "<root>/Recordings" when no path has been saved.
            val path = Environment.getExternalStorageDirectory().path

            return getPrefs(context).getString(
                Store_Path_Tag,
                "$path/Recordings"
            )!!
        }
    }
}
