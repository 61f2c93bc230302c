/*
 * Shows two places on a Mapbox map with the straight-line distance between them in meters and a
 * red line joining them. onCreate geocodes the source and destination addresses from the intent
 * extras and closes the activity if either is still at 0,0. Once the style loads, both markers are
 * placed, the distance and coordinates are shown, and the camera moves to the source. After that,
 * map taps alternate between moving the source and the destination, and marker taps offer to
 * delete a marker. Each time the camera stops, onCameraIdle redraws the line from the stored
 * coordinates.
 */
package com.live.earth.map.satellite.streetview.liveearthmap.MapActivities.Distance_Find;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.live.earth.map.satellite.streetview.liveearthmap.R;
import com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.ads.ExitAdHelper;
import com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.ads.NativeAdHelper;
import com.live.earth.map.satellite.streetview.liveearthmap.MapBroadcast.ConnectivityReceiver;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.Mapbox;
import com.mapbox.mapboxsdk.annotations.Icon;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

import java.io.IOException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.ui.MapInfoBinding;

import ads.AdHelper;

import prefs.AppConfig;

import com.mapbox.turf.TurfConstants;
import com.mapbox.turf.TurfMeasurement;

public class DistanceShowActivity extends AppCompatActivity implements MapboxMap.OnCameraIdleListener {

    /**
     * The line layer renders this GeoJSON source, and drawRouteLine finds the source again by this
     * ID, so the two IDs must stay paired.
     */
    private static final String DISTANCE_SOURCE_ID = "DISTANCE_SOURCE_ID";
    private static final String DISTANCE_LINE_LAYER_ID = "DISTANCE_LINE_LAYER_ID";
    // Immersive sticky mode with the navigation bar hidden
    private static final int FULLSCREEN_FLAGS = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

    /**
     * Assigned inside the map-ready callbacks; moveCamera and drawRoute dereference it, so they
     * may only run after the map is ready.
     */
    private MapboxMap mapboxMap;
    /**
     * Rebuilt on every drawRouteLine call and holds exactly the two end points of the drawn line.
     */
    private List<Point> routePoints;
    private MapInfoBinding binding;
    /**
     * Starts at 0, is filled by geocodeAddress, and is overwritten when the user taps the map; a
     * pair still at 0,0 in onCreate counts as an unresolved address.
     */
    private double sourceLatitude;
    private double sourceLongitude;
    private double destinationLatitude;
    private double destinationLongitude;
    /**
     * Null after the marker is deleted through its dialog; onCameraIdle only draws a real line
     * when both markers are non-null.
     */
    private Marker sourceMarker;
    private Marker destinationMarker;
    private String destinationAddress;
    private String sourceAddress;
    private FusedLocationProviderClient fusedLocationClient;
    private BroadcastReceiver connectivityReceiver;
    private AdHelper adHelper;
    /**
     * Picks which marker the next map tap places: false places the source, true places the
     * destination. Each tap flips it, and deleting a marker sets it so that marker is placed next.
     */
    private boolean pickingDestination = false;


    /**
     * Renders the drawable at its intrinsic size into an ARGB_8888 bitmap for use as a marker
     * icon; a drawable with no intrinsic size reports -1, which makes createBitmap throw.
     */
    public static Bitmap drawableToBitmap(Context context, int drawableRes) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Resolves a free-text address to the first geocoder match and stores it as the destination
     * when type is "dest", or as the source when it is "source". Any other type, an empty result,
     * a missing (null) address, which the geocoder refuses, or an IOException leaves the stored
     * coordinates unchanged.
     */
    private void geocodeAddress(String address, String type) {
        try {
            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            // Asks for at most one match, so the first result is the geocoder's best candidate.
            List<Address> addresses = geocoder.getFromLocationName(address, 1);
            if (addresses.size() > 0) {
                if (type.equals("dest")) {
                    destinationLatitude = addresses.get(0).getLatitude();
                    destinationLongitude = addresses.get(0).getLongitude();
                } else if (type.equals("source")) {
                    sourceLatitude = addresses.get(0).getLatitude();
                    sourceLongitude = addresses.get(0).getLongitude();
                }
            }
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * The receiver is registered only on API 24 and above, so on older devices it stays
     * unregistered.
     */
    public void registerConnectivityReceiver() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    /**
     * Unregistering a receiver that was never registered, as happens below API 24, throws
     * IllegalArgumentException, which is caught here.
     */
    public void unregisterConnectivityReceiver() {
        try {
            unregisterReceiver(connectivityReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCameraIdle() {
        // Passes destination first and source second; drawRoute reorders these to longitude,
        // latitude for drawRouteLine.
        if (sourceMarker != null && destinationMarker != null) {
            drawRoute(destinationLatitude, destinationLongitude, sourceLatitude, sourceLongitude);
        } else {
            // With either marker missing, the line is collapsed to two identical points at
            // latitude 0, longitude 0.
            drawRoute(0, 0, 0, 0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Mapbox access token configuration
        Mapbox.getInstance(this, "YOUR_MAPBOX_ACCESS_TOKEN");

        // This contains the MapView in XML and needs to be called after the access token is configured.
        binding = MapInfoBinding.inflate(getLayoutInflater());

        // Inflate the layout
        setContentView(binding.getRoot());

        // Extras carry the destination under "yourRoute" and the source under "yourCurrent";
        // either may be absent.
        Bundle extras = getIntent().getExtras();

        binding.logoImage.setOnClickListener(v -> onBackPressed());
        // This map-ready callback and the one registered below both receive the map; this one
        // applies the plain streets style and hides the logo and attribution.
        binding.mapView.getMapAsync(this::onMapReady);
        if (extras != null) {
            destinationAddress = extras.getString("yourRoute");
            sourceAddress = extras.getString("yourCurrent");
        }

        // Both lookups run if either extra is present, so one missing address still goes through
        // geocodeAddress, which leaves it unresolved.
        if (destinationAddress != null || sourceAddress != null) {
            geocodeAddress(destinationAddress, "dest");
            geocodeAddress(sourceAddress, "source");
        }
        // A failed lookup leaves the pair at 0,0, which is treated as failure, so a real place at
        // exactly latitude 0, longitude 0 is rejected too; the destination is checked before the
        // source.
        if (destinationLatitude == 0 && destinationLongitude == 0){
            Toast.makeText(this, "Error... Enter correct destination...", Toast.LENGTH_SHORT).show();
            finish();
        }
        else if (sourceLatitude == 0 && sourceLongitude == 0) {
            Toast.makeText(this, "Error... Enter correct source location...", Toast.LENGTH_SHORT).show();
            finish();
        }

        // Listens for the platform connectivity-change broadcast; it is unregistered again in
        // onDestroy.
        connectivityReceiver = new ConnectivityReceiver();
        registerConnectivityReceiver();

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        binding.mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(final MapboxMap mapboxMapHolder) {
                // Stored so that moveCamera, drawRoute and the click handlers can reach the map.
                mapboxMap = mapboxMapHolder;
                mapboxMapHolder.setOnMarkerClickListener(new MapboxMap.OnMarkerClickListener() {
                    @SuppressLint("ResourceType")
                    @Override
                    public boolean onMarkerClick(Marker marker) {
                        // Markers are matched by reference against the two stored markers, so any
                        // other marker falls through to the final return.
                        if (marker == destinationMarker) {
                            // Handle destination marker click event
                            new AlertDialog.Builder(DistanceShowActivity.this)
                                    .setTitle("Delete Destination marker")
                                    .setMessage("Are you sure you want to delete the marker and add new marker?")
                                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Clears the destination coordinate labels and the
                                            // distance, collapses the line, and sets the flag so
                                            // the next map tap places a new destination.
                                            destinationMarker.remove();
                                            destinationMarker = null;
                                            drawRoute(0, 0, 0, 0);
                                            binding.priceText.setText("");
                                            binding.nameText.setText("");
                                            binding.valueText9.setText("");
                                            pickingDestination = true;
                                        }
                                    })
                                    .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss(); // Dismiss the dialog when "No" is clicked
                                        }
                                    })
                                    .setIcon(android.R.drawable.ic_dialog_alert)
                                    .show();
                            // Returning false leaves the map's default marker-click handling in
                            // place while the dialog is shown.
                            return false;
                        } else if (marker == sourceMarker) {
                            new AlertDialog.Builder(DistanceShowActivity.this)
                                    .setTitle("Delete Source marker")
                                    .setMessage("Are you sure you want to delete current location marker and add new marker?")
                                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Mirrors the destination case: clears the source
                                            // labels and the distance, and resets the flag so the
                                            // next tap places a new source.
                                            sourceMarker.remove();
                                            drawRoute(0, 0, 0, 0);
                                            sourceMarker = null;
                                            binding.valueText2.setText("");
                                            binding.valueText1.setText("");
                                            binding.valueText9.setText("");
                                            pickingDestination = false;
                                        }
                                    })
                                    .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss(); // Dismiss the dialog when "No" is clicked
                                        }
                                    })
                                    .setIcon(android.R.drawable.ic_dialog_alert)
                                    .show();
                            return false;
                        }
                        return false; // Return false to allow default behavior
                    }
                });

                // Each tap either moves the source or the destination, depending on
                // pickingDestination, then recomputes the distance and refreshes all four
                // coordinate labels.
                mapboxMapHolder.addOnMapClickListener(new MapboxMap.OnMapClickListener() {
                    @Override
                    public boolean onMapClick(LatLng point) {
                        IconFactory iconFactory = IconFactory.getInstance(DistanceShowActivity.this);

                        // The old marker is removed first so only one source marker exists at a
                        // time.
                        if (!pickingDestination) {
                            if (sourceMarker != null) {
                                sourceMarker.remove();
                            }
                            Bitmap sourceMarkerBitmap = drawableToBitmap(getApplicationContext(), R.drawable.youarehere_marker);

                            Icon sourceMarkerIcon = iconFactory.fromBitmap(sourceMarkerBitmap);

                            // The tapped point becomes the new source, while the destination keeps
                            // its stored coordinates, even if its marker was deleted.
                            sourceLatitude = point.getLatitude();
                            sourceLongitude = point.getLongitude();

                            sourceMarker = mapboxMap.addMarker(new MarkerOptions()
                                    .icon(sourceMarkerIcon)
                                    .position(new LatLng(point.getLatitude(), point.getLongitude())));

                            // Point.fromLngLat takes longitude first, the reverse of LatLng's
                            // order.
                            Point source = Point.fromLngLat(sourceLongitude, sourceLatitude);
                            Point destination = Point.fromLngLat(destinationLongitude, destinationLatitude);

                            // Calculate distance
                            double distance = TurfMeasurement.distance(source, destination, TurfConstants.UNIT_METERS);

                            // Update UI with the calculated distance
                            binding.valueText9.setText(String.format("%s meters", NumberFormat.getNumberInstance(Locale.US).format(distance)));

                            // Labels valueText1 and valueText2 show the source latitude and
                            // longitude, and nameText and priceText show the destination's.
                            binding.valueText1.setText(source.latitude()+"");
                            binding.valueText2.setText(source.longitude()+"");

                            binding.nameText.setText(destination.latitude()+"");
                            binding.priceText.setText(destination.longitude()+"");

                            // The camera centers on the source even after a destination tap,
                            // keeping the view anchored on the starting point.
                            moveCamera(sourceLatitude, sourceLongitude);

                            // The next tap will place the destination.
                            pickingDestination = true;

                        } else {
                            // As with the source, only one destination marker is kept.
                            if (destinationMarker != null) {
                                destinationMarker.remove();
                            }
                            Bitmap destinationMarkerBitmap = drawableToBitmap(getApplicationContext(), R.drawable.end_tracking_marker);

                            Icon destinationMarkerIcon = iconFactory.fromBitmap(destinationMarkerBitmap);

                            destinationMarker = mapboxMap.addMarker(new MarkerOptions()
                                    .icon(destinationMarkerIcon)
                                    .position(new LatLng(point.getLatitude(), point.getLongitude())));

                            destinationLatitude = point.getLatitude();
                            destinationLongitude = point.getLongitude();

                            // Registering the idle listener here lets the line be redrawn once the
                            // camera animation below settles.
                            mapboxMapHolder.addOnCameraIdleListener(DistanceShowActivity.this);
                            Point source = Point.fromLngLat(sourceLongitude, sourceLatitude);
                            Point destination = Point.fromLngLat(destinationLongitude, destinationLatitude);

                            // Calculate distance
                            double distance = TurfMeasurement.distance(source, destination, TurfConstants.UNIT_METERS);

                            // Update UI with the calculated distance
                            binding.valueText9.setText(String.format("%s meters", NumberFormat.getNumberInstance(Locale.US).format(distance)));

                            binding.valueText1.setText(source.latitude()+"");
                            binding.valueText2.setText(source.longitude()+"");

                            binding.nameText.setText(destination.latitude()+"");
                            binding.priceText.setText(destination.longitude()+"");

                            moveCamera(sourceLatitude, sourceLongitude);

                            // Hands the next tap back to source placement, completing one
                            // source-then-destination cycle.
                            pickingDestination = false;

                        }
                        // Return false to allow other default or custom click behavior
                        return false;
                    }
                });

                // Builds the streets style with an empty GeoJSON source and a red line layer 2
                // pixels wide with round joins; drawRouteLine later fills that source with
                // geometry.
                mapboxMapHolder.setStyle(new Style.Builder()
                                .fromUri("mapbox://styles/mapbox/streets-v11")
                                .withSource(new GeoJsonSource(DISTANCE_SOURCE_ID))
                                .withLayer(new LineLayer(DISTANCE_LINE_LAYER_ID, DISTANCE_SOURCE_ID)
                                        .withProperties(PropertyFactory.lineColor(Color.RED),
                                                PropertyFactory.lineWidth(2f),
                                                PropertyFactory.lineJoin("round")))
                        ,
                        new Style.OnStyleLoaded() {
                            @Override
                            public void onStyleLoaded(Style style) {

                                // Runs once the style is ready, and places both markers at the
                                // geocoded coordinates from onCreate.
                                IconFactory iconFactory = IconFactory.getInstance(DistanceShowActivity.this);

                                Bitmap destinationMarkerBitmap = drawableToBitmap(getApplicationContext(), R.drawable.end_tracking_marker);

                                Icon destinationMarkerIcon = iconFactory.fromBitmap(destinationMarkerBitmap);

                                // Add the destination marker to the map
                                mapboxMapHolder.addOnCameraIdleListener(DistanceShowActivity.this);

                                // The destination marker is placed first, at the coordinates
                                // resolved from the "yourRoute" extra.
                                destinationMarker = mapboxMap.addMarker(new MarkerOptions()
                                        .icon(destinationMarkerIcon)
                                        .position(new LatLng(destinationLatitude, destinationLongitude)));

                                Bitmap sourceMarkerBitmap = drawableToBitmap(getApplicationContext(), R.drawable.youarehere_marker);

                                Icon sourceMarkerIcon = iconFactory.fromBitmap(sourceMarkerBitmap);

                                sourceMarker = mapboxMap.addMarker(new MarkerOptions()
                                        .position(new LatLng(sourceLatitude, sourceLongitude)).icon(sourceMarkerIcon));

                                // Turf measures the great-circle distance in meters. For example,
                                // 1234.5678 is shown as "1,234.568 meters", because the US number
                                // format groups thousands with commas and keeps at most three
                                // decimals.
                                Point source = Point.fromLngLat(sourceLongitude, sourceLatitude);
                                Point destination = Point.fromLngLat(destinationLongitude, destinationLatitude);

                                // Calculate distance
                                double distance = TurfMeasurement.distance(source, destination, TurfConstants.UNIT_METERS);

                                // Update UI with the calculated distance
                                binding.valueText9.setText(String.format("%s meters", NumberFormat.getNumberInstance(Locale.US).format(distance)));

                                binding.valueText1.setText(source.latitude()+"");
                                binding.valueText2.setText(source.longitude()+"");

                                binding.nameText.setText(destination.latitude()+"");
                                binding.priceText.setText(destination.longitude()+"");

                                // The animated move ends with the camera idle, which fires
                                // onCameraIdle and draws the first line between the two markers.
                                moveCamera(sourceLatitude, sourceLongitude);

                            }
                        });
            }
        });

        // Call the placeholder setup method
        setupPlaceholder();
    }

    @SuppressLint("WrongConstant")
    private void setupPlaceholder() {
    }

    // Method to move the camera to the specified latitude and longitude
    @SuppressLint("RestrictedApi")
    private void moveCamera(double lat, double lng) {
        // Animates over 3000 ms to zoom 8, tilted 30 degrees and with bearing 180, so the view
        // faces south.
        mapboxMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(new LatLng(lat, lng))
                .zoom(8d)
                .bearing(180.0)
                .tilt(30.0)
                .build()), 3000);
    }

    /**
     * Takes latitude-then-longitude pairs and reorders them for drawRouteLine; the style is
     * fetched through a callback, so the drawing happens only once a style is loaded.
     */
    private void drawRoute(double lat1, double lon1, double lat2, double lon2) {
        mapboxMap.getStyle(new Style.OnStyleLoaded() {
            @Override
            public void onStyleLoaded(Style style) {
                drawRouteLine(lon1, lat1, lon2, lat2, style);
            }
        });
    }

    /**
     * Called from the first getMapAsync in onCreate; it loads the plain streets style and passes
     * the map on to configureMap.
     */
    public void onMapReady(MapboxMap map) {

        map.setStyle("mapbox://styles/mapbox/streets-v11", new Style.OnStyleLoaded() {
            @Override
            public void onStyleLoaded(Style style) {
                configureMap(map, style);
            }
        });

    }

    // Stores the map and adjusts its UI settings
    public void configureMap(MapboxMap map, Style style) {
        // Also assigns the shared map field, so whichever map-ready path runs sets it.
        mapboxMap = map;

        mapboxMap.getUiSettings().setLogoEnabled(false);
        mapboxMap.getUiSettings().setAttributionEnabled(false);
    }

    /**
     * Replaces the source's geometry with a two-point LineString. It takes longitude before
     * latitude, unlike drawRoute.
     */
    public void drawRouteLine(double lon1, double lat1, double lon2, double lat2, Style style) {
        // Look up the route line source in the loaded style
        GeoJsonSource source = (GeoJsonSource) style.getSource(DISTANCE_SOURCE_ID);

        // A style without the distance source returns null here, such as the plain style applied
        // in onMapReady, and then nothing is drawn.
        if (source != null) {
            // Clear existing route points
            routePoints = new ArrayList<>();

            // Create Point objects for the two locations
            Point sourcePoint = Point.fromLngLat(lon1, lat1);
            Point destinationPoint = Point.fromLngLat(lon2, lat2);

            // Add points to the list
            routePoints.add(sourcePoint);
            routePoints.add(destinationPoint);

            // Update the source with the new route geometry
            source.setGeoJson(LineString.fromLngLats(routePoints));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The MapView needs each lifecycle callback forwarded to it, in the same order as the
        // activity's own.
        binding.mapView.onStart();
    }

    @Override
    @SuppressLint("WrongConstant")
    protected void onResume() {
        super.onResume();
        // Full screen defaults to on when the "FullScreenOnOff" setting is absent, and the flags
        // are reapplied on every resume.
        if (AppConfig.getInstance().getBoolean("FullScreenOnOff", true)) {
            getWindow().getDecorView().setSystemUiVisibility(FULLSCREEN_FLAGS);
        }

        // A small native ad is requested each time the activity resumes.
        new NativeAdHelper().showMiniAd(this, null);
        binding.mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.mapView.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        binding.mapView.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the receiver registration made in onCreate; the catch inside covers devices where
        // it never happened.
        unregisterConnectivityReceiver();

        if (adHelper != null) {
            adHelper.destroy();
        }

        // The MapView is destroyed last, after the receiver and ad cleanup.
        binding.mapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        binding.mapView.onLowMemory();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the MapView save its own state into the same bundle.
        binding.mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        // Leaving is deferred to the callback given to ExitAdHelper, which calls the normal back
        // handling to close the activity.
        new ExitAdHelper().show(DistanceShowActivity.this, () -> DistanceShowActivity.super.onBackPressed());
    }
}
