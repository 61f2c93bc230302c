package com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.ads;

import android.app.Activity;

import prefs.AppConfig;

/**
 * Loads the native ad of the first list-row slot (NativeAdLoader), when ads and
 * "GoogleListNativeOnOff" are on.
 */
public class ListNativeAds {

    public void loadAd(Activity activity) {
        if (AppConfig.getInstance().getBoolean("AdsOnOff", true)
                && AppConfig.getInstance().getBoolean("GoogleListNativeOnOff", true)) {
            new NativeAdLoader().loadAd(activity, null, false);
        }
    }
}
