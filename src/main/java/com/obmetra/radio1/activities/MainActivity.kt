/*
 * Main screen of the radio app: it lists stations that match a set of filter tags and hosts the
 * navigation drawer, search, filter dialogs and ads. The view is bound first, then the default
 * country tag is set up, and then the injected presenter is attached and asked for the first
 * station list. After that, events from the bus add tags and request the list again, and the
 * presenter calls back into the show and onLoad methods to change the visible layout state. A
 * rewarded video is loaded on resume unless a stored reward is still in effect, and the reward's
 * time and flag are kept in shared preferences.
 */
package com.obmetra.radio1.activities

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.reward.RewardItem
import com.google.android.gms.ads.reward.RewardedVideoAd
import com.google.android.gms.ads.reward.RewardedVideoAdListener
import com.google.android.material.navigation.NavigationView
import com.jakewharton.processphoenix.ProcessPhoenix
import com.miguelcatalan.materialsearchview.MaterialSearchView
import com.obmetra.radio1.App
import com.obmetra.radio1.R
import com.obmetra.radio1.adapters.StationTagRecyclerViewAdapter
import com.obmetra.radio1.adapters.StationsRecyclerViewAdapter
import com.obmetra.radio1.data.entities.Countries
import com.obmetra.radio1.data.entities.Languages
import com.obmetra.radio1.data.entities.PlayableStation
import com.obmetra.radio1.data.entities.States
import com.obmetra.radio1.data.entities.StationTagEntity
import com.obmetra.radio1.data.entities.Stations
import com.obmetra.radio1.data.entities.Tags
import com.obmetra.radio1.di.component.DaggerMainComponent
import com.obmetra.radio1.di.module.RadioModule
import com.obmetra.radio1.di.ui.RadioContract
import com.obmetra.radio1.di.ui.RadioPresenter
import com.obmetra.radio1.enums.StationTagEnum
import com.obmetra.radio1.enums.StationsFilters
import com.obmetra.radio1.eventBus.MessageEvent
import com.obmetra.radio1.eventBus.RxBus
import com.obmetra.radio1.fragments.bottomSheetFragments.CountriesFragment
import com.obmetra.radio1.fragments.bottomSheetFragments.LanguageFragment
import com.obmetra.radio1.fragments.bottomSheetFragments.LanguagesFragment
import com.obmetra.radio1.fragments.bottomSheetFragments.StatesFragment
import com.obmetra.radio1.fragments.bottomSheetFragments.TagsFragment
import com.obmetra.radio1.helpers.IntentHelper
import com.obmetra.radio1.helpers.LocaleHelper
import com.obmetra.radio1.mainlibrary.SupportViews.RecyclerViewDecoration.GridDividerDecoration
import com.obmetra.radio1.mainlibrary.entities.Language
import com.obmetra.radio1.mainlibrary.enums.LayoutStatesEnum
import com.obmetra.radio1.mainlibrary.listeners.OnLanguageChangedListener
import com.obmetra.radio1.mainlibrary.listeners.OnRefreshLayoutListener
import com.obmetra.radio1.mainlibrary.views.Stateslayoutview
import com.obmetra.radio1.repositories.DataStoreRepository
import com.obmetra.radio1.views.SelectedTagsView

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import javax.inject.Inject

import kotlin.Pair

class MainActivity : BaseActivity(), RadioContract.View, NavigationView.OnNavigationItemSelectedListener, OnLanguageChangedListener, RewardedVideoAdListener {
    @BindView(R.id.stateLayout)
    lateinit var stateLayout: Stateslayoutview
    @BindView(R.id.drawerLayout)
    lateinit var mDrawerLayout: DrawerLayout
    @BindView(R.id.my_navigation_view)
    lateinit var navigationView: NavigationView
    @BindView(R.id.recyclerView)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.searchView)
    lateinit var searchView: MaterialSearchView
    @BindView(R.id.my_awesome_toolbar)
    lateinit var toolbar: Toolbar
    @BindView(R.id.resultTextView)
    lateinit var resultTextView: TextView
    @BindView(R.id.selectedTagsView)
    lateinit var selectedTagsView: SelectedTagsView
    @Inject
    lateinit var presenter: RadioPresenter

    /**
     * Replaced each time the language item is picked in the drawer, so that the dialog can report
     * back through onLanguageChange.
     */
    private lateinit var languageFragment: LanguageFragment
    /***
     **Rewarded Ad Var
     ***/
    var VideoWatched: Boolean = false
    private lateinit var mRewardedVideoAd: RewardedVideoAd
    var RewardedAdCovered: Boolean = false
    /**
     * Epoch seconds taken in onResume; onRewarded stores this value, so the saved reward time is
     * when the screen last resumed, not when the video ended.
     */
    var CurrentSecond: Long = 0
    var LastRewardedAdCoveredSecond: Long = 0
    /**
     * Both default to true; onResume checks AppWithRewarded before any reward logic and AppWithAds
     * before it loads a video.
     */
    var AppWithAds = true
    var AppWithRewarded = true
    private var busSubscription: Disposable? = null

    /**
     * These list callbacks only defer to the inherited implementation; this screen shows only the
     * station list, in onLoadStationsListOk.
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MobileAds.initialize(this, "YOUR_REWARDED_AD_UNIT_ID")
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this)
        mRewardedVideoAd.rewardedVideoAdListener = this
    }

    private fun loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd("YOUR_REWARDED_AD_UNIT_ID", AdRequest.Builder().build())
    }

    /**
     * Saves the reward time and the covered flag to "Shared1", the store that onResume reads to
     * decide whether to show another video.
     */
    override fun onRewarded(reward: RewardItem?) {
        val editorL = getSharedPreferences("Shared1", Context.MODE_PRIVATE).edit()
        editorL.putLong("LastAdMinute", CurrentSecond)
        editorL.apply()
        val editorR = getSharedPreferences("Shared1", Context.MODE_PRIVATE).edit()
        editorR.putBoolean("RewardedAdCovered", true)
        editorR.apply()
        VideoWatched = true
    }

    override fun onRewardedVideoAdClosed() {
        // The user gets a reminder only if the video closed before onRewarded set VideoWatched.
        if (!VideoWatched) Toast.makeText(this, getString(R.string.WatchVideo), Toast.LENGTH_LONG).show()
    }

    override fun onRewardedVideoAdLoaded() {
        // The video shows as soon as it loads, so each load started in onResume ends in a
        // full-screen ad.
        mRewardedVideoAd.show()
    }

    override fun onRewardedVideoAdOpened() {

    }

    override fun onRewardedVideoCompleted() {

    }

    override fun onRewardedVideoStarted() {

    }

    override fun onRewardedVideoAdFailedToLoad(errorCode: Int) {

    }

    override fun onRewardedVideoAdLeftApplication() {

    }

    override fun onDestroy() {
        // The bus subscription is disposed before teardown so that no late event reaches views or
        // the presenter after they are released.
        busSubscription?.dispose()
        presenter.unSubscribe()
        mRewardedVideoAd.destroy(this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        if (AppWithRewarded) {
            CurrentSecond = System.currentTimeMillis() / 1000
            // Defaults to 0 when no reward was ever saved, so the difference below is large and
            // the flag is reset.
            LastRewardedAdCoveredSecond = getSharedPreferences("Shared1", Context.MODE_PRIVATE).getLong("LastAdMinute", 0)
            // The reward expires once enough seconds have passed since the last watched video
            if (CurrentSecond - LastRewardedAdCoveredSecond >= 6000) {
                val editor = getSharedPreferences("Shared1", Context.MODE_PRIVATE).edit()
                editor.putBoolean("RewardedAdCovered", false)
                editor.apply()
                VideoWatched = false
            }
            RewardedAdCovered = getSharedPreferences("Shared1", Context.MODE_PRIVATE).getBoolean("RewardedAdCovered", false)
            // VideoWatched comes from the stored flag, not from this session, so a reward earned
            // earlier still blocks loading until it expires.
            VideoWatched = getSharedPreferences("Shared1", Context.MODE_PRIVATE).getBoolean("RewardedAdCovered", false)
            if (AppWithAds && !VideoWatched) loadRewardedVideoAd()
        }
    }

    private fun initToolBar() {
        toolbar.setTitle(R.string.app_name)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
    }

    private fun initDrawer() {
        val toggle = ActionBarDrawerToggle(this, mDrawerLayout, R.string.app_name, R.string.app_name)
        mDrawerLayout.addDrawerListener(toggle)
        // syncState makes the toolbar icon match the drawer's current open or closed state.
        toggle.syncState()
    }

    private fun initSearch() {
        searchView.setSubmitOnClick(true)
        searchView.setOnQueryTextListener(SearchQueryListener())
    }

    /**
     * Besides the station list, this sets up the tag adapter and seeds it with the saved default
     * country, if there is one. It must run before initDI, whose requestData builds its first
     * query from these tags.
     */
    private fun initRecyclerView() {
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(GridDividerDecoration(this))
        val tags = ArrayList<StationTagEntity>()
        val radioCountry = DataStoreRepository(this).getRadioCountryDefault()
        if (radioCountry !== null) {
            tags.add(StationTagEntity(StationTagEnum.COUNTRY, radioCountry.name, radioCountry.value))
        }
        selectedTagsView.getSelectedTags().adapter = StationTagRecyclerViewAdapter(this, tags)
    }

    private fun requestData() {
        // The adapter cast throws a ClassCastException if the tag view holds any other adapter
        // type.
        val adapter = selectedTagsView.adapter as StationTagRecyclerViewAdapter
        // The adapter turns the current tags into a single filter kind and value, which the
        // presenter uses to fetch stations.
        val filter: Pair<StationsFilters, String> = adapter.getStationFilter()
        presenter.loadStationsList(filter.first, filter.second)
    }

    /**
     * Dagger fills presenter with RadioModule bound to this activity. The view is attached before
     * subscribe and the first request, so that the presenter's callbacks have a view to reach.
     */
    private fun initDI() {
        val component = DaggerMainComponent.builder()
                .radioModule(RadioModule(this))
                .build()
        component.inject(this)
        presenter.attachView(this)
        presenter.subscribe()
        requestData()
    }

    override fun onBaseCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.main_layout)
        // Every bound lateinit view is null until this bind, so it has to come before the init
        // calls that use them.
        ButterKnife.bind(this)

        initRecyclerView()
        initSearch()
        initToolBar()
        initDrawer()
        initDI()
        navigationView.setNavigationItemSelectedListener(this)
        // The SDK is initialised again here with the app id from resources before the banner loads
        // with a default request.
        MobileAds.initialize(this, baseContext.resources.getString(R.string.add_appId))

        val mAdView = findViewById<AdView>(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)

        busSubscription = RxBus.listen(MessageEvent::class.java)
                .subscribe(object : Consumer<MessageEvent> {
                    override fun accept(event: MessageEvent) {
                        // Events that arrive while the activity is finishing are dropped, so that
                        // no tag or request is made on a screen that is going away.
                        if (isFinishing) {
                            return
                        }
                        when (event.action) {
                            "Splash_Station_Country_Action_Tag" -> {
                                val adapter = selectedTagsView.adapter as StationTagRecyclerViewAdapter
                                // Each tag action expects its message to have the matching entity
                                // type, here Countries; a different type makes the cast throw
                                // ClassCastException.
                                adapter.addTag(StationTagEntity(StationTagEnum.COUNTRY, (event.message as Countries).name, (event.message as Countries).value))
                                requestData()
                            }
                            "Splash_Station_Tag_Action_Tag" -> {
                                val adapter = selectedTagsView.adapter as StationTagRecyclerViewAdapter
                                adapter.addTag(StationTagEntity(StationTagEnum.TAG, (event.message as Tags).name, (event.message as Tags).value))
                                requestData()
                            }
                            "Splash_Station_States_Action_Tag" -> {
                                val adapter = selectedTagsView.adapter as StationTagRecyclerViewAdapter
                                adapter.addTag(StationTagEntity(StationTagEnum.STATE, (event.message as States).name, (event.message as States).value))
                                requestData()
                            }
                            "Splash_Station_Remove_Filter_Action_Tag" -> {
                                // The remove action adds no tag; it only fetches the list again
                                // from the adapter's current tags.
                                requestData()
                            }
                            "Splash_Station_Language_Action_Tag" -> {
                                val adapter = selectedTagsView.adapter as StationTagRecyclerViewAdapter
                                adapter.addTag(StationTagEntity(StationTagEnum.LANGUAGE, (event.message as Languages).name, (event.message as Languages).value))
                                requestData()
                            }
                            "Splash_Station_Query_Action_Tag" -> {
                                val adapter = selectedTagsView.adapter as StationTagRecyclerViewAdapter
                                val query = event.message as String
                                // The search text becomes the tag's name, and the tag has no
                                // separate value.
                                adapter.addTag(StationTagEntity(StationTagEnum.QUERY, query, ""))
                                requestData()
                            }
                        }
                    }
                })


        stateLayout.setOnRefreshLayoutListener(object : OnRefreshLayoutListener {
            override fun onRequestPermission() {}
            override fun onRefresh() {
                // The retry action in the error or empty layouts repeats the same filtered
                // request.
                requestData()
            }

        })
    }


    /**
     * ButterKnife sends all four buttons to this one handler, which picks the screen to open by
     * view id.
     */
    @OnClick(R.id.float_favorite, R.id.float_record_list, R.id.float_alarm, R.id.float_trends)
    fun onFloatButtonClick(view: View) {
        when (view.id) {
            R.id.float_favorite -> IntentHelper.startFavoriteActivity(this)
            R.id.float_record_list -> IntentHelper.startRecordsActivity(this)
            R.id.float_alarm -> IntentHelper.startAlarmsActivity(this)
            R.id.float_trends -> IntentHelper.startTrendsActivity(this)
        }
    }

    @OnClick(R.id.countryFilterBtn, R.id.languagesFilterBtn, R.id.tagsFilterBtn, R.id.statesFilterBtn)
    fun onFilterButtonClick(view: View) {
        when (view.id) {
            R.id.countryFilterBtn -> CountriesFragment.getNewInstance().showDialog(supportFragmentManager)
            R.id.languagesFilterBtn -> LanguagesFragment.getNewInstance().showDialog(supportFragmentManager)
            R.id.tagsFilterBtn -> TagsFragment.getNewInstance().showDialog(supportFragmentManager)
            R.id.statesFilterBtn -> StatesFragment.getNewInstance().showDialog(supportFragmentManager)

        }
    }

    @OnClick(R.id.viewAllResultBtn)
    fun onViewAllResultClick(view: View) {
        val adapter = selectedTagsView.adapter as StationTagRecyclerViewAdapter
        val filter = adapter.getStationFilter()
        // The full list screen gets the same filter pair that requestData sends to the presenter,
        // so both show the same search.
        IntentHelper.startStationListActivity(this, filter.first, filter.second)
    }

    /**
     * The drawer always closes and the item always counts as handled, even for ids that no branch
     * matches.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.nav_item_setting -> IntentHelper.startSettingsActivity(this)
            R.id.nav_item_trends -> IntentHelper.startTrendsActivity(this)
            R.id.nav_item_google_play -> IntentHelper.playStoreApp(this)
            R.id.nav_item_language -> {
                languageFragment = LanguageFragment.newInstance()
                languageFragment.onLanguageChangedListener = this
                languageFragment.showDialog(supportFragmentManager)
            }
            R.id.nav_item_favorite -> {
                IntentHelper.startFavoriteActivity(this)
            }
            R.id.nav_item_alarm -> {
                IntentHelper.startAlarmsActivity(this)
            }
            R.id.nav_item_record_list -> IntentHelper.startRecordsActivity(this)
            R.id.nav_item_record_channel -> IntentHelper.startPlayerInfoActivity(this)

        }
        mDrawerLayout.closeDrawers()
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        val item = menu.findItem(R.id.action_search)
        // The search view is attached to the menu's search item, so tapping that item opens the
        // search view.
        searchView.setMenuItem(item)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return when (item?.itemId) {
            android.R.id.home -> {
                // The home button opens or closes the drawer depending on its current state,
                // instead of navigating up.
                if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
                    mDrawerLayout.closeDrawer(Gravity.START)
                } else mDrawerLayout.openDrawer(Gravity.START)
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onBackPressed() {
        // Back closes an open search first; only when search is closed does it fall through to the
        // default behaviour.
        if (searchView.isSearchOpen) {
            searchView.closeSearch()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The presenter drives this; hiding progress always returns to the success layout, whatever
     * layout came before.
     */
    override fun showProgress(show: Boolean) {
        if (show) {
            stateLayout.FlipLayout(LayoutStatesEnum.Waitinglayout)
        } else {
            stateLayout.FlipLayout(LayoutStatesEnum.SuccessLayout)
        }
    }

    override fun showLoadErrorMessage(visible: Boolean) {
        if (visible) {
            stateLayout.FlipLayout(LayoutStatesEnum.Noconnectionlayout)
        } else {
            stateLayout.FlipLayout(LayoutStatesEnum.SuccessLayout)
        }
    }

    override fun showEmptyView(visible: Boolean) {
        if (visible) {
            // The no-result text is written to the result label before the layout flips to the
            // no-data state.
            val text = getString(R.string.noResultFound)
            resultTextView.text = text
            stateLayout.FlipLayout(LayoutStatesEnum.Nodatalayout)
        } else {
            stateLayout.FlipLayout(LayoutStatesEnum.SuccessLayout)
        }
    }

    override fun onLoadStationsListOk(stationsList: MutableList<Stations>) {
        // Each result replaces the adapter, so the old list is dropped and not merged.
        recyclerView.adapter = StationsRecyclerViewAdapter(this, stationsList)
        // The count is appended right after the label, so 25 stations shows the totalResult string
        // followed by "25".
        val text = getString(R.string.totalResult) + stationsList.size.toString()
        resultTextView.text = text
    }


    override fun onLanguageChange(language: Language) {
        // The chosen code is applied to the base context, then the stored language is re-read and
        // applied to this activity and to the application object.
        LocaleHelper.setLocale(baseContext, language.languageCode)
        LocaleHelper.setLocale(this, LocaleHelper.getLanguage(this))
        LocaleHelper.setLocale(App.app, LocaleHelper.getLanguage(App.app))
        // After 50 ms on the current thread's looper, the whole process is restarted, so every
        // screen is rebuilt with the new locale.
        Handler().postDelayed(object : Runnable {
            override fun run() {
                ProcessPhoenix.triggerRebirth(this@MainActivity)
            }
        }, 50)

    }
}
