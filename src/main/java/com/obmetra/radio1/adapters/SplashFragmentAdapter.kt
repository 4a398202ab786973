/*
 * Serves the four splash pages in a fixed order: logo, welcome, permission, country.
 */
package com.obmetra.radio1.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.obmetra.radio1.fragments.splashFragments.SplashBaseFragment
import com.obmetra.radio1.fragments.splashFragments.SplashCountryFragment
import com.obmetra.radio1.fragments.splashFragments.SplashLogoFragment
import com.obmetra.radio1.fragments.splashFragments.SplashPermissionFragment
import com.obmetra.radio1.fragments.splashFragments.SplashWelcomeFragment

class SplashFragmentAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {

    /**
     * The list is built once per adapter and is public, so the host can reach each page by its
     * index; index 3 is the country page.
     */
    val splashFragmentList: List<SplashBaseFragment> = listOf(
        SplashLogoFragment.newInstance(),
        SplashWelcomeFragment.newInstance(),
        SplashPermissionFragment.newInstance(),
        SplashCountryFragment.newInstance()
    )

    override fun getCount(): Int {
        return splashFragmentList.size
    }

    override fun getItem(position: Int): Fragment {
        return splashFragmentList[position]
    }
}
