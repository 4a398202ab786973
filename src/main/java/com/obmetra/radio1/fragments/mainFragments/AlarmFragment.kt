/*
 * Shows the saved station alarms as a vertical list, or a no-data state when there are none.
 * ButterKnife binds the list and state views in onCreateView, and onViewCreated then sets up the
 * list and loads it. Loading reads the rows returned by stationAlarmDao().getAll() from the
 * AppDatabase singleton and maps each through StationAlarmMapper into a model for the adapter.
 * refresh repeats that load so the screen follows the database, while filter and typing ignore
 * their input.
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
import com.obmetra.radio1.adapters.StationAlarmRecyclerViewAdapter
import com.obmetra.radio1.data.mappers.StationAlarmMapper
import com.obmetra.radio1.data.orm.AppDatabase
import com.obmetra.radio1.data.orm.StationDBAlarm
import com.obmetra.radio1.filteration.Filtration
import com.obmetra.radio1.mainlibrary.SupportViews.RecyclerViewDecoration.GridDividerDecoration
import com.obmetra.radio1.mainlibrary.enums.LayoutStatesEnum
import com.obmetra.radio1.mainlibrary.views.Stateslayoutview

class AlarmFragment : IMainFragment() {

    companion object {
        @JvmField
        val AlarmFragment_Tag: String = "AlarmFragment_Tag"

        fun newInstance(): AlarmFragment {
            return AlarmFragment().apply { arguments = Bundle() }
        }
    }

    @BindView(R.id.recyclerView)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.stateLayout)
    lateinit var stateLayout: Stateslayoutview


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView: View = inflater.inflate(R.layout.alarm_fragment_layout, container, false)
        // The lateinit view fields are set only here, so this must run before onViewCreated or
        // they throw when read.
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
        // This runs once per view from onViewCreated; calling it again would stack a second
        // divider, which is why refresh reloads data without coming back here.
        recyclerView.addItemDecoration(GridDividerDecoration(context))
    }

    private fun bindRecyclerView() {
        // INSTANCE!! throws if the database singleton has not been set by the time the view is
        // created.
        val stations: List<StationDBAlarm> = AppDatabase.INSTANCE!!.stationAlarmDao().getAll()
        val StationAlarmModels = stations.map { StationAlarmMapper.transformFrom(it) }.toMutableList()
        // With zero rows the adapter is not replaced, so a list bound by an earlier refresh stays
        // attached behind the no-data state.
        if (StationAlarmModels.size > 0) {
            // context!! requires the fragment to be attached; the lambda lets the adapter switch
            // this screen to its no-data state.
            recyclerView.adapter = StationAlarmRecyclerViewAdapter(context!!, StationAlarmModels) { stateLayout.FlipLayout(LayoutStatesEnum.Nodatalayout) }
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
