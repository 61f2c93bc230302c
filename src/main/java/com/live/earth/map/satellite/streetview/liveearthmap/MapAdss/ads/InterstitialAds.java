/*
 * Loads the tap interstitial into a static slot shared with InterstitialAdHelper, which takes the
 * ad and calls loadAd again after it closes. Only AdsOnOff gates loading here.
 */
package com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.ads;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.utils.Constant;

import prefs.AppConfig;

/**
 * Loads the interstitial that InterstitialAdHelper shows on taps. The loaded ad waits here until
 * it is shown; a failed load leaves none.
 */
public class InterstitialAds {

    /**
     * Static and package-private, so there is one ready ad for the process, overwritten by each
     * successful load.
     */
    static InterstitialAd interstitialAd;

    public void loadAd(Activity activity) {
        // A missing AdsOnOff key counts as on.
        if (!AppConfig.getInstance().getBoolean("AdsOnOff", true)) {
            return;
        }
        // The request is asynchronous: this method returns at once, and the slot changes only when
        // one of the callbacks below runs.
        InterstitialAd.load(activity, AppConfig.getInstance().getString(Constant.INTER_ADS_KEY, ""),
                new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError error) {
                        interstitialAd = null;
                        Constant.logError("InterstitialAds failed: " + error.getMessage());
                    }
                });
    }
}
