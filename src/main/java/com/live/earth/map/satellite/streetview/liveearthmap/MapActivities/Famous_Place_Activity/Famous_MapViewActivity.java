/*
 * Shows one famous place on a Mapbox map with a marker and, in a horizontal strip, an entry for
 * each place in the same country, with the chosen place first. The place comes from intent extras:
 * "lat" and "lng" set the camera, "place" names the country and "fplace" the chosen place. The map
 * loads only while the GPS provider is on. moveToLocation asks for the map asynchronously,
 * loadMapStyle sets the streets style, and showPlaceOnMap then stores the map, moves the camera
 * and adds the marker. Start, resume, pause, stop, low memory, state saving and destroy are passed
 * on to the MapView, and the buttons use the stored map.
 */
package com.live.earth.map.satellite.streetview.liveearthmap.MapActivities.Famous_Place_Activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.live.earth.map.satellite.streetview.liveearthmap.R;
import com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.ads.ExitAdHelper;
import com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.ads.NativeAdHelper;
import com.live.earth.map.satellite.streetview.liveearthmap.MapBroadcast.ConnectivityReceiver;
import com.mapbox.mapboxsdk.Mapbox;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utils.GpsSettingsHelper;
import utils.MapNavigationHelper;

import app.adapter.DriveFileAdapter;

import prefs.AppConfig;

import model.DriveFile;

import app.ui.FamousMapViewBinding;

public class Famous_MapViewActivity extends AppCompatActivity implements View.OnClickListener {
    private FamousMapViewBinding binding;
    private DriveFileAdapter adapter;
    private BroadcastReceiver connectivityReceiver;
    /**
     * Coordinates stay as the strings from the extras and are parsed with Double.parseDouble at
     * each use; onCreate parses them unguarded, so "lat" and "lng" must be present and numeric.
     */
    private String lat, lng, country, famousPlace;
    private List<DriveFile> places;
    /**
     * Null until showPlaceOnMap first runs, which happens only after a style has loaded.
     */
    private MapboxMap mapboxMap;

    /**
     * The single place marker; kept so a later load can remove it before adding a new one.
     */
    private Marker marker;
    private boolean satelliteMode = false;


    @SuppressLint("WrongConstant")
    private void moveToLocation(double latitude, double longitude) {
        // When GPS is off nothing is loaded and the GPS prompt is shown instead; onRestart calls
        // this again, so the map can load once the user returns with GPS on.
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            binding.mapView.getMapAsync(mapboxMap -> loadMapStyle(latitude, longitude, mapboxMap));
        } else {
            GpsSettingsHelper.promptEnableGps(this);
        }
    }

    /**
     * Draws the drawable at its intrinsic size into a new ARGB_8888 bitmap for use as a marker
     * icon; the drawable needs a positive intrinsic width and height, since createBitmap rejects
     * zero.
     */
    public static Bitmap drawableToBitmap(Context context, int drawableRes) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    private void loadPlaces() {

        try {
            JSONObject root = new JSONObject(readPlacesJson());
            JSONArray rows = root.getJSONArray("Sheet1");

            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                // Only rows of the current country are kept; a row missing a key it reads throws
                // JSONException and ends the loop.
                if (row.getString("Country").equals(country)) {
                    if (row.getString("Famous Places").equals(famousPlace)) {
                        // The chosen place goes to the front with its last flag true, and the
                        // others are appended with false. For rows B, A, C with A chosen: B gives
                        // [B], A gives [A, B], C gives [A, B, C]. The location string joins
                        // latitude and longitude with an underscore, e.g. "48.8_2.3".
                        places.add(0, new DriveFile(row.getString("Drive links"), false, row.getString("Lat") + "_" + row.getString("Long"), true));

                    } else {
                        places.add(new DriveFile(row.getString("Drive links"), false, row.getString("Lat") + "_" + row.getString("Long"), false));
                    }
                }


            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // An empty result leaves the empty adapter from onCreate attached.
        if (places.size() > 0) {
            adapter = new DriveFileAdapter(places, Famous_MapViewActivity.this);
            binding.recyclerView.setAdapter(adapter);
        }
    }

    public String readPlacesJson() {
        String json;
        try {
            InputStream is = getAssets().open("FamousPlaces/places.json");

            // One read into a buffer sized by available(), decoded as UTF-8; null is returned
            // after a printed IOException.
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, StandardCharsets.UTF_8);

        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    public void registerConnectivityReceiver() {
        // Registration happens only on API 24 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public void unregisterConnectivityReceiver() {
        try {
            // Android throws IllegalArgumentException for a receiver that is not registered, as on
            // lower API levels where registration was skipped; it is printed and ignored.
            unregisterReceiver(connectivityReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backButton:
                onBackPressed();
                break;
            case R.id.navigate_button:
                // Parse errors and anything the helper throws are printed and ignored, so a failed
                // action leaves the screen as it is.
                try {
                    MapNavigationHelper.navigateTo(Double.parseDouble(lat), Double.parseDouble(lng), mapboxMap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.open_maps_button:
                try {
                    MapNavigationHelper.openInMaps(Double.parseDouble(lat), Double.parseDouble(lng), mapboxMap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.my_location_button:
                moveToLocation(Double.parseDouble(lat), Double.parseDouble(lng));
                break;
            case R.id.map_style_button:
                // satelliteMode follows which style was last requested. It starts as false because
                // loadMapStyle loads the streets style.
                // mapboxMap is set only after the first style has loaded (never while GPS is off),
                // so a tap before then does nothing.
                if (mapboxMap == null) break;
                if (!satelliteMode) {
                    mapboxMap.setStyle("mapbox://styles/mapbox/satellite-v9");
                    satelliteMode = true;
                } else {
                    mapboxMap.setStyle("mapbox://styles/mapbox/streets-v11");
                    satelliteMode = false;
                }
                break;
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Mapbox instance must exist, with its access token, before the layout holding the
        // MapView is inflated.
        Mapbox.getInstance(this, getString(R.string.mapbox_access_token));
        binding = FamousMapViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backButton.setOnClickListener(this);
        binding.navigateButton.setOnClickListener(this);
        binding.openMapsButton.setOnClickListener(this);
        binding.myLocationButton.setOnClickListener(this);
        binding.mapStyleButton.setOnClickListener(this);

        places = new ArrayList<>();
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(Famous_MapViewActivity.this, LinearLayoutManager.HORIZONTAL, false));
        // Attached empty so the list has an adapter at once; loadPlaces may replace it, which is
        // why the item listener below is set after loading.
        adapter = new DriveFileAdapter(places, Famous_MapViewActivity.this);
        binding.recyclerView.setAdapter(adapter);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            lat = bundle.getString("lat");
            lng = bundle.getString("lng");
            country = bundle.getString("place");
            famousPlace = bundle.getString("fplace");
            binding.famousPlaceText.setText(famousPlace);
            binding.countryText.setText(country);

        }

        connectivityReceiver = new ConnectivityReceiver();
        registerConnectivityReceiver();

        // Starts the map load before the list is filled; the map arrives later through
        // getMapAsync.
        moveToLocation(Double.parseDouble(lat), Double.parseDouble(lng));

        loadPlaces();

        // The listener ignores taps, so choosing an entry in the strip does not move the map.
        adapter.setItemClickListener(new DriveFileAdapter.FileClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // do nothing
            }
        });

        setupUnused();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters before the map view is destroyed; the catch inside keeps this from failing
        // when registration was skipped.
        unregisterConnectivityReceiver();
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
    public void onRestart() {
        super.onRestart();
        try {
            // Runs the GPS check and map load again when the activity returns to the foreground;
            // any exception, such as from a missing coordinate, is swallowed.
            moveToLocation(Double.parseDouble(lat), Double.parseDouble(lng));
        } catch (Exception e) {

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (AppConfig.getInstance().getBoolean("FullScreenOnOff", true)) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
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
    }

    @Override
    public void onStop() {
        super.onStop();
        binding.mapView.onStop();
    }

    public void showPlaceOnMap(MapboxMap mapboxMap, double latitude, double longitude, Style style) {
        // Storing the map here enables the style button and gives the navigation helpers a map.
        this.mapboxMap = mapboxMap;

        mapboxMap.getUiSettings().setLogoEnabled(false);
        mapboxMap.getUiSettings().setAttributionEnabled(false);

        // Zoom 12 with bearing 180 and a 30 degree tilt, so the camera faces south at a slant.
        CameraPosition position = new CameraPosition.Builder()
                .target(new LatLng(latitude, longitude))
                .zoom(12)
                .bearing(180)
                .tilt(30)
                .build();
        // Animates over 3000 ms; the marker is then replaced rather than added, so repeated loads
        // from onRestart leave one marker.
        mapboxMap.animateCamera(
                com.mapbox.mapboxsdk.camera.CameraUpdateFactory.newCameraPosition(position), 3000);


        // Remove the previous marker
        if (marker != null) mapboxMap.removeMarker(marker);
        // Add new marker
        marker = mapboxMap.addMarker(new MarkerOptions()
                .icon(IconFactory.getInstance(Famous_MapViewActivity.this).fromBitmap(drawableToBitmap(getApplicationContext(), R.drawable.marker)))
                .position(new LatLng(latitude, longitude)));
    }

    @SuppressLint("WrongConstant")
    private void setupUnused() {
    }

    @Override
    public void onBackPressed() {
        // The activity closes only once onAdDismissed fires.
        new ExitAdHelper().show(this, new ExitAdHelper.BackPressAdCallback() {
            @Override
            public void onAdDismissed() {
                Famous_MapViewActivity.super.onBackPressed();
            }
        });
    }

    public void loadMapStyle(double latitude, double longitude, MapboxMap mapboxMapHolder) {
        // Reset because this always loads the streets style, keeping the style button's toggle in
        // step; the marker is added only in the callback, after the style has loaded.
        satelliteMode = false;
        mapboxMapHolder.setStyle("mapbox://styles/mapbox/streets-v11", style -> showPlaceOnMap(mapboxMapHolder, latitude, longitude, style));

    }
}
