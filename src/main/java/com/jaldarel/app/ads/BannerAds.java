/*
 * Constructing it appends one banner ad, built with AppConfig.bannerAdId, to the given layout.
 */
package com.jaldarel.app.ads;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.jaldarel.app.AppConfig;

public class BannerAds {

    public BannerAds(Activity activity, LinearLayout layout) {
        layout.addView(new AdView(activity, AppConfig.bannerAdId));
    }
}
