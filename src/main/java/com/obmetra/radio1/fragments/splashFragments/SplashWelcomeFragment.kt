/*
 * A splash page that shows a list of welcome items in an animated recycler. The list is not filled
 * when the view is created. It is filled only when the host calls onSelected, which builds a fresh
 * adapter from SplashRepository and replays the layout animation, so each selection animates
 * again. isNextValid always returns true, so this page never blocks advancing.
 */
package com.obmetra.radio1.fragments.splashFragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import butterknife.BindView
import butterknife.ButterKnife

import com.obmetra.radio1.R
import com.obmetra.radio1.adapters.SplashWelcomeRecyclerViewAdapter
import com.obmetra.radio1.mainlibrary.SupportViews.AnimatedRecyclerView
import com.obmetra.radio1.repositories.SplashRepository

class SplashWelcomeFragment : SplashBaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.splash_welcome_layout, container, false)
        ButterKnife.bind(this,view)
        return view
    }

    @BindView(R.id.recyclerView)
     lateinit var recyclerView: AnimatedRecyclerView

    override fun isNextValid(): Boolean =true


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.v("", "")
    }


    /**
     * Needs the view to be bound and the fragment to be attached. requireContext throws when
     * detached, and the lateinit recyclerView throws if onCreateView has not run yet.
     */
    fun initRecyclerView(){

        val context = requireContext()
        val splashWelcomeList = SplashRepository.getSplashWelcomeList()
        recyclerView.adapter = SplashWelcomeRecyclerViewAdapter(context,splashWelcomeList)
        recyclerView.notifyDataSetChanged()
        // Queues the entrance animation to play on the next layout pass.
        recyclerView.scheduleLayoutAnimation()
    }
    override fun onSelected(fragmentActivity: FragmentActivity) {
        initRecyclerView()
     }
    companion object {
        fun newInstance(): SplashWelcomeFragment {
            return SplashWelcomeFragment()
        }

    }
}
