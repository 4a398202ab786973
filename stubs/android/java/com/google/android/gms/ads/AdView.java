// Small stand-in for com.google.android.gms.ads.AdView (Google Mobile Ads is not served here), written from the
// app's callers: layouts hold it and activities find it by id; it is a plain, empty View that shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
