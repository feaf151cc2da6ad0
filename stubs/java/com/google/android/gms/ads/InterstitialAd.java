// Stand-in for the ad service's interstitial: a plain dialog with the word "Ad".
package com.google.android.gms.ads;

import android.app.Activity;
import android.app.AlertDialog;

public class InterstitialAd {
    private final Activity activity;
    private final String adUnitId;

    public InterstitialAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public void show() {
        new AlertDialog.Builder(activity).setTitle("Ad").setMessage(adUnitId).setPositiveButton("Close", null).show();
    }
}
