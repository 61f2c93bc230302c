package com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.ads;

import android.app.Activity;

/**
 * The VPN screen's way to the splash app-open ad: shows the ad SplashOpenAds loaded and calls the
 * listener when it closes, or at once when none is loaded.
 */
public class OpenAdLoader {

    public interface OnAdClosedListener {
        void onAdClosed();
    }

    public void showAd(Activity activity, OnAdClosedListener listener) {
        new SplashOpenAds().showAd(activity, listener::onAdClosed);
    }
}
