/*
 * Shows a bottom sheet with a vertical, divider-separated list of the languages returned by
 * LanguageHelper. When its view is created it builds the adapter and hands over whatever
 * onLanguageChangedListener the caller has assigned. The listener therefore has to be set before
 * the sheet's view is created. showDialog first closes a visible instance found under the shared
 * tag, then shows this one.
 */
package com.obmetra.radio1.fragments.bottomSheetFragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obmetra.radio1.R
import com.obmetra.radio1.adapters.LanguageRecyclerViewAdapter
import com.obmetra.radio1.mainlibrary.SupportViews.RecyclerViewDecoration.GridDividerDecoration
import com.obmetra.radio1.mainlibrary.listeners.OnLanguageChangedListener
import com.obmetra.radio1.mainlibrary.modelHelper.LanguageHelper

class LanguageFragment : BottomSheetDialogFragment() {
    @BindView(R.id.languageRecyclerView)
    lateinit var languageRecyclerView: RecyclerView
    /**
     * Read only in onViewCreated. Assigning it later does not reach the current adapter, and if it
     * was never set, null is passed on.
     */
    var onLanguageChangedListener: OnLanguageChangedListener? = null
    fun showDialog(supportFragmentManager: FragmentManager) {
        closeDialog(supportFragmentManager)
        // This literal must stay equal to LanguageFragmentBottomSheet_Tag, because closeDialog
        // looks the fragment up by that constant.
        show(supportFragmentManager, "LanguageFragmentBottomSheet_Tag")
    }

    fun initRecyclerView() {
        languageRecyclerView.layoutManager = LinearLayoutManager(context)
        languageRecyclerView.addItemDecoration(GridDividerDecoration(context))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.language_fragment_layout, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        // The !! requires the fragment to be attached when its view is created.
        val adapter = LanguageRecyclerViewAdapter(context!!, LanguageHelper.getLanguageList())
        adapter.setOnLanguageChangedListener(onLanguageChangedListener)
        languageRecyclerView.adapter = adapter
    }

    companion object {
        const val LanguageFragmentBottomSheet_Tag = "LanguageFragmentBottomSheet_Tag"
        fun newInstance(): LanguageFragment {
            // Attaches an empty arguments bundle, so arguments is non-null for this instance.
            val fragment = LanguageFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }

        /**
         * Uses the same rule as in CountriesFragment: dismiss only when the fragment is found and
         * its dialog exists and is showing, and swallow any exception.
         */
        fun closeDialog(supportFragmentManager: FragmentManager) {
            try {
                val languageFragment = supportFragmentManager.findFragmentByTag(
                    LanguageFragmentBottomSheet_Tag
                ) as LanguageFragment?
                val dialog = languageFragment?.dialog
                var isHidden: Boolean? = null
                if (dialog != null) {
                    isHidden = !dialog.isShowing
                }
                // Dismiss only when the dialog is currently showing
                if (languageFragment != null && isHidden != null && isHidden == false) {
                    languageFragment.dismiss()
                }
            } catch (ignored: Exception) {
            }
        }
    }
}
