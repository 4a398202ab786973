/*
 * Holds two fragments that are created once along with the adapter, and serves them by position.
 * Each page title comes from that fragment's resTitle resource.
 */
package com.obmetra.radio1.adapters

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.obmetra.radio1.R
import com.obmetra.radio1.fragments.audioFragments.AudioListFragment
import com.obmetra.radio1.fragments.audioFragments.IAudioFragment
import com.obmetra.radio1.fragments.audioFragments.RecordingListFragment

// The audio screen's tabs: the device's audio and the recordings
class AudioViewPagerAdapter(val context: Context, fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * The fragments live as long as the adapter. getFragmentList hands out these same instances,
     * so callers reach exactly the pages the pager shows.
     */
    private val fragmentList: List<IAudioFragment> = listOf(
        AudioListFragment.newInstance(context, R.string.player_device_audio),
        RecordingListFragment.newInstance(R.string.Recorded)
    )

    fun getFragmentList(): List<IAudioFragment> = fragmentList

    override fun getItem(position: Int): Fragment = fragmentList[position]

    /**
     * The count is two, so the valid positions are 0 and 1.
     */
    override fun getCount(): Int = fragmentList.size

    override fun getPageTitle(position: Int): CharSequence = context.getString(fragmentList[position].resTitle)
}
