/*
 * Shows one of two native ad slots inside a list item's view, chosen by remote settings read
 * through AppConfig. Two master flags can switch ads off entirely, which hides all four slot
 * views. Otherwise an integer setting picks the slot: its container and label are made visible,
 * the other slot's are hidden, and a loader is handed the chosen pair. Both methods follow the
 * same path; they differ only in the loader call used for the second slot.
 */
package com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.ads;

import android.app.Activity;
import android.view.View;

import com.live.earth.map.satellite.streetview.liveearthmap.R;

import prefs.AppConfig;

public class ListNativeAdsHelper {
    public void showListNativeAds(Activity activity, View view) {
        // Both flags default to true, so when neither key is set the ads are shown; either flag
        // being false hides every slot view and returns before any loader is created.
        if (!AppConfig.getInstance().getBoolean("AdsOnOff", true) || !AppConfig.getInstance().getBoolean("GoogleListNativeOnOff", true)) {
            view.findViewById(R.id.lin_ads_facebook).setVisibility(View.GONE);
            view.findViewById(R.id.txt_fan_ad).setVisibility(View.GONE);
            view.findViewById(R.id.adContainer).setVisibility(View.GONE);
            view.findViewById(R.id.txt_ad).setVisibility(View.GONE);
            return;
        }
        // The remote setting picks which of the two list ad slots is used
        if (AppConfig.getInstance().getInt("ListNativeWhichOne", 1) == 1) {
            // The unused slot is hidden before the chosen one is shown, so a recycled view never
            // keeps both slots visible at once.
            view.findViewById(R.id.lin_ads_facebook).setVisibility(View.GONE);
            view.findViewById(R.id.txt_fan_ad).setVisibility(View.GONE);
            view.findViewById(R.id.adContainer).setVisibility(View.VISIBLE);
            view.findViewById(R.id.txt_ad).setVisibility(View.VISIBLE);
            // The same container and label that were just made visible are the ones passed to the
            // loader.
            new NativeAdLoader().showListAds(activity,
                    view.findViewById(R.id.adContainer),
                    view.findViewById(R.id.txt_ad));
        } else {
            // Any value other than 1, such as 0 or 2, lands in this branch.
            view.findViewById(R.id.adContainer).setVisibility(View.GONE);
            view.findViewById(R.id.txt_ad).setVisibility(View.GONE);
            view.findViewById(R.id.lin_ads_facebook).setVisibility(View.VISIBLE);
            view.findViewById(R.id.txt_fan_ad).setVisibility(View.VISIBLE);
            new NativeAdHelper().showListAds(activity,
                    view.findViewById(R.id.lin_ads_facebook),
                    view.findViewById(R.id.txt_fan_ad));
        }
    }

    /**
     * Same visibility rules as showListNativeAds.
     */
    public void showListNativeAdsAlt(Activity activity, View view) {
        if (!AppConfig.getInstance().getBoolean("AdsOnOff", true) || !AppConfig.getInstance().getBoolean("GoogleListNativeOnOff", true)) {
            view.findViewById(R.id.lin_ads_facebook).setVisibility(View.GONE);
            view.findViewById(R.id.txt_fan_ad).setVisibility(View.GONE);
            view.findViewById(R.id.adContainer).setVisibility(View.GONE);
            view.findViewById(R.id.txt_ad).setVisibility(View.GONE);
            return;
        }
        if (AppConfig.getInstance().getInt("ListNativeWhichOne", 1) == 1) {
            view.findViewById(R.id.lin_ads_facebook).setVisibility(View.GONE);
            view.findViewById(R.id.txt_fan_ad).setVisibility(View.GONE);
            view.findViewById(R.id.adContainer).setVisibility(View.VISIBLE);
            view.findViewById(R.id.txt_ad).setVisibility(View.VISIBLE);
            new NativeAdLoader().showListAds(activity,
                    view.findViewById(R.id.adContainer),
                    view.findViewById(R.id.txt_ad));
        } else {
            view.findViewById(R.id.adContainer).setVisibility(View.GONE);
            view.findViewById(R.id.txt_ad).setVisibility(View.GONE);
            view.findViewById(R.id.lin_ads_facebook).setVisibility(View.VISIBLE);
            view.findViewById(R.id.txt_fan_ad).setVisibility(View.VISIBLE);
            // This call is the only difference from showListNativeAds, which calls showListAds
            // here instead.
            new NativeAdHelper().showListAdsFallback(activity,
                    view.findViewById(R.id.lin_ads_facebook),
                    view.findViewById(R.id.txt_fan_ad));
        }
    }
}
