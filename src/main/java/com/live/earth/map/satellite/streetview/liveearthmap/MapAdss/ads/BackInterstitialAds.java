/*
 * Loads one back-press interstitial into a static slot that ExitAdHelper reads and clears. A
 * successful load fills the slot; a failed one empties it and logs the error.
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
 * Loads the interstitial that ExitAdHelper shows on back presses, kept apart from the tap
 * interstitial so each has its own ad ready.
 */
public class BackInterstitialAds {

    /**
     * Package-private and static, so it holds at most one ready ad for the whole process, and
     * ExitAdHelper reaches it directly.
     */
    static InterstitialAd interstitialAd;

    public void loadAd(Activity activity) {
        // Both the global AdsOnOff and GoogleBackInterOnOff must be on to load; a missing key
        // counts as on.
        if (!AppConfig.getInstance().getBoolean("AdsOnOff", true)
                || !AppConfig.getInstance().getBoolean("GoogleBackInterOnOff", true)) {
            return;
        }
        // Uses the same INTER_ADS_KEY unit id as InterstitialAds; the two differ only in which
        // slot the result fills. The load is asynchronous, so the slot is filled later by the
        // callback.
        InterstitialAd.load(activity, AppConfig.getInstance().getString(Constant.INTER_ADS_KEY, ""),
                new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError error) {
                        interstitialAd = null;
                        Constant.logError("BackInterstitialAds failed: " + error.getMessage());
                    }
                });
    }
}
