package com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.ads;

import android.app.Activity;

import prefs.AppConfig;

/**
 * Loads a native ad for the large native slots into NativeAdHelper's shared cache, when ads and
 * "GoogleLargeNativeOnOff" are on.
 */
public class LargeNativeAds {

    public void loadAd(Activity activity) {
        if (AppConfig.getInstance().getBoolean("AdsOnOff", true)
                && AppConfig.getInstance().getBoolean("GoogleLargeNativeOnOff", true)) {
            new NativeAdHelper().loadNativeAds(activity);
        }
    }
}
