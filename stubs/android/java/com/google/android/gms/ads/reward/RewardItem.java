// Small stand-in for com.google.android.gms.ads.reward.RewardItem (Google Mobile Ads is not served here),
// written from the app's callers: the reward handed to RewardedVideoAdListener.onRewarded.
package com.google.android.gms.ads.reward;

public interface RewardItem {
    String getType();

    int getAmount();
}
