/*
 * Robolectric tests of the launcher gate InitialScreenAd, which either starts SplashActivity and
 * finishes, or stays open showing the app name. The gate decides from the preferences file
 * Shared1: the LastAdMinute time in seconds and the RewardedAdCovered flag, which the tests either
 * set by delivering a reward or write directly. assertOpensSplash and assertStays check each
 * outcome from the next started intent, the finishing state and the visible texts.
 */
package com.obmetra.radio1.activities

import android.content.Context
import android.os.Looper
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.reward.RewardItem
import com.obmetra.radio1.R
import com.obmetra.radio1.TestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The ad gate in front of the app (launcher InitialScreenAd). */
@RunWith(RobolectricTestRunner::class)
class InitialScreenAdTest {
    /**
     * This is the same file the activity reads. Robolectric resets app state between tests, so
     * each test starts with no stored reward.
     */
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("Shared1", Context.MODE_PRIVATE)

    /**
     * Idling the main looper after setup lets any posted navigation run before the assertions read
     * the next started activity.
     */
    private fun start(): InitialScreenAd = Robolectric.buildActivity(InitialScreenAd::class.java).setup().get()
        .also { shadowOf(Looper.getMainLooper()).idle() }

    private fun assertOpensSplash(activity: InitialScreenAd) {
        assertEquals(SplashActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        assertTrue(activity.isFinishing)
    }

    private fun assertStays(activity: InitialScreenAd) {
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(activity.isFinishing)
        assertTrue(TestSupport.visibleTexts(activity.window.decorView).contains(activity.getString(R.string.app_name)))
    }

    @Test
    fun withoutAnAdTheGateStaysShut() {
        assertStays(start())
    }

    @Test
    fun rewardOpensSplashAndLaterStartsWhileItIsYoung() {
        val gate = start()
        assertStays(gate)
        // Type and amount are fixed values for the callback. The test only checks that delivering
        // the reward opens the splash.
        MobileAds.getRewardedVideoAdInstance(gate).deliverRewardForTest(object : RewardItem {
            override fun getType() = "coins"
            override fun getAmount() = 1
        })
        assertOpensSplash(gate)
        // the reward's time was stored: a later start goes straight through
        assertOpensSplash(start())
    }

    @Test
    fun aRewardCountsFor6000Seconds() {
        // The time is in seconds, the same unit written to LastAdMinute.
        val now = System.currentTimeMillis() / 1000
        // 5990 seconds ago is 10 seconds inside the 6000-second window, so the gate opens.
        // commit() writes synchronously, so the activity sees the value.
        prefs.edit().putLong("LastAdMinute", now - 5990).putBoolean("RewardedAdCovered", true).commit()
        assertOpensSplash(start())
        // An age of exactly 6000 seconds no longer counts, so the gate stays shut and clears
        // RewardedAdCovered.
        prefs.edit().putLong("LastAdMinute", now - 6000).commit()
        assertStays(start())
        // The default of true makes this assertion fail if the key were simply missing instead of
        // set to false.
        assertFalse(prefs.getBoolean("RewardedAdCovered", true))
    }
}
