// Stand-in for the ads SDK's initialisation status.
package com.google.android.gms.ads.z;

public class b_2 {
}
