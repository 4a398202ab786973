/*
 * Hosts the trends screen: it sets the layout, binds a titled toolbar whose navigation click goes
 * back, puts a TrendsFragment into the fragment container under a fixed tag, then initializes ads
 * and loads a banner.
 */
package com.obmetra.radio1.activities

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import butterknife.BindView
import butterknife.ButterKnife
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.obmetra.radio1.R
import com.obmetra.radio1.fragments.mainFragments.TrendsFragment
import com.obmetra.radio1.helpers.ActivityUtil

class TrendsActivity : BaseActivity() {
    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar


    private fun initToolBar() {
        toolbar.setTitle(R.string.nav_item_trends)
        setSupportActionBar(toolbar)
        // Unlike the stations list, this screen does not enable the up arrow, but navigation
        // clicks still call onBackPressed.
        toolbar.setNavigationOnClickListener { onBackPressed() }
    }


    override fun onBaseCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.trends_layout)
        ButterKnife.bind(this)
        initToolBar()
        ActivityUtil().replaceFragmentToActivity(supportFragmentManager, TrendsFragment.newInstance(), R.id.fragment_container, "TrendsFragment_Tag")
        MobileAds.initialize(this, baseContext.resources.getString(R.string.add_appId));
        val mAdView = findViewById<AdView>(R.id.adView)

        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)
    }
}
