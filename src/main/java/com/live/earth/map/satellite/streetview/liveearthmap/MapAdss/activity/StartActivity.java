/*
 * Home screen. On create it reads the list ad spacing from AppConfig into a static field, requests
 * the mini native ad, and wires twelve buttons to twelve feature screens through two parallel
 * arrays. The static nativeAfterCount outlives the activity and keeps the last accepted value for
 * the process.
 */
package com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.live.earth.map.satellite.streetview.liveearthmap.MapActivities.Altitude_Activity;
import com.live.earth.map.satellite.streetview.liveearthmap.MapActivities.Compass_Activity;
import com.live.earth.map.satellite.streetview.liveearthmap.MapActivities.Distance_Find.DistanceFindActivity;
import com.live.earth.map.satellite.streetview.liveearthmap.MapActivities.Famous_Place_Activity.CountryFamous_Activity;
import com.live.earth.map.satellite.streetview.liveearthmap.MapActivities.Heaven_Activity;
import com.live.earth.map.satellite.streetview.liveearthmap.MapActivities.LiveEathCamera_Activity.FavouritesActivity;
import com.live.earth.map.satellite.streetview.liveearthmap.MapActivities.LiveEathCamera_Activity.LiveEarthCamActivity;
import com.live.earth.map.satellite.streetview.liveearthmap.MapActivities.LiveLocationMapActivity;
import com.live.earth.map.satellite.streetview.liveearthmap.MapActivities.RouteFind_Activity.RouteFinderActivity;
import com.live.earth.map.satellite.streetview.liveearthmap.MapActivities.SatelliteViewMapActivity;
import com.live.earth.map.satellite.streetview.liveearthmap.MapActivities.Sensors_Activity;
import com.live.earth.map.satellite.streetview.liveearthmap.MapActivities.ShareLocationActivity;
import com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.ads.NativeAdHelper;
import com.live.earth.map.satellite.streetview.liveearthmap.R;

import prefs.AppConfig;

/**
 * The home screen: one button per feature screen, and the native ad card.
 */
public class StartActivity extends AppCompatActivity {

    /** List adapters put an ad row before every run of nativeAfterCount - 1 items, so it stays above 1. */
    public static int nativeAfterCount = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        // The current static value is the default, so a missing key keeps 4 on the first run, or
        // whatever an earlier run set.
        int count = AppConfig.getInstance().getInt("ListNativeAfterCount", nativeAfterCount);
        // Values of 1 or less are ignored: a stored 0 or 1 keeps the old count, and a stored 6
        // sets it to 6.
        if (count > 1) {
            nativeAfterCount = count;
        }

        new NativeAdHelper().showMiniAd(this, null);

        // buttons[i] opens screens[i], so both arrays must keep the same length and order. A
        // button without a matching screen throws ArrayIndexOutOfBoundsException.
        int[] buttons = {R.id.btn_live_cams, R.id.btn_favourites, R.id.btn_live_location, R.id.btn_famous_places,
                R.id.btn_heaven_places, R.id.btn_satellite_view, R.id.btn_route_finder, R.id.btn_distance_finder,
                R.id.btn_share_location, R.id.btn_altitude, R.id.btn_compass, R.id.btn_sensors};
        Class<?>[] screens = {LiveEarthCamActivity.class, FavouritesActivity.class, LiveLocationMapActivity.class,
                CountryFamous_Activity.class, Heaven_Activity.class, SatelliteViewMapActivity.class,
                RouteFinderActivity.class, DistanceFindActivity.class, ShareLocationActivity.class,
                Altitude_Activity.class, Compass_Activity.class, Sensors_Activity.class};
        for (int i = 0; i < buttons.length; i++) {
            // Copied to a local because the lambda cannot capture the changing loop variable i;
            // each listener keeps its own screen.
            Class<?> screen = screens[i];
            // findViewById returns null for an id not in activity_start, which would throw
            // NullPointerException here.
            findViewById(buttons[i]).setOnClickListener(v -> startActivity(new Intent(StartActivity.this, screen)));
        }
    }
}
