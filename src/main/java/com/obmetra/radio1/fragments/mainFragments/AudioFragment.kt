/*
 * Hosts a tabbed pager of audio pages and passes refresh, filter and typing calls on to the page
 * currently shown. onViewCreated installs an AudioViewPagerAdapter and then links the tabs to the
 * pager. Each forwarding call finds the target page by its index in the adapter's fragment list,
 * using the pager's current position. Any exception along that path is caught and dropped, so a
 * call made before setup or with no matching page does nothing.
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
import com.obmetra.radio1.adapters.AudioViewPagerAdapter
import com.obmetra.radio1.filteration.Filtration
import com.obmetra.radio1.fragments.audioFragments.IAudioFragment
import com.obmetra.radio1.mainlibrary.SupportViews.ViewPagers.RtlViewPager

class AudioFragment : IMainFragment() {

    companion object {
        @JvmField
        val AudioFragment_Tag: String = "AudioFragment_Tag"

        fun newInstance(): AudioFragment {
            return AudioFragment().apply { arguments = Bundle() }
        }
    }


    @BindView(R.id.tabs)
    lateinit var tabs: TabLayout
    @BindView(R.id.viewPager)
    lateinit var viewPager: RtlViewPager


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var rootView = inflater.inflate(R.layout.audio_fragment_layout, container, false)
        ButterKnife.bind(this, rootView)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewPager()
    }

    private fun initViewPager() {
        // The child fragment manager nests the pages under this fragment, so they follow its
        // lifecycle.
        viewPager.adapter = AudioViewPagerAdapter(context!!, childFragmentManager)
        // Posting runs the tab hookup in a later UI-thread message, after the adapter set above is
        // in place.
        tabs.post(Runnable { tabs.setupWithViewPager(viewPager) })
    }

    override fun refresh(filter: Filtration) {

        try {
            // A null or different adapter makes this cast throw, and so does reading viewPager
            // before onCreateView; the catch below turns each case into a no-op.
            val fragmentList: List<IAudioFragment> = (viewPager.adapter as AudioViewPagerAdapter).getFragmentList();
            // List order is taken to match pager positions, so currentItem 1 picks the second
            // entry; a shorter list throws and is swallowed.
            val containerFragment: IAudioFragment = fragmentList.get(viewPager.currentItem);
            containerFragment.refresh(filter);
        } catch (ex: Exception) {

        }
    }

    override fun filter(filter: Filtration) {


        try {
            val fragmentList: List<IAudioFragment> = (viewPager.adapter as AudioViewPagerAdapter).getFragmentList();
            val containerFragment: IAudioFragment = fragmentList.get(viewPager.currentItem);
            containerFragment.filter(filter);
        } catch (ex: Exception) {


        }
    }

    override fun typing(filter: Filtration) {

        try {
            val fragmentList: List<IAudioFragment> = (viewPager.adapter as AudioViewPagerAdapter).getFragmentList();
            val containerFragment: IAudioFragment = fragmentList.get(viewPager.currentItem);
            containerFragment.typing(filter);
        } catch (ex: Exception) {

        }
    }

}
