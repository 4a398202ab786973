/*
 * Common base for the app's screens. It applies the stored language to each activity's context and
 * hands layout setup to the subclass through onBaseCreate. Unless withAds is false, it then
 * requests a full-screen interstitial ad that is shown as soon as it loads. Pressing back also
 * finishes the activity.
 */
package com.obmetra.radio1.activities

import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.obmetra.radio1.R
import com.obmetra.radio1.helpers.LocaleHelper

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Read in onCreate right after onBaseCreate, so a subclass must clear it by the end of
     * onBaseCreate to skip the interstitial.
     */
    var withAds: Boolean = true

    init {
        // Runs for each instance before onCreate, so vector drawables from resources work in
        // compat views.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase, LocaleHelper.getLanguage(newBase)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The subclass builds its views first, and withAds is checked only after it returns.
        onBaseCreate(savedInstanceState)
        if (withAds) {
            requestAdds()
        }
    }

    private fun requestAdds() {
        // A new ad object is made on each call; only the listener below holds it, and it shows the
        // ad from onAdLoaded.
        val mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.setAdUnitId(this.getResources().getString(R.string.interstitial_ad_unit_id));
        mInterstitialAd.setAdListener(object : AdListener() {
            override fun onAdClosed() {
                super.onAdClosed()
                Log.v("", "")
            }

            override fun onAdFailedToLoad(errorCode: Int) {
                super.onAdFailedToLoad(errorCode)
                Log.v("", "")
            }

            override fun onAdLeftApplication() {
                super.onAdLeftApplication()
                Log.v("", "")
            }

            override fun onAdOpened() {
                super.onAdOpened()
                Log.v("", "")
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                // Shows the ad as soon as loading finishes, over whatever screen is in front.
                mInterstitialAd.show()
                Log.v("", "")
            }

            override fun onAdClicked() {
                super.onAdClicked()
                Log.v("", "")
            }

            override fun onAdImpression() {
                super.onAdImpression()
            }
        })
        mInterstitialAd.loadAd(AdRequest.Builder().build())
    }

    abstract fun onBaseCreate(savedInstanceState: Bundle?)

    override fun onBackPressed() {
        super.onBackPressed()
        // finish after super ends the activity even when super only pops a fragment back stack
        // entry.
        finish()
    }
}
