/*
 * Fills the first list-row ad slot from a native ad held in a static field shared by every
 * instance. loadAd requests an ad and stores it, and renders it at once when asked to. showListAds
 * renders the stored ad, or hands the slot to NativeAdHelper when none is held, and then starts a
 * fresh load so a newer ad can replace the stored one for the next call.
 */
package com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.utils.Constant;
import com.live.earth.map.satellite.streetview.liveearthmap.R;

import prefs.AppConfig;

/**
 * The first list-row ad slot: keeps its own native ad. Without one, the slot gets what
 * NativeAdHelper shows (its cached ad or the house card).
 */
public class NativeAdLoader {

    /**
     * Static, so an ad loaded through one instance is the one any other instance shows. It is not
     * cleared after being shown, so the same ad can be rendered again until a load replaces it.
     */
    private static NativeAd nativeAd;

    /**
     * Loads a native ad; when showWhenLoaded is set and a container is given, the ad is put in it
     * as soon as it arrives.
     */
    public void loadAd(Activity activity, FrameLayout adContainer, boolean showWhenLoaded) {
        // The unit id comes from the config under NATIVE_ADS_KEY, with an empty string when it is
        // unset.
        AdLoader adLoader = new AdLoader.Builder(activity, AppConfig.getInstance().getString(Constant.NATIVE_ADS_KEY, ""))
                .forNativeAd(ad -> {
                    nativeAd = ad;
                    if (showWhenLoaded && adContainer != null) {
                        showNativeAd(activity, adContainer);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError error) {
                        // A failed load also discards any ad stored earlier, so the next
                        // showListAds falls back to NativeAdHelper.
                        nativeAd = null;
                        Constant.logError("NativeAdLoader failed: " + error.getMessage());
                    }
                }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    public void showListAds(Activity activity, FrameLayout adContainer, TextView adText) {
        if (nativeAd != null) {
            showNativeAd(activity, adContainer);
            adText.setVisibility(View.GONE);
        } else {
            new NativeAdHelper().showListAds(activity, adContainer, adText);
        }
        // Runs in both branches, so each showing queues a load for the next call.
        loadAd(activity, null, false);
    }

    private void showNativeAd(Activity activity, FrameLayout adContainer) {
        @SuppressLint("InflateParams") LinearLayout adViewLayout =
                (LinearLayout) activity.getLayoutInflater().inflate(R.layout.native_layout_large, null);
        NativeAdView adView = adViewLayout.findViewById(R.id.native_ad_view);
        new NativeAdHelper().populateNativeAdView(nativeAd, adView);
        // Clears the container first so repeated calls leave a single ad view in it.
        adContainer.removeAllViews();
        adContainer.addView(adViewLayout);
    }
}
