/*
 * Shows a Mapbox map centred on the device's location or on a geocoded search result, and lets the
 * user switch among four map styles. onCreate initialises Mapbox, binds the views and registers
 * the connectivity receiver. It then starts the permission, GPS-check and last-location chain,
 * while the map separately loads the streets style. latitude and longitude hold the latest
 * location or search result and feed the marker, the locate button and both navigation helpers.
 * The mapboxMap field is assigned only inside style-loaded callbacks and gates the style and
 * locate buttons. marker keeps at most one pin on the map. The MapView lifecycle calls are
 * forwarded from the matching activity callbacks, and back goes through an exit ad.
 */
package com.live.earth.map.satellite.streetview.liveearthmap.MapActivities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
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
import com.google.android.gms.tasks.Task;
import com.live.earth.map.satellite.streetview.liveearthmap.R;
import com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.ads.ExitAdHelper;
import com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.ads.NativeAdHelper;
import com.live.earth.map.satellite.streetview.liveearthmap.MapBroadcast.ConnectivityReceiver;
import com.mapbox.mapboxsdk.Mapbox;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.mapbox.mapboxsdk.maps.Style;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import prefs.AppConfig;

import app.ui.SatelliteViewBinding;

import utils.GpsSettingsHelper;
import utils.MapNavigationHelper;

public class SatelliteViewMapActivity extends AppCompatActivity implements View.OnClickListener {

    private SatelliteViewBinding binding;
    private MapboxMap mapboxMap;
    /**
     * Both start at 0.0 and keep that value until a location or a search result arrives. The
     * navigation helpers receive whatever is stored here at click time.
     */
    private double latitude, longitude;
    private BroadcastReceiver connectivityReceiver;
    /**
     * Holds the single pin currently on the map, so showLocationMarker can remove it before adding
     * the next one.
     */
    private Marker marker;

    /**
     * A missing permission only triggers the request. The grant handler then reads the location.
     */
    private void checkLocationPermission() {
        if (!hasLocationPermission()) {
            requestLocationPermission();
        } else {
            getLastLocation();
        }
    }

    /**
     * The Geocoder is asked for at most one match. Its coordinates overwrite latitude and
     * longitude, so later locate and navigation taps use the searched place instead of the
     * device's position. No match leaves everything unchanged without telling the user, and an
     * IOException is only printed. This Geocoder call is synchronous and runs on the thread
     * handling the click.
     */
    private void searchLocation(String query) {
        try {
            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            List<Address> addressList = geocoder.getFromLocationName(query, 1);

            if (addressList != null && addressList.size() > 0) {
                Address address = addressList.get(0);
                latitude = address.getLatitude();
                longitude = address.getLongitude();
                showLocationMarker(address.getLatitude(), address.getLongitude());

            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private boolean hasLocationPermission() {
        // Only ACCESS_FINE_LOCATION counts here, so a coarse-only grant reads as no permission and
        // triggers a new request.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestLocationPermission() {

        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION};
        // The request code 123 must match the check in onRequestPermissionsResult, or the grant
        // result is ignored and no location is read.
        ActivityCompat.requestPermissions(this, permissions, 123);
    }

    /**
     * This field is assigned in onCreate before checkLocationPermission runs. getLastLocation and
     * the update request in onLastLocationComplete both depend on that order.
     */
    private FusedLocationProviderClient locationClient;

    /**
     * Only the GPS provider is checked. When it is off, the helper prompt is shown and nothing
     * else happens until checkLocationPermission runs again, for example from onRestart. When it
     * is on, the cached location is read asynchronously and its task is handed to
     * onLastLocationComplete. The missing-permission lint is suppressed because both callers reach
     * this method only after permission is known to be granted.
     */
    @SuppressLint({"WrongConstant", "MissingPermission"})
    private void getLastLocation() {
        boolean gpsEnabled = ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (gpsEnabled) {
            locationClient.getLastLocation().addOnCompleteListener(new OnCompleteListener<Location>() {
                @Override
                public void onComplete(@NonNull Task<Location> task) {
                    onLastLocationComplete(task);
                }
            });
        } else {
            GpsSettingsHelper.promptEnableGps(this);
        }

    }


    /**
     * The camera animates over 5000 ms to zoom 12 with bearing 180 and a 30-degree tilt. The
     * marker swap happens immediately rather than when the animation ends. mapboxMap must already
     * be set, which happens in the style-loaded callbacks.
     */
    private void showLocationMarker(double lat, double lng) {
        // Create a CameraPosition
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(new LatLng(lat, lng))
                .zoom(12) // Zoom level
                .bearing(180) // Bearing (rotation of the map)
                .tilt(30) // Tilt (in degrees)
                .build();

        // Move the camera to the new position
        mapboxMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 5000);
        if (marker != null) {
            mapboxMap.removeMarker(marker);
        }
        MarkerOptions markerOptions = new MarkerOptions()
                .position(new LatLng(lat, lng));

        marker = mapboxMap.addMarker(markerOptions);
    }

    /**
     * Caches the map for the button handlers and hides the logo and attribution. The style
     * argument is not used.
     */
    public void setupMapStyle(MapboxMap mapboxMap, Style style) {
        SatelliteViewMapActivity.this.mapboxMap = mapboxMap;
        mapboxMap.getUiSettings().setLogoEnabled(false);
        mapboxMap.getUiSettings().setAttributionEnabled(false);

    }

    /**
     * With a cached fix, the streets style loads. Without one (or when the task failed), a single
     * high-accuracy update is requested. The satellite block after the if/else runs on both paths
     * without waiting for that update and marks only a cached fix; the update then loads satellite
     * again and marks its fix.
     */
    @SuppressLint("MissingPermission")
    public void onLastLocationComplete(@NonNull Task<Location> task) {

        // Handle location update
        Location location = task.isSuccessful() ? task.getResult() : null;
        if (location != null) {

            latitude = location.getLatitude();
            longitude = location.getLongitude();
            binding.mapView.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(@NonNull MapboxMap mapboxMap) {
                    loadStreetStyleForLocation(mapboxMap);
                }
            });
        } else {

            // This asks for high accuracy at a 1000 ms interval. setNumUpdates(1) ends the request
            // after the first result, so the callback below runs at most once and is never removed
            // by hand.
            LocationRequest locationRequest = new LocationRequest()
                    .setInterval(1000L)
                    .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                    .setFastestInterval(1000L)
                    .setNumUpdates(1);

            // Looper.myLooper() is the looper of the thread running this task listener. Listeners
            // added without an executor run on the main thread, so location results also arrive
            // there.
            locationClient.requestLocationUpdates(locationRequest, new LocationCallback() {
                @Override
                public void onLocationResult(@NonNull LocationResult locationResult) {
                    // getLastLocation on the result is the newest location in the delivered batch,
                    // and it overwrites the stored coordinates before the map is touched.
                    Location location = locationResult.getLastLocation();
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                    binding.mapView.getMapAsync(new OnMapReadyCallback() {
                        @Override
                        public void onMapReady(@NonNull MapboxMap mapboxMap) {
                            applySatelliteStyle(mapboxMap);
                        }
                    });


                }

                // Repeats the satellite setup of the block below, but marks unconditionally,
                // because this path always has a location just received.
                private void applySatelliteStyle(@NonNull MapboxMap mapboxMap) {

                    mapboxMap.setStyle("mapbox://styles/mapbox/satellite-v9", new Style.OnStyleLoaded() {
                        @Override
                        public void onStyleLoaded(@NonNull Style style) {
                            SatelliteViewMapActivity.this.mapboxMap = mapboxMap;
                            mapboxMap.getUiSettings().setLogoEnabled(false);
                            mapboxMap.getUiSettings().setAttributionEnabled(false);
                            showLocationMarker(latitude, longitude);
                        }
                    });
                }
            }, Looper.myLooper());

        }

        binding.mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(@NonNull MapboxMap mapboxMap) {
                mapboxMap.setStyle("mapbox://styles/mapbox/satellite-v9", new Style.OnStyleLoaded() {
                    @Override
                    public void onStyleLoaded(@NonNull Style style) {

                        SatelliteViewMapActivity.this.mapboxMap = mapboxMap;
                        mapboxMap.getUiSettings().setLogoEnabled(false);
                        mapboxMap.getUiSettings().setAttributionEnabled(false);

                        if (location != null) {
                            showLocationMarker(latitude, longitude);
                        }
                    }
                });
            }
        });

    }

    /**
     * Same setup as setupMapStyle, reached from the streets load started in onCreate. Once that
     * style loads, mapboxMap is non-null and the style and locate buttons begin to act.
     */
    public void setupMapStyleOnCreate(MapboxMap mapboxMap, @NonNull Style style) {
        SatelliteViewMapActivity.this.mapboxMap = mapboxMap;
        mapboxMap.getUiSettings().setLogoEnabled(false);
        mapboxMap.getUiSettings().setAttributionEnabled(false);
    }

    public void registerConnectivityReceiver() {

        // The receiver is registered only on API 24 and above. On older versions nothing is
        // registered, and the catch in unregisterConnectivityReceiver absorbs the
        // IllegalArgumentException that unregistering then raises.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public void unregisterConnectivityReceiver() {
        try {
            unregisterReceiver(connectivityReceiver);
        } catch (IllegalArgumentException e) {
            // Receiver not registered
            e.printStackTrace();
        }
    }

    @SuppressLint("ResourceType")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.info_image:
                // The locate tap is ignored until a style has loaded. Otherwise it re-centres on
                // the stored coordinates, which may be the last search result rather than the
                // device's position.
                if (mapboxMap == null) {
                    break;
                }
                showLocationMarker(latitude, longitude);

                break;

            case R.id.gpsNavigationLayout:
                // Any exception from the helper is printed and swallowed, so a failed hand-off
                // leaves the activity on screen instead of ending the click with an uncaught
                // exception.
                try {
                    MapNavigationHelper.navigateTo(latitude, longitude, mapboxMap);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.mapNavigationLayout:

                try {
                    MapNavigationHelper.openInMaps(latitude, longitude, mapboxMap);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            case R.id.backIMG:
                onBackPressed();

                break;

            case R.id.searchImg:
                // TextUtils.isEmpty does not trim, so a query of only spaces passes this check and
                // goes to the Geocoder.
                if (TextUtils.isEmpty(binding.searchEditText.getText().toString())) {
                    binding.searchEditText.requestFocus();
                    binding.searchEditText.setError("Field required!");
                    break;
                } else {
                    searchLocation(binding.searchEditText.getText().toString());
                    break;
                }

            // Each style case fills exactly one radio and colours one label orange, resetting the
            // other three. A new style must update all four. A tap before the first style has
            // loaded (mapboxMap still null) is ignored.
            case R.id.hybrid_style:
                if (mapboxMap == null) {
                    break;
                }
                // The hybrid button loads the satellite style, so it selects the satellite radio
                // and label.
                mapboxMap.setStyle("mapbox://styles/mapbox/satellite-v9");
                binding.satelliteRadio.setImageResource(R.drawable.ic_circlefill);
                binding.outdoorsRadio.setImageResource(R.drawable.ic_circleborder);
                binding.streetRadio.setImageResource(R.drawable.ic_circleborder);
                binding.trafficRadio.setImageResource(R.drawable.ic_circleborder);

                binding.streetLabel.setTextColor(getResources().getColor(R.color.black));
                binding.outdoorsLabel.setTextColor(getResources().getColor(R.color.black));
                binding.trafficLabel.setTextColor(getResources().getColor(R.color.black));
                binding.satelliteLabel.setTextColor(getResources().getColor(android.R.color.holo_orange_dark));

                break;
            case R.id.street_style:
                if (mapboxMap == null) {
                    break;
                }
                mapboxMap.setStyle("mapbox://styles/mapbox/streets-v11");

                binding.satelliteRadio.setImageResource(R.drawable.ic_circleborder);
                binding.outdoorsRadio.setImageResource(R.drawable.ic_circleborder);
                binding.streetRadio.setImageResource(R.drawable.ic_circlefill);


                binding.streetLabel.setTextColor(getResources().getColor(android.R.color.holo_orange_dark));
                binding.outdoorsLabel.setTextColor(getResources().getColor(R.color.black));
                binding.satelliteLabel.setTextColor(getResources().getColor(R.color.black));
                binding.trafficLabel.setTextColor(getResources().getColor(R.color.black));
                binding.trafficRadio.setImageResource(R.drawable.ic_circleborder);
                break;
            case R.id.outdoor_style:
                if (mapboxMap == null) {
                    break;
                }
                mapboxMap.setStyle("mapbox://styles/mapbox/outdoors-v11");

                binding.satelliteRadio.setImageResource(R.drawable.ic_circleborder);
                binding.outdoorsRadio.setImageResource(R.drawable.ic_circlefill);
                binding.streetRadio.setImageResource(R.drawable.ic_circleborder);
                binding.trafficRadio.setImageResource(R.drawable.ic_circleborder);


                binding.outdoorsLabel.setTextColor(getResources().getColor(android.R.color.holo_orange_dark));
                binding.streetLabel.setTextColor(getResources().getColor(R.color.black));
                binding.satelliteLabel.setTextColor(getResources().getColor(R.color.black));
                binding.trafficLabel.setTextColor(getResources().getColor(R.color.black));
                break;
            case R.id.traffic_style:
                if (mapboxMap == null) {
                    break;
                }
                mapboxMap.setStyle("mapbox://styles/mapbox/traffic-day-v2");
                binding.satelliteRadio.setImageResource(R.drawable.ic_circleborder);
                binding.outdoorsRadio.setImageResource(R.drawable.ic_circleborder);
                binding.streetRadio.setImageResource(R.drawable.ic_circleborder);
                binding.trafficRadio.setImageResource(R.drawable.ic_circlefill);
                binding.streetLabel.setTextColor(getResources().getColor(R.color.black));
                binding.satelliteLabel.setTextColor(getResources().getColor(R.color.black));
                binding.outdoorsLabel.setTextColor(getResources().getColor(R.color.black));
                binding.trafficLabel.setTextColor(getResources().getColor(android.R.color.holo_orange_dark));
                break;

            default:
                break;

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Mapbox.getInstance runs before the layout containing the MapView is inflated, because
        // the map view needs the initialised instance.
        Mapbox.getInstance(this, getString(R.string.mapbox_services));
        binding = SatelliteViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.satelliteRadio.setImageResource(R.drawable.ic_circlefill);

        // The receiver is created before registerConnectivityReceiver, which registers whatever
        // the field holds at that point.
        connectivityReceiver = new ConnectivityReceiver();

        // Register the ConnectivityReceiver BroadcastReceiver
        registerConnectivityReceiver();

        locationClient = LocationServices.getFusedLocationProviderClient(this);
        checkLocationPermission();

        binding.streetStyleButton.setOnClickListener(this);
        binding.outdoorsStyleButton.setOnClickListener(this);
        binding.satelliteStyleButton.setOnClickListener(this);
        binding.trafficStyleButton.setOnClickListener(this);
        binding.mapNavigationButton.setOnClickListener(this);
        binding.gpsNavigationButton.setOnClickListener(this);
        binding.locateButton.setOnClickListener(this);
        binding.backButton.setOnClickListener(this);
        binding.searchButton.setOnClickListener(this);

        initViews();

        // This streets load is separate from the location chain started above. Its style-loaded
        // callback is what first sets mapboxMap when no location has arrived yet.
        binding.mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(@NonNull final MapboxMap mapboxMap) {

                loadStreetStyle(mapboxMap);
            }
        });

    }

    /**
     * Used on the cached-location path. It loads the same streets style as loadStreetStyle and
     * likewise caches the map and hides the logo and attribution once that style is ready.
     */
    public void loadStreetStyleForLocation(@NonNull final MapboxMap mapboxMap) {
        mapboxMap.setStyle("mapbox://styles/mapbox/streets-v11", new Style.OnStyleLoaded() {
            @Override
            public void onStyleLoaded(@NonNull Style style) {
                setupMapStyle(mapboxMap, style);

            }
        });

    }


    public void loadStreetStyle(@NonNull final MapboxMap mapboxMap) {
        mapboxMap.setStyle("mapbox://styles/mapbox/streets-v11", new Style.OnStyleLoaded() {
            @Override
            public void onStyleLoaded(@NonNull Style style) {
                setupMapStyleOnCreate(mapboxMap, style);

            }
        });


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregister the ConnectivityReceiver BroadcastReceiver
        unregisterConnectivityReceiver();
        // mapView.onDestroy releases the map view's resources and is called after the receiver is
        // removed.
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
    private void initViews() {

    }

    /**
     * Only request 123 is handled. An empty grantResults array, as when the request is cancelled,
     * is treated as a denial. A denial shows a toast and reads no location, so the map stays on
     * the streets style without a marker.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 123) { // Use the same request code as in requestLocationPermission()

            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Permission Accessed...", Toast.LENGTH_SHORT).show();
                getLastLocation();
            } else {
                Toast.makeText(this, "Permission Denied...", Toast.LENGTH_SHORT).show();

            }
        }


    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Each return from the stopped state repeats the permission check and location read. With
        // a cached location, that load sequence runs again and the marker moves back to the
        // device's position.
        checkLocationPermission();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (AppConfig.getInstance().getBoolean("FullScreenOnOff", true)) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        }

        NativeAdHelper nativeAdHelper = new NativeAdHelper();
        nativeAdHelper.showMiniAd(this, null);

        // The map view is resumed after the immersive flags are applied and the mini ad is
        // requested.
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
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs only after the exit ad reports it was dismissed.
        ExitAdHelper exitAdHelper = new ExitAdHelper();
        exitAdHelper.show(this, new ExitAdHelper.BackPressAdCallback() {
            @Override
            public void onAdDismissed() {
                SatelliteViewMapActivity.super.onBackPressed();
            }
        });
    }
}
