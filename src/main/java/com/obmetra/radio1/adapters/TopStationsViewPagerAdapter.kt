/*
 * Feeds a fragment pager four fixed pages in this order: top by votes, top by clicks, last visited
 * and last changed. The fragments are made once with the adapter and kept in fragmentList. That
 * list gives the page count, the fragment for each position, and each page's title, which is read
 * from that page's string resource.
 */
package com.obmetra.radio1.adapters

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.obmetra.radio1.R
import com.obmetra.radio1.enums.StationsTopEnum
import com.obmetra.radio1.fragments.topFragments.ITopFragment
import com.obmetra.radio1.fragments.topFragments.TopFragment

class TopStationsViewPagerAdapter(
    private val context: Context,
    fragmentManager: FragmentManager
) : FragmentPagerAdapter(fragmentManager) {

    /**
     * List order is page order, so reordering the list moves tabs and titles together.
     */
    val fragmentList: List<ITopFragment> = listOf(
        TopFragment.newInstance(R.string.trends_top_vote, StationsTopEnum.TopVote),
        TopFragment.newInstance(R.string.trends_top_click, StationsTopEnum.TopClick),
        TopFragment.newInstance(R.string.trends_last_visited, StationsTopEnum.LastVisited),
        TopFragment.newInstance(R.string.trends_last_change, StationsTopEnum.LastChange)
    )

    override fun getCount(): Int {
        return fragmentList.size
    }

    override fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }

    override fun getPageTitle(position: Int): CharSequence {
        return context.getString(fragmentList[position].resTitle)
    }
}
