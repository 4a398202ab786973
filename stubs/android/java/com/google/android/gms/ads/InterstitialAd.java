// Small stand-in for com.google.android.gms.ads.InterstitialAd (Google Mobile Ads is not served here), written
// from the app's callers (BaseActivity): it only keeps its unit id and listener; it never loads or shows an ad.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    private String mAdUnitId;
    private AdListener mAdListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        mAdListener = adListener;
    }
}
