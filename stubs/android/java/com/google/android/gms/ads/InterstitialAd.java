// Small stand-in for com.google.android.gms.ads.InterstitialAd (Google Mobile Ads is not served here and no ad
// service is rebuilt), written from the app's callers (BaseActivity). On its own it never fills: loadAd reports
// onAdFailedToLoad(3) (no fill) on the main looper. Only a test's own call to deliverAdForTest() loads an ad that
// the app asked for; show() then opens and closes it.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {
    private static final int ERROR_CODE_NO_FILL = 3;
    private static InterstitialAd sLastCreated;

    private String mAdUnitId;
    private AdListener mAdListener;
    private boolean mRequested;
    private boolean mLoaded;
    private boolean mShown;

    public InterstitialAd(Context context) {
        sLastCreated = this;
    }

    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        mAdListener = adListener;
    }

    /**
     * Loads even without an ad unit id set; the SDK's loadAd throws IllegalStateException then.
     */
    public void loadAd(AdRequest adRequest) {
        mRequested = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!mLoaded && mAdListener != null) {
                    mAdListener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    public void show() {
        if (!mLoaded) {
            return;
        }
        mLoaded = false;
        mShown = true;
        if (mAdListener != null) {
            mAdListener.onAdOpened();
            mAdListener.onAdClosed();
        }
    }

    /** Test-only entry (nothing in the app calls it): the interstitial created last. */
    public static InterstitialAd getLastCreatedForTest() {
        return sLastCreated;
    }

    /** Test-only entry: loads the ad when the app asked for one, reporting onAdLoaded; call it on the main thread. */
    public void deliverAdForTest() {
        if (mRequested) {
            mLoaded = true;
            if (mAdListener != null) {
                mAdListener.onAdLoaded();
            }
        }
    }

    /** Test-only entry: whether show() played a loaded ad. */
    public boolean wasShownForTest() {
        return mShown;
    }
}
