/*
 * Shows the device's position on a Mapbox map, with its latitude, longitude and altitude as text.
 * onCreate starts Mapbox with a key and inflates the layout. It then registers a connectivity
 * receiver, creates the fused location client and starts the location flow. That flow checks the
 * permission and the GPS provider, then takes the last known location or, if there is none, asks
 * for one high-accuracy update. Once a fix is stored in the coordinate fields, the map view loads
 * the streets style, and showLocation flies the camera there and replaces the single marker. The
 * lifecycle overrides pass each activity callback on to binding.mapView, and going back first
 * waits for an exit ad.
 */
package com.live.earth.map.satellite.streetview.liveearthmap.MapActivities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;
import com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.ads.ExitAdHelper;
import com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.ads.NativeAdHelper;
import com.live.earth.map.satellite.streetview.liveearthmap.MapBroadcast.ConnectivityReceiver;
import com.live.earth.map.satellite.streetview.liveearthmap.R;
import com.mapbox.mapboxsdk.Mapbox;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;

import java.text.DecimalFormat;

import prefs.AppConfig;

import utils.CoordinateFormatter;
import utils.GpsSettingsHelper;

import app.ui.MapScreenBinding;

public class Altitude_Activity extends AppCompatActivity {
    /**
     * Set by onLastLocation or by the update callback, and read when a style finishes loading.
     * They stay 0.0 until a fix arrives.
     */
    private double latitude, longitude, altitude;
    private FusedLocationProviderClient locationClient;
    private LocationCallback locationCallback;
    /**
     * The one position marker. showLocation removes it before adding the next, so repeated fixes
     * leave only the latest marker on the map.
     */
    private Marker locationMarker;
    /**
     * Assigned by whichever style-loaded path runs: configureMap, onStyleLoaded or the callback's
     * applyStyle. Each assigns it before showLocation reads it.
     */
    private MapboxMap mapboxMap;

    private BroadcastReceiver connectivityReceiver;
    private MapScreenBinding binding;

    public Altitude_Activity() {

    }

    private void initViews() {

    }

    /**
     * With fine location granted, this goes straight to fetchLastLocation. Otherwise it asks for
     * the permission, and onRequestPermissionsResult resumes the flow once it is granted. It runs
     * from onCreate and again from onRestart.
     */
    private void startLocationFlow() {

        if (hasLocationPermission()) {
            fetchLastLocation();
        } else {
            requestLocationPermission();
        }
    }

    public boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Draws the drawable at its intrinsic size into a new ARGB_8888 bitmap, so a 48x48 drawable
     * yields a 48x48 bitmap. Bitmap.createBitmap throws if either intrinsic dimension is zero or
     * negative, so the resource must have a fixed size.
     */
    public static Bitmap drawableToBitmap(final Context context, @DrawableRes final int drawableRes) {
        final Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        final Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    @SuppressLint({"WrongConstant", "MissingPermission"})
    private void fetchLastLocation() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            locationClient.getLastLocation().addOnCompleteListener(Altitude_Activity.this::onLastLocation);
        } else {
            GpsSettingsHelper.promptEnableGps(Altitude_Activity.this);
        }
    }

    /**
     * Flies the camera over 5000 ms to zoom 6, tilt 30 and bearing 180, so the map faces south.
     * mapboxMap must already be set, and every caller here assigns it just before.
     */
    private void showLocation(double lat, double lng) {
        mapboxMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                .target(new LatLng(lat, lng))
                .zoom(6.0)
                .bearing(180.0)
                .tilt(30.0)
                .build()), 5000);

        if (locationMarker != null) {
            mapboxMap.removeMarker(locationMarker);
        }

        // Each call builds a fresh icon from the current-location drawable and adds the marker at
        // the same point the camera targets.
        locationMarker = mapboxMap.addMarker(new MarkerOptions()
                .icon(IconFactory.getInstance(this).fromBitmap(drawableToBitmap(getApplicationContext(), R.drawable.currentlocationmap)))
                .position(new LatLng(lat, lng)));
    }

    /**
     * Reached through onMapReady after a last known location. It keeps the map, hides the Mapbox
     * logo and attribution, places the marker, and writes the formatted coordinates into label5.
     */
    public void onStyleLoaded(MapboxMap mapboxMap, Style style) {
        this.mapboxMap = mapboxMap;
        mapboxMap.getUiSettings().setLogoEnabled(false);
        mapboxMap.getUiSettings().setAttributionEnabled(false);
        showLocation(latitude, longitude);
        binding.label5.setText(CoordinateFormatter.format(getApplicationContext(), latitude, longitude));
    }

    @SuppressLint("MissingPermission")
    public void onLastLocation(@NonNull Task<Location> task) {
        // A null location means the provider has no cached fix (or the task failed), and the else
        // branch asks for live updates.
        Location location = task.isSuccessful() ? task.getResult() : null;
        if (location != null) {
            altitude = location.getAltitude();
            latitude = location.getLatitude();
            longitude = location.getLongitude();

            binding.subtitleText.setText(latitude + "");
            binding.captionText.setText(longitude + "");
            // "##.#" keeps at most one decimal. For example, an altitude of 1234.56 is shown as
            // "1234.6 m | 1.2 km".
            binding.titleText.setText(new DecimalFormat("##.#").format(altitude) + " m | " + new DecimalFormat("##.#").format(altitude / 1000) + " km");
            // Loads the style again and continues in onStyleLoaded. The style set by prepareMap in
            // onCreate never places a marker.
            binding.mapView.getMapAsync(Altitude_Activity.this::onMapReady);
        } else {
            // The callback runs on this thread's looper, so it can update the views directly. Each
            // result replaces the stored coordinates, reloads the style and moves the marker. An
            // earlier request still waiting for its fix is replaced, and onDestroy removes this one.
            if (locationCallback != null) {
                locationClient.removeLocationUpdates(locationCallback);
            }
            // Asks for high accuracy at a 1000 ms interval. setNumUpdates(1) ends the request
            // after one result, so the callback below runs at most once per request.
            locationClient.requestLocationUpdates(
                    new LocationRequest()
                            .setInterval(1000L)
                            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                            .setFastestInterval(1000L)
                            .setNumUpdates(1),
                    locationCallback = new LocationCallback() {
                        @Override
                        public void onLocationResult(LocationResult locationResult) {
                            Location location = locationResult.getLastLocation();
                            latitude = location.getLatitude();
                            longitude = location.getLongitude();
                            altitude = location.getAltitude();
                            binding.subtitleText.setText(latitude + "");
                            binding.captionText.setText(longitude + "");
                            // This path uses "##.###" and shows meters only. For example, 1234.56
                            // becomes "1234.56 meters", unlike the "m | km" text from the
                            // last-known path.
                            binding.titleText.setText(new DecimalFormat("##.###").format(altitude) + " meters");
                            // applyStyle belongs to this callback object, so the method reference
                            // targets it rather than the activity.
                            binding.mapView.getMapAsync(this::applyStyle);
                        }

                        public void applyStyle(MapboxMap mapboxMap) {
                            mapboxMap.setStyle("mapbox://styles/mapbox/streets-v11", new Style.OnStyleLoaded() {
                                @Override
                                public void onStyleLoaded(@NonNull Style style) {
                                    // The qualifier is needed because the parameter mapboxMap
                                    // hides the activity field of the same name.
                                    Altitude_Activity.this.mapboxMap = mapboxMap;
                                    mapboxMap.getUiSettings().setLogoEnabled(false);
                                    mapboxMap.getUiSettings().setAttributionEnabled(false);
                                    showLocation(latitude, longitude);
                                    binding.label5.setText(CoordinateFormatter.format(getApplicationContext(), latitude, longitude));
                                }
                            });
                        }

                    },
                    Looper.myLooper()

            );
        }
    }

    public void onMapReady(@NonNull MapboxMap mapboxMap) {
        mapboxMap.setStyle("mapbox://styles/mapbox/streets-v11", style -> onStyleLoaded(mapboxMap, style));
    }

    /**
     * Runs from onCreate before any fix. It only loads the style and sets up the UI, with no
     * marker and no camera move.
     */
    public void prepareMap(MapboxMap mapboxMap) {
        mapboxMap.setStyle("mapbox://styles/mapbox/streets-v11", new Style.OnStyleLoaded() {
            @Override
            public void onStyleLoaded(@NonNull Style style) {
                configureMap(mapboxMap, style);
            }
        });
    }

    public void configureMap(MapboxMap mapboxMap, Style style) {
        this.mapboxMap = mapboxMap;
        mapboxMap.getUiSettings().setLogoEnabled(false);
        mapboxMap.getUiSettings().setAttributionEnabled(false);
    }

    public void registerConnectivityReceiver() {
        // The receiver is registered only on API 24 and later. On older releases it stays
        // unregistered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public void unregisterConnectivityReceiver() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, as happens below API 24. That exception is caught here so onDestroy can
        // continue.
        try {
            unregisterReceiver(connectivityReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    public void requestLocationPermission() {
        // Request code 123 is the value onRequestPermissionsResult checks.
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 123);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Mapbox must be initialised before the layout containing the MapView is inflated.
        Mapbox.getInstance(this, getString(R.string.map_sdk_key));
        binding = MapScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        connectivityReceiver = new ConnectivityReceiver();
        registerConnectivityReceiver();
        // The client has to exist before startLocationFlow, because fetchLastLocation and the
        // update request both use it.
        locationClient = LocationServices.getFusedLocationProviderClient(this);
        binding.iconImage.setOnClickListener(view -> onBackPressed());
        startLocationFlow();
        initViews();
        binding.mapView.getMapAsync(this::prepareMap);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterConnectivityReceiver();
        // Cancels a pending single-update request so its callback cannot touch views after
        // destruction.
        if (locationCallback != null) {
            locationClient.removeLocationUpdates(locationCallback);
        }
        binding.mapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        binding.mapView.onLowMemory();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.mapView.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant for request 123 continues the flow. A denial or an empty result leaves the
        // map without a marker.
        if (requestCode == 123 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            fetchLastLocation();
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        startLocationFlow();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The immersive flags apply when FullScreenOnOff is true, and they also apply when the key
        // is absent because the default is true.
        if (AppConfig.getInstance().getBoolean("FullScreenOnOff", true)) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        NativeAdHelper adManager = new NativeAdHelper();
        adManager.showMiniAd(this, null);
        binding.mapView.onResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle bundle) {
        super.onSaveInstanceState(bundle);
        binding.mapView.onSaveInstanceState(bundle);
    }

    @Override
    public void onStart() {
        super.onStart();
        binding.mapView.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        binding.mapView.onStop();
    }

    @Override
    public void onBackPressed() {
        // The activity closes only after onAdDismissed calls the superclass back handler.
        ExitAdHelper adManager = new ExitAdHelper();
        adManager.show(this, new ExitAdHelper.BackPressAdCallback() {
            @Override
            public void onAdDismissed() {
                Altitude_Activity.super.onBackPressed();
            }
        });
    }
}
