// Small stand-in for com.ls.directoryselector.DirectoryPreference (not served here), written from the app's
// callers (xml/setting_preferences, SettingsFragment): a DialogPreference whose dialog SettingsFragment opens
// itself (a DirectoryDialog), and the default folder, matching Prefs.getStorePath's default.
package com.ls.directoryselector;

import android.content.Context;
import android.os.Environment;
import android.util.AttributeSet;

import androidx.preference.DialogPreference;

public class DirectoryPreference extends DialogPreference {
    /** "<external storage>/Recordings"; refreshed by each new preference, as external storage may move. */
    public static String DefaultSaveDir = defaultSaveDir();

    public DirectoryPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        DefaultSaveDir = defaultSaveDir();
    }

    private static String defaultSaveDir() {
        return Environment.getExternalStorageDirectory().getPath() + "/Recordings";
    }
}
