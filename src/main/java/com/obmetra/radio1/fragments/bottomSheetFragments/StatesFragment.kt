/*
 * Shows a bottom-sheet dialog listing states in a wrapping flexbox RecyclerView, with a search
 * field, a refresh button and a close button. After the layout is inflated and bound,
 * onViewCreated injects the presenter, attaches this fragment as its view, subscribes it and
 * requests the states. The presenter answers through onLoadStatesOk, which installs a new adapter,
 * and through the show callbacks, which switch the Stateslayoutview between its waiting,
 * no-connection, no-data and success layouts. An RxBus listener dismisses the sheet on one event
 * action, and onDestroyView disposes that listener and unsubscribes the presenter. The other
 * contract callbacks just call the interface's own implementations.
 */
package com.obmetra.radio1.fragments.bottomSheetFragments

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.OnTextChanged
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obmetra.radio1.R
import com.obmetra.radio1.adapters.StatesRecyclerViewAdapter
import com.obmetra.radio1.data.entities.Countries
import com.obmetra.radio1.data.entities.Languages
import com.obmetra.radio1.data.entities.PlayableStation
import com.obmetra.radio1.data.entities.States
import com.obmetra.radio1.data.entities.Stations
import com.obmetra.radio1.data.entities.Tags
import com.obmetra.radio1.di.component.DaggerStatesComponent
import com.obmetra.radio1.di.module.RadioFragmentModule
import com.obmetra.radio1.di.ui.RadioContract
import com.obmetra.radio1.di.ui.RadioPresenter
import com.obmetra.radio1.eventBus.MessageEvent
import com.obmetra.radio1.eventBus.RxBus
import com.obmetra.radio1.mainlibrary.enums.LayoutStatesEnum
import com.obmetra.radio1.mainlibrary.views.Stateslayoutview
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import javax.inject.Inject

class StatesFragment : BottomSheetDialogFragment(), RadioContract.View {


    /**
     * This callback and the five that follow only call RadioContract.View's implementations,
     * because this sheet handles states only.
     */
    override fun onLoadCountriesOk(countriesList: MutableList<Countries>) {
        super<RadioContract.View>.onLoadCountriesOk(countriesList)
    }

    override fun onLoadLanguagesOk(languagesList: MutableList<Languages>) {
        super<RadioContract.View>.onLoadLanguagesOk(languagesList)
    }

    override fun onLoadStationsListOk(stationsList: MutableList<Stations>) {
        super<RadioContract.View>.onLoadStationsListOk(stationsList)
    }

    override fun onLoadStationsUrOk(playableStation: PlayableStation) {
        super<RadioContract.View>.onLoadStationsUrOk(playableStation)
    }

    override fun onLoadTagsOk(tagsList: MutableList<Tags>) {
        super<RadioContract.View>.onLoadTagsOk(tagsList)
    }

    override fun onLoadTopStationsOk(stationsList: MutableList<Stations>) {
        super<RadioContract.View>.onLoadTopStationsOk(stationsList)
    }

    // #############################################################################################
    //                                          Members vars
    // #############################################################################################
    @Inject
    lateinit var presenter: RadioPresenter
    /**
     * Holds the RxBus listener created in onViewCreated, so onDestroyView can dispose it; it stays
     * null until the view exists.
     */
    private var busSubscription: Disposable? = null


    // #############################################################################################
    //                                          View
    // #############################################################################################
    @BindView(R.id.recyclerView)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.stateLayout)
    lateinit var stateLayout: Stateslayoutview


    // #############################################################################################
    //                                     Class Tag
    // #############################################################################################
    companion object {
        /**
         * showDialog registers the sheet under this tag, and closeDialog finds it by the same tag,
         * so the two must match.
         */
        const val StatesFragment_Tag = "StatesFragment_Tag"


        fun getNewInstance(): StatesFragment {
            return StatesFragment()
        }

        /**
         * Dismisses the sheet found under the tag only when its dialog is showing; a missing
         * fragment or dialog gives null, so nothing happens, and any exception from the lookup or
         * the dismiss is swallowed.
         */
        fun closeDialog(supportFragmentManager: FragmentManager) {
            try {
                val fragment: StatesFragment? = (supportFragmentManager.findFragmentByTag(StatesFragment_Tag) as StatesFragment?)
                val isStateVisible = (fragment?.dialog?.isShowing)
                if (isStateVisible != null)
                    if (isStateVisible) {
                        fragment?.dismiss()
                    }
            } catch (e: java.lang.Exception) {
            }
        }
    }

    // #############################################################################################
    //                                     Public methods
    // #############################################################################################
    fun showDialog(supportFragmentManager: FragmentManager) {
        // Closing first means that a sheet already showing under this tag is dismissed before the
        // new one is added.
        closeDialog(supportFragmentManager)
        show(supportFragmentManager, StatesFragment_Tag)
    }

    // #############################################################################################
    //                                     Private methods
    // #############################################################################################
    private fun initDI() {
        // The module gets this fragment; the presenter must be attached and subscribed before
        // loadStates, because the results come back through this view's callbacks, and the refresh
        // button repeats the same request.
        DaggerStatesComponent.builder().radioFragmentModule(RadioFragmentModule(this)).build().inject(this)
        presenter.attachView(this)
        presenter.subscribe()
        presenter.loadStates("")
    }

    fun initRecyclerView() {
        // Wrapping flexbox lets the state items flow across a row and continue on the next one,
        // aligned on their text baseline.
        val layoutManager = FlexboxLayoutManager(context)
        layoutManager.alignItems = AlignItems.BASELINE
        layoutManager.flexWrap = FlexWrap.WRAP
        recyclerView.layoutManager = layoutManager
    }


    // #############################################################################################
    //                                      life cycle methods
    // #############################################################################################
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.states_fragment_layout, container, false)
        // Binding fills recyclerView and stateLayout and wires the click and text-change handlers
        // below; initDI and every callback depend on these fields.
        ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initDI must run after the binding in onCreateView, since presenter callbacks write to
        // recyclerView and stateLayout.
        initDI()
        initRecyclerView()
        // Only a MessageEvent whose action equals the splash states tag closes the sheet; any
        // other action is ignored.
        busSubscription = RxBus.listen(MessageEvent::class.java).subscribe(Consumer { messageEvent: MessageEvent ->
            when (messageEvent.action) {
                "Splash_Station_States_Action_Tag" -> this.dismiss()
            }
        })
    }

    override fun onDestroyView() {
        // Disposing stops the bus from calling dismiss on this fragment after its view is gone,
        // and the presenter is unsubscribed before the view is torn down.
        busSubscription?.dispose()
        presenter.unSubscribe()
        super.onDestroyView()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // When the dialog is shown, its Material bottom-sheet container is set to STATE_EXPANDED
        // so it opens fully; the !! requires that container to exist.
        dialog.setOnShowListener {
            val d = it as BottomSheetDialog
            val bottomSheet = d.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            BottomSheetBehavior.from(bottomSheet!!).state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    // #############################################################################################
    //                                     Events listeners
    // #############################################################################################
    @OnTextChanged(R.id.searchEditText)
    fun onSearchEditTextNameChange(text: CharSequence, start: Int, before: Int, count: Int) {
        // Until the first successful load sets an adapter, typed text is ignored; after that, the
        // text goes to the adapter's Filter.
        if (recyclerView.adapter != null) {
            (recyclerView.adapter as StatesRecyclerViewAdapter).filter.filter(text)
        }
    }

    // #############################################################################################
    //                                     Events listeners
    // #############################################################################################
    @OnClick(R.id.refreshButton)
    fun onRefreshButtonClick(view: View) {
        // Reloads the list with the same request that initDI makes, so the presenter's progress,
        // error and empty callbacks run again.
        presenter.loadStates("")
    }

    @OnClick(R.id.closeButton)
    fun onCloseButtonClick(view: View) {
        dismiss()
    }

    override fun onLoadStatesOk(statesList: MutableList<States>) {
        // Each successful load builds a fresh adapter over the returned list; context!! requires
        // the fragment to still be attached.
        recyclerView.adapter = StatesRecyclerViewAdapter(context!!, statesList)
        Log.v("","")
    }

    /**
     * The three show callbacks switch the same Stateslayoutview, and each false argument returns
     * it to the success layout, so whichever call comes last decides what is shown.
     */
    override fun showProgress(show: Boolean) {
        if (show)
            stateLayout.FlipLayout(LayoutStatesEnum.Waitinglayout)
        else
            stateLayout.FlipLayout(LayoutStatesEnum.SuccessLayout)
    }

    /**
     * true shows the no-connection layout, for example after a failed loadStates.
     */
    override fun showLoadErrorMessage(visible: Boolean) {
        if (visible)
            stateLayout.FlipLayout(LayoutStatesEnum.Noconnectionlayout)
        else
            stateLayout.FlipLayout(LayoutStatesEnum.SuccessLayout)
    }

    /**
     * true shows the no-data layout, which covers the list until a later call passes false.
     */
    override fun showEmptyView(visible: Boolean) {
        if (visible)
            stateLayout.FlipLayout(LayoutStatesEnum.Nodatalayout)
        else
            stateLayout.FlipLayout(LayoutStatesEnum.SuccessLayout)
    }
}
