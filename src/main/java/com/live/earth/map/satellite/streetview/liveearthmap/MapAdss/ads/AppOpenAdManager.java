package com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.ads;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import prefs.AppConfig;

/**
 * Shows the app-open ad that OpenAds keeps ready when a screen resumes. The callback is optional
 * (screens pass null); when given, it runs when the ad closes or at once when no ad is shown.
 */
public class AppOpenAdManager {

    public interface AdCallback {
        void onAdComplete();
    }

    public void show(Activity activity, AdCallback callback) {
        AppOpenAd ad = OpenAds.appOpenAd;
        if (!AppConfig.getInstance().getBoolean("AdsOnOff", true) || ad == null) {
            if (callback != null) {
                callback.onAdComplete();
            }
            return;
        }
        OpenAds.appOpenAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                new OpenAds().fetchAd();
                if (callback != null) {
                    callback.onAdComplete();
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                new OpenAds().fetchAd();
                if (callback != null) {
                    callback.onAdComplete();
                }
            }
        });
        ad.show(activity);
    }
}
