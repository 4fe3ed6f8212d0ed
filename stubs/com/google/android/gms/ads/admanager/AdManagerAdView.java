// Stand-in for the ad SDK's banner view (see MobileAds): no ad is fetched; once loaded it shows a
// plain grey placeholder with the word "Ad".
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdManagerAdView extends TextView {
    public AdManagerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    /**
     * Ignores the request, unlike the SDK.
     */
    public void loadAd(AdManagerAdRequest request) {
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
        setText("Ad");
    }
}
