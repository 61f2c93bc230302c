/*
 * Starts a local directions HTTP server for each test and points AppConfig's "DirectionsBaseUrl"
 * at its port, so the route screen fetches routes from it. The PlacesGeocoder shadow supplies
 * known place names and the device's position. The tests cover filling the source from the last
 * fix, the street-view intent, refusing a missing destination, and drawing a route line with two
 * markers and a duration. They also cover an unknown destination, a failed or missing fix, asking
 * again for permission, and having no location listener left after the screen is destroyed.
 */
package com.live.earth.map.satellite.streetview.liveearthmap.MapActivities.RouteFind_Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.PlacesGeocoder.place;

import android.app.Activity;
import android.content.Intent;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.TextView;

import com.live.earth.map.satellite.streetview.liveearthmap.R;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.sun.net.httpserver.HttpServer;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import prefs.AppConfig;
import server.DirectionsServer;
import testsupport.LocationRefused;
import testsupport.PlacesGeocoder;
import testsupport.Robo;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlacesGeocoder.class)
public class RouteFinderActivityTest {

    private HttpServer directions;

    @Before
    public void startDirections() throws Exception {
        // Port 0 lets the system choose a free port, which is then read back from getAddress.
        directions = DirectionsServer.start(0);
        AppConfig.getInstance().putString("DirectionsBaseUrl", "http://127.0.0.1:" + directions.getAddress().getPort());
    }

    @After
    public void stopDirections() {
        directions.stop(0);
    }

    @Test
    public void fillsTheSourceThenDrawsTheRouteWithItsDuration() {
        Robo.splashDone();
        PlacesGeocoder.knows(place("Champ de Mars, Paris", 48.8584, 2.2945), place("Lyon", 45.764, 4.8357));
        // The device is placed on the Champ de Mars coordinates, so the reverse lookup fills the
        // source with that place name.
        PlacesGeocoder.deviceAt(48.8584, 2.2945);
        RouteFinderActivity finder = Robolectric.buildActivity(RouteFinderActivity.class).setup().get();
        Robo.idle(100);
        EditText source = finder.findViewById(R.id.source_input);
        assertEquals("Champ de Mars, Paris", source.getText().toString());
        finder.findViewById(R.id.streetView_button).performClick();
        // The street-view URI is built from the source coordinates as "latitude,longitude".
        assertEquals("google.streetview:cbll=48.8584,2.2945", Robo.nextStarted().getDataString());
        finder.findViewById(R.id.route_button).performClick();
        assertEquals("Source and destination required...", ShadowToast.getTextOfLatestToast());
        // An empty destination only shows a toast; no activity is started, so nextStarted returns
        // null.
        assertNull(Robo.nextStarted());

        ((EditText) finder.findViewById(R.id.destination_input)).setText("Lyon");
        finder.findViewById(R.id.route_button).performClick();
        Activity route = Robo.openNext();
        TextView duration = route.findViewById(R.id.duration_text);
        // Polled for up to 10000 ms, because the duration is set only after the route comes back
        // over HTTP.
        Robo.waitFor(() -> duration.getText().toString().endsWith("sec"), 10000);
        // 393.8 km at the replacement's driving speed of 11 m/s
        assertEquals("9 hr 56 min 37 sec", duration.getText().toString());
        MapboxMap[] map = new MapboxMap[1];
        ((MapView) route.findViewById(R.id.map_view)).getMapAsync(m -> map[0] = m);
        Robo.idle(10);
        // The route line here has just two points, source then destination, each given as
        // longitude then latitude as GeoJSON requires.
        GeoJsonSource line = (GeoJsonSource) map[0].getStyle().getSource("route-source-id");
        assertEquals(Arrays.asList(Point.fromLngLat(2.2945, 48.8584), Point.fromLngLat(4.8357, 45.764)),
                ((LineString) line.querySourceFeatures(null).get(0).geometry()).coordinates());
        // One marker for the source and one for the destination.
        assertEquals(2, map[0].getMarkers().size());

        ((EditText) finder.findViewById(R.id.destination_input)).setText("Atlantis");
        finder.findViewById(R.id.route_button).performClick();
        Activity unknown = Robo.openNext();
        assertEquals("Error... Enter correct destination...", ShadowToast.getTextOfLatestToast());
        // A destination the geocoder doesn't know makes the route screen show a toast and finish
        // itself.
        assertTrue(unknown.isFinishing());
    }

    @Test
    @Config(shadows = LocationRefused.class)
    public void aFailedLastLocationLeavesTheSourceEmpty() {
        Robo.splashDone();
        PlacesGeocoder.deviceAt(48.8584, 2.2945);
        RouteFinderActivity finder = Robolectric.buildActivity(RouteFinderActivity.class).setup().get();
        Robo.idle(100);
        assertEquals("", ((EditText) finder.findViewById(R.id.source_input)).getText().toString());
    }

    @Test
    public void locatingWithoutPermissionAsksForItAgain() {
        Robo.splashDone();
        RouteFinderActivity finder = Robolectric.buildActivity(RouteFinderActivity.class).setup().get();
        // The request made during setup is captured, so that a different object afterwards proves
        // tapping locate without a grant asks again.
        ShadowActivity.PermissionsRequest asked = shadowOf(finder).getLastRequestedPermission();
        finder.findViewById(R.id.locate_button).performClick();
        assertNotSame(asked, shadowOf(finder).getLastRequestedPermission());
    }

    @Test
    public void withoutACachedFixTheLocationRequestEndsWithTheScreen() {
        Robo.splashDone();
        PlacesGeocoder.deviceAt(48.8584, 2.2945);
        LocationManager locationManager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        // With no cached GPS fix, the screen must request updates; the refresh tap replaces that
        // request, and after destroy no listener may remain, not even the replaced one.
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        ActivityController<RouteFinderActivity> finder = Robolectric.buildActivity(RouteFinderActivity.class).setup();
        Robo.idle(100);
        finder.get().findViewById(R.id.refresh_button).performClick(); // locate again: replaces the request
        Robo.idle(100);
        finder.pause().stop().destroy();
        assertTrue(shadowOf(locationManager).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void aDestinationWithoutASourceIsRefused() {
        Robo.splashDone();
        PlacesGeocoder.knows(place("Lyon", 45.764, 4.8357));
        // The route screen is built with only "yourRoute" and no source, so it must refuse with a
        // toast and finish.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowRouteActivity.class).putExtra("yourRoute", "Lyon");
        Activity route = Robolectric.buildActivity(ShowRouteActivity.class, intent).setup().get();
        assertEquals("Error... Enter correct source location...", ShadowToast.getTextOfLatestToast());
        assertTrue(route.isFinishing());
    }
}
