/*
 * Finds the user's position, shows it on a Mapbox map, and collects a source and a destination to
 * hand to ShowRouteActivity. Startup checks location permission, then GPS, then tries the cached
 * fix before asking the fused location client for one fresh high-accuracy update. Either result
 * fills the source field with an address, stores latitude and longitude, and moves the camera and
 * marker through showLocation. Those coordinates and the map held in mapboxMap are shared with the
 * directions and street view buttons. The MapView gets each activity lifecycle call forwarded, and
 * back navigation waits for the exit ad helper's callback.
 */
package com.live.earth.map.satellite.streetview.liveearthmap.MapActivities.RouteFind_Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.ads.ExitAdHelper;
import com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.ads.InterstitialAdHelper;
import com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.ads.NativeAdHelper;
import com.live.earth.map.satellite.streetview.liveearthmap.MapBroadcast.ConnectivityReceiver;
import com.live.earth.map.satellite.streetview.liveearthmap.R;
import com.mapbox.mapboxsdk.Mapbox;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.plugins.annotation.CircleManager;
import com.mapbox.mapboxsdk.plugins.annotation.CircleOptions;
import com.mapbox.mapboxsdk.utils.ColorUtils;

import utils.CoordinateFormatter;
import utils.GpsSettingsHelper;
import utils.MapNavigationHelper;

import prefs.AppConfig;

import databinding.ActivityRouteFinderBinding;

public class RouteFinderActivity extends AppCompatActivity implements View.OnClickListener {
    private ActivityRouteFinderBinding binding;
    private MapboxMap mapboxMap;
    private BroadcastReceiver connectivityReceiver;
    private FusedLocationProviderClient fusedLocationClient;
    private LocationCallback locationCallback;

    /**
     * Last known position, written by both location callbacks and read by showLocation and the
     * directions and street view buttons; both stay 0 until a fix arrives.
     */
    private double latitude, longitude;

    /**
     * The single position marker; showLocation removes the previous one before adding a new one,
     * so at most one stays on the map.
     */
    private Marker locationMarker;

    /**
     * Entry point at startup and for the locate and refresh buttons. Without permission it only
     * asks for it; onRequestPermissionsResult calls fetchCurrentLocation once the permission is
     * granted.
     */
    private void locateUser() {
        if (!hasLocationPermission()) {
            requestLocationPermission();
        } else {
            fetchCurrentLocation();
        }
    }

    /**
     * Only the GPS provider is checked: with it off, the user is prompted to enable it and no
     * location is requested at all. With it on, the cached fix is tried first, and a fresh request
     * is made only when that fix is null.
     */
    @SuppressLint({"WrongConstant", "MissingPermission"})
    private void fetchCurrentLocation() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            fusedLocationClient.getLastLocation().addOnCompleteListener(new OnCompleteListener<Location>() {
                @SuppressLint("MissingPermission")
                @Override
                public void onComplete(@NonNull Task<Location> task) {
                    // getLastLocation can complete with a null result when no fix is cached. That
                    // case falls through to a fresh location request below. A failed task is left
                    // to the failure listener.
                    if (!task.isSuccessful()) return;
                    Location location = task.getResult();
                    if (location != null) {
                        latitude = location.getLatitude();
                        longitude = location.getLongitude();
                        // The address lookup result goes into the source field only when it is not
                        // the string noAddress; otherwise the field keeps whatever text it had.
                        if (!CoordinateFormatter.getAddress(getApplicationContext(), latitude, longitude).equals("noAddress")) {
                            binding.sourceInput.setText(CoordinateFormatter.getAddress(getApplicationContext(), latitude, longitude));
                        }

                        // Drawing waits first for the map and then for the style. mapboxMap is
                        // assigned inside onStyleLoaded, so it is set before showLocation
                        // dereferences it.
                        binding.mapView.getMapAsync(new OnMapReadyCallback() {
                            @Override
                            public void onMapReady(@NonNull MapboxMap mapboxMapHolder) {
                                mapboxMapHolder.setStyle("mapbox://styles/mapbox/streets-v11", new Style.OnStyleLoaded() {
                                    @Override
                                    public void onStyleLoaded(@NonNull Style style) {
                                        mapboxMap = mapboxMapHolder;
                                        // Switch off map UI settings
                                        mapboxMapHolder.getUiSettings().setLogoEnabled(false);
                                        mapboxMapHolder.getUiSettings().setAttributionEnabled(false);
                                        showLocation(latitude, longitude);
                                    }
                                });
                            }
                        });

                    } else {
                        // This is the fallback when there is no cached fix. The request is kept in
                        // locationCallback: a new one replaces it, and onDestroy removes it.
                        if (locationCallback != null) fusedLocationClient.removeLocationUpdates(locationCallback);
                        // Exactly one high-accuracy update is asked for (setNumUpdates(1)), at
                        // 1000 ms intervals. Task listeners run on the main thread, so
                        // Looper.myLooper() here delivers the result on the main looper.
                        fusedLocationClient.requestLocationUpdates(new LocationRequest()
                                        .setInterval(1000)
                                        .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                                        .setFastestInterval(1000)
                                        .setNumUpdates(1),

                                locationCallback = new LocationCallback() {
                                    @Override
                                    public void onLocationResult(LocationResult locationResult) {
                                        // The fresh fix is handled as in the cached branch: it
                                        // updates the coordinates and the source field, then waits
                                        // for the style. It also draws an accuracy circle.
                                        Location location = locationResult.getLastLocation();
                                        latitude = location.getLatitude();
                                        longitude = location.getLongitude();
                                        if (!CoordinateFormatter.getAddress(getApplicationContext(), latitude, longitude).equals("noAddress")) {
                                            binding.sourceInput.setText(CoordinateFormatter.getAddress(getApplicationContext(), latitude, longitude));
                                        }

                                        binding.mapView.getMapAsync(new OnMapReadyCallback() {
                                            @Override
                                            public void onMapReady(@NonNull MapboxMap mapboxMapHolder) {
                                                mapboxMapHolder.setStyle("mapbox://styles/mapbox/streets-v11", new Style.OnStyleLoaded() {
                                                    @Override
                                                    public void onStyleLoaded(@NonNull Style style) {
                                                        mapboxMap = mapboxMapHolder;
                                                        // Switch off map UI settings
                                                        mapboxMapHolder.getUiSettings().setLogoEnabled(false);
                                                        mapboxMapHolder.getUiSettings().setAttributionEnabled(false);
                                                        //Circle User Current Location...
                                                        CircleManager circleManager = new CircleManager(binding.mapView, mapboxMapHolder, style);
                                                        CircleOptions circleOptions = new CircleOptions();
                                                        circleOptions.withLatLng(new LatLng(latitude, longitude));
                                                        circleOptions.withCircleRadius(100f);
                                                        circleOptions.withCircleOpacity(0.2f);
                                                        circleOptions.withCircleColor(ColorUtils.colorToRgbaString(getResources().getColor(R.color.colorPrimaryDark)));
                                                        circleManager.create(circleOptions);

                                                        showLocation(latitude, longitude);
                                                    }
                                                });
                                            }
                                        });
                                    }
                                },
                                Looper.myLooper());
                    }
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {

                }
            });
        } else {
            // GPS is off, so the helper prompts the user to turn it on; the user has to press
            // locate or refresh afterwards to try again.
            GpsSettingsHelper.promptEnableGps(RouteFinderActivity.this);
        }
    }

    /**
     * Flies over 5000 ms to zoom 8, with bearing 180 (the map turned so that south is at the top)
     * and a 30 degree tilt, then swaps the marker. mapboxMap must already be set when this runs.
     */
    private void showLocation(double latitude, double longitude) {
        mapboxMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(new LatLng(latitude, longitude)).zoom(8.0).bearing(180.0).tilt(30.0).build()), 5000);
        if (locationMarker != null) {
            mapboxMap.removeMarker(locationMarker);
        }
        locationMarker = mapboxMap.addMarker(new MarkerOptions().position(new LatLng(latitude, longitude)));
    }

    private boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestLocationPermission() {
        // Request code 123 must match the case in onRequestPermissionsResult. Only fine location
        // is requested and checked.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 123);
    }

    /**
     * Used for the map loaded in onCreate. Once the style is ready, setupMap stores the map for
     * the buttons and hides the logo and attribution.
     */
    public void setMapStyle(MapboxMap mapHolder) {
        mapHolder.setStyle("mapbox://styles/mapbox/streets-v11", new Style.OnStyleLoaded() {
            @Override
            public void onStyleLoaded(@NonNull Style style) {
                setupMap(mapHolder, style);
            }
        });
    }

    public void setupMap(MapboxMap mapboxMapHolder, Style style) {
        this.mapboxMap = mapboxMapHolder;
        // Switch off map UI settings
        mapboxMapHolder.getUiSettings().setLogoEnabled(false);
        mapboxMapHolder.getUiSettings().setAttributionEnabled(false);
    }

    public void registerConnectivityReceiver() {
        // Registration happens only on API 24 and above. On older versions nothing is registered,
        // and unregisterConnectivityReceiver absorbs the resulting IllegalArgumentException.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            this.registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public void unregisterConnectivityReceiver() {
        try {
            // Called from onDestroy; it also tolerates a receiver that was never registered.
            this.unregisterReceiver(connectivityReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                onBackPressed();
                break;


            // Both the locate and refresh buttons re-run the permission and GPS checks and fetch
            // the location again.
            case R.id.locate_button:
            case R.id.refresh_button:
                locateUser();
                break;

            case R.id.route_button:
                // Both text fields must be non-empty. Only then is the interstitial shown, and
                // ShowRouteActivity is started from its completion callback.
                if (TextUtils.isEmpty(binding.destinationInput.getText().toString())
                        || TextUtils.isEmpty(binding.sourceInput.getText().toString())) {
                    Toast.makeText(RouteFinderActivity.this, "Source and destination required...", Toast.LENGTH_SHORT).show();
                } else {
                    new InterstitialAdHelper().show(this, new InterstitialAdHelper.AdCallback() {
                        @Override
                        public void onAdComplete() {
                            Intent intent = new Intent(RouteFinderActivity.this, ShowRouteActivity.class);
                            // The keys yourRoute (destination) and yourCurrent (source) are the
                            // ones ShowRouteActivity reads from its extras.
                            intent.putExtra("yourRoute", binding.destinationInput.getText().toString());
                            intent.putExtra("yourCurrent", binding.sourceInput.getText().toString());
                            startActivity(intent);
                        }
                    });
                }
                break;

            case R.id.directions_button:
                // Both helpers get the last fix (0,0 before any arrives) and whatever map has been
                // stored so far, which stays null until a style has loaded.
                MapNavigationHelper.navigateTo(latitude, longitude, mapboxMap);
                break;

            case R.id.streetView_button:
                MapNavigationHelper.openStreetView(latitude, longitude, mapboxMap);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Mapbox.getInstance is called before the layout is inflated, because the MapView in that
        // layout needs the Mapbox instance to exist.
        Mapbox.getInstance(this, "YOUR_MAPBOX_ACCESS_TOKEN");
        binding = ActivityRouteFinderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The receiver is created before registration; the same instance is unregistered in
        // onDestroy.
        connectivityReceiver = new ConnectivityReceiver();
        registerConnectivityReceiver();

        // The client must exist before locateUser, which can reach fetchCurrentLocation and use it
        // straight away.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        binding.backButton.setOnClickListener(this);
        binding.locateButton.setOnClickListener(this);
        binding.refreshButton.setOnClickListener(this);
        binding.routeButton.setOnClickListener(this);
        binding.directionsButton.setOnClickListener(this);
        binding.streetViewButton.setOnClickListener(this);

        locateUser();
        initialize();

        // This loads the base map at once, whether or not a location ever arrives; the location
        // callbacks then set their own style and draw on top.
        binding.mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(@NonNull MapboxMap mapboxMapHolder) {
                setMapStyle(mapboxMapHolder);
            }
        });
    }

    private void initialize() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These mirror onCreate: the receiver is unregistered, a pending location request is
        // removed, and the map view gets its destroy call.
        unregisterConnectivityReceiver();
        if (locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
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

    @SuppressLint("WrongConstant")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 123: {
                // grantResults can be empty when the request is interrupted, so the length check
                // comes before reading index 0.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "Permission Accessed...", Toast.LENGTH_SHORT).show();
                    fetchCurrentLocation();
                } else {
                    Toast.makeText(this, "Permission Denied...", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Full-screen is on unless the FullScreenOnOff setting is false. Immersive sticky hides
        // the navigation bar and lets a swipe bring it back for a moment.
        if (AppConfig.getInstance().getBoolean("FullScreenOnOff", true)) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        NativeAdHelper nativeAdHelper = new NativeAdHelper();
        nativeAdHelper.showMiniAd(this, null);
        binding.mapView.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // MapView needs each activity lifecycle call forwarded. Here and in the other overrides
        // the call comes after the matching super call.
        binding.mapView.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        binding.mapView.onStop();
        // Stopping clears the destination, so returning to this screen starts with it blank, while
        // the source text is kept.
        binding.destinationInput.setText("");
    }

    @Override
    public void onBackPressed() {
        // The real back action runs only in onAdDismissed. If the helper never calls back, the
        // activity stays open.
        ExitAdHelper exitAdHelper = new ExitAdHelper();
        exitAdHelper.show(RouteFinderActivity.this, new ExitAdHelper.BackPressAdCallback() {
            @Override
            public void onAdDismissed() {
                RouteFinderActivity.super.onBackPressed();
            }
        });
    }
}
