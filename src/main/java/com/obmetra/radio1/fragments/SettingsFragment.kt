/*
 * Builds the preference screen from one XML resource and opens a directory chooser for directory
 * preferences. Other preferences get the default dialog. When a folder is chosen, its path is
 * saved under the store_path key. The screen is then cleared and rebuilt from the same XML, so the
 * preferences are recreated after the write.
 */
package com.obmetra.radio1.fragments

import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat

import com.ls.directoryselector.DirectoryPreference
import com.ls.directoryselector.dialogs.DirectoryDialog
import com.obmetra.radio1.R

import java.io.File

class SettingsFragment : PreferenceFragmentCompat(), DirectoryDialog.Listener {
    init {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.setting_preferences)
    }
    override fun onDisplayPreferenceDialog(preference: Preference) {
        // Try if the preference is one of our custom Preferences
        if (preference is DirectoryPreference) {
            // Open the directory chooser at the currently stored path
            val sharedPref =  preferenceManager.sharedPreferences
            // The path saved under this preference's key becomes the chooser's starting folder,
            // and DefaultSaveDir is used when nothing is saved; sharedPreferences!! throws if the
            // manager has none.
            val initialFile: String? =  sharedPref!!.getString(preference.key, DirectoryPreference.DefaultSaveDir)
            val dialog = DirectoryDialog.newInstance(initialFile)
            dialog.setListener(this)
            dialog.setTargetFragment(this,0)
            dialog.show(fragmentManager!!, null)
        }
        // Could not be handled here. Try with the super method.
        else {
            super.onDisplayPreferenceDialog(preference)
        }
    }

    override fun onDirectorySelected(dir: File?) {
        val selectedPath = dir?.path
        val sharedPref =  preferenceManager.sharedPreferences
        // This writes under the fixed key store_path, not the preference's own key; a null dir
        // gives a null path, and putString with null removes the entry.
        sharedPref!!.edit().putString("store_path", selectedPath).apply()
        // Removing every preference and inflating the resource again recreates them all after the
        // new value is written.
        preferenceScreen.removeAll()
        addPreferencesFromResource(R.xml.setting_preferences)
    }

    override fun onCancelled() {
        Log.v("","")
    }
}
