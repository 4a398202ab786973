/*
 * Gives bottom-sheet pickers their shared behavior: each subclass supplies a layout, a fragment
 * tag, a bus action, a way to inject the presenter and a way to load its list. Once the view
 * exists, the presenter is injected, attached and subscribed, the list is loaded, and the list is
 * laid out in wrapping rows. The presenter reports progress, load errors and empty results back
 * through the three show methods, which flip the states layout. The bus subscription lives from
 * view creation until view destruction.
 */
package com.obmetra.radio1.fragments.bottomSheetFragments

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filterable
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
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
import com.obmetra.radio1.di.ui.RadioContract
import com.obmetra.radio1.di.ui.RadioPresenter
import com.obmetra.radio1.eventBus.MessageEvent
import com.obmetra.radio1.eventBus.RxBus
import com.obmetra.radio1.mainlibrary.enums.LayoutStatesEnum
import com.obmetra.radio1.mainlibrary.views.Stateslayoutview
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import javax.inject.Inject

// The languages and tags sheets, built like StatesFragment: a searchable list loaded through the presenter,
// dismissed once one of its items is picked (the picked item's action on the bus)
abstract class FilterSheetFragment(
    private val layoutId: Int,
    private val sheetTag: String,
    private val pickedAction: String
) : BottomSheetDialogFragment(), RadioContract.View {

    /**
     * Set only by the subclass's inject(), which must run before any presenter call.
     */
    @Inject
    lateinit var presenter: RadioPresenter
    /**
     * Held so onDestroyView can dispose it; without that, a dismissed sheet would keep receiving
     * bus messages.
     */
    private var busSubscription: Disposable? = null

    @BindView(R.id.recyclerView)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.stateLayout)
    lateinit var stateLayout: Stateslayoutview

    // injects the presenter through the sheet's own Dagger component
    protected abstract fun inject()

    // asks the presenter for the sheet's list
    protected abstract fun load()

    fun showDialog(supportFragmentManager: FragmentManager) {
        // The cast requires that only dialog fragments use this tag; a fragment of another type
        // under it would throw here.
        val shown = supportFragmentManager.findFragmentByTag(sheetTag) as DialogFragment?
        if (shown?.dialog?.isShowing == true) shown.dismiss()
        // Any visible sheet with the same tag is dismissed first, so two sheets with this tag are
        // not left showing together.
        show(supportFragmentManager, sheetTag)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(layoutId, container, false)
        // Binding happens here so the list, states layout and click handlers exist before
        // onViewCreated uses them.
        ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: the presenter must be injected before attachView, and attached and
        // subscribed before load so its callbacks reach this view.
        inject()
        presenter.attachView(this)
        presenter.subscribe()
        load()
        // FlexWrap.WRAP lets the items flow onto new lines, and BASELINE lines up their text
        // within each row.
        val layoutManager = FlexboxLayoutManager(context)
        layoutManager.alignItems = AlignItems.BASELINE
        layoutManager.flexWrap = FlexWrap.WRAP
        recyclerView.layoutManager = layoutManager
        // Only messages whose action equals pickedAction close the sheet; all others are ignored.
        busSubscription = RxBus.listen(MessageEvent::class.java).subscribe(Consumer { messageEvent: MessageEvent ->
            if (messageEvent.action == pickedAction) this.dismiss()
        })
    }

    override fun onDestroyView() {
        // The bus listener is disposed and the presenter unsubscribed before the view is torn
        // down, so no callback reaches views that are gone.
        busSubscription?.dispose()
        presenter.unSubscribe()
        super.onDestroyView()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Once shown, the sheet is forced fully expanded instead of stopping partway; the !!
        // throws if the dialog has no design_bottom_sheet frame.
        dialog.setOnShowListener {
            val d = it as BottomSheetDialog
            val bottomSheet = d.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            BottomSheetBehavior.from(bottomSheet!!).state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    /**
     * Typing runs the adapter's Filter, which filters off the UI thread and publishes on it; with
     * no adapter yet the text is ignored, and an adapter that is not Filterable would throw on the
     * cast.
     */
    @OnTextChanged(R.id.searchEditText)
    fun onSearchEditTextNameChange(text: CharSequence, start: Int, before: Int, count: Int) {
        (recyclerView.adapter as Filterable?)?.filter?.filter(text)
    }

    @OnClick(R.id.refreshButton)
    fun onRefreshButtonClick(view: View) {
        // Reloads through the same subclass load() used when the view is created.
        load()
    }

    @OnClick(R.id.closeButton)
    fun onCloseButtonClick(view: View) {
        dismiss()
    }

    /**
     * Each show method sends false to SuccessLayout, so whichever call comes last decides the
     * state shown.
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
