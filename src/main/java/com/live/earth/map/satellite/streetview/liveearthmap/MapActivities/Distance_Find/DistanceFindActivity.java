/*
 * Shows a Mapbox map centred on the device's position, fills the source field with that position's
 * address, and hands the source and destination texts to DistanceShowActivity after an
 * interstitial ad. onCreate runs checkLocationPermission, which either requests fine location
 * (code 123, answered in onRequestPermissionsResult) or calls fetchCurrentLocation. That method
 * tries the last known fix first and otherwise asks for one fresh update; either path writes
 * latitude/longitude, loads the style, stores mapboxMap and then calls moveCameraTo. The
 * coordinate fields, mapboxMap and currentMarker are shared between these callbacks and the click
 * handlers, and every Mapbox MapView lifecycle call is forwarded from the matching activity
 * callback.
 */
package com.live.earth.map.satellite.streetview.liveearthmap.MapActivities.Distance_Find;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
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

import prefs.AppConfig;

import utils.GpsSettingsHelper;
import utils.CoordinateFormatter;
import utils.MapNavigationHelper;

import app.ui.MapSearchBinding;

/**
 * Activity that finds distance and route between two locations:
 * - Shows a map and current location
 * - Fetches coordinates & address
 */
public class DistanceFindActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * View binding for the layout; it is created in onCreate, and every later method reads it.
     */
    private MapSearchBinding binding;
    /**
     * Set only inside style-loaded callbacks, so it is null until a style has finished loading;
     * moveCameraTo relies on it being set first.
     */
    private MapboxMap mapboxMap;
    private FusedLocationProviderClient locationClient;
    /**
     * Holds the most recent one-shot update request so it can be replaced or removed in onDestroy.
     */
    private LocationCallback locationCallback;
    private BroadcastReceiver connectivityReceiver;
    /**
     * Last known coordinates; they stay 0.0 until a fix arrives, and the navigation buttons read
     * whatever is stored here.
     */
    private double latitude, longitude;
    /**
     * Only marker this activity places; moveCameraTo removes it before adding a new one.
     */
    private Marker currentMarker;

    private void checkLocationPermission() {
        // Without fine location granted, the fetch waits until the permission dialog's result
        // arrives.
        if (!hasLocationPermission()) {
            requestLocationPermission();
        } else {
            fetchCurrentLocation();
        }
    }

    @SuppressLint({"WrongConstant", "MissingPermission"})
    private void fetchCurrentLocation() {
        // With the GPS provider off, the user is only prompted and nothing is fetched; the fetch
        // runs again on the close-view click or after a permission grant.
        if (!((LocationManager) getSystemService(LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            GpsSettingsHelper.promptEnableGps(this);
        } else {
            // The cached fix may be null (for example, after a reboot), and then a fresh request
            // is made in the else branch.
            Task<Location> locationTask = locationClient.getLastLocation();
            locationTask.addOnCompleteListener(new OnCompleteListener<Location>() {
                @Override
                public void onComplete(@NonNull Task<Location> task) {
                    // Called on failure too, which is left to the empty failure listener; a null
                    // location goes to the else branch.
                    if (!task.isSuccessful()) return;
                    Location location = task.getResult();
                    if (location != null) {
                        latitude = location.getLatitude();
                        longitude = location.getLongitude();
                        // The search field is overwritten only when the lookup gives something
                        // other than the "noAddress" result, so a previous text stays otherwise.
                        if (!CoordinateFormatter.getAddress(getApplicationContext(), latitude, longitude).equals("noAddress")) {
                            binding.searchEdit.setText(CoordinateFormatter.getAddress(getApplicationContext(), latitude, longitude));
                        }
                        // The style is loaded before the camera moves, because moveCameraTo needs
                        // mapboxMap, which is assigned in the style callback.
                        binding.mapView.getMapAsync(new OnMapReadyCallback() {
                            @Override
                            public void onMapReady(@NonNull MapboxMap map) {
                                map.setStyle("mapbox://styles/mapbox/streets-v11", new Style.OnStyleLoaded() {
                                    @Override
                                    public void onStyleLoaded(@NonNull Style style) {
                                        mapboxMap = map;
                                        map.getUiSettings().setLogoEnabled(false);
                                        map.getUiSettings().setAttributionEnabled(false);
                                        moveCameraTo(latitude, longitude);
                                    }
                                });
                            }
                        });
                    } else {
                        // The request is kept in locationCallback: a new one replaces it, and
                        // onDestroy removes it.
                        if (locationCallback != null) locationClient.removeLocationUpdates(locationCallback);
                        // One high-accuracy update at a 1000 ms interval; setNumUpdates(1) ends
                        // the request after the first result.
                        LocationRequest locationRequest = new LocationRequest()
                                .setInterval(1000L)
                                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                                .setFastestInterval(1000L)
                                .setNumUpdates(1);
                        // Updates arrive on the calling thread's looper; Task listeners run on the
                        // main thread, so UI work in the callback is allowed.
                        locationClient.requestLocationUpdates(locationRequest, locationCallback = new LocationCallback() {
                            @Override
                            public void onLocationResult(LocationResult locationResult) {
                                // With a single update requested, this is the one fix delivered;
                                // the handling below mirrors the cached-fix branch.
                                Location location = locationResult.getLastLocation();
                                latitude = location.getLatitude();
                                longitude = location.getLongitude();
                                if (!CoordinateFormatter.getAddress(getApplicationContext(), latitude, longitude).equals("noAddress")) {
                                    binding.searchEdit.setText(CoordinateFormatter.getAddress(getApplicationContext(), latitude, longitude));
                                }
                                binding.mapView.getMapAsync(new OnMapReadyCallback() {
                                    @Override
                                    public void onMapReady(@NonNull MapboxMap map) {
                                        map.setStyle("mapbox://styles/mapbox/streets-v11", new Style.OnStyleLoaded() {
                                            @Override
                                            public void onStyleLoaded(@NonNull Style style) {
                                                mapboxMap = map;
                                                map.getUiSettings().setLogoEnabled(false);
                                                map.getUiSettings().setAttributionEnabled(false);
                                                moveCameraTo(latitude, longitude);
                                            }
                                        });
                                    }
                                });
                            }
                        }, Looper.myLooper());
                    }
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    // Failures are ignored
                }
            });
        }
    }

    /**
     * Moves the camera to specific coordinates on the map and places a marker there.
     */
    private void moveCameraTo(double targetLatitude, double targetLongitude) {
        // Example: target (lat, lon) at zoom 6, bearing 180 (map turned so south is up), tilted 30
        // degrees, animated over 5000 ms.
        mapboxMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                        .target(new LatLng(targetLatitude, targetLongitude))
                        .zoom(6.0)
                        .bearing(180.0)
                        .tilt(30.0)
                        .build()),
                5000);

        // Removing the old marker first keeps at most one position marker on the map.
        if (currentMarker != null) {
            mapboxMap.removeMarker(currentMarker);
        }

        currentMarker = mapboxMap.addMarker(new MarkerOptions()
                .position(new LatLng(targetLatitude, targetLongitude)));
    }

    /**
     * Configures the map once it's loaded and ready.
     */
    public void configureMap(MapboxMap map, Style style) {
        // Repeats the same UI settings as the location callbacks, so whichever style load finishes
        // last sets mapboxMap.
        this.mapboxMap = map;
        map.getUiSettings().setLogoEnabled(false);
        map.getUiSettings().setAttributionEnabled(false);
    }

    // Connectivity receiver helpers
    public void registerConnectivityReceiver() {
        // Registration happens only on API 24 and above; on older releases the receiver stays
        // unregistered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public void unregisterConnectivityReceiver() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that was never
        // registered, as on pre-API-24 devices; the catch keeps onDestroy running.
        try {
            unregisterReceiver(connectivityReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View clickedView) {
        switch (clickedView.getId()) {
            case R.id.search_map_view_close:
                // Reruns the permission check and location fetch, re-centring the map on the
                // current position.
                checkLocationPermission();
                break;
            case R.id.search_right_icon_3:
                // Exceptions from the helper are caught and printed, so a failed navigation leaves
                // the activity open.
                try {
                    MapNavigationHelper.navigateTo(latitude, longitude, mapboxMap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.search_right_icon_2:
                try {
                    MapNavigationHelper.openInMaps(latitude, longitude, mapboxMap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.search_right_icon_1:
                // Both the destination (filterEdit) and source (searchEdit) text must be non-empty
                // before the route screen is opened.
                if (TextUtils.isEmpty(binding.filterEdit.getText().toString()) || TextUtils.isEmpty(binding.searchEdit.getText().toString())) {
                    Toast.makeText(this, "Source and destination required...", Toast.LENGTH_SHORT).show();
                } else {
                    InterstitialAdHelper interstitialAdHelper = new InterstitialAdHelper();
                    // The next screen starts only from onAdComplete, and the two texts are read at
                    // that moment, not at click time.
                    interstitialAdHelper.show(this, new InterstitialAdHelper.AdCallback() {
                        @Override
                        public void onAdComplete() {
                            Intent intent = new Intent(DistanceFindActivity.this, DistanceShowActivity.class);
                            // "yourRoute" carries the destination text and "yourCurrent" the
                            // source text that fetchCurrentLocation may have filled.
                            intent.putExtra("yourRoute", binding.filterEdit.getText().toString());
                            intent.putExtra("yourCurrent", binding.searchEdit.getText().toString());
                            startActivity(intent);
                        }
                    });
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Mapbox instance must exist before the layout holding the MapView is inflated.
        Mapbox.getInstance(this, "YOUR_MAPBOX_ACCESS_TOKEN");
        binding = MapSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        connectivityReceiver = new ConnectivityReceiver();
        registerConnectivityReceiver();

        binding.iconImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Created before checkLocationPermission, because fetchCurrentLocation uses it.
        locationClient = LocationServices.getFusedLocationProviderClient(this);

        binding.closeIcon.setOnClickListener(this);
        binding.iconButton3.setOnClickListener(this);
        binding.iconButton4.setOnClickListener(this);
        binding.iconButton5.setOnClickListener(this);
        binding.closeIcon.setOnClickListener(this);

        checkLocationPermission();

        // A separate map request loads the style and stores mapboxMap without moving the camera,
        // so the map shows even before a location fix arrives.
        binding.mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(@NonNull MapboxMap mapboxMap) {
                loadMapStyle(mapboxMap);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterConnectivityReceiver();
        if (locationCallback != null) {
            // Removes a pending one-shot request so its callback cannot fire after the activity is
            // gone.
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

    @SuppressLint("WrongConstant")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 123:
                // An empty result array, which comes back when the request is interrupted, is
                // treated as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "Permission Accessed...", Toast.LENGTH_SHORT).show();
                    fetchCurrentLocation();
                } else {
                    Toast.makeText(this, "Permission Denied...", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Immersive full screen is the default; it is skipped only when the stored
        // "FullScreenOnOff" setting is false.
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
        binding.mapView.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        binding.mapView.onStop();
        // Clears the destination every time the activity stops, so returning from the route screen
        // shows an empty destination field.
        binding.filterEdit.setText("");
    }

    @Override
    public void onBackPressed() {
        // Back navigation waits for the exit ad callback; the activity closes only inside
        // onAdDismissed.
        ExitAdHelper exitAdHelper = new ExitAdHelper();
        exitAdHelper.show(this, new ExitAdHelper.BackPressAdCallback() {
            @Override
            public void onAdDismissed() {
                // Calling the superclass method directly avoids re-entering this override, which
                // would show the exit ad again instead of closing.
                DistanceFindActivity.super.onBackPressed();
            }
        });
    }

    private boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestLocationPermission() {
        // Request code 123 must match the case handled in onRequestPermissionsResult, or the grant
        // would never trigger a fetch.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 123);
    }

    public void loadMapStyle(@NonNull final MapboxMap mapboxMap) {
        mapboxMap.setStyle("mapbox://styles/mapbox/streets-v11", new Style.OnStyleLoaded() {
            @Override
            public void onStyleLoaded(@NonNull Style style) {
                // Hands off to configureMap, which stores the map and hides the logo and
                // attribution.
                configureMap(mapboxMap, style);
            }
        });
    }
}
