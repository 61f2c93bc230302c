package com.live.earth.map.satellite.streetview.liveearthmap.MapAdss;

import android.app.Application;

import com.preference.provider.PreferenceProvider;

/**
 * The application: keeps itself reachable for the settings store and the screens that need an
 * application context.
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        PreferenceProvider.context = this;
        androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle().addObserver(new com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.ads.OpenAds());
    }
}
