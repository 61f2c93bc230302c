// Stand-in for Google Mobile Ads SDK: com.google.android.gms.ads.MobileAds (no ad service is reached).
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

    private MobileAds() {
    }

    public static void initialize(Context context) {
        // Nothing to start: every load of this stand-in answers "no fill".
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }
}
