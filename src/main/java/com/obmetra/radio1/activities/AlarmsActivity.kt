/*
 * Shows the alarm list screen. BaseActivity.onCreate calls onBaseCreate, which inflates the
 * layout, binds views with ButterKnife, sets up the toolbar, puts an AlarmFragment into the
 * container and loads a banner ad. The interstitial from BaseActivity is requested after
 * onBaseCreate returns.
 */
package com.obmetra.radio1.activities

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import butterknife.BindView
import butterknife.ButterKnife
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.obmetra.radio1.R
import com.obmetra.radio1.fragments.mainFragments.AlarmFragment
import com.obmetra.radio1.helpers.ActivityUtil

class AlarmsActivity : BaseActivity() {


    /**
     * Filled by ButterKnife.bind in onBaseCreate, so initToolBar must run after that call.
     */
    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    private fun initToolBar() {

        toolbar.setTitle(R.string.Alarms);

        setSupportActionBar(toolbar)

        // The navigation icon goes through BaseActivity.onBackPressed, which also finishes this
        // activity.
        toolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                onBackPressed();
            }
        })
    }

    public override fun onBaseCreate(savedInstanceState: Bundle?) {

        setContentView(R.layout.alarms_layout);
        ButterKnife.bind(this);

        initToolBar();

        // The tag string names this AlarmFragment in the support fragment manager.
        ActivityUtil()?.replaceFragmentToActivity(supportFragmentManager, AlarmFragment.newInstance(),
                R.id.fragment_container, "AlarmFragment_Tag")

        MobileAds.initialize(this, baseContext.getResources().getString(R.string.add_appId));

        // Nullable, so a layout without an adView just skips the banner request.
        val mAdView: AdView? = findViewById(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        mAdView?.loadAd(adRequest)

    }
}
