// Small stand-in for com.google.android.gms.ads.reward.RewardedVideoAd (Google Mobile Ads is not served here and
// no ad service is rebuilt), written from the app's callers. On its own it never fills: loadAd reports
// onRewardedVideoAdFailedToLoad(3) (no fill) on the main looper. Only a test's own call to
// deliverRewardForTest(RewardItem) loads an ad, whose show() then rewards and closes.
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
    private static final int ERROR_CODE_NO_FILL = 3;

    private RewardedVideoAdListener mListener;
    private boolean mLoaded;
    private RewardItem mPendingReward;

    public RewardedVideoAdListener getRewardedVideoAdListener() {
        return mListener;
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        mListener = listener;
    }

    /**
     * Ignores adUnitId and request and contacts no server, unlike the real SDK, which requests an
     * ad for that unit.
     */
    public void loadAd(String adUnitId, AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onRewardedVideoAdFailedToLoad(ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    public boolean isLoaded() {
        return mLoaded;
    }

    /** Called from the activity's onDestroy: drops the listener (the activity) and any loaded ad. */
    public void destroy(Context context) {
        mListener = null;
        mLoaded = false;
    }

    /** Plays the loaded ad: opened, started, (completed and rewarded when a test gave a reward), closed. */
    public void show() {
        if (!mLoaded) {
            return;
        }
        mLoaded = false;
        RewardItem reward = mPendingReward;
        mPendingReward = null;
        RewardedVideoAdListener listener = mListener;
        if (listener == null) {
            return;
        }
        listener.onRewardedVideoAdOpened();
        listener.onRewardedVideoStarted();
        if (reward != null) {
            listener.onRewardedVideoCompleted();
            listener.onRewarded(reward);
        }
        listener.onRewardedVideoAdClosed();
    }

    /**
     * Test-only entry (nothing in the app calls it): makes an ad "load" now, reporting
     * onRewardedVideoAdLoaded to the listener; when the app then calls show(), the listener gets
     * onRewarded(reward) and onRewardedVideoAdClosed. Call it on the main thread.
     */
    public void deliverRewardForTest(RewardItem reward) {
        mPendingReward = reward;
        mLoaded = true;
        if (mListener != null) {
            mListener.onRewardedVideoAdLoaded();
        }
    }
}
