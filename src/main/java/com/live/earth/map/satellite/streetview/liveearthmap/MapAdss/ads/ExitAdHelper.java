/*
 * Gates the back-press interstitial. It advances the back counter, then shows the ad from
 * BackInterstitialAds only when ads are on, the counter says due and an ad is ready. It clears the
 * slot and reloads after the ad closes.
 */
package com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.ads;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import prefs.AppConfig;

/**
 * Shows the back-press interstitial loaded by BackInterstitialAds before a screen closes. The
 * callback always runs: when the ad closes, or at once when no ad is shown.
 */
public class ExitAdHelper {

    public interface BackPressAdCallback {
        void onAdDismissed();
    }

    public void show(Activity activity, BackPressAdCallback callback) {
        // Advanced before the on/off checks, so presses count even while ads are off. Example with
        // GoogleBackInterIntervalCount 3: calls give 1, then 2, then 3, which is due and resets to
        // 0. With the key unset, every call is due.
        boolean due = InterstitialAdHelper.advanceCounter("APP_BACK_COUNT", "GoogleBackInterIntervalCount");
        InterstitialAd ad = BackInterstitialAds.interstitialAd;
        if (!AppConfig.getInstance().getBoolean("AdsOnOff", true)
                || !AppConfig.getInstance().getBoolean("GoogleBackInterOnOff", true) || !due || ad == null) {
            callback.onAdDismissed();
            return;
        }
        // Cleared before show, so a second back press cannot reuse an ad already on screen.
        BackInterstitialAds.interstitialAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // The next ad is requested only after this one closes or fails, using the same
                // activity, and the callback runs right after.
                new BackInterstitialAds().loadAd(activity);
                callback.onAdDismissed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                new BackInterstitialAds().loadAd(activity);
                callback.onAdDismissed();
            }
        });
        ad.show(activity);
    }
}
