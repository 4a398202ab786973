// Small stand-in for com.google.android.gms.ads.AdView (Google Mobile Ads is not served here), written from the
// app's callers: layouts hold it and activities find it by id and ask it to load; it is a plain, empty View
// that keeps the request and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private AdRequest mAdRequest;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        mAdRequest = adRequest;
    }

    /** Test-only entry (nothing in the app calls it): the request the app last passed to loadAd, or null. */
    public AdRequest getAdRequestForTest() {
        return mAdRequest;
    }
}
