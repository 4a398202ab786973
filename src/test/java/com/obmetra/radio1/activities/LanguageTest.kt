/*
 * Robolectric tests of MainActivity's navigation drawer. Before each test, TestSupport.useServer
 * is called, Germany is stored as the default radio country, MainActivity is built and the main
 * looper is idled. After each test, the JVM default Locale captured when the test instance was
 * created is restored, so a language chosen in one test cannot leak into the next. drawer() taps a
 * menu item by id, lets 100 ms of posted work run and returns the next started intent. One test
 * follows the language sheet from the pick to the stored language, the restart intent and the
 * right-to-left configuration; the other checks the intents of three other items.
 */
package com.obmetra.radio1.activities

import android.content.Intent
import android.os.Looper
import android.view.View
import com.google.android.material.navigation.NavigationView
import com.jakewharton.processphoenix.ProcessPhoenix
import com.obmetra.radio1.R
import com.obmetra.radio1.TestSupport
import com.obmetra.radio1.data.entities.Countries
import com.obmetra.radio1.fragments.bottomSheetFragments.LanguageFragment
import com.obmetra.radio1.helpers.LocaleHelper
import com.obmetra.radio1.repositories.DataStoreRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Locale

/** The drawer of MainActivity: the app language sheet, and the items that open other screens. */
@RunWith(RobolectricTestRunner::class)
class LanguageTest {
    /**
     * This is a getter, so each use reads the application current at that moment, not one captured
     * when the instance was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Captured when the test instance is created, before any test changes the default.
     */
    private val locale = Locale.getDefault()
    private lateinit var main: MainActivity

    @Before
    fun startMain() {
        TestSupport.useServer()
        // Stored before MainActivity is built, so its setup finds a default country.
        DataStoreRepository(app).putRadioCountryDefault(Countries().apply { name = "Germany"; value = "Germany" })
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun restoreLocale() = Locale.setDefault(locale)

    /** Taps the drawer item [id]; returns the activity it started, if any. */
    private fun drawer(id: Int): Intent? {
        // performIdentifierAction runs the item's selection handling as a tap would, without
        // opening the drawer.
        main.findViewById<NavigationView>(R.id.my_navigation_view).menu.performIdentifierAction(id, 0)
        // Advancing the looper clock by 100 ms also runs delayed posts, not only immediate ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return shadowOf(main).nextStartedActivity
    }

    @Test
    fun choosingArabicStoresItAndRestartsTheAppInArabic() {
        drawer(R.id.nav_item_language)
        val sheet = main.supportFragmentManager
            .findFragmentByTag(LanguageFragment.LanguageFragmentBottomSheet_Tag) as LanguageFragment
        val rows = sheet.languageRecyclerView
        // The sheet's list fills after the sheet opens, so the test waits for rows before reading
        // position 0.
        TestSupport.idleUntil { rows.childCount > 0 }
        val arabic = rows.findViewHolderForAdapterPosition(0)!!.itemView
        // Arabic must be the first row, and it shows only its localized name.
        assertEquals(listOf(main.getString(R.string.Arabic)), TestSupport.visibleTexts(arabic))

        arabic.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        // The chosen language must be stored where LocaleHelper reads it back.
        assertEquals("ar", LocaleHelper.getLanguage(app))
        val rebirth = shadowOf(main).nextStartedActivity
        // The restart goes through ProcessPhoenix. Its intent carries the activities to start next
        // under phoenix_restart_intents, and single() requires exactly one: the ad gate.
        assertEquals(ProcessPhoenix::class.java.name, rebirth.component!!.className)
        val restart = rebirth.getParcelableArrayListExtra<Intent>("phoenix_restart_intents")!!.single()
        assertEquals(InitialScreenAd::class.java.name, restart.component!!.className)

        // after the restart every attached context is Arabic (right-to-left), whatever the fallback asked
        val attached = LocaleHelper.onAttach(app, "en").resources.configuration
        assertEquals("ar", attached.locales[0].language)
        // A newly built screen must get both the Arabic locale and a right-to-left layout
        // direction.
        val screen = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        assertEquals("ar", screen.resources.configuration.locales[0].language)
        assertEquals(View.LAYOUT_DIRECTION_RTL, screen.resources.configuration.layoutDirection)
    }

    @Test
    fun drawerOpensSettingsPlayerAndPlayStore() {
        // Each call taps one item and takes the next started intent, so these checks rely on each
        // tap starting exactly one activity.
        assertEquals(SettingsActivity::class.java.name, drawer(R.id.nav_item_setting)!!.component!!.className)
        assertEquals(PlayerInfoActivity::class.java.name, drawer(R.id.nav_item_record_channel)!!.component!!.className)
        val store = drawer(R.id.nav_item_google_play)!!
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The store item opens a market: URI for this package instead of a component of the app.
        assertEquals("market://details?id=com.obmetra.radio1", store.dataString)
    }
}
