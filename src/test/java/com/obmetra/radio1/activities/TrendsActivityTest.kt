/*
 * Tests TrendsActivity, whose ViewPager holds four TopFragment pages, each listing a top list
 * loaded from the API. One test selects each tab and checks its first two stations and how often
 * the top-vote list is fetched. Another builds a page the way the system restores one, to show
 * that it loads from its arguments alone. A third lets the first load fail, then uses the page's
 * retry button once the server is reachable again. Each test restarts the app state through
 * RowsEnv first.
 */
package com.obmetra.radio1.activities

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.google.android.gms.ads.AdView
import com.google.android.material.tabs.TabLayout
import com.obmetra.radio1.R
import com.obmetra.radio1.TestSupport
import com.obmetra.radio1.adapters.RowsEnv
import com.obmetra.radio1.adapters.TopStationsViewPagerAdapter
import com.obmetra.radio1.api.ServerInfo
import com.obmetra.radio1.enums.StationsTopEnum
import com.obmetra.radio1.fragments.topFragments.TopFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Trends: four tabs of top lists from the API. */
@RunWith(RobolectricTestRunner::class)
class TrendsActivityTest {
    @Before
    fun setUp() {
        // Clears the statics left by earlier tests and points the API back at the server.
        RowsEnv.restartApp()
    }

    private fun start(): Pair<TabLayout, TopStationsViewPagerAdapter> {
        val activity = Robolectric.buildActivity(TrendsActivity::class.java).setup().get()
        val tabs = activity.findViewById<TabLayout>(R.id.tabs)
        // The activity adds its tabs after setup, so the test waits for all four before reading
        // the pager's adapter.
        TestSupport.idleUntil { tabs.tabCount == 4 }
        return tabs to activity.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager).adapter as TopStationsViewPagerAdapter
    }

    private fun top(adapter: TopStationsViewPagerAdapter, index: Int) = adapter.fragmentList[index] as TopFragment

    private fun names(page: TopFragment): List<String> {
        // Waits until the page has a view and at least one laid-out row. Only laid-out rows are
        // read, so on a short screen the names are a prefix of the list.
        TestSupport.idleUntil { page.view != null && page.recyclerView.childCount > 0 }
        return RowsEnv.rows(page.recyclerView).keys.toList()
    }

    /**
     * Depth-first search for a visible Button whose text is the retry label; null while the page
     * shows no such button.
     */
    private fun retryButton(view: View): Button? = when {
        view is Button && view.isShown && view.text == view.context.getString(R.string.stateslayout_retry) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { retryButton(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun eachTabListsItsStationsInOrder() {
        // Baseline for the top-vote fetches. The final check allows exactly one, so selecting tab
        // 0 again does not refetch.
        val topVotes = TestSupport.server.requestCount("/webservice/json/stations/topvote/100")
        val (tabs, adapter) = start()
        val titles = listOf(R.string.trends_top_vote, R.string.trends_top_click, R.string.trends_last_visited, R.string.trends_last_change)
        assertEquals(titles.map { tabs.context.getString(it) }, (0 until 4).map { tabs.getTabAt(it)!!.text.toString() })
        val first = listOf("California Surf Rock", "New York Talk Radio", "Deutsche Nachrichten 24", "LA Dance Hits")
        // The second names repeat the same station on two tabs, so the ordering differs between
        // kinds.
        val second = listOf("Berlin Pop Wave", "France Info Direct", "California Surf Rock", "California Surf Rock")
        for (i in 0 until 4) {
            tabs.getTabAt(i)!!.select()
            val names = names(top(adapter, i))
            assertEquals(listOf(first[i], second[i]), names.take(2))
        }
        // The first tab holds all 18 stations the server returns, not only the rows laid out on
        // screen.
        assertEquals(18, top(adapter, 0).recyclerView.adapter!!.itemCount)
        assertEquals(topVotes + 1, TestSupport.server.requestCount("/webservice/json/stations/topvote/100"))
    }

    @Test
    fun aPageMadeAnewFromItsArgumentsLoadsItsOwnTopList() {
        val activity = Robolectric.buildActivity(TrendsActivity::class.java).setup().get()
        assertNotNull(activity.findViewById<AdView>(R.id.adView).adRequestForTest)
        // as the system makes a page anew after a restart: the empty constructor and the kept arguments
        val page = TopFragment().apply { arguments = TopFragment.newInstance(R.string.trends_top_click, StationsTopEnum.TopClick).arguments }
        activity.supportFragmentManager.beginTransaction().add(R.id.fragment_container, page).commitNow()
        // "New York Talk Radio" leads the top-click list, which shows that the page used its
        // TopClick argument.
        assertEquals("New York Talk Radio", names(page).first())
    }

    @Test
    fun retryReloadsAfterTheServerWasDown() {
        // Points the API at a local port on which the test runs no server, so the first load fails
        // and the page shows its retry button.
        ServerInfo.baseUrl = "http://127.0.0.1:1/webservice/"
        val (_, adapter) = start()
        val page = top(adapter, 0)
        TestSupport.idleUntil { page.view != null && retryButton(page.view!!) != null }
        TestSupport.useServer()
        // The server is restored before the click, so the retry is what loads the list.
        retryButton(page.view!!)!!.performClick()
        assertEquals("California Surf Rock", names(page).first())
    }
}
