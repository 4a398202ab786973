// Small stand-in for com.google.android.gms.ads.reward.RewardedVideoAdListener (Google Mobile Ads is not served
// here), written from the app's callers: the callbacks InitialScreenAd and MainActivity implement.
package com.google.android.gms.ads.reward;

public interface RewardedVideoAdListener {
    void onRewarded(RewardItem reward);

    void onRewardedVideoAdLeftApplication();

    void onRewardedVideoAdClosed();

    void onRewardedVideoAdFailedToLoad(int errorCode);

    void onRewardedVideoAdLoaded();

    void onRewardedVideoAdOpened();

    void onRewardedVideoStarted();

    void onRewardedVideoCompleted();
}
