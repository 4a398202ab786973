/*
 * Robolectric tests of MainActivity's station search against the HTTP server selected by
 * TestSupport.useServer, with Germany stored as the default country. Each test builds the screen
 * through launch() and waits on the result text, and several count requests per web-service path
 * to check that a load happens exactly once. Picks from the filter sheets and the toolbar search
 * turn into chips in selectedTagsView plus a reload. Other tests cover a recreate, after which
 * only the new screen may react to RxBus picks, and a failing server recovered by Retry. tearDown
 * finishes the activity and calls useServer again, because one test changes ServerInfo.baseUrl.
 */
package com.obmetra.radio1.activities

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import butterknife.internal.DebouncingOnClickListener
import com.google.android.gms.ads.AdView
import org.robolectric.RuntimeEnvironment
import com.obmetra.radio1.R
import com.obmetra.radio1.TestSupport
import com.obmetra.radio1.TestSupport.idleUntil
import com.obmetra.radio1.TestSupport.visibleTexts
import com.obmetra.radio1.api.ServerInfo
import com.obmetra.radio1.data.entities.Countries
import com.obmetra.radio1.data.entities.Languages
import com.obmetra.radio1.data.entities.States
import com.obmetra.radio1.data.entities.Tags
import com.obmetra.radio1.enums.StationsFilters
import com.obmetra.radio1.eventBus.MessageEvent
import com.obmetra.radio1.eventBus.RxBus
import io.reactivex.exceptions.OnErrorNotImplementedException
import io.reactivex.plugins.RxJavaPlugins
import com.obmetra.radio1.repositories.DataStoreRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Station search against the radio-browser stand-in, default country Germany (5 stations). */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Nullable so tearDown can use safe calls. main throws if it is read before launch().
     */
    private var controller: ActivityController<MainActivity>? = null
    /**
     * This is a getter, so after controller.recreate() it returns the new activity, not the first
     * one built.
     */
    private val main get() = controller!!.get()

    @Before
    fun setUp() {
        // ButterKnife's click debouncer re-enables itself by a post that a looper reset between tests may drop
        DebouncingOnClickListener::class.java.getDeclaredField("enabled").apply { isAccessible = true }.setBoolean(null, true)
        TestSupport.useServer()
        // what SplashCountryFragment's pick stores (SplashActivity: putRadioCountryDefault)
        DataStoreRepository(RuntimeEnvironment.getApplication())
            .putRadioCountryDefault(Countries().apply { name = "Germany"; value = "Germany"; stationcount = "5" })
    }

    @After
    fun tearDown() {
        // Pending main-thread work runs while the activity is still live, before it is finished.
        idle()
        controller?.get()?.finish() // its RxBus listener ignores later events once finishing
        TestSupport.useServer()
    }

    private fun launch() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    /**
     * Counts hits on one path of a server shared across tests, so the tests compare before and
     * after values instead of absolute numbers.
     */
    private fun requests(path: String) = TestSupport.server.requestCount("/webservice/json/$path")
    private fun chips() = visibleTexts(main.selectedTagsView)
    /**
     * The result text is the signal that a load finished, e.g. "Total results: 5" for Germany.
     */
    private fun waitResult(text: String) = idleUntil { main.resultTextView.text.toString() == text }
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets a (wrong) second request arrive before counting. */
    private fun settle() = repeat(15) { idle(); Thread.sleep(20) }

    /**
     * Depth-first search for a shown Button with exactly this text. Returns the first match or
     * null.
     */
    private fun findButton(view: View, text: String): Button? = when (view) {
        is Button -> view.takeIf { it.text.toString() == text && it.isShown }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findButton(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * Rows are bound lazily, so the test waits for the position to have a holder before taking its
     * view.
     */
    private fun row(list: RecyclerView, index: Int): View {
        idleUntil { list.findViewHolderForAdapterPosition(index) != null }
        return list.findViewHolderForAdapterPosition(index)!!.itemView
    }

    @Test
    fun opensOnDefaultCountryLoadsOnceAndViewAllCarriesFilter() {
        // The baseline is taken before launch, so only requests made by this screen are counted.
        val before = requests("stations/bycountryexact/Germany")
        launch()
        waitResult("Total results: 5")
        // settle() gives a duplicate load time to arrive, so a count of 1 also shows there was no
        // second request.
        settle()
        assertEquals(listOf("Germany"), chips())
        assertEquals(5, main.recyclerView.adapter!!.itemCount)
        assertEquals("one load at start", 1, requests("stations/bycountryexact/Germany") - before)

        main.findViewById<View>(R.id.viewAllResultBtn).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(StationsListActivity::class.java.name, intent.component!!.className)
        // View all passes both the kind of the current filter and its value to
        // StationsListActivity.
        assertEquals(StationsFilters.bycountryexact, intent.getSerializableExtra(StationsListActivity.StationsFiler_Tag))
        assertEquals("Germany", intent.getStringExtra(StationsListActivity.StationsFiler_Value_Tag))
    }

    /**
     * One row of the table below: the button that opens the sheet, its fragment tag, its refresh
     * view id, its list path, the full item count, a search prefix, the single expected match, the
     * stations path for that match and the expected total.
     */
    private class Sheet(val button: Int, val tag: String, val refresh: Int, val list: String, val all: Int,
                        val search: String, val pick: String, val path: String, val total: Int)

    @Test
    fun filterSheetsListSearchRefreshCloseAndPickAddsChipAndReloads() {
        launch()
        waitResult("Total results: 5")
        /**
         * The refresh id differs: the country sheet uses refreshImageView and the others use
         * refreshButton. The totals are what the server returns, e.g. 3 stations for France.
         */
        val sheets = listOf(
            Sheet(R.id.countryFilterBtn, "CountriesFragment_Tag", R.id.refreshImageView, "countries", 5, "fra", "France", "bycountryexact/France", 3),
            Sheet(R.id.languagesFilterBtn, "LanguagesFragment_Tag", R.id.refreshButton, "languages", 4, "eng", "english", "bylanguageexact/english", 4),
            Sheet(R.id.tagsFilterBtn, "TagsFragment_Tag", R.id.refreshButton, "tags", 15, "jaz", "jazz", "bytagexact/jazz", 1),
            Sheet(R.id.statesFilterBtn, "StatesFragment_Tag", R.id.refreshButton, "states", 12, "cal", "California", "bystateexact/California", 2))
        for (s in sheets) {
            val listRequests = requests(s.list)
            fun open(): View {
                main.findViewById<View>(s.button).performClick()
                idle()
                return (main.supportFragmentManager.findFragmentByTag(s.tag) as DialogFragment).requireView()
            }
            var sheet = open()
            var list = sheet.findViewById<RecyclerView>(R.id.recyclerView)
            // Waiting for the full count and then checking the request delta shows that opening
            // the sheet fetched its list with exactly one request.
            idleUntil { list.adapter?.itemCount == s.all }
            assertEquals(s.tag, 1, requests(s.list) - listRequests)
            sheet.findViewById<EditText>(R.id.searchEditText).setText(s.search)
            // Typing the prefix narrows the list to the one matching entry.
            idleUntil { list.adapter!!.itemCount == 1 }
            sheet.findViewById<View>(s.refresh).performClick()
            // Refresh must restore the full count even though search text was typed before it.
            idleUntil { list.adapter!!.itemCount == s.all }
            sheet.findViewById<View>(R.id.closeButton).performClick()
            idle()
            // Close must remove the dialog fragment from the manager, not just hide it.
            assertNull(s.tag, main.supportFragmentManager.findFragmentByTag(s.tag))

            // Reopening after close must give a sheet that loads and filters the same way.
            sheet = open()
            list = sheet.findViewById(R.id.recyclerView)
            idleUntil { list.adapter?.itemCount == s.all }
            sheet.findViewById<EditText>(R.id.searchEditText).setText(s.search)
            idleUntil { list.adapter!!.itemCount == 1 }
            assertEquals(listOf(s.pick), visibleTexts(row(list, 0)).take(1))
            val before = requests("stations/" + s.path)
            // Picking the row must close the sheet and reload once from the path for the picked
            // value.
            row(list, 0).performClick()
            waitResult("Total results: ${s.total}")
            settle()
            assertEquals("one load per pick: ${s.pick}", 1, requests("stations/" + s.path) - before)
            assertNull(s.tag, main.supportFragmentManager.findFragmentByTag(s.tag))
        }
        /**
         * Picks build up as chips in pick order, and picking France replaced the default Germany
         * chip.
         */
        assertEquals(listOf("France", "english", "jazz", "California"), chips())
    }

    @Test
    fun toolbarSearchAddsQueryChipNoMatchAndClosingChipsReloads() {
        launch()
        waitResult("Total results: 5")
        fun search(query: String) {
            // Opens the search view through the toolbar menu, then submits through the IME search
            // action instead of a button.
            main.toolbar.menu.performIdentifierAction(R.id.action_search, 0)
            assertTrue(main.searchView.isSearchOpen)
            // Relies on the search view's first child being its EditText.
            val box = main.searchView.getChildAt(0) as EditText
            box.setText(query)
            box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        search("Jazz")
        waitResult("Total results: 1")
        // Submitting closes the search view and adds the query as a chip after the country chip.
        // The reload uses both and gives 1 station.
        assertFalse(main.searchView.isSearchOpen)
        assertEquals(listOf("Germany", "Jazz"), chips())
        assertTrue(visibleTexts(main.recyclerView).contains("Hamburg Jazz Lounge"))

        search("zzz")
        waitResult("No results found")
        // A new query replaces the old query chip instead of adding a third one, and a query with
        // no match shows "No results found" both in the result line and in the state layout.
        assertEquals(listOf("Germany", "zzz"), chips())
        assertTrue(visibleTexts(main.stateLayout).contains("No results found"))

        val before = requests("stations/bycountryexact/Germany")
        // Closing the query chip at position 1 reloads by country alone, with exactly one request.
        row(main.selectedTagsView.getSelectedTags(), 1).findViewById<View>(R.id.tag_close).performClick()
        waitResult("Total results: 5")
        settle()
        assertEquals(listOf("Germany"), chips())
        assertEquals(1, requests("stations/bycountryexact/Germany") - before)

        // Removing the last chip leaves no filter, so the total is 18, what the server returns
        // without one.
        row(main.selectedTagsView.getSelectedTags(), 0).findViewById<View>(R.id.tag_close).performClick()
        waitResult("Total results: 18")
        assertEquals(emptyList<String>(), chips())
    }

    @Test
    fun afterARestartOnlyTheNewScreenAndItsSheetsHearThePicks() {
        // A thread-safe list, because RxJava errors may be reported off the main thread.
        val crashes = java.util.concurrent.CopyOnWriteArrayList<Throwable>()
        // Collects errors from subscribers that have no onError, which RxJava's default handler
        // would otherwise throw. The reset below restores the default handler.
        RxJavaPlugins.setErrorHandler { if (it is OnErrorNotImplementedException) crashes.add(it) }
        launch()
        waitResult("Total results: 5")
        assertNotNull(main.findViewById<AdView>(R.id.adView).adRequestForTest)
        // All four sheets are left open so that recreate rebuilds them too.
        for (button in listOf(R.id.countryFilterBtn, R.id.languagesFilterBtn, R.id.tagsFilterBtn, R.id.statesFilterBtn)) {
            main.findViewById<View>(button).performClick()
            idle()
        }
        val old = main
        controller!!.recreate() // e.g. a rotation: the screen and its four open sheets are made anew
        waitResult("Total results: 5")
        // The four picks are published straight on RxBus under their action tags.
        RxBus.publish(MessageEvent("Splash_Station_Country_Action_Tag", Countries().apply { name = "France"; value = "France" }))
        RxBus.publish(MessageEvent("Splash_Station_Language_Action_Tag", Languages().apply { name = "english"; value = "english" }))
        RxBus.publish(MessageEvent("Splash_Station_Tag_Action_Tag", Tags().apply { name = "jazz"; value = "jazz" }))
        RxBus.publish(MessageEvent("Splash_Station_States_Action_Tag", States().apply { name = "California"; value = "California" }))
        idle()
        RxJavaPlugins.reset()
        // No subscriber may have failed without an error handler while handling the events.
        assertEquals(emptyList<Throwable>(), crashes.toList())
        // The old activity still has one chip, so it did not react to the events.
        assertEquals(1, old.selectedTagsView.adapter!!.itemCount)
        assertEquals(listOf("France", "english", "jazz", "California"), chips())
        // No dialog fragment may remain on the new screen after the picks.
        assertTrue(main.supportFragmentManager.fragments.none { it is DialogFragment })
    }

    @Test
    fun serverDownShowsNoConnectionAndRetryReloads() {
        // Loopback port 1 refuses connections, so the first load fails.
        ServerInfo.baseUrl = "http://127.0.0.1:1/webservice/"
        launch()
        idleUntil { visibleTexts(main.stateLayout).contains("No connection") }
        // The server is restored before Retry, so the retried load succeeds.
        TestSupport.useServer()
        findButton(main.stateLayout, "Retry")!!.performClick()
        waitResult("Total results: 5")
        assertFalse(visibleTexts(main.stateLayout).contains("No connection"))
        assertEquals(5, main.recyclerView.adapter!!.itemCount)
    }
}
