/*
 * Shows the stations saved in the database as a vertical list, or a no-data state when there are
 * none. Views are bound in onCreateView, and onViewCreated then sets up the list and loads it.
 * Loading reads the rows returned by stationDao().getAll() and maps each through StationMapper
 * into a model for a StationsRecyclerViewAdapter, built with its boolean flag set to true. refresh
 * reloads from the database, while filter and typing are left empty.
 */
package com.obmetra.radio1.fragments.mainFragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.obmetra.radio1.R
import com.obmetra.radio1.adapters.StationsRecyclerViewAdapter
import com.obmetra.radio1.data.mappers.StationMapper
import com.obmetra.radio1.data.orm.AppDatabase
import com.obmetra.radio1.data.orm.StationDB
import com.obmetra.radio1.filteration.Filtration
import com.obmetra.radio1.mainlibrary.SupportViews.RecyclerViewDecoration.GridDividerDecoration
import com.obmetra.radio1.mainlibrary.enums.LayoutStatesEnum
import com.obmetra.radio1.mainlibrary.views.Stateslayoutview

class FavoriteFragment : IMainFragment() {

    companion object {
        @JvmField
        val FavoriteFragment_Tag: String = "FavoriteFragment_Tag"

        fun newInstance(): FavoriteFragment {
            return FavoriteFragment().apply { arguments = Bundle() }
        }
    }

    @BindView(R.id.recyclerView)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.stateLayout)
    lateinit var stateLayout: Stateslayoutview


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView: View = inflater.inflate(R.layout.favorite_fragment_layout, container, false)
        // Binding here must come before onViewCreated reads the lateinit views.
        ButterKnife.bind(this, rootView)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        bindRecyclerView()
    }

    fun initRecyclerView() {
        recyclerView.layoutManager = LinearLayoutManager(context)
        // Only called from onViewCreated, so one divider is added per created view.
        recyclerView.addItemDecoration(GridDividerDecoration(context))
    }

    private fun bindRecyclerView() {
        // Throws if AppDatabase.INSTANCE is still null when the view is created.
        val stations: List<StationDB> = AppDatabase.INSTANCE!!.stationDao().getAll()
        val StationModels = stations.map { StationMapper.transformFrom(it) }.toMutableList()
        // An empty result leaves any earlier adapter attached and only flips the state view, for
        // example when a refresh finds zero rows after earlier ones.
        if (StationModels.size > 0) {
            recyclerView.adapter = StationsRecyclerViewAdapter(context!!, StationModels, true)
            stateLayout.FlipLayout(LayoutStatesEnum.SuccessLayout)
        } else {
            stateLayout.FlipLayout(LayoutStatesEnum.Nodatalayout)
        }
    }

    override fun refresh(filter: Filtration) {
        bindRecyclerView()
    }

    override fun filter(filter: Filtration) {
    }

    override fun typing(filter: Filtration) {
    }

}
