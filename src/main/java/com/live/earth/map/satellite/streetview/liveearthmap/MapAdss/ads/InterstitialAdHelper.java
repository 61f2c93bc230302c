package com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.ads;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import prefs.AppConfig;

/**
 * Shows the interstitial loaded by InterstitialAds before a tap goes on. The callback always runs:
 * when the ad closes, or at once when no ad is shown.
 */
public class InterstitialAdHelper {

    public interface AdCallback {
        void onAdComplete();
    }

    /**
     * Advances the counter stored under counterKey and reports whether this call is the one that
     * may show an ad: the counter comes round to 0 when it reaches the count stored under
     * intervalKey, so an ad is due on every Nth call only.
     */
    static boolean advanceCounter(String counterKey, String intervalKey) {
        int count = AppConfig.getInstance().getInt(counterKey, 0) + 1;
        boolean due = count >= AppConfig.getInstance().getInt(intervalKey, 0);
        AppConfig.getInstance().putInt(counterKey, due ? 0 : count);
        return due;
    }

    public void show(Activity activity, AdCallback callback) {
        boolean due = advanceCounter("APP_INTERVAL_COUNT", "GoogleIntervalCount");
        InterstitialAd ad = InterstitialAds.interstitialAd;
        if (!AppConfig.getInstance().getBoolean("AdsOnOff", true) || !due || ad == null) {
            callback.onAdComplete();
            return;
        }
        // An interstitial is shown once; the next one is loaded when this one is done.
        InterstitialAds.interstitialAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                new InterstitialAds().loadAd(activity);
                callback.onAdComplete();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                new InterstitialAds().loadAd(activity);
                callback.onAdComplete();
            }
        });
        ad.show(activity);
    }
}
