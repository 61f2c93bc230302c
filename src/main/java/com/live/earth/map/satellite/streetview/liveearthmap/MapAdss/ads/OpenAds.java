/*
 * Keeps a loaded app-open ad in the package-visible static appOpenAd, which AppOpenAdManager
 * reads. fetchAd does nothing while "AdsOnOff" is false; otherwise it stores the loaded ad, or
 * clears the field when the load fails. onStart runs on each ON_START and fetches only when no ad
 * is held.
 */
package com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.ads;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.MyApplication;
import com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.utils.Constant;

import prefs.AppConfig;

/**
 * Keeps an app-open ad ready for AppOpenAdManager. Observes the process lifecycle (through
 * OpenAds_LifecycleAdapter): each time the app comes to the foreground without a ready ad, a new
 * one is fetched.
 */
public class OpenAds implements LifecycleObserver {

    static AppOpenAd appOpenAd;

    public void fetchAd() {
        if (!AppConfig.getInstance().getBoolean("AdsOnOff", true)) {
            return;
        }
        // Loads with MyApplication's instance as the context rather than an activity.
        AppOpenAd.load(MyApplication.getInstance(), AppConfig.getInstance().getString(Constant.APP_OPEN_ADS_KEY, ""),
                new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull AppOpenAd ad) {
                        appOpenAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError error) {
                        appOpenAd = null;
                        Constant.logError("OpenAds failed: " + error.getMessage());
                    }
                });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onStart() {
        // A failed load leaves the field null, so the next return to the foreground tries again.
        if (appOpenAd == null) {
            fetchAd();
        }
    }
}
