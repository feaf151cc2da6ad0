// Stand-in for the ads SDK's initialisation listener.
package com.google.android.gms.ads.z;

public interface c_2 {
    void a(b_2 status);
}
