// Stand-in for the ads SDK entry point: initialising reports at once that the SDK is ready.
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.z.b_2;
import com.google.android.gms.ads.z.c_2;

public class o {
    public static void a(Context context, c_2 listener) {
        listener.a(new b_2());
    }
}
