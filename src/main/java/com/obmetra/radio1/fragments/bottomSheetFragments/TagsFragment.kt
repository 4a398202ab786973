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
import com.obmetra.radio1.adapters.TagsRecyclerViewAdapter
import com.obmetra.radio1.data.entities.Tags
import com.obmetra.radio1.di.component.DaggerTagsComponent
import com.obmetra.radio1.di.module.RadioFragmentModule
import com.obmetra.radio1.di.ui.RadioContract
import com.obmetra.radio1.di.ui.RadioPresenter
import com.obmetra.radio1.eventBus.MessageEvent
import com.obmetra.radio1.eventBus.RxBus
import com.obmetra.radio1.mainlibrary.enums.LayoutStatesEnum
import com.obmetra.radio1.mainlibrary.views.Stateslayoutview
import io.reactivex.functions.Consumer
import javax.inject.Inject

class TagsFragment : BottomSheetDialogFragment(), RadioContract.View {

    @Inject
    lateinit var presenter: RadioPresenter

    @BindView(R.id.recyclerView)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.stateLayout)
    lateinit var stateLayout: Stateslayoutview

    companion object {
        const val TagsFragment_Tag = "TagsFragment_Tag"

        fun getNewInstance(): TagsFragment {
            return TagsFragment()
        }

        fun closeDialog(supportFragmentManager: FragmentManager) {
            try {
                val fragment: TagsFragment? = (supportFragmentManager.findFragmentByTag(TagsFragment_Tag) as TagsFragment?)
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
        show(supportFragmentManager, TagsFragment_Tag)
    }

    private fun initDI() {
        DaggerTagsComponent.builder().radioFragmentModule(RadioFragmentModule(this)).build().inject(this)
        presenter.attachView(this)
        presenter.subscribe()
        presenter.loadTags("")
    }

    fun initRecyclerView() {
        val layoutManager = FlexboxLayoutManager(context)
        layoutManager.alignItems = AlignItems.BASELINE
        layoutManager.flexWrap = FlexWrap.WRAP
        recyclerView.layoutManager = layoutManager
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.tags_fragment_layout, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initDI()
        initRecyclerView()
        RxBus.listen(MessageEvent::class.java).subscribe(Consumer { messageEvent: MessageEvent ->
            when (messageEvent.action) {
                "Splash_Station_Tag_Action_Tag" -> this.dismiss()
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
            (recyclerView.adapter as TagsRecyclerViewAdapter).filter.filter(text)
        }
    }

    @OnClick(R.id.refreshButton)
    fun onRefreshButtonClick(view: View) {
        presenter.loadTags("")
    }

    @OnClick(R.id.closeButton)
    fun onCloseButtonClick(view: View) {
        dismiss()
    }

    override fun onLoadTagsOk(tagsList: MutableList<Tags>) {
        recyclerView.adapter = TagsRecyclerViewAdapter(requireContext(), tagsList)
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
