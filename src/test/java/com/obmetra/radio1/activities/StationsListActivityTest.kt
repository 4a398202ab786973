/*
 * Checks StationsListActivity end to end. It is opened through IntentHelper with the bytagexact
 * "pop" filter and loads its list from the server. Text typed into the toolbar SearchView narrows
 * the list by station name. The refresh menu item fetches again. Request counts are read against a
 * baseline taken before launch, so requests made by other tests do not disturb the arithmetic.
 */
package com.obmetra.radio1.activities

import android.app.Activity
import android.widget.EditText
import com.google.android.gms.ads.AdView
import com.obmetra.radio1.R
import com.obmetra.radio1.TestSupport
import com.obmetra.radio1.TestSupport.idleUntil
import com.obmetra.radio1.TestSupport.visibleTexts
import com.obmetra.radio1.enums.StationsFilters
import com.obmetra.radio1.helpers.IntentHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Station list: loads by the intent's filter, the toolbar SearchView filters by name, refresh reloads. */
@RunWith(RobolectricTestRunner::class)
class StationsListActivityTest {
    /**
     * Counts server requests for the pop tag list; the tests compare differences, never absolute
     * values.
     */
    private fun requests() = TestSupport.server.requestCount("/webservice/json/stations/bytagexact/pop")

    @Test
    fun loadsByIntentFilterTypingFiltersByNameRefreshReloads() {
        TestSupport.useServer()
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The list screen is built from the intent IntentHelper actually started, so the test also
        // covers how that intent carries the filter and its value.
        IntentHelper.startStationListActivity(caller, StationsFilters.bytagexact, "pop")
        val before = requests()
        val screen = Robolectric.buildActivity(StationsListActivity::class.java, shadowOf(caller).nextStartedActivity)
            .setup().get()
        val list = screen.recyclerView
        idleUntil { list.adapter?.itemCount == 6 }
        // Exactly one fetch for the first load.
        assertEquals(1, requests() - before)
        // Also checks that the banner ad was asked to load.
        assertNotNull(screen.findViewById<AdView>(R.id.adView).adRequestForTest)

        screen.mSearchView.findViewById<EditText>(R.id.search_src_text).setText("wave")
        // Of the six pop stations, only one has "wave" in its name.
        idleUntil { list.adapter!!.itemCount == 1 }
        idleUntil { visibleTexts(list).contains("Berlin Pop Wave") }

        screen.toolbar.menu.performIdentifierAction(R.id.action_refresh, 0)
        idleUntil { list.adapter!!.itemCount == 6 }
        // A total of two leaves room for only one more request across typing and refreshing, so
        // the refresh is what refetched.
        assertEquals(2, requests() - before)
    }
}
