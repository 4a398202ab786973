/*
 * Shows a tabbed pager of station lists and passes refresh, filter and typing requests on to
 * whichever page is currently visible. onCreateView inflates and binds the views, and then
 * onViewCreated installs the adapter and links the tabs. The three forwarding methods therefore
 * need that adapter in place, and they rely on its fragmentList positions matching the pager's
 * page positions.
 */
package com.obmetra.radio1.fragments.mainFragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import butterknife.BindView
import butterknife.ButterKnife

import com.google.android.material.tabs.TabLayout
import com.obmetra.radio1.R
import com.obmetra.radio1.adapters.TopStationsViewPagerAdapter
import com.obmetra.radio1.filteration.Filtration
import com.obmetra.radio1.mainlibrary.SupportViews.ViewPagers.RtlViewPager

class TrendsFragment : IMainFragment() {

    @BindView(R.id.tabs)
    lateinit var tabs: TabLayout

    @BindView(R.id.viewPager)
    lateinit var viewPager: RtlViewPager


    private fun initViewPager() {
        viewPager.adapter = TopStationsViewPagerAdapter(context!!, this.childFragmentManager)
        // The link is queued with post, so it runs on a later pass of the UI thread, once the
        // adapter assigned above is in place for setupWithViewPager to build tabs from.
        tabs.post {
            tabs.setupWithViewPager(viewPager)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.main_top_fragment_layout, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        initViewPager()


    }

    /**
     * Only the page at currentItem is told about the filter, and the other pages receive nothing
     * from here.
     */
    override fun refresh(filter: Filtration) {
        (viewPager.adapter as TopStationsViewPagerAdapter).fragmentList[viewPager.currentItem].refresh(filter);
    }

    /**
     * Uses the same lookup as refresh, so it also needs the adapter that initViewPager installs.
     */
    override fun filter(filter: Filtration) {
        (viewPager.adapter as TopStationsViewPagerAdapter).fragmentList[viewPager.currentItem].filter(filter);
    }

    override fun typing(filter: Filtration) {
        (viewPager.adapter as TopStationsViewPagerAdapter).fragmentList[viewPager.currentItem].typing(filter);

    }

    companion object {

        const val TrendsFragment_Tag = "TrendsFragment_Tag"

        /**
         * An empty Bundle is still set, so arguments is non-null for this fragment.
         */
        fun newInstance(): TrendsFragment {
            val fragment = TrendsFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }


}
