/*
 * Shows the device's position on a Mapbox map, marks nearby Foursquare venues with their route
 * travel time, and lets the user share the position and the venue names as text. With location
 * permission, onCreate leads to fetchLastLocation, and onLastLocation then stores the fix in
 * latitude and longitude, fills the text views and starts eleven category searches. Each venue in
 * a reply starts a Mapbox directions request, and each route reply calls addMarker, which packs
 * the venue data into the marker title that getInfoWindowView later splits. mapboxMap is assigned
 * by whichever of the three style callbacks finishes last. nearbyPlaces feeds the share button.
 */
package com.live.earth.map.satellite.streetview.liveearthmap.MapActivities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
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
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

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
import com.mapbox.api.directions.v5.models.DirectionsResponse;
import com.mapbox.api.directions.v5.models.DirectionsRoute;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.Mapbox;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.mapbox.mapboxsdk.maps.Style;

import com.mapbox.api.directions.v5.MapboxDirections;

import retrofit2.converter.gson.GsonConverterFactory;

import logging.LogUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import utils.CoordinateFormatter;
import utils.GpsSettingsHelper;
import utils.MapNavigationHelper;
import prefs.AppConfig;
import helpers.VenueCategoryIds;

import api.FoursquareApi;

import models.FoursquareResponse;
import models.VenueItem;

import databinding.ActivityShareLocationBinding;

public class ShareLocationActivity extends AppCompatActivity implements View.OnClickListener {
    private ActivityShareLocationBinding binding;
    private FusedLocationProviderClient fusedLocationClient;
    private LocationCallback locationCallback;
    /**
     * Holds the first route of the most recent directions reply; it is only read inside that
     * reply's handler.
     */
    private DirectionsRoute route;
    private FoursquareApi foursquareApi;
    private BroadcastReceiver connectivityReceiver;
    /**
     * Each successful Foursquare reply replaces this list, and all eleven searches share it, so it
     * holds only the latest reply's venues; each reply walks its own list right after assigning
     * it.
     */
    private List<VenueItem> venues;
    /**
     * Both start at 0,0 and hold the last fix from onLastLocation or from the single live update.
     * searchNearby treats exactly 0,0 as "no position yet", and the camera, the current-location
     * marker, the share text and navigation all read these fields.
     */
    private double latitude, longitude;
    private MapboxDirections directions;
    /**
     * Stays null until a style callback runs (onRouteStyleLoaded, onStyleLoaded or the search's
     * onMapReady), and the last one to finish wins; code that touches it earlier relies on its
     * try/catch.
     */
    private MapboxMap mapboxMap;
    /**
     * Gets one venue name per marker added; onStart swaps in an empty list, and the share button
     * reports its size and contents.
     */
    private List<String> nearbyPlaces;
    /**
     * The formatted duration of the latest route, overwritten by each directions reply.
     */
    private String travelTime;

    /**
     * Called only from a directions reply, so a venue's marker appears only once its route time is
     * known. Each call re-centres the camera on the user, records the name for sharing, and joins
     * name, distance and travel time with ':' because getInfoWindowView splits them back out in
     * that order.
     */
    private void addMarker(double latitude, double longitude, String distance, String name, String categoryId, String travelTime) {
        moveCamera();
        com.mapbox.mapboxsdk.annotations.Icon icon = IconFactory.getInstance(this).fromBitmap(drawableToBitmap(getApplicationContext(), R.drawable.custom_marker));
        nearbyPlaces.add(name);
        try {
            // The title carries name, distance and travel time for the info window.
            mapboxMap.addMarker(new MarkerOptions()
                    .position(new LatLng(latitude, longitude))
                    .title(name + ":" + distance + ":" + travelTime)
                    .snippet(categoryId)
                    .icon(icon));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The adapter is set again for every marker, each time with an equivalent one that
            // hands rendering to getInfoWindowView.
            mapboxMap.setInfoWindowAdapter(new MapboxMap.InfoWindowAdapter() {
                @Override
                public final View getInfoWindow(Marker marker) {
                    return ShareLocationActivity.this.getInfoWindowView(marker);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With fine-location permission the position is fetched at once; otherwise the answer arrives
     * in onRequestPermissionsResult, which fetches it only on a grant.
     */
    private void initLocation() {
        if (hasLocationPermission()) {
            fetchLastLocation();
        } else {
            requestLocationPermission();
        }
    }

    /**
     * Renders the drawable into an ARGB_8888 bitmap of its intrinsic width and height, since
     * IconFactory.fromBitmap takes a bitmap, not a drawable.
     */
    public static Bitmap drawableToBitmap(Context context, int vectorDrawableResourceId) {
        Drawable drawable = ContextCompat.getDrawable(context, vectorDrawableResourceId);
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Runs from initLocation, after a permission grant and from the current-location button. It
     * reloads the map style, whose callback reassigns mapboxMap, and asks for the last location
     * only when the GPS provider is on; otherwise it prompts to enable GPS and does nothing more
     * until called again.
     */
    @SuppressLint({"WrongConstant", "MissingPermission"})
    private void fetchLastLocation() {
        binding.mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public final void onMapReady(MapboxMap mapHolder) {
                loadMapStyle(mapHolder);
            }
        });
        if (((LocationManager) getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            fusedLocationClient.getLastLocation().addOnCompleteListener(new OnCompleteListener() {
                @Override
                public final void onComplete(Task task) {
                    onLastLocation(task);
                }
            });
        } else {
            GpsSettingsHelper.promptEnableGps(ShareLocationActivity.this);
        }
    }

    private void searchNearby(String queryKeyword, double latitude, double longitude) {
        // The check reads the fields, not the parameters; every caller passes the fields, so an
        // unknown position still at 0,0 sends no request at all.
        if (this.latitude == 0.0 && this.longitude == 0.0) {
            return;
        }
        // Today's date as eight digits, year then month then day, sent with every search.
        String date = new SimpleDateFormat("yyyyMMdd").format(Calendar.getInstance().getTime());
        // A new Retrofit client is built for each search, with its base URL read from AppConfig
        // and the Foursquare v2 address as the fallback.
        foursquareApi = new Retrofit.Builder()
                .baseUrl(AppConfig.getInstance().getString("FoursquareBaseUrl", "https://api.foursquare.com/v2/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(FoursquareApi.class);
        venues.clear();
        // The position goes as one "lat,lng" string: latitude 12.5 and longitude 77.25 become
        // "12.5,77.25".
        foursquareApi.searchVenues(queryKeyword,
                        latitude + "," + longitude,
                        getString(R.string.foursquare_client_id),
                        getString(R.string.foursquare_client_secret),
                        date, "50", "200")
                .enqueue(new Callback<FoursquareResponse>() {
                    @Override
                    public void onResponse(Call<FoursquareResponse> call, Response<FoursquareResponse> response) {
                        // A non-success status adds no venue markers and also skips the style
                        // reload and the current-location marker below.
                        if (response.isSuccessful()) {
                            venues = response.body().getResponse().getVenues();
                            for (int i = 0; i < venues.size(); i++) {
                                VenueItem venueItem = venues.get(i);
                                double lat = venueItem.getLocation().getLat();
                                double lng = venueItem.getLocation().getLng();
                                String distance = String.valueOf(venueItem.getLocation().getDistance());
                                String name = venueItem.getName();
                                // Only the first category's id is kept; it ends up as the marker's
                                // snippet.
                                String categoryId = String.valueOf(venueItem.getCategories().get(0).getId());

                                // Point.fromLngLat takes longitude first; the origin is the user's
                                // stored position and the destination is this venue.
                                Point from = Point.fromLngLat(ShareLocationActivity.this.longitude, ShareLocationActivity.this.latitude);
                                Point to = Point.fromLngLat(lng, lat);
                                // One directions request per venue; the field keeps only the last
                                // one built. Replies can come back in any order, so markers appear
                                // in reply order rather than list order.
                                directions = MapboxDirections.builder()
                                        .origin(from)
                                        .destination(to)
                                        .accessToken(getString(R.string.mapbox_access_token))
                                        .baseUrl(AppConfig.getInstance().getString("DirectionsBaseUrl", "https://api.mapbox.com"))
                                        .build();

                                directions.enqueueCall(
                                        new Callback<DirectionsResponse>() {
                                            @Override
                                            public void onResponse(Call<DirectionsResponse> call, Response<DirectionsResponse> response) {
                                                // An error status or a reply without a route adds no marker.
                                                if (response.body() == null || response.body().routes().isEmpty()) {
                                                    return;
                                                }
                                                route = response.body().routes().get(0);
                                                // route and travelTime are shared across all pending
                                                // replies. Each reply uses its own values at once,
                                                // before the next reply overwrites them.
                                                travelTime = formatDuration(route.duration());
                                                addMarker(lat, lng, distance, name, categoryId, travelTime);
                                            }

                                            @Override
                                            public void onFailure(Call<DirectionsResponse> call, Throwable throwable) {
                                                LogUtil.log("Error: " + throwable.getMessage());
                                            }
                                        });
                            }
                            // Runs once all directions requests are queued, not answered. It
                            // reloads the style and puts a plain marker at the user's position,
                            // while the venue markers arrive later from the replies.
                            binding.mapView.getMapAsync(new OnMapReadyCallback() {
                                @Override
                                public final void onMapReady(MapboxMap mapHolder) {
                                    applyStyle(mapHolder);

                                }
                            });

                        }
                    }

                    // A network failure is only logged, and no markers are added for that
                    // category.
                    @Override
                    public void onFailure(Call<FoursquareResponse> call, Throwable t) {
                        Log.e("Check", t.getMessage());
                    }

                    // Sets the streets style and, once it has loaded, passes the same map to the
                    // onMapReady below.
                    void applyStyle(MapboxMap mapHolder) {
                        mapHolder.setStyle("mapbox://styles/mapbox/streets-v11", new Style.OnStyleLoaded() {
                            public final MapboxMap targetMap;

                            {
                                this.targetMap = mapHolder;
                            }

                            @Override
                            public final void onStyleLoaded(Style style) {
                                onMapReady(this.targetMap, style);
                            }
                        });
                    }

                    // Stores the map, hides the logo and attribution, and adds an untitled marker
                    // at the user's position, which getInfoWindowView labels "Current Location".
                    public void onMapReady(MapboxMap mapHolder, Style style) {
                        mapboxMap = mapHolder;
                        mapHolder.getUiSettings().setLogoEnabled(false);
                        mapHolder.getUiSettings().setAttributionEnabled(false);
                        mapboxMap.addMarker(new MarkerOptions()
                                .position(new LatLng(ShareLocationActivity.this.latitude, ShareLocationActivity.this.longitude)));
                    }

                });
    }

    /**
     * Turns a route duration in seconds into text, cutting each part down to whole units. 3725
     * gives 1 hr, (3725 % 3600) / 60 = 2 min and 3725 % 60 = 5 sec, so "1 hr 2 min 5 sec". 3605
     * has zero minutes and gives "1 hr 5 sec". 125.7 gives "2 min 5 sec". Zero or a negative value
     * gives "no".
     */
    private String formatDuration(Double duration) {
        if (duration <= 0) {
            return "no";
        }

        int hours = (int) (duration / 3600);
        int minutes = (int) ((duration % 3600) / 60);
        int seconds = (int) (duration % 60);

        // Under an hour the hours part is left out, but minutes stay even when 0: 45 gives "0 min
        // 45 sec".
        if (hours == 0) {
            return minutes + " min " + seconds + " sec";
        }
        if (minutes == 0) {
            return hours + " hr " + seconds + " sec";
        } else {
            return hours + " hr " + minutes + " min " + seconds + " sec";
        }
    }


    /**
     * Callback of loadMapStyle: makes this map the one that addMarker, moveCamera and the buttons
     * use, and hides the Mapbox logo and attribution.
     */
    public void onStyleLoaded(MapboxMap mapHolder, Style style) {
        mapboxMap = mapHolder;
        mapHolder.getUiSettings().setLogoEnabled(false);
        mapHolder.getUiSettings().setAttributionEnabled(false);
    }

    @SuppressLint("MissingPermission")
    public void onLastLocation(Task task) {
        // The last known location may be null, for example right after the location service
        // starts, or the task may have failed. Then live updates are requested instead.
        Location location = task.isSuccessful() ? (Location) task.getResult() : null;
        if (location != null) {
            this.latitude = location.getLatitude();
            this.longitude = location.getLongitude();
            binding.tvLatitude.setText("" + this.latitude);
            binding.tvLongitude.setText("" + this.longitude);

        } else {
            // Updates fill the fields later. The address lookup and searches below still run now
            // with the old values, and searchNearby skips them while the fields are still 0,0. An
            // earlier request still waiting for its fix is replaced, and onDestroy removes this one.
            if (locationCallback != null) {
                fusedLocationClient.removeLocationUpdates(locationCallback);
            }
            fusedLocationClient.requestLocationUpdates(new LocationRequest()
                            .setInterval(1000)
                            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                            .setFastestInterval(1000)
                            .setNumUpdates(1),
                    locationCallback = new LocationCallback() {
                        @Override
                        public void onLocationResult(LocationResult locationResult) {
                            Location location = locationResult.getLastLocation();
                            latitude = location.getLatitude();
                            longitude = location.getLongitude();
                            binding.tvLatitude.setText("" + latitude);
                            binding.tvLongitude.setText("" + longitude);
                        }
                    }, Looper.myLooper());
        }
        // The address is looked up from the fields as they are now, which are still 0,0 on a first
        // run with no last fix.
        binding.tvAddress.setText("" + CoordinateFormatter.getAddress(
                getApplicationContext(),
                latitude,
                longitude));
        // Eleven separate searches, one per category, all from the same position. Their replies
        // and directions calls run concurrently and all add to the same map and to nearbyPlaces.
        searchNearby(VenueCategoryIds.FOOD, latitude, longitude);
        searchNearby(VenueCategoryIds.TRAVEL_TRANSPORT, latitude, longitude);
        searchNearby(VenueCategoryIds.SHOP_SERVICE, latitude, longitude);
        searchNearby(VenueCategoryIds.ARTS_ENTERTAINMENT, latitude, longitude);
        searchNearby(VenueCategoryIds.OUTDOORS_RECREATION, latitude, longitude);
        searchNearby(VenueCategoryIds.NIGHTLIFE_SPOT, latitude, longitude);
        searchNearby(VenueCategoryIds.COLLEGE_UNIVERSITY, latitude, longitude);
        searchNearby(VenueCategoryIds.RESIDENCE, latitude, longitude);
        searchNearby(VenueCategoryIds.PROFESSIONAL_OTHER, latitude, longitude);
        searchNearby(VenueCategoryIds.EVENT, latitude, longitude);
        searchNearby(VenueCategoryIds.HOSPITAL, latitude, longitude);

    }


    /**
     * Callback of loadRouteStyle from onCreate. It does the same as onStyleLoaded, so mapboxMap
     * gets a value before any location arrives.
     */
    public void onRouteStyleLoaded(MapboxMap mapboxmap, Style mapStyle) {
        mapboxMap = mapboxmap;
        mapboxmap.getUiSettings().setLogoEnabled(false);
        mapboxmap.getUiSettings().setAttributionEnabled(false);
    }


    /**
     * The receiver is registered only on API 24 and later; on older versions it stays
     * unregistered.
     */
    public void registerConnectivityReceiver() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    /**
     * Animates over 5000 ms to the stored position at zoom 14, bearing 180 and tilt 10.
     * Exceptions, such as one thrown while mapboxMap is still null, are caught and printed.
     */
    public void moveCamera() {
        try {
            mapboxMap.animateCamera(com.mapbox.mapboxsdk.camera.CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                    .target(new LatLng(latitude, longitude))
                    .zoom(14d)
                    .bearing(180)
                    .tilt(10)
                    .build()), 5000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from onDestroy. unregisterReceiver throws IllegalArgumentException for a receiver
     * that was never registered, as happens below API 24, and that exception is caught here.
     */
    public void unregisterConnectivityReceiver() {
        try {
            unregisterReceiver(connectivityReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }


    /**
     * Handles the four buttons wired in onCreate; back has its own listener. Navigate and
     * direction hand the stored position and the map to MapNavigationHelper, current location
     * fetches again, and share builds a text message.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnNavigate:
                try {
                    MapNavigationHelper.navigateTo(latitude, longitude, mapboxMap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btnCurrentLocation:
                fetchLastLocation();
                break;
            case R.id.btnShare:
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Live Location");
                    // Names are joined one per line, each followed by a newline; with an empty
                    // list this stays empty and the count reads 0.
                    String nearByPlacesNames = "";
                    for (int i = 0; i < nearbyPlaces.size(); i++) {
                        nearByPlacesNames = nearByPlacesNames + nearbyPlaces.get(i) + "\n";
                    }

                    // With two places the text reads "Latitude: 12.5", "Longitude: 77.25", the
                    // address line, "Near-By Places are: 2", then the header and the two names,
                    // one per line.
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "Latitude: " + latitude
                            + "\nLongitude: " + longitude
                            + "\nAddress: " + CoordinateFormatter.getAddress(
                            getApplicationContext(),
                            latitude,
                            longitude)
                            + "\nNear-By Places are: " + nearbyPlaces.size()
                            + "\nNear-By Places: \n" + nearByPlacesNames);
                    startActivity(Intent.createChooser(shareIntent, "Share Live Location..."));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btnDirection:
                try {
                    MapNavigationHelper.openInMaps(latitude, longitude, mapboxMap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Mapbox.getInstance must run before the layout holding the map view is inflated, and
     * nearbyPlaces and fusedLocationClient must exist before initLocation, which can lead to
     * searches and markers.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Mapbox.getInstance(this, getString(R.string.mapbox_access_token));
        binding = ActivityShareLocationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // First of the style loads, so the map is assigned before any location work.
        binding.mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public final void onMapReady(MapboxMap mapboxmap) {
                loadRouteStyle(mapboxmap);

            }
        });

        nearbyPlaces = new ArrayList<>();
        connectivityReceiver = new ConnectivityReceiver();
        registerConnectivityReceiver();
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        initLocation();
        venues = new ArrayList<>();

        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        binding.btnNavigate.setOnClickListener(this);
        binding.btnDirection.setOnClickListener(this);
        binding.btnCurrentLocation.setOnClickListener(this);
        binding.btnShare.setOnClickListener(this);
        setupViews();
    }

    /**
     * Releases what onCreate and onLastLocation set up: the connectivity receiver, any pending
     * single location request, and the map view.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterConnectivityReceiver();
        if (locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
        binding.mapView.onDestroy();
    }

    /**
     * Like the other lifecycle overrides below, this forwards the event to the MapView, which
     * needs each one passed on.
     */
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
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 123 is the code used by requestLocationPermission, and only the first result, for fine
        // location, is checked. A denial leaves the screen with no position and no searches.
        if (requestCode == 123 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            fetchLastLocation();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Immersive mode applies unless the AppConfig flag FullScreenOnOff is false; the flag
        // defaults to on.
        if (AppConfig.getInstance().getBoolean("FullScreenOnOff", true)) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        new NativeAdHelper().showMiniAd(this, null);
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
        // The share list starts empty on every start, so names of markers added before this start
        // are no longer counted or shared.
        nearbyPlaces = new ArrayList<>();
    }

    @Override
    public void onStop() {
        super.onStop();
        binding.mapView.onStop();

    }

    /**
     * Builds the popup from the title "name:distance:travelTime". The distance is parsed as an
     * integer and divided by 1000 in integer division: "1850" shows "1 km" and "750" shows "0 km".
     * A title that does not yield three parts with a numeric second part lands in the catch, which
     * shows "Current Location" alone.
     */
    @SuppressLint({"WrongConstant"})
    public View getInfoWindowView(Marker marker) {

        View view = getLayoutInflater().inflate(R.layout.info_window, null);
        // The popup gets a fixed size of 200 by 180 pixels.
        view.setLayoutParams(new ViewGroup.LayoutParams(200, 180));
        TextView name = view.findViewById(R.id.name);
        TextView distance = view.findViewById(R.id.distance);
        TextView addressDetails = view.findViewById(R.id.addressDetails);
        try {
            String[] infoArray = marker.getTitle().split(":");
            String venueName = infoArray[0];
            String venueDistance = infoArray[1];
            String venueTravelTime = infoArray[2];
            name.setText(venueName);
            distance.setText(Integer.parseInt(venueDistance) / 1000 + " km");
            addressDetails.setText("" + venueTravelTime);
        } catch (Exception e) {
            name.setText("Current Location");
            distance.setVisibility(View.GONE);
            addressDetails.setVisibility(View.GONE);
        }
        return view;
    }

    private void setupViews() {

    }

    /**
     * Only ACCESS_FINE_LOCATION is checked, so a grant of coarse location alone counts as not
     * granted.
     */
    public boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Used by fetchLastLocation. The callback keeps the map in a field so that onStyleLoaded
     * receives the same instance that set the style.
     */
    public void loadMapStyle(MapboxMap mapboxmap) {
        mapboxmap.setStyle("mapbox://styles/mapbox/streets-v11", new Style.OnStyleLoaded() {
            public final MapboxMap targetMap;

            {
                this.targetMap = mapboxmap;
            }

            @Override
            public final void onStyleLoaded(Style style) {
                ShareLocationActivity.this.onStyleLoaded(this.targetMap, style);
            }

        });
    }

    /**
     * The same pattern for the style load started in onCreate, ending in onRouteStyleLoaded.
     */
    public void loadRouteStyle(MapboxMap mapboxmap) {
        mapboxmap.setStyle("mapbox://styles/mapbox/streets-v11", new Style.OnStyleLoaded() {
            public final MapboxMap targetMap;

            {
                this.targetMap = mapboxmap;
            }

            @Override
            public final void onStyleLoaded(Style style) {
                onRouteStyleLoaded(this.targetMap, style);
            }
        });
    }

    /**
     * The code 123 must match the check in onRequestPermissionsResult.
     */
    public void requestLocationPermission() {
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                123);
    }

    /**
     * Both the system back action and btnBack come here. The activity finishes only after the exit
     * ad helper reports the ad dismissed.
     */
    @Override
    public void onBackPressed() {
        ExitAdHelper exitAdHelper = new ExitAdHelper();
        exitAdHelper.show(ShareLocationActivity.this, new ExitAdHelper.BackPressAdCallback() {
            @Override
            public void onAdDismissed() {
                ShareLocationActivity.super.onBackPressed();
            }
        });
    }
}
