// Small stand-in for com.google.android.gms.ads.AdRequest (Google Mobile Ads is not served here), written from
// the app's callers: only `AdRequest.Builder().build()`.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
