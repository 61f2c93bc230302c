/*
 * Opens the place map screen for one place, passed as string coordinates with its country and
 * name, and checks the marker, the strip of that country's places, the style toggle, the
 * my-location button and the hand-off intents. The GPS provider is set on the location manager
 * before the activity is built, because the screen only shows the place when GPS is on. map
 * fetches the MapboxMap through getMapAsync and idles so the callback has run; tap clicks a view
 * and idles. The last test starts with GPS off, follows the settings prompt, and brings the screen
 * back through restart with GPS on.
 */
package com.live.earth.map.satellite.streetview.liveearthmap.MapActivities.Famous_Place_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.live.earth.map.satellite.streetview.liveearthmap.R;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import testsupport.Robo;

@RunWith(RobolectricTestRunner.class)
public class Famous_MapViewActivityTest {

    /**
     * The place every test opens, matching the lat and lng extras in open.
     */
    private static final LatLng TREVI = new LatLng(41.9009, 12.4833);
    private static final String SATELLITE = "mapbox://styles/mapbox/satellite-v9";
    private static final String STREETS = "mapbox://styles/mapbox/streets-v11";

    /**
     * GPS must be set before the activity is built, since its state decides whether the place is
     * drawn.
     */
    private ActivityController<Famous_MapViewActivity> open(boolean gpsOn) {
        Robo.splashDone();
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, gpsOn);
        Intent in = new Intent(RuntimeEnvironment.getApplication(), Famous_MapViewActivity.class)
                .putExtra("lat", "41.9009").putExtra("lng", "12.4833")
                .putExtra("place", "Italy").putExtra("fplace", "Trevi Fountain");
        ActivityController<Famous_MapViewActivity> screen = Robolectric.buildActivity(Famous_MapViewActivity.class, in).setup();
        Robo.idle(100);
        return screen;
    }

    private static MapboxMap map(Activity screen) {
        // A one-slot array lets the lambda hand the map out, as a lambda cannot assign a local
        // variable.
        MapboxMap[] map = new MapboxMap[1];
        ((MapView) screen.findViewById(R.id.map_view)).getMapAsync(m -> map[0] = m);
        Robo.idle(100);
        return map[0];
    }

    /**
     * Clicks the view and idles so the resulting map work has run before the caller checks it.
     */
    private static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        Robo.idle(100);
    }

    @Test
    public void marksThePlaceListsTheCountryFlipsStyleAndHandsThePlaceToTheMapsApp() {
        Famous_MapViewActivity screen = open(true).get();
        MapboxMap map = map(screen);
        // The camera centres on the opened place and a single marker sits on it.
        assertEquals(TREVI, map.getCameraPosition().target);
        assertEquals(1, map.getMarkers().size());
        assertEquals(TREVI, map.getMarkers().get(0).getPosition());

        RecyclerView strip = screen.findViewById(R.id.recyclerView);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < strip.getChildCount(); i++) {
            labels.add(((TextView) strip.getChildAt(i).findViewById(R.id.fileSize)).getText().toString());
            // Only the first row, the opened place, shows the selected overlay.
            assertEquals(i == 0 ? View.VISIBLE : View.GONE, strip.getChildAt(i).findViewById(R.id.selectedOverlay).getVisibility());
        }
        // Each label is latitude and longitude to four decimals joined by an underscore, with the
        // opened place first.
        assertEquals(Arrays.asList("41.9009_12.4833", "41.8902_12.4922", "43.7230_10.3966"), labels);

        // The style starts on streets; each tap flips between satellite and streets.
        tap(screen, R.id.map_style_button);
        assertEquals(SATELLITE, map.getStyle().getUri());
        tap(screen, R.id.map_style_button);
        assertEquals(STREETS, map.getStyle().getUri());

        // My-location redraws the place on the streets style; the style button then flips again at once.
        tap(screen, R.id.map_style_button);
        // The camera is moved away at once so my-location has to bring it back.
        map.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(new LatLng(0, 0)).build()), 0);
        tap(screen, R.id.my_location_button);
        assertEquals(TREVI, map.getCameraPosition().target);
        // Redrawing the place leaves one marker, not two.
        assertEquals(1, map.getMarkers().size());
        assertEquals(STREETS, map.getStyle().getUri());
        tap(screen, R.id.map_style_button);
        assertEquals(SATELLITE, map.getStyle().getUri());

        tap(screen, R.id.navigate_button);
        // Navigate hands the coordinates to a navigation intent.
        assertEquals("google.navigation:q=41.9009,12.4833", Robo.nextStarted().getDataString());
        tap(screen, R.id.open_maps_button);
        // Open maps sends a geo URI starting with the coordinates.
        assertTrue(Robo.nextStarted().getDataString().startsWith("geo:41.9009,12.4833"));
    }

    @Test
    public void tappingAnotherPlaceMovesTheSelectionToIt() {
        RecyclerView strip = open(true).get().findViewById(R.id.recyclerView);
        // Clicking the image of the third row moves the selection to it.
        strip.getChildAt(2).findViewById(R.id.imageView).performClick();
        Robo.idle(100);
        // The overlay shows only on the tapped row, and the failure message names the row.
        for (int i = 0; i < strip.getChildCount(); i++) {
            assertEquals("row " + i, i == 2 ? View.VISIBLE : View.GONE, strip.getChildAt(i).findViewById(R.id.selectedOverlay).getVisibility());
        }
    }

    @Test
    public void withGpsOffAsksToSwitchItOnAndShowsThePlaceOnceItIsOn() {
        ActivityController<Famous_MapViewActivity> screen = open(false);
        MapboxMap map = map(screen.get());
        // With GPS off no marker is drawn.
        assertTrue(map.getMarkers().isEmpty());
        tap(screen.get(), R.id.map_style_button); // no map yet: nothing to restyle

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Confirming the prompt opens the system location settings.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Robo.idle(100);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, Robo.nextStarted().getAction());

        // Back from the settings with GPS on, the screen shows the place.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // A full pause-to-resume cycle is what makes the screen check GPS again and draw the
        // place.
        screen.pause().stop().restart().start().resume();
        Robo.idle(100);
        assertEquals(TREVI, map.getMarkers().get(0).getPosition());
    }
}
