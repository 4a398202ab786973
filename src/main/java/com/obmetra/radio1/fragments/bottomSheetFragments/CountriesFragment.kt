/*
 * Shows a bottom sheet of countries laid out as a wrapping grid and lets the user search, refresh,
 * close or have it closed by a bus event. Views are bound in onCreateView, and onViewCreated then
 * injects the presenter, attaches this fragment as its view, subscribes it and requests the list.
 * The presenter answers through the show* callbacks, which flip stateLayout between waiting,
 * no-connection, no-data and content screens, and through onLoadCountriesOk, which installs the
 * adapter. onDestroyView disposes the bus listener and unsubscribes the presenter.
 */
package com.obmetra.radio1.fragments.bottomSheetFragments

import android.app.Dialog
import android.content.DialogInterface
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
import com.obmetra.radio1.adapters.CountriesRecyclerViewAdapter
import com.obmetra.radio1.data.entities.Countries
import com.obmetra.radio1.di.component.DaggerCountriesComponent
import com.obmetra.radio1.di.module.RadioFragmentModule
import com.obmetra.radio1.di.ui.RadioContract
import com.obmetra.radio1.di.ui.RadioPresenter
import com.obmetra.radio1.eventBus.MessageEvent
import com.obmetra.radio1.eventBus.RxBus
import com.obmetra.radio1.mainlibrary.enums.LayoutStatesEnum
import com.obmetra.radio1.mainlibrary.views.Stateslayoutview
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class CountriesFragment : BottomSheetDialogFragment(),
    RadioContract.View {
    /**
     * Set by the Dagger component in initDI. Reading it before onViewCreated throws, because
     * lateinit has no value until then.
     */
    @Inject
    lateinit var presenter: RadioPresenter
    /**
     * Kept so that onDestroyView can dispose the bus listener. It stays null until onViewCreated
     * runs.
     */
    private var busSubscription: Disposable? = null

    @BindView(R.id.recyclerView)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.stateLayout)
    lateinit var stateLayout: Stateslayoutview

    /**
     * Dismisses any visible sheet registered under the same tag before showing this one, so
     * repeated calls do not stack sheets.
     */
    fun showDialog(supportFragmentManager: FragmentManager) {
        closeDialog(supportFragmentManager)
        show(supportFragmentManager, CountriesFragment_Tag)
    }

    /**
     * inject must run before attachView, because presenter is lateinit. The list is requested only
     * after the presenter is attached and subscribed, so its callbacks can reach this view.
     */
    private fun initDI() {
        DaggerCountriesComponent.builder()
            .radioFragmentModule(RadioFragmentModule(this))
            .build()
            .inject(this)
        presenter.attachView(this)
        presenter.subscribe()
        presenter.loadCountries("")
    }

    fun initRecyclerView() {
        // Items fill a row and wrap to the next one, aligned on their text baseline.
        val manager = FlexboxLayoutManager(context)
        manager.alignItems = AlignItems.BASELINE
        manager.flexWrap = FlexWrap.WRAP
        recyclerView.layoutManager = manager
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.countries_fragment_layout, container, false)
        // Binding must happen here, because onViewCreated and every presenter callback use
        // recyclerView and stateLayout.
        ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initDI()
        initRecyclerView()
        // Every MessageEvent arrives here. Only the matching action string dismisses the sheet,
        // and all other actions are ignored.
        busSubscription = RxBus.listen(MessageEvent::class.java).subscribe { event: MessageEvent ->
            when (event.action) {
                "Splash_Station_Country_Action_Tag" -> dismiss()
            }
        }
    }

    override fun onDestroyView() {
        // Disposed first so that a late bus event cannot call dismiss after the view is gone.
        busSubscription?.dispose()
        presenter.unSubscribe()
        super.onDestroyView()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Open the sheet fully expanded as soon as it is shown
        dialog.setOnShowListener { di: DialogInterface ->
            val bottomSheetDialog = di as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            // The !! throws if the dialog layout has no design_bottom_sheet frame.
            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    @OnTextChanged(R.id.searchEditText)
    fun onSearchEditTextNameChange(
        text: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
        // No adapter exists until the first successful load, so typing before then does nothing.
        if (recyclerView.adapter != null) {
            // The cast holds because onLoadCountriesOk is the only place in this class that sets
            // the adapter.
            val adapter = recyclerView.adapter as CountriesRecyclerViewAdapter
            adapter.filter.filter(text)
        }
    }

    @OnClick(R.id.refreshImageView)
    fun onRefreshButtonClick(view: View) {
        // Repeats the same request made in initDI.
        presenter.loadCountries("")
    }

    @OnClick(R.id.closeButton)
    fun onCloseButtonClick(view: View) {
        dismiss()
    }

    /**
     * In this method and the two below it, passing false always flips to SuccessLayout, so hiding
     * any indicator reveals the list.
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
            stateLayout.FlipLayout(LayoutStatesEnum.Nodatalayout)
        } else {
            stateLayout.FlipLayout(LayoutStatesEnum.SuccessLayout)
        }
    }

    override fun onLoadCountriesOk(countriesList: MutableList<Countries>) {
        // Each successful load replaces the adapter with a new one built over the full list. The
        // !! requires the fragment to still be attached.
        recyclerView.adapter = CountriesRecyclerViewAdapter(context!!, countriesList)
        recyclerView.scheduleLayoutAnimation()
        Log.v("", "")
    }

    companion object {
        const val CountriesFragment_Tag = "CountriesFragment_Tag"
        fun getNewInstance(): CountriesFragment {
            return CountriesFragment()
        }

        /**
         * Looks up the fragment by tag and dismisses it only when its dialog exists and is
         * showing. For example, a showing dialog gives isHidden = false and is dismissed, a hidden
         * dialog gives true, and a missing dialog leaves null. In both of those cases nothing
         * happens. Any exception, such as a failed cast when the tag belongs to another type, is
         * swallowed.
         */
        fun closeDialog(supportFragmentManager: FragmentManager) {
            try {
                val countriesFragment = supportFragmentManager.findFragmentByTag(
                    CountriesFragment_Tag
                ) as CountriesFragment?
                val dialog = countriesFragment?.dialog
                // Null means no dialog was found, which keeps that case apart from a dialog that
                // is merely hidden.
                var isHidden: Boolean? = null
                if (dialog != null) {
                    isHidden = !dialog.isShowing
                }
                // Dismiss only when the dialog is currently showing
                if (countriesFragment != null && isHidden!== null && isHidden == false) {
                    countriesFragment.dismiss()
                }
            } catch (ignored: Exception) {
            }
        }
    }
}
