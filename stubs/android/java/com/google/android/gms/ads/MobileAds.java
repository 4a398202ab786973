// Small stand-in for com.google.android.gms.ads.MobileAds (Google Mobile Ads is not served here and no ad
// service is rebuilt), written from the app's callers. It keeps one RewardedVideoAd per Context, so a test
// gets the same instance the activity got.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.util.Map;
import java.util.WeakHashMap;

public class MobileAds {
    private static final Map<Context, RewardedVideoAd> sRewardedAds = new WeakHashMap<>();

    private MobileAds() {
    }

    /** Nothing to set up: there is no ad service. */
    public static void initialize(Context context, String applicationCode) {
    }

    public static synchronized RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        RewardedVideoAd ad = sRewardedAds.get(context);
        if (ad == null) {
            ad = new RewardedVideoAd();
            sRewardedAds.put(context, ad);
        }
        return ad;
    }
}
