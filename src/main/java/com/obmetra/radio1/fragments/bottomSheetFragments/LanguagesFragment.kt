package com.obmetra.radio1.fragments.bottomSheetFragments

import android.app.Dialog
import android.os.Bundle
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
import com.obmetra.radio1.adapters.LanguagesRecyclerViewAdapter
import com.obmetra.radio1.data.entities.Languages
import com.obmetra.radio1.di.component.DaggerLanguagesComponent
import com.obmetra.radio1.di.module.RadioFragmentModule
import com.obmetra.radio1.di.ui.RadioContract
import com.obmetra.radio1.di.ui.RadioPresenter
import com.obmetra.radio1.eventBus.MessageEvent
import com.obmetra.radio1.eventBus.RxBus
import com.obmetra.radio1.mainlibrary.enums.LayoutStatesEnum
import com.obmetra.radio1.mainlibrary.views.Stateslayoutview
import io.reactivex.functions.Consumer
import javax.inject.Inject

class LanguagesFragment : BottomSheetDialogFragment(), RadioContract.View {

    @Inject
    lateinit var presenter: RadioPresenter

    @BindView(R.id.recyclerView)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.stateLayout)
    lateinit var stateLayout: Stateslayoutview

    companion object {
        const val LanguagesFragment_Tag = "LanguagesFragment_Tag"

        fun getNewInstance(): LanguagesFragment {
            return LanguagesFragment()
        }

        fun closeDialog(supportFragmentManager: FragmentManager) {
            try {
                val fragment: LanguagesFragment? = (supportFragmentManager.findFragmentByTag(LanguagesFragment_Tag) as LanguagesFragment?)
                val isVisible = (fragment?.dialog?.isShowing)
                if (isVisible != null)
                    if (isVisible) {
                        fragment?.dismiss()
                    }
            } catch (e: java.lang.Exception) {
            }
        }
    }

    fun showDialog(supportFragmentManager: FragmentManager) {
        closeDialog(supportFragmentManager)
        show(supportFragmentManager, LanguagesFragment_Tag)
    }

    private fun initDI() {
        DaggerLanguagesComponent.builder().radioFragmentModule(RadioFragmentModule(this)).build().inject(this)
        presenter.attachView(this)
        presenter.subscribe()
        presenter.loadLanguages("")
    }

    fun initRecyclerView() {
        val layoutManager = FlexboxLayoutManager(context)
        layoutManager.alignItems = AlignItems.BASELINE
        layoutManager.flexWrap = FlexWrap.WRAP
        recyclerView.layoutManager = layoutManager
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.languages_fragment_layout, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initDI()
        initRecyclerView()
        RxBus.listen(MessageEvent::class.java).subscribe(Consumer { messageEvent: MessageEvent ->
            when (messageEvent.action) {
                "Splash_Station_Language_Action_Tag" -> this.dismiss()
            }
        })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener {
            val d = it as BottomSheetDialog
            val bottomSheet = d.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            BottomSheetBehavior.from(bottomSheet!!).state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    @OnTextChanged(R.id.searchEditText)
    fun onSearchEditTextNameChange(text: CharSequence, start: Int, before: Int, count: Int) {
        if (recyclerView.adapter != null) {
            (recyclerView.adapter as LanguagesRecyclerViewAdapter).filter.filter(text)
        }
    }

    @OnClick(R.id.refreshButton)
    fun onRefreshButtonClick(view: View) {
        presenter.loadLanguages("")
    }

    @OnClick(R.id.closeButton)
    fun onCloseButtonClick(view: View) {
        dismiss()
    }

    override fun onLoadLanguagesOk(languagesList: MutableList<Languages>) {
        recyclerView.adapter = LanguagesRecyclerViewAdapter(requireContext(), languagesList)
    }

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
