/*
 * Lets the user into SplashActivity only after a rewarded video ad has been watched within the
 * last 6000 seconds. onResume compares the current epoch second with the one saved under
 * "LastAdMinute" in the "Shared1" preferences. If the reward is recent it starts SplashActivity;
 * otherwise it clears "RewardedAdCovered" and loads an ad, which onRewardedVideoAdLoaded shows.
 * onRewarded saves the time and the flag, and onRewardedVideoAdClosed moves on only when a reward
 * was granted, otherwise showing a toast.
 */
package com.obmetra.radio1.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.reward.RewardItem
import com.google.android.gms.ads.reward.RewardedVideoAd
import com.google.android.gms.ads.reward.RewardedVideoAdListener
import com.obmetra.radio1.R

class InitialScreenAd : AppCompatActivity(), RewardedVideoAdListener {
    /**
     * Copy of the "RewardedAdCovered" preference, read in onResume.
     */
    var RewardedAdCovered = false
    var AppWithAds = true
    var AppWithRewarded = true
    private var mRewardedVideoAd: RewardedVideoAd? = null
    var VideoWatched = false
    /**
     * Epoch seconds of the last reward, or 0 when none is saved, so the first run always falls
     * outside the 6000 second window.
     */
    var LastRewardedAdCoveredSecond = 0L
    var CurrentSecond = 0L
    /**
     * Set by onRewarded and cleared in onRewardedVideoAdClosed, so a close after a reward opens
     * SplashActivity once.
     */
    var AlreadyRewarded = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.initialscreen)
        MobileAds.initialize(this, "ca-app-pub-0000000000000000/0000000000")
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this)
        mRewardedVideoAd!!.setRewardedVideoAdListener(this)
    }

    private fun loadRewardedVideoAd() {
        mRewardedVideoAd!!.loadAd("ca-app-pub-0000000000000000/0000000000", AdRequest.Builder().build())
    }

    override fun onRewarded(reward: RewardItem?) {
        // Stores CurrentSecond from the last onResume as the reward time; the value is in seconds
        // despite the key name.
        val editor = getSharedPreferences("Shared1", Context.MODE_PRIVATE).edit()
        editor.putLong("LastAdMinute", CurrentSecond)
        editor.apply()
        val editorRWDAdS = getSharedPreferences("Shared1", Context.MODE_PRIVATE).edit()
        editorRWDAdS.putBoolean("RewardedAdCovered", true)
        editorRWDAdS.apply()
        VideoWatched = true
        AlreadyRewarded = true
    }

    override fun onRewardedVideoStarted() {}
    override fun onRewardedVideoAdLoaded() {
        // Shows the ad as soon as it loads; loading is started only from onResume.
        mRewardedVideoAd!!.show()
    }

    override fun onRewardedVideoAdOpened() {}
    override fun onRewardedVideoAdClosed() {

        // Closed without a reward: the toast asks the user to watch, and the screen stays because
        // the stored flag is still false.
        if (!VideoWatched) {
            Toast.makeText(this@InitialScreenAd, this@InitialScreenAd.getString(R.string.WatchVideo), Toast.LENGTH_LONG).show()
        }
        if (AlreadyRewarded) {
            AlreadyRewarded = false
            val i = Intent(this@InitialScreenAd, SplashActivity::class.java)
            startActivity(i)
            finish()
        }
    }

    override fun onRewardedVideoAdLeftApplication() {}
    override fun onRewardedVideoAdFailedToLoad(i: Int) {}
    override fun onRewardedVideoCompleted() {}
    override fun onDestroy() {
        // Releases the rewarded ad instance tied to this activity.
        mRewardedVideoAd?.destroy(this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        if (AppWithRewarded) {
            // Example: with CurrentSecond 10000, a saved 5000 gives 5000 < 6000, so the reward
            // still counts and SplashActivity opens; a saved 4000 gives 6000, so the flag is
            // cleared.
            CurrentSecond = System.currentTimeMillis() / 1000
            LastRewardedAdCoveredSecond = getSharedPreferences("Shared1", Context.MODE_PRIVATE).getLong("LastAdMinute", 0)
            // a reward stays valid for 6000 seconds
            if (CurrentSecond - LastRewardedAdCoveredSecond >= 6000) {
                val editor = getSharedPreferences("Shared1", Context.MODE_PRIVATE).edit()
                editor.putBoolean("RewardedAdCovered", false)
                editor.apply()
                VideoWatched = false
            } else {
                VideoWatched = true

                val i = Intent(this@InitialScreenAd, SplashActivity::class.java)
                startActivity(i)
                finish()
            }
            // Both fields take the stored flag, which decides below whether an ad is loaded; in
            // the expired branch it was just set to false, so an ad is requested.
            RewardedAdCovered = getSharedPreferences("Shared1", Context.MODE_PRIVATE).getBoolean("RewardedAdCovered", false)
            VideoWatched = getSharedPreferences("Shared1", Context.MODE_PRIVATE).getBoolean("RewardedAdCovered", false)
            if (AppWithAds) {
                if (!VideoWatched) {
                    loadRewardedVideoAd()
                }
            }
        }
    }
}
