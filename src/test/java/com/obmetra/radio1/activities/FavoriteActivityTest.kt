/*
 * Robolectric tests of the favourites screen. Each test restarts the app through RowsEnv, stores
 * favourite stations by calling setFavorite on new Stations entities, and only then builds
 * FavoriteActivity, so the screen's first load already sees them. names() reads the title of each
 * shown row in screen order, and the tests check the order of the rows, unfavouriting through a
 * row's checked button, the empty-state text and the ad calls.
 */
package com.obmetra.radio1.activities

import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.obmetra.radio1.App
import com.obmetra.radio1.R
import com.obmetra.radio1.TestSupport
import com.obmetra.radio1.adapters.RowsEnv
import com.obmetra.radio1.data.entities.Stations
import com.obmetra.radio1.data.orm.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The favourites screen. */
@RunWith(RobolectricTestRunner::class)
class FavoriteActivityTest {
    private lateinit var app: App

    @Before
    fun setUp() {
        // The App returned here is the one favour() passes to setFavorite, so it must be set
        // before any station is favoured.
        app = RowsEnv.restartApp()
    }

    /**
     * Builds a Stations entity with only id, name and country set and marks it as a favourite. The
     * id is what the final database check compares.
     */
    private fun favour(id: String, name: String) =
        Stations().apply { this.id = id; this.name = name; country = "Germany" }.setFavorite(app)

    /**
     * Builds the activity through setup (create, start, resume), then calls TestSupport.idleUntil
     * with a condition that is already true before any row is read.
     */
    private fun start() = Robolectric.buildActivity(FavoriteActivity::class.java).setup().get()
        .also { TestSupport.idleUntil { true } }

    private fun names(activity: FavoriteActivity): List<String> {
        TestSupport.idleUntil { true }
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Children that are attached but not shown are dropped. Each remaining row is named by its
        // first visible text, which assumes the station name comes first in the row.
        return (0 until list.childCount).map { list.getChildAt(it) }.filter { it.isShown }
            .map { TestSupport.visibleTexts(it).first() }
    }

    @Test
    fun newestFirstAndUnfavouringDropsTheRow() {
        favour("1001", "Berlin Pop Wave")
        favour("1003", "Hamburg Jazz Lounge")
        favour("1009", "California Surf Rock")
        val activity = start()
        // The stations were favoured as 1001, 1003, 1009 and the expected list is the reverse, so
        // the latest favourite must be on top.
        assertEquals(listOf("California Surf Rock", "Hamburg Jazz Lounge", "Berlin Pop Wave"), names(activity))

        val rows = RowsEnv.rows(activity.findViewById(R.id.recyclerView))
        assertTrue(rows.getValue("Hamburg Jazz Lounge").favoriteBtn.isChecked)
        // Clicking the checked favourite button of the middle row must remove both the row and its
        // database record.
        rows.getValue("Hamburg Jazz Lounge").favoriteBtn.performClick()
        assertEquals(listOf("California Surf Rock", "Berlin Pop Wave"), names(activity))
        // The database read keeps the same newest-first order: 1009, then 1001.
        assertEquals(listOf("1009", "1001"), AppDatabase.INSTANCE!!.stationDao().getAll().map { it.id })
    }

    @Test
    fun emptyStateWhenThereAreNoFavourites() {
        val activity = start()
        // With nothing favoured, the no-data string must be among the texts visible anywhere in
        // the window.
        assertTrue(activity.getString(R.string.stateslayout_no_data) in TestSupport.visibleTexts(activity.window.decorView))
    }

    @Test
    fun bannerAndInterstitialAreRequestedAndALoadedInterstitialShows() {
        val activity = start()
        assertNotNull(activity.findViewById<AdView>(R.id.adView).adRequestForTest)
        // The interstitial is found as the last one created, so this relies on setup having
        // created it. Delivering an ad to it must make the screen show it.
        val interstitial = InterstitialAd.getLastCreatedForTest()
        interstitial.deliverAdForTest()
        assertTrue(interstitial.wasShownForTest())
    }
}
