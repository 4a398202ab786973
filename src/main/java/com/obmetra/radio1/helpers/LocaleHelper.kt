package com.obmetra.radio1.helpers

import android.content.Context
import android.content.res.Configuration
import androidx.preference.PreferenceManager
import java.util.Locale

/**
 * The app language: stored in the default SharedPreferences and applied to every context
 * attached afterwards (App, BaseActivity).
 */
class LocaleHelper {

    companion object {

        private const val SELECTED_LANGUAGE = "Locale.Helper.Selected.Language"

        /** A context in the stored language, or in [language] when none is stored yet. */
        fun onAttach(context: Context, language: String): Context =
            updateResources(context, getPersistedLanguage(context, language))

        /** The stored language, else the device's. */
        fun getLanguage(context: Context): String =
            getPersistedLanguage(context, Locale.getDefault().language)

        /** Stores [language] and returns [context] turned to it. */
        fun setLocale(context: Context, language: String): Context {
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(SELECTED_LANGUAGE, language).commit() // written now: the app restarts next
            return updateResources(context, language)
        }

        private fun updateResources(context: Context, language: String): Context {
            val locale = Locale(language)
            Locale.setDefault(locale)
            val configuration = Configuration(context.resources.configuration)
            configuration.setLocale(locale)
            configuration.setLayoutDirection(locale)
            return context.createConfigurationContext(configuration)
        }

        private fun getPersistedLanguage(context: Context, defaultLanguage: String): String =
            PreferenceManager.getDefaultSharedPreferences(context)
                .getString(SELECTED_LANGUAGE, defaultLanguage) ?: defaultLanguage
    }
}
