/*
 * A tab that shows a ranked station list loaded through a presenter. Arguments carry the title and
 * ranking. onViewCreated injects the presenter, attaches this fragment as its view, subscribes,
 * and requests the list. The presenter answers through onLoadTopStationsOk, which installs a new
 * adapter, and through the show methods, which flip the states layout between waiting, no
 * connection, no data and success. onDestroyView unsubscribes, and the filter and typing callbacks
 * forward the query to the adapter's filter.
 */
package com.obmetra.radio1.fragments.topFragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.obmetra.radio1.R
import com.obmetra.radio1.adapters.StationsRecyclerViewAdapter
import com.obmetra.radio1.data.entities.Stations
import com.obmetra.radio1.di.component.DaggerTopStationsComponent
import com.obmetra.radio1.di.module.RadioFragmentModule
import com.obmetra.radio1.di.ui.RadioContract
import com.obmetra.radio1.di.ui.RadioPresenter
import com.obmetra.radio1.enums.StationsTopEnum
import com.obmetra.radio1.filteration.Filtration
import com.obmetra.radio1.mainlibrary.SupportViews.RecyclerViewDecoration.GridDividerDecoration
import com.obmetra.radio1.mainlibrary.enums.LayoutStatesEnum
import com.obmetra.radio1.mainlibrary.listeners.OnRefreshLayoutListener
import com.obmetra.radio1.mainlibrary.views.Stateslayoutview

import javax.inject.Inject

class TopFragment : ITopFragment(),RadioContract.View {

    /**
     * Set only in initDI, so any use before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: RadioPresenter
    private fun initDI(){
        val fragmentModule = RadioFragmentModule(this)
        val radioStationsComponent = DaggerTopStationsComponent.builder()
            .radioFragmentModule(fragmentModule)
            .build()

        // Injection must come first, because the calls below use the lateinit presenter.
        radioStationsComponent.inject(this)
        presenter.attachView(this)
        presenter.subscribe()
        // Uses the same ranking and argument as the refresh and retry paths.
        presenter.loadTopStations(stationsTopEnum, "100")

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading from the arguments restores the values when the system recreates the fragment
        // with the no-argument constructor. A fragment built without newInstance has no arguments
        // and fails on the !! here.
        resTitle = arguments!!.getInt(TopFragment_Title_Tag)
        stationsTopEnum = arguments!!.getSerializable(TopFragment_Top_Tag) as StationsTopEnum
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        val view = inflater.inflate(R.layout.top_fragment_layout, container, false)
        ButterKnife.bind(this,view)
        return view

    }

    @BindView(R.id.recyclerView)
    lateinit var recyclerView: RecyclerView


    @BindView(R.id.stateLayout)
    lateinit var stateLayout: Stateslayoutview

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initDI()
        initRecyclerView()
        stateLayout.setOnRefreshLayoutListener(object : OnRefreshLayoutListener {
            override fun onRefresh() {
                // A retry from the states layout repeats the initial request unchanged.
                presenter.loadTopStations(stationsTopEnum, "100")
            }

            override fun onRequestPermission() {

            }
        })
    }

    fun initRecyclerView() {
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.addItemDecoration(GridDividerDecoration(context))

    }

    override fun onDestroyView() {
        // Unsubscribes before the view is torn down, so later presenter callbacks are not
        // delivered to discarded views.
        presenter.unSubscribe()
        super.onDestroyView()
    }

    companion object {
        fun newInstance(
            resTitle: Int,
            stationsTopEnum: StationsTopEnum,
        ): TopFragment {
            val myFragment = TopFragment()
            val args = Bundle()
            args.putInt(TopFragment_Title_Tag, resTitle)
            args.putSerializable(TopFragment_Top_Tag, stationsTopEnum)
            myFragment.arguments = args
            // The fields are also set directly, so they are usable before onCreate. onCreate then
            // overwrites them with the same values.
            myFragment.resTitle = resTitle
            myFragment.stationsTopEnum = stationsTopEnum
            return myFragment
        }

        private const val TopFragment_Title_Tag = "TopFragment_Title_Tag"
        private const val TopFragment_Top_Tag = "TopFragment_Top_Tag"
    }

    override fun refresh(filter: Filtration) {
        // The filter argument is ignored; this only reloads. Exceptions, such as the presenter not
        // yet being injected, are swallowed.
        try {
            presenter.loadTopStations(stationsTopEnum, "100")
        } catch (e: Exception) {

        }
    }

    override fun filter(filter: Filtration) {
        // The cast fails, and is ignored, until the first load installs an adapter, so filtering
        // before then does nothing.
        try {
            (recyclerView.adapter as StationsRecyclerViewAdapter).filter.filter(filter.query)
        } catch (e: Exception) {

        }
    }

    override fun typing(filter: Filtration) {
        // Behaves exactly like filter: each change is passed straight to the adapter's filter.
        try {
            (recyclerView.adapter as StationsRecyclerViewAdapter).filter.filter(filter.query)
        } catch (e: Exception) {

        }

    }

    override fun onLoadTopStationsOk(stationsList: MutableList<Stations>) {
        // Each successful load replaces the adapter, which drops any filter applied to the
        // previous one. The !! throws if the fragment is detached.
        recyclerView.adapter = StationsRecyclerViewAdapter(context!!, stationsList, false)
        Log.v("", "")
    }

    override fun showProgress(show: Boolean) {
        // Passing false to any show method flips to SuccessLayout, so the most recent call decides
        // which state is visible.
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
            stateLayout.FlipLayout(LayoutStatesEnum.Nodatalayout)
        } else {
            stateLayout.FlipLayout(LayoutStatesEnum.SuccessLayout)

        }
    }
}
