/*
 * Loads one app-open ad into a private static field and shows it at most once. loadAd skips
 * loading while "AdsOnOff" is false and clears the field when a load fails. showAd takes the
 * stored ad and empties the field before showing it, so a second call cannot show it again. It
 * runs onAdClosed directly when ads are off or nothing is stored, otherwise from the dismiss or
 * show-failure callback.
 */
package com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.ads;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.utils.Constant;

import prefs.AppConfig;

/**
 * The app-open ad shown once when the splash (or the VPN screen) hands over to the app. showAd
 * always runs onAdClosed: when the ad closes, or at once when none is loaded.
 */
public class SplashOpenAds {

    private static AppOpenAd appOpenAd;

    public void loadAd(Activity activity) {
        if (!AppConfig.getInstance().getBoolean("AdsOnOff", true)) {
            return;
        }
        AppOpenAd.load(activity, AppConfig.getInstance().getString(Constant.APP_OPEN_ADS_KEY, ""),
                new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull AppOpenAd ad) {
                        appOpenAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError error) {
                        appOpenAd = null;
                        Constant.logError("SplashOpenAds failed: " + error.getMessage());
                    }
                });
    }

    public void showAd(Activity activity, Runnable onAdClosed) {
        // Read into a local so the field can be cleared while this ad is still being shown.
        AppOpenAd ad = appOpenAd;
        // With ads off, a stored ad is kept and only the callback runs.
        if (!AppConfig.getInstance().getBoolean("AdsOnOff", true) || ad == null) {
            onAdClosed.run();
            return;
        }
        appOpenAd = null;
        // Either outcome ends in onAdClosed, so the caller continues whether or not the ad could
        // be shown.
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                onAdClosed.run();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                onAdClosed.run();
            }
        });
        ad.show(activity);
    }
}
