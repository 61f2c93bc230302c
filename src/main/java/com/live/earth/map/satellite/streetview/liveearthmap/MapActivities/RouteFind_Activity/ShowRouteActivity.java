/*
 * Shows a route between two typed addresses that arrive in the intent extras yourCurrent and
 * yourRoute. onCreate geocodes both into the origin and destination coordinate fields and finishes
 * with a toast when either pair stays at 0,0. When the style loads, it frames both ends, adds a
 * route source and an icon source, then the line and symbol layers and two bitmap markers, and
 * finally queues a Mapbox Directions request. The first route's duration fills the duration text,
 * and its geometry is written into the route source that the line layer draws.
 */
package com.live.earth.map.satellite.streetview.liveearthmap.MapActivities.RouteFind_Activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.ads.ExitAdHelper;
import com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.ads.NativeAdHelper;
import com.live.earth.map.satellite.streetview.liveearthmap.MapBroadcast.ConnectivityReceiver;
import com.live.earth.map.satellite.streetview.liveearthmap.R;
import com.mapbox.api.directions.v5.MapboxDirections;
import com.mapbox.api.directions.v5.models.DirectionsResponse;
import com.mapbox.api.directions.v5.models.DirectionsRoute;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.Mapbox;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

import logging.LogUtil;

import prefs.AppConfig;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import databinding.ActivityShowRouteBinding;

public class ShowRouteActivity extends AppCompatActivity implements View.OnClickListener {
    private ActivityShowRouteBinding binding;
    private MapboxMap mapboxMap;
    private BroadcastReceiver connectivityReceiver;

    /**
     * The pending Directions call, kept so that onDestroy can cancel it.
     */
    private Call<DirectionsResponse> routeCall;
    /**
     * Built from the geocoded coordinates once the style loads. addRouteSources reads them, so
     * they must be set before it runs.
     */
    private Point originPoint, destinationPoint;
    private MapboxDirections.Builder directionsBuilder;
    /**
     * The first route of the latest response; it is read inside the style callback in fetchRoute.
     */
    private DirectionsRoute route;
    private String destinationAddress, sourceAddress;

    private Marker originMarker;

    private Marker destinationMarker;

    /**
     * Filled by geocodeAddress; a pair left at 0,0 means that address was not found.
     */
    private double destLat, destLng, originLat, originLng;


    /**
     * Renders the drawable at its intrinsic size into an ARGB_8888 bitmap for use as a marker
     * icon. The drawable needs a positive intrinsic width and height, since Bitmap.createBitmap
     * rejects sizes below 1.
     */
    public static Bitmap drawableToBitmap(Context context, int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Takes only the first match. A blank result, a null name (which the geocoder refuses) or an
     * IOException leaves the target coordinates at 0, which onCreate treats as "not found". The
     * flag must be "dest" or "source".
     */
    private void geocodeAddress(String locationName, String flag) {
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        try {
            List<Address> addresses = geocoder.getFromLocationName(locationName, 1);
            if (addresses.size() > 0) {
                Address address = addresses.get(0);

                if (flag.equals("dest")) {
                    this.destLat = address.getLatitude();
                    this.destLng = address.getLongitude();
                } else if (flag.equals("source")) {
                    this.originLat = address.getLatitude();
                    this.originLng = address.getLongitude();
                }

            }
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * The token comes from a string resource, and the base URL comes from AppConfig under
     * DirectionsBaseUrl, falling back to the public Mapbox API host.
     */
    private void fetchRoute(MapboxMap mapboxMap, Point origin, Point destination) {
        directionsBuilder = MapboxDirections.builder();
        directionsBuilder.accessToken(getString(R.string.mapbox_access_token));
        directionsBuilder.baseUrl(AppConfig.getInstance().getString("DirectionsBaseUrl", "https://api.mapbox.com"));
        directionsBuilder.origin(origin);
        directionsBuilder.destination(destination);
        // The call is kept in routeCall so that onDestroy can cancel it.
        routeCall = directionsBuilder.build().cloneCall();
        routeCall.enqueue(new Callback<DirectionsResponse>() {
            @Override
            public void onResponse(Call<DirectionsResponse> call, Response<DirectionsResponse> response) {
                // A null body and an empty routes list both stop here with only a log line, so the
                // duration text and the route line stay unchanged.
                if (response.body() == null) {
                    LogUtil.log("No routes found, make sure you set the right user and access token.");
                    return;
                } else if (response.body().routes().size() < 1) {
                    LogUtil.log("No routes found");
                    return;
                }

                // Only the first route is used, even if the response holds alternatives.
                route = response.body().routes().get(0);

                // formatDuration returns "no" for a zero or negative duration, and then the
                // duration text is left as it was.
                String duration = formatDuration(route.duration());
                if (!duration.equals("no")) {
                    binding.durationText.setText(duration);
                }

                if (mapboxMap != null) {
                    // getStyle runs the callback once a style is loaded, so the source is looked
                    // up only on a ready style.
                    mapboxMap.getStyle(new Style.OnStyleLoaded() {
                        @Override
                        public void onStyleLoaded(@NonNull Style style) {
                            GeoJsonSource geoJsonSource = (GeoJsonSource) style.getSource("route-source-id");
                            if (geoJsonSource != null) {
                                // The geometry is an encoded polyline decoded at precision 6; the
                                // line layer bound to route-source-id then draws it.
                                geoJsonSource.setGeoJson(LineString.fromPolyline(route.geometry(), 6));
                            }
                        }
                    });
                }
            }

            @SuppressLint("WrongConstant")
            @Override
            public void onFailure(Call<DirectionsResponse> call, Throwable throwable) {
                // A call cancelled in onDestroy also lands here, and the isCanceled check keeps it
                // from showing an error toast.
                if (!call.isCanceled()) Toast.makeText(ShowRouteActivity.this, "Error... ", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Must run after addRouteSources, because both layers name their sources by id. It also places
     * the two bitmap markers at the geocoded ends through mapboxMap, which onCreate sets before
     * calling this.
     */
    @SuppressLint("WrongConstant")
    private void addRouteLayers(@NonNull Style style) {
        // Add the LineLayer to the map. This layer will display the directions route.
        LineLayer routeLayer = new LineLayer("route-layer-id", "route-source-id");

        destinationMarker = mapboxMap.addMarker(new MarkerOptions()
                .icon(IconFactory.getInstance(this).fromBitmap(drawableToBitmap(getApplicationContext(), R.drawable.ic_marker_destination)))
                .position(new LatLng(destLat, destLng)));

        originMarker = mapboxMap.addMarker(new MarkerOptions()
                .icon(IconFactory.getInstance(this).fromBitmap(drawableToBitmap(getApplicationContext(), R.drawable.ic_marker_source)))
                .position(new LatLng(originLat, originLng)));

        // Style and add the route line layer
        routeLayer.setProperties(
                PropertyFactory.lineCap("round"),
                PropertyFactory.lineJoin("round"),
                PropertyFactory.lineWidth(5f),
                PropertyFactory.lineColor(Color.parseColor("#009688")));
        style.addLayer(routeLayer);

        // Add the red marker icon SymbolLayer to the map
        style.addLayer(new SymbolLayer("icon-layer-id", "icon-source-id").withProperties(
                PropertyFactory.iconImage("red-pin-icon-id"),
                PropertyFactory.iconIgnorePlacement(Boolean.TRUE),
                PropertyFactory.iconAllowOverlap(Boolean.TRUE),
                PropertyFactory.iconOffset(new Float[] {0f, -9f})));
    }

    /**
     * route-source-id starts empty and is filled later by fetchRoute. icon-source-id holds one
     * point feature each for the origin and the destination, in longitude then latitude order.
     */
    private void addRouteSources(@NonNull Style style) {
        style.addSource(new GeoJsonSource("route-source-id"));
        style.addSource(new GeoJsonSource("icon-source-id", FeatureCollection.fromFeatures(
                new Feature[]{
// Add both source and destination points for location marker icons
                        Feature.fromGeometry(Point.fromLngLat(originPoint.longitude(), originPoint.latitude())),
                        Feature.fromGeometry(Point.fromLngLat(destinationPoint.longitude(), destinationPoint.latitude()))})));
    }

    /**
     * Splits seconds into hours, minutes and seconds. For example, 3725.0 gives 3725 % 60 = 5
     * seconds, (3725 % 3600) / 60 = 2 minutes and 3725 / 3600 = 1 hour, so the text is "1 hr 2 min
     * 5 sec".
     */
    private String formatDuration(Double duration) {
        if (duration <= 0.0) {
            return "no";
        }
        int secsTotal = (int) (duration % 60);
        int minutesTotal = (int) (duration % 3600 / 60);
        int hoursTotal = (int) (duration / 3600);
        return hoursTotal + " " + "hr" + " " + minutesTotal + " " + "min" + " " +
                secsTotal + " " + "sec";
    }

    /**
     * Stores the map and hides the logo and attribution. It runs from setMapStyle, the first of
     * the two map-ready callbacks in onCreate.
     */
    public void setupMap(MapboxMap mapboxMapHolder, Style style) {
        this.mapboxMap = mapboxMapHolder;
        // Switch off map UI settings
        mapboxMapHolder.getUiSettings().setLogoEnabled(false);
        mapboxMapHolder.getUiSettings().setAttributionEnabled(false);

    }

    public void registerConnectivityReceiver() {
        // Registration happens only on API 24 and above; unregisterConnectivityReceiver catches
        // the exception that follows on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            this.registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public void unregisterConnectivityReceiver() {
        try {
            this.unregisterReceiver(connectivityReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                onBackPressed();
                break;
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initialised before inflation, because the MapView in the layout needs the Mapbox
        // instance.
        Mapbox.getInstance(this, getString(R.string.mapbox_access_token));
        binding = ActivityShowRouteBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        connectivityReceiver = new ConnectivityReceiver();
        registerConnectivityReceiver();

        //Intent
        Bundle extras = getIntent().getExtras();
        // With no extras, both addresses stay null, nothing is geocoded, and the destination check
        // below closes the screen.
        if (extras != null) {
            destinationAddress = extras.getString("yourRoute");
            sourceAddress = extras.getString("yourCurrent");
        }

        binding.mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(@NonNull MapboxMap mapboxMapHolder) {
                setMapStyle(mapboxMapHolder);
            }
        });

        // When either extra is present, both are geocoded; a missing one stays at 0,0.
        if (this.destinationAddress != null || this.sourceAddress != null) {
            geocodeAddress(this.destinationAddress, "dest");
            geocodeAddress(this.sourceAddress, "source");
        }

        // The destination is checked first, so when both lookups failed, only the destination
        // error is shown.
        if (destLat == 0 && destLng == 0) {
            Toast.makeText(ShowRouteActivity.this, "Error... Enter correct destination...", Toast.LENGTH_SHORT).show();
            // finish() does not return early: the rest of onCreate still runs, and the activity
            // closes afterwards.
            finish();
        } else if (originLat == 0 && originLng == 0) {
            Toast.makeText(ShowRouteActivity.this, "Error... Enter correct source location...", Toast.LENGTH_SHORT).show();
            finish();
        }

        // The route work waits for this style load. The steps run in this order because each one
        // depends on state set by the steps before it.
        binding.mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(@NonNull MapboxMap mapboxMapHolder) {
                mapboxMapHolder.setStyle("mapbox://styles/mapbox/streets-v11", new Style.OnStyleLoaded() {
                    @Override
                    public void onStyleLoaded(@NonNull Style style) {
                        mapboxMap = mapboxMapHolder;
                        // Frames both ends using the geocoded fields, before the route itself
                        // arrives.
                        zoomToRoute(mapboxMap);

                        // Point.fromLngLat takes longitude first, unlike LatLng.
                        originPoint = Point.fromLngLat(originLng, originLat);
                        destinationPoint = Point.fromLngLat(destLng, destLat);

                        addRouteSources(style);
                        addRouteLayers(style);

                        // The network request starts last, so route-source-id already exists when
                        // the response tries to fill it.
                        fetchRoute(mapboxMap, originPoint, destinationPoint);

                    }
                });
            }
        });

        binding.backButton.setOnClickListener(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterConnectivityReceiver();
        // Leaving before the route arrives cancels its request.
        if (routeCall != null) {
            // Cancelling makes Retrofit call onFailure with a cancelled call, which shows no
            // toast.
            routeCall.cancel();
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
    protected void onResume() {
        super.onResume();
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
    }

    /**
     * Fits both ends inside 50 pixels of padding over 4000 ms. Any exception from building the
     * bounds or animating is swallowed, and the camera stays where it was.
     */
    public void zoomToRoute(MapboxMap mapboxMap) {
        try {
            final LatLngBounds latLngBounds = new LatLngBounds.Builder()
                    .include(new LatLng(originLat, originLng))
                    .include(new LatLng(destLat, destLng))
                    .build();
            mapboxMap.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 50), 4000);
        } catch (Exception e) {

        }
    }

    /**
     * Loads the streets style and then hands the map to setupMap.
     */
    public void setMapStyle(MapboxMap mapHolder) {
        mapHolder.setStyle("mapbox://styles/mapbox/streets-v11", new Style.OnStyleLoaded() {
            @Override
            public void onStyleLoaded(@NonNull Style style) {
                setupMap(mapHolder, style);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Leaving happens only when the exit ad helper calls onAdDismissed.
        ExitAdHelper exitAdHelper = new ExitAdHelper();
        exitAdHelper.show(ShowRouteActivity.this, new ExitAdHelper.BackPressAdCallback() {
            @Override
            public void onAdDismissed() {
                ShowRouteActivity.super.onBackPressed();
            }
        });
    }
}
