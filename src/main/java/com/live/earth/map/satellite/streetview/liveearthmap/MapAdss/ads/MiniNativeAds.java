package com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.ads;

import android.app.Activity;

import prefs.AppConfig;

/**
 * Loads a native ad for the small native slots (NativeAdHelper.showMiniAd) into NativeAdHelper's shared cache, when ads and
 * "GoogleMiniNativeOnOff" are on.
 */
public class MiniNativeAds {

    public void loadAd(Activity activity) {
        if (AppConfig.getInstance().getBoolean("AdsOnOff", true)
                && AppConfig.getInstance().getBoolean("GoogleMiniNativeOnOff", true)) {
            new NativeAdHelper().loadNativeAds(activity);
        }
    }
}
