/*
 * Creates a BANNER-size AdView for the given activity and starts its request, logging any load
 * failure through Constant.
 */
package com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.ads;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.utils.Constant;

import prefs.AppConfig;

/**
 * Requests a banner with the config's "GoogleBannerAds" unit id when ads and "GoogleBannerOnOff"
 * are on.
 */
public class BannerAds {

    public void loadAd(Activity activity) {
        // A missing AdsOnOff or GoogleBannerOnOff key counts as on; either one set to false skips
        // creating the view.
        if (!AppConfig.getInstance().getBoolean("AdsOnOff", true)
                || !AppConfig.getInstance().getBoolean("GoogleBannerOnOff", true)) {
            return;
        }
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(AppConfig.getInstance().getString("GoogleBannerAds", ""));
        // Only the failure event is overridden; the other AdListener events keep their empty
        // defaults.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError error) {
                Constant.logError("BannerAds failed: " + error.getMessage());
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }
}
