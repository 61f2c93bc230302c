/*
 * Drives the Mapbox satellite screen with the PlacesGeocoder shadow supplying places and the
 * device fix. The first test checks the single marker at the fix, and the four style buttons with
 * their radio images and label colours. It also checks the empty-search error, moving the marker
 * by search, and the navigation and geo intents built from the searched point. The second test
 * grants the permission by hand, feeds in a failed last-location task, and then checks that a
 * fresh GPS fix alone places the marker on the satellite style.
 */
package com.live.earth.map.satellite.streetview.liveearthmap.MapActivities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.tasks.Tasks;
import com.live.earth.map.satellite.streetview.liveearthmap.R;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import testsupport.PlacesGeocoder;
import testsupport.Robo;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlacesGeocoder.class)
public class SatelliteViewMapActivityTest {

    /**
     * Uses a one-element array for the async callback, and idles so the callback has run before
     * the map is returned.
     */
    static MapboxMap mapOf(android.app.Activity activity) {
        MapboxMap[] map = new MapboxMap[1];
        ((MapView) activity.findViewById(R.id.map_view)).getMapAsync(m -> map[0] = m);
        Robo.idle(10);
        return map[0];
    }

    /**
     * Checks that there is exactly one marker and that the camera is centred on it, so a search
     * must replace the marker rather than add one.
     */
    static void assertOnlyMarkerAt(MapboxMap map, double lat, double lng) {
        assertEquals(1, map.getMarkers().size());
        assertEquals(new LatLng(lat, lng), map.getMarkers().get(0).getPosition());
        assertEquals(new LatLng(lat, lng), map.getCameraPosition().target);
    }

    @Test
    public void marksTheFixSwitchesStylesSearchesAndHandsThePointToMaps() {
        Robo.splashDone();
        PlacesGeocoder.knows(PlacesGeocoder.place("Lyon", 45.764, 4.8357));
        PlacesGeocoder.deviceAt(48.8584, 2.2945);
        SatelliteViewMapActivity activity = Robolectric.buildActivity(SatelliteViewMapActivity.class).setup().get();
        Robo.idle(100);
        MapboxMap map = mapOf(activity);
        // The screen opens on the satellite style with the marker at the device fix.
        assertEquals("mapbox://styles/mapbox/satellite-v9", map.getStyle().getUri());
        assertOnlyMarkerAt(map, 48.8584, 2.2945);

        int[] buttons = {R.id.hybrid_style, R.id.street_style, R.id.outdoor_style, R.id.traffic_style};
        int[] radios = {R.id.satellite_radio, R.id.street_radio, R.id.outdoors_radio, R.id.traffic_radio};
        int[] labels = {R.id.satellite_label, R.id.street_label, R.id.outdoors_label, R.id.traffic_label};
        // The four arrays run in parallel: index i is the same style in each. The order 1, 2, 3, 0
        // makes each click change the style and ends back on satellite.
        String[] styles = {"satellite-v9", "streets-v11", "outdoors-v11", "traffic-day-v2"};
        for (int chosen : new int[]{1, 2, 3, 0}) {
            activity.findViewById(buttons[chosen]).performClick();
            Robo.idle(10);
            assertEquals("mapbox://styles/mapbox/" + styles[chosen], map.getStyle().getUri());
            for (int i = 0; i < 4; i++) {
                ImageView radio = activity.findViewById(radios[i]);
                // Only the chosen style's radio uses ic_circlefill and its label holo_orange_dark;
                // the other three must show ic_circleborder and black.
                assertEquals(styles[i], i == chosen ? R.drawable.ic_circlefill : R.drawable.ic_circleborder,
                        shadowOf(radio.getDrawable()).getCreatedFromResId());
                assertEquals(styles[i], activity.getColor(i == chosen ? android.R.color.holo_orange_dark : R.color.black),
                        ((TextView) activity.findViewById(labels[i])).getCurrentTextColor());
            }
        }

        EditText search = activity.findViewById(R.id.search_edit_text);
        activity.findViewById(R.id.searchImg).performClick();
        // Searching with an empty field sets this error on the field.
        assertEquals("Field required!", search.getError().toString());
        search.setText("Lyon");
        activity.findViewById(R.id.searchImg).performClick();
        // After searching "Lyon", the single marker and the camera move to its coordinates.
        assertOnlyMarkerAt(map, 45.764, 4.8357);

        activity.findViewById(R.id.gpsNavigationLayout).performClick();
        Intent navigation = Robo.nextStarted();
        assertEquals(Intent.ACTION_VIEW, navigation.getAction());
        // Both the navigation and the geo intents use the searched point, not the device fix.
        assertEquals("google.navigation:q=45.764,4.8357", navigation.getDataString());
        activity.findViewById(R.id.mapNavigationLayout).performClick();
        assertEquals("geo:45.764,4.8357?q=45.764,4.8357", Robo.nextStarted().getDataString());
    }

    @Test
    public void aPermissionGrantedOnFirstRunOrAFailedLastFixWaitsForAFreshFixOnSatellite() {
        Robo.splashDone();
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The GPS provider is enabled so the simulated fix below can be delivered.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        SatelliteViewMapActivity activity = Robolectric.buildActivity(SatelliteViewMapActivity.class).setup().get();
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // Robolectric doesn't answer permission requests, so the grant is delivered by calling
        // onRequestPermissionsResult with request code 123.
        activity.onRequestPermissionsResult(123, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        // A failed last-location task must leave the map without a marker until a fresh fix
        // arrives.
        activity.onLastLocationComplete(Tasks.forException(new IllegalStateException("location services unavailable")));
        Robo.idle(100);
        assertEquals(0, mapOf(activity).getMarkers().size());
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(45.764);
        fix.setLongitude(4.8357);
        // The simulated fix alone must produce the single marker, and the style must still be
        // satellite.
        shadowOf(locationManager).simulateLocation(fix);
        Robo.idle(100);
        assertOnlyMarkerAt(mapOf(activity), 45.764, 4.8357);
        assertEquals("mapbox://styles/mapbox/satellite-v9", mapOf(activity).getStyle().getUri());
    }
}
