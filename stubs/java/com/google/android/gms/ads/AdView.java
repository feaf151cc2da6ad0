// Stand-in for the ad service's banner: a plain bar with the word "Ad".
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.TextView;

public class AdView extends TextView {
    public AdView(Context context, String adUnitId) {
        super(context);
        setText("Ad");
        setTextColor(0xFF000000);
        setBackgroundColor(0xFFFFF59D);
        setContentDescription(adUnitId);
    }
}
