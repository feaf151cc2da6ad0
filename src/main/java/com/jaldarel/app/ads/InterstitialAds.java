/*
 * Builds one interstitial with AppConfig.interstitialAdId at construction; each show() displays
 * that same ad.
 */
package com.jaldarel.app.ads;

import android.app.Activity;

import com.google.android.gms.ads.InterstitialAd;
import com.jaldarel.app.AppConfig;

public class InterstitialAds {

    private final InterstitialAd ad;

    public InterstitialAds(Activity activity) {
        ad = new InterstitialAd(activity, AppConfig.interstitialAdId);
    }

    public void show() {
        ad.show();
    }
}
