/*
 * Shows a list of radio stations picked by a filter type and value taken from the launching
 * intent, and lets the user narrow that list from a toolbar search field. On creation the activity
 * binds its views and sets up the toolbar and list. It then builds the injection graph, attaches
 * itself to the presenter and asks it for stations, and finally loads a banner ad. The presenter
 * answers through the RadioContract.View callbacks. A loaded list replaces the RecyclerView
 * adapter, while the progress, error and empty callbacks flip the state layout. Search text goes
 * to the current adapter's filter, so searching does nothing until a list has arrived.
 */
package com.obmetra.radio1.activities

import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.MenuItemCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.obmetra.radio1.R
import com.obmetra.radio1.adapters.StationsRecyclerViewAdapter
import com.obmetra.radio1.data.entities.Countries
import com.obmetra.radio1.data.entities.Languages
import com.obmetra.radio1.data.entities.PlayableStation
import com.obmetra.radio1.data.entities.States
import com.obmetra.radio1.data.entities.Stations
import com.obmetra.radio1.data.entities.Tags
import com.obmetra.radio1.di.component.DaggerStationsListComponent
import com.obmetra.radio1.di.module.RadioModule
import com.obmetra.radio1.di.ui.RadioContract
import com.obmetra.radio1.di.ui.RadioPresenter
import com.obmetra.radio1.enums.StationsFilters
import com.obmetra.radio1.mainlibrary.SupportViews.RecyclerViewDecoration.GridDividerDecoration
import com.obmetra.radio1.mainlibrary.enums.LayoutStatesEnum
import com.obmetra.radio1.mainlibrary.views.Stateslayoutview
import javax.inject.Inject

class StationsListActivity : BaseActivity(), RadioContract.View, androidx.appcompat.widget.SearchView.OnQueryTextListener {
    /**
     * This callback and the five after it only pass through to the base implementation, so this
     * screen reacts to station lists alone.
     */
    override fun onLoadCountriesOk(countriesList: MutableList<Countries>) {
        super.onLoadCountriesOk(countriesList)
    }

    override fun onLoadLanguagesOk(languagesList: MutableList<Languages>) {
        super.onLoadLanguagesOk(languagesList)
    }

    override fun onLoadStatesOk(statesList: MutableList<States>) {
        super.onLoadStatesOk(statesList)
    }

    override fun onLoadStationsUrOk(playableStation: PlayableStation) {
        super.onLoadStationsUrOk(playableStation)
    }

    override fun onLoadTagsOk(tagsList: MutableList<Tags>) {
        super.onLoadTagsOk(tagsList)
    }

    override fun onLoadTopStationsOk(stationsList: MutableList<Stations>) {
        super.onLoadTopStationsOk(stationsList)
    }

    @BindView(R.id.recyclerView)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar
    @Inject
    lateinit var presenter: RadioPresenter
    @BindView(R.id.stateLayout)
    lateinit var stateLayout: Stateslayoutview
    lateinit var mSearchView: SearchView


    /**
     * Intent extra keys: the launcher must put a StationsFilters under the first and a String
     * under the second, because initDI and the refresh action cast both directly.
     */
    companion object {
        val StationsFiler_Tag = "StationsFiler"
        val StationsFiler_Value_Tag = "StationsFiler_Value"
    }


    fun initToolBar() {
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

    }


    fun initRecyclerView() {
        recyclerView.layoutManager = LinearLayoutManager(baseContext)
        recyclerView.addItemDecoration(GridDividerDecoration(baseContext))
    }


    /**
     * Injection must come first, since presenter is a lateinit field with no value until inject
     * runs; attaching and subscribing happen before the first load request.
     */
    fun initDI() {
        DaggerStationsListComponent.builder().radioModule(RadioModule(this)).build().inject(this)
        presenter.attachView(this)
        presenter.subscribe()

        var stationsFilters = intent.extras.get(StationsFiler_Tag) as StationsFilters

        var filter = intent.extras.get(StationsFiler_Value_Tag) as String

        presenter.loadStationsList(stationsFilters, filter)


    }


    /**
     * ButterKnife.bind must follow setContentView so the bound views exist, and the toolbar and
     * RecyclerView are set up before initDI starts the load whose result sets the adapter.
     */
    override fun onBaseCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.station_list_layout)
        ButterKnife.bind(this)
        initToolBar()
        initRecyclerView()
        initDI()
        MobileAds.initialize(this, baseContext.resources.getString(R.string.add_appId));
        val mAdView = findViewById<AdView>(R.id.adView)


        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.station_list_menu, menu)
        var item = menu.findItem(R.id.action_search);
        // mSearchView gets its value only here, once the menu is inflated, and this activity
        // becomes the listener for both submit and text-change events.
        mSearchView = MenuItemCompat.getActionView(item) as SearchView
        mSearchView.setOnQueryTextListener(this)
        return true

    }

    override
    fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            (R.id.action_refresh) -> {
                // Refresh repeats the first request with the same intent extras; every item,
                // matched or not, is reported as handled by returning true.
                var stationsFilters = intent.extras.get(StationsFiler_Tag) as StationsFilters
                var filter = intent.extras.get(StationsFiler_Value_Tag) as String
                presenter.loadStationsList(stationsFilters, filter)
            }

        }
        return true
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // The search field is cleared and collapsed first, yet the submitted text still reaches
        // filtration through the query parameter.
        mSearchView.setQuery("", false);
        mSearchView.clearFocus();
        mSearchView.setIconified(true);
        filtration(query)
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        filtration(newText)
        return true
    }


    /**
     * A null text becomes an empty filter string; if no list has loaded yet there is no adapter
     * and the call does nothing.
     */
    fun filtration(newText: String?) {
        if (recyclerView.adapter != null) {
            var adapter = recyclerView.adapter as StationsRecyclerViewAdapter
            adapter.filter.filter(newText ?: "")
        }

    }

    /**
     * Each successful load builds a new adapter, so any search text typed earlier is not applied
     * again to the new list.
     */
    override fun onLoadStationsListOk(stationsList: MutableList<Stations>) {
        recyclerView.adapter = StationsRecyclerViewAdapter(this, stationsList, false)
        Log.v("", "")


    }


    /**
     * This method and the two after it share one pattern: true shows its own layout, and false
     * goes back to the success layout that holds the list.
     */
    override fun showProgress(show: Boolean) {
        if (show)
            stateLayout.FlipLayout(LayoutStatesEnum.Waitinglayout)
        else
            stateLayout.FlipLayout(LayoutStatesEnum.SuccessLayout)
    }

    override fun showLoadErrorMessage(visible: Boolean) {
        if (visible)
            stateLayout.FlipLayout(LayoutStatesEnum.Noconnectionlayout)
        else
            stateLayout.FlipLayout(LayoutStatesEnum.SuccessLayout)
    }

    override fun showEmptyView(visible: Boolean) {
        if (visible)
            stateLayout.FlipLayout(LayoutStatesEnum.Nodatalayout)
        else
            stateLayout.FlipLayout(LayoutStatesEnum.SuccessLayout)
    }


}
