/*
 * Drives the share-location screen under Robolectric against two local HTTP servers, one for venue
 * searches and one for directions. setUp starts both on free ports and writes their addresses into
 * AppConfig before any screen is built, so a screen created earlier would still read the old base
 * URLs. The PlacesGeocoder shadow fixes the device position and the known address. Tests then read
 * the coordinate and address views, the venue markers' info windows through infoWindows, and the
 * chooser intent the share button starts.
 */
package com.live.earth.map.satellite.streetview.liveearthmap.MapActivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.tasks.Tasks;
import com.live.earth.map.satellite.streetview.liveearthmap.R;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import prefs.AppConfig;
import server.DirectionsServer;
import server.VenuesServer;
import testsupport.PlacesGeocoder;
import testsupport.Robo;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlacesGeocoder.class)
public class ShareLocationActivityTest {

    private HttpServer venues;
    private HttpServer directions;

    @Before
    public void setUp() throws Exception {
        Robo.splashDone();
        // Port 0 lets the system pick a free port; the chosen port is read back from getAddress
        // when the base URLs are built below.
        venues = VenuesServer.start(0);
        directions = DirectionsServer.start(0);
        AppConfig.getInstance().putString("FoursquareBaseUrl", "http://127.0.0.1:" + venues.getAddress().getPort() + "/");
        AppConfig.getInstance().putString("DirectionsBaseUrl", "http://127.0.0.1:" + directions.getAddress().getPort());
    }

    @After
    public void tearDown() {
        // stop(0) closes each server at once without waiting for open exchanges; because the
        // second test reassigns the field, this stops its replacement server too.
        venues.stop(0);
        directions.stop(0);
    }

    @Test
    public void showsFixAndNearbyPlacesAndSharesThem() {
        PlacesGeocoder.deviceAt(40.758, -73.9855);
        PlacesGeocoder.knows(PlacesGeocoder.place("1560 Broadway, New York, NY 10036", 40.758, -73.9855));
        ShareLocationActivity activity = Robolectric.buildActivity(ShareLocationActivity.class).setup().get();
        // Lets queued work run before the text views are read; the views must show the position
        // exactly as given, 40.758 and -73.9855.
        Robo.idle(100);

        assertEquals("40.758", text(activity.findViewById(R.id.tvLatitude)));
        assertEquals("-73.9855", text(activity.findViewById(R.id.tvLongitude)));
        assertEquals("1560 Broadway, New York, NY 10036", text(activity.findViewById(R.id.tvAddress)));

        // the four venues within 200 m (Bryant Park, 0.5 km away, is out of reach)
        MapboxMap[] map = new MapboxMap[1];
        ((MapView) activity.findViewById(R.id.map_view)).getMapAsync(m -> map[0] = m);
        // The one-element array lets the getMapAsync lambda hand the map out; the wait ends once
        // the map exists and four titled markers have info windows, and lasts at most 10000.
        Robo.waitFor(() -> map[0] != null && infoWindows(map[0]).size() == 4, 10000);
        Robo.idle(500);
        Map<String, String> windows = infoWindows(map[0]);
        // infoWindows returns a TreeMap, so the string lists venues in name order whatever order
        // the markers were added in; each value is distance, a bar, then travel time.
        assertEquals("{Broadway Gift Shop=0 km|0 min 8 sec, Duffy Square=0 km|0 min 9 sec, "
                + "Palace Theatre=0 km|0 min 13 sec, Times Square Diner=0 km|0 min 6 sec}", windows.toString());

        // The share button wraps its text intent in a chooser, so the text is read from the
        // chooser's EXTRA_INTENT.
        activity.findViewById(R.id.btnShare).performClick();
        Intent chooser = Robo.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        // Passing the text as the message prints the whole shared text on failure; the count line
        // must agree with the four info windows checked above.
        assertTrue(text, text.startsWith("Latitude: 40.758\nLongitude: -73.9855\n"
                + "Address: 1560 Broadway, New York, NY 10036\nNear-By Places are: 4\nNear-By Places: \n"));
        // The venue names may come in any order, but each must sit on a line of its own.
        for (String name : windows.keySet()) {
            assertTrue(text, text.contains("\n" + name + "\n"));
        }
    }

    @Test
    public void aDirectionsErrorLeavesThatVenueOffTheMap() throws Exception {
        AtomicInteger asked = new AtomicInteger();
        // The server from setUp is stopped and replaced by one that counts requests and answers
        // each with status 422 and no body (-1); reassigning the field lets tearDown stop the
        // replacement.
        directions.stop(0);
        directions = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        directions.createContext("/", exchange -> {
            asked.incrementAndGet();
            exchange.sendResponseHeaders(422, -1);
            exchange.close();
        });
        directions.start();
        AppConfig.getInstance().putString("DirectionsBaseUrl", "http://127.0.0.1:" + directions.getAddress().getPort());
        PlacesGeocoder.deviceAt(40.758, -73.9855);
        ShareLocationActivity activity = Robolectric.buildActivity(ShareLocationActivity.class).setup().get();
        // Four requests, one per venue within reach, mean every directions call has failed before
        // the map is checked.
        Robo.waitFor(() -> asked.get() == 4, 10000);
        Robo.idle(500);

        MapboxMap[] map = new MapboxMap[1];
        ((MapView) activity.findViewById(R.id.map_view)).getMapAsync(m -> map[0] = m);
        Robo.idle(10);
        // With each directions call failed, no titled marker is added, so the map of info windows
        // is empty.
        assertEquals("{}", infoWindows(map[0]).toString());
    }

    @Test
    public void aFailedLastFixAsksForALiveOneThatEndsWithTheScreen() {
        PlacesGeocoder.deviceAt(40.758, -73.9855);
        LocationManager locations = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        ActivityController<ShareLocationActivity> controller = Robolectric.buildActivity(ShareLocationActivity.class).setup();
        // With no last known GPS fix, the screen is handed an already failed task for its last
        // location and is then ended before any live update arrives.
        controller.get().onLastLocation(Tasks.forException(new IllegalStateException("location services unavailable")));
        controller.pause().stop().destroy();

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(46.5586);
        fix.setLongitude(7.8355);
        shadowOf(locations).simulateLocation(fix);
        Robo.idle(100);
        // A fix simulated after destroy must leave the latitude view empty, which shows the live
        // request ended with the screen.
        assertEquals("", text(controller.get().findViewById(R.id.tvLatitude)));
    }

    /** Name -> "distance|travel time" as each venue marker's info window shows them. */
    private static Map<String, String> infoWindows(MapboxMap map) {
        Map<String, String> windows = new TreeMap<>();
        List<Marker> venueMarkers = new ArrayList<>();
        // Only markers with a title count as venues; untitled markers are skipped.
        for (Marker marker : map.getMarkers()) {
            if (marker.getTitle() != null) {
                venueMarkers.add(marker);
            }
        }
        for (Marker marker : venueMarkers) {
            View window = map.getInfoWindowAdapter().getInfoWindow(marker);
            windows.put(text(window.findViewById(R.id.name)),
                    text(window.findViewById(R.id.distance)) + "|" + text(window.findViewById(R.id.addressDetails)));
        }
        return windows;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
