/*
 * Tests RadioPresenter built through the same Dagger factory the app uses, making real Retrofit
 * calls to TestSupport's server. A Recorder view logs every call in order and keeps the latest
 * answer of each kind. The tests run a load, wait on the main looper until that kind of answer
 * arrives, and then check both the data and the exact order of calls. List loads are checked to
 * fetch once, store the result in DataStoreRepository and answer later loads from the store. Top
 * lists, search and stream URLs are checked in the server's order. When the server is unreachable,
 * every load must report an error and store nothing.
 */
package com.obmetra.radio1.di.ui

import androidx.fragment.app.FragmentActivity
import com.obmetra.radio1.TestSupport.idleUntil
import com.obmetra.radio1.TestSupport.server
import com.obmetra.radio1.TestSupport.useServer
import com.obmetra.radio1.api.ServerInfo
import com.obmetra.radio1.data.entities.Countries
import com.obmetra.radio1.data.entities.Languages
import com.obmetra.radio1.data.entities.PlayableStation
import com.obmetra.radio1.data.entities.States
import com.obmetra.radio1.data.entities.Stations
import com.obmetra.radio1.data.entities.Tags
import com.obmetra.radio1.di.module.RadioModule
import com.obmetra.radio1.di.module.RadioModule_GetRadioPresenterFactory
import com.obmetra.radio1.enums.StationsFilters
import com.obmetra.radio1.enums.StationsTopEnum
import com.obmetra.radio1.repositories.DataStoreRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** RadioPresenter through ApiService/Retrofit against the radio-browser stand-in, as MainActivity builds it. */
@RunWith(RobolectricTestRunner::class)
class RadioPresenterTest {

    /** Records what the presenter tells its view. */
    private class Recorder : RadioContract.View {
        /**
         * Every call to the view, in order; progress and error calls carry their flag in the text.
         */
        val calls = mutableListOf<String>()
        /**
         * The latest answer of each kind, keyed by kind; a later answer of the same kind
         * overwrites it.
         */
        val data = mutableMapOf<String, Any>()
        private fun got(kind: String, value: Any) { calls += kind; data[kind] = value }
        override fun showProgress(show: Boolean) { calls += "progress $show" }
        override fun showLoadErrorMessage(visible: Boolean) { calls += "error $visible" }
        override fun showEmptyView(visible: Boolean) { calls += "empty $visible" }
        override fun onLoadCountriesOk(countriesList: MutableList<Countries>) = got("countries", countriesList)
        override fun onLoadLanguagesOk(languagesList: MutableList<Languages>) = got("languages", languagesList)
        override fun onLoadStatesOk(statesList: MutableList<States>) = got("states", statesList)
        override fun onLoadTagsOk(tagsList: MutableList<Tags>) = got("tags", tagsList)
        override fun onLoadTopStationsOk(stationsList: MutableList<Stations>) = got("top", stationsList)
        override fun onLoadStationsListOk(stationsList: MutableList<Stations>) = got("list", stationsList)
        override fun onLoadStationsUrOk(playableStation: PlayableStation) = got("url", playableStation)
    }

    private lateinit var activity: FragmentActivity
    private lateinit var presenter: RadioPresenter
    private val view = Recorder()

    @Before
    fun setUp() {
        useServer()
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // the way DaggerMainComponent / DaggerStationsListComponent get it
        presenter = RadioModule_GetRadioPresenterFactory.create(RadioModule(activity)).get()
        // Attached before each test, so every answer reaches the Recorder.
        presenter.attachView(view)
    }

    /** Runs [load], waits for the view's [kind] answer and returns it. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> await(kind: String, load: () -> Unit): T {
        // Removes any earlier answer first, so the wait cannot be satisfied by a stale one.
        view.data.remove(kind)
        load()
        idleUntil { kind in view.data }
        return view.data[kind] as T
    }

    /** First load fetches and stores; a fresh DataStoreRepository reads it; the next load answers from the store. */
    private fun <T> fetchThenStore(kind: String, load: () -> Unit, stored: (DataStoreRepository) -> List<T>?, line: (T) -> String): List<String> {
        // For example, the kind "countries" counts requests to "/webservice/json/countries/".
        val path = "/webservice/json/$kind/"
        val before = server.requestCount(path)
        view.calls.clear()
        val fetched = await<List<T>>(kind, load).map(line)
        // The first load must report progress on, progress off and then the answer, and nothing
        // else.
        assertEquals(listOf("progress true", "progress false", kind), view.calls)
        assertEquals(before + 1, server.requestCount(path))
        // A fresh DataStoreRepository must read the same list, so the answer was actually stored.
        assertEquals(fetched, stored(DataStoreRepository(activity))!!.map(line))
        view.data.remove(kind)
        // No idling follows this second load, so the answer from the store must reach the view
        // synchronously.
        load()
        @Suppress("UNCHECKED_CAST")
        assertEquals(fetched, (view.data[kind] as List<T>).map(line))
        // The request count is unchanged, so the second answer did not touch the server.
        assertEquals(before + 1, server.requestCount(path))
        return fetched
    }

    @Test
    fun listLoadsFetchOnceThenAnswerFromTheStore() {
        assertEquals(listOf("Austria=3", "Egypt=3", "France=3", "Germany=5", "United States of America=4"),
            fetchThenStore<Countries>("countries", { presenter.loadCountries("") }, { it.getRadioCountryList() }) { "${it.name}=${it.stationcount}" })
        assertEquals(listOf("arabic=3", "english=4", "french=3", "german=8"),
            fetchThenStore<Languages>("languages", { presenter.loadLanguages("") }, { it.getRadioLanguageList() }) { "${it.value}=${it.stationcount}" })
        val states = fetchThenStore<States>("states", { presenter.loadStates("") }, { it.getRadioStateList() }) { "${it.name}/${it.country}=${it.stationcount}" }
        // States are checked by count and membership only, not by order.
        assertEquals(12, states.size)
        assertTrue(states.containsAll(listOf("Berlin/Germany=2", "California/United States of America=2", "Cairo/Egypt=2")))
        val tags = fetchThenStore<Tags>("tags", { presenter.loadTags("") }, { it.getRadioTagList() }) { "${it.name}=${it.stationcount}" }
        assertTrue(tags.containsAll(listOf("pop=6", "news=4", "oldies=4", "jazz=1")))
    }

    @Test
    fun topListsForEachKindInTheServersOrder() {
        val firstIds = mapOf(
            StationsTopEnum.TopVote to listOf("1009", "1001", "1012"),
            StationsTopEnum.TopClick to listOf("1010", "1015", "1009"),
            StationsTopEnum.LastVisited to listOf("1004", "1009", "1015"),
            StationsTopEnum.LastChange to listOf("1012", "1009", "1005"))
        for ((top, ids) in firstIds) {
            val list = await<List<Stations>>("top") { presenter.loadTopStations(top, "100") }
            // Every kind returns 18 stations for a row count of 100, and the first three ids show
            // each kind's own order.
            assertEquals(top.name, 18, list.size)
            assertEquals(top.name, ids, list.take(3).map { it.id })
        }
        // A row count of 2 keeps only the first two of the top-vote order.
        assertEquals(listOf("1009", "1001"), await<List<Stations>>("top") { presenter.loadTopStations(StationsTopEnum.TopVote, "2") }.map { it.id })
    }

    @Test
    fun stationSearchAndPlayableUrl() {
        val germany = await<List<Stations>>("list") { presenter.loadStationsList(StationsFilters.bycountryexact, "Germany") }
        // The Germany search returns stations 1001 to 1005, in that order.
        assertEquals(listOf("1001", "1002", "1003", "1004", "1005"), germany.map { it.id })
        with(germany[0]) {
            assertEquals(listOf("Berlin Pop Wave", "Germany", "Berlin", "german", "pop,dance", "MP3", "128", "540", "320", "1"),
                listOf(name, country, state, language, tags, codec, bitrate, votes, clickcount, lastcheckok))
            // The station's url is the server's stream path for 1001, derived from the base URL.
            assertEquals(server.baseUrl().replace("/webservice/", "/stream/1001"), url)
        }
        assertEquals(listOf("Hamburg Jazz Lounge"),
            await<List<Stations>>("list") { presenter.loadStationsList(StationsFilters.byall, "jazz") }.map { it.name })

        val good = await<PlayableStation>("url") { presenter.loadStationsUrl("1001") }
        // The URL answer reports ok as the string "true" and names the station.
        assertEquals(listOf("true", "1001", "Berlin Pop Wave"), listOf(good.ok, good.id, good.name))
        assertTrue(good.url, good.url.endsWith("/stream/1001"))
        val broken = await<PlayableStation>("url") { presenter.loadStationsUrl("1013") }
        // Station 1013 comes back with ok "false" and an empty URL.
        assertEquals(listOf("false", ""), listOf(broken.ok, broken.url))
    }

    /** Waits until the view shows [expected] after [load], and that no other answer came. */
    private fun expectOnly(expected: String, load: () -> Unit) {
        view.calls.clear()
        load()
        idleUntil { expected in view.calls }
        // The view must see exactly progress on followed by [expected]. On these paths no
        // progress-off call comes first.
        assertEquals(listOf("progress true", expected), view.calls)
    }

    @Test
    fun errorBranches() {
        // 404 (rowcount the server cannot read) -> empty view; an empty answer -> empty view
        expectOnly("empty true") { presenter.loadTopStations(StationsTopEnum.TopVote, "x") }
        view.calls.clear()
        presenter.loadStationsList(StationsFilters.byname, "no such station")
        idleUntil { "empty true" in view.calls }
        // An empty search result does switch progress off before showing the empty view.
        assertEquals(listOf("progress true", "progress false", "empty true"), view.calls)

        // server down -> error message, from every load; nothing is stored
        ServerInfo.baseUrl = "http://127.0.0.1:1/webservice/"
        expectOnly("error true") { presenter.loadCountries("") }
        expectOnly("error true") { presenter.loadLanguages("") }
        expectOnly("error true") { presenter.loadStates("") }
        expectOnly("error true") { presenter.loadTags("") }
        expectOnly("error true") { presenter.loadTopStations(StationsTopEnum.LastChange, "100") }
        expectOnly("error true") { presenter.loadStationsList(StationsFilters.byall, "") }
        expectOnly("error true") { presenter.loadStationsUrl("1001") }
        val store = DataStoreRepository(activity)
        // The ?: chain yields null only if all four stored lists are null, so none of the failed
        // loads stored anything.
        assertNull(store.getRadioCountryList() ?: store.getRadioLanguageList() ?: store.getRadioStateList() ?: store.getRadioTagList())
    }
}
