/*
 * Drives the two distance screens: the finder fills the source box from the device location,
 * refuses a search without both ends, and opens the show screen, which measures the distance and
 * draws it on a map. Per-test shadows set what the geocoder knows and where the device is, or make
 * the last-location call fail. Helpers read the opened screen's coordinate and distance texts as
 * one string, and reach the map's privately held tap and marker listeners by reflection so map
 * taps and marker clicks can be simulated. Later tests cover a missing cached fix, a refused
 * permission and a show screen opened without a source.
 */
package com.live.earth.map.satellite.streetview.liveearthmap.MapActivities.Distance_Find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.PlacesGeocoder.place;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.live.earth.map.satellite.streetview.liveearthmap.R;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.LocationRefused;
import testsupport.PlacesGeocoder;
import testsupport.Robo;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlacesGeocoder.class)
public class DistanceFindActivityTest {

    /**
     * The screen started by the search; text and shows read from it, so it must be set before they
     * are called.
     */
    private Activity shown;

    private String text(int id) {
        return ((TextView) shown.findViewById(id)).getText().toString();
    }

    /** Source lat, lng, destination lat, lng and the distance in whole kilometres, as the screen shows them. */
    private String shows() {
        // The distance text has the form "<number> meters" with comma grouping; it is stripped to
        // a number, divided by 1000 and rounded, e.g. a reading of 394,000 meters gives " 394 km".
        String metres = text(R.id.text_9);
        // An empty distance text adds no km part, which is how the screen looks after the
        // destination is deleted.
        String km = metres.isEmpty() ? "" : " " + Math.round(Double.parseDouble(metres.replace(" meters", "").replace(",", "")) / 1000) + " km";
        return text(R.id.source_lat_text) + "," + text(R.id.source_lng_text) + " " + text(R.id.nameText) + "," + text(R.id.priceText) + km;
    }

    /** What the map's tap listeners (registered on the stand-in, which holds them privately) get. */
    private static Object listener(MapboxMap map, String field) throws Exception {
        // Field names must match MapboxMap's private fields exactly; a renamed field makes this
        // throw NoSuchFieldException.
        Field f = MapboxMap.class.getDeclaredField(field);
        f.setAccessible(true);
        return f.get(map);
    }

    private static void tap(MapboxMap map, double lat, double lng) throws Exception {
        // Every registered click listener receives the same point, in the order they were added.
        for (Object l : (List<?>) listener(map, "mapClickListeners")) {
            ((MapboxMap.OnMapClickListener) l).onMapClick(new LatLng(lat, lng));
        }
        Robo.idle(10);
    }

    @Test
    public void fillsTheSourceThenMeasuresAndLetsTheMapMoveAndDeleteThePoints() throws Exception {
        Robo.splashDone();
        // The device position matches the first known place, so the source box is expected to hold
        // that place's name.
        PlacesGeocoder.knows(place("Champ de Mars, Paris", 48.8584, 2.2945), place("Lyon", 45.764, 4.8357));
        PlacesGeocoder.deviceAt(48.8584, 2.2945);
        Activity find = Robolectric.buildActivity(DistanceFindActivity.class).setup().get();
        Robo.idle(100);
        assertEquals("Champ de Mars, Paris", ((EditText) find.findViewById(R.id.search_edit)).getText().toString());
        // With only the source filled, the search shows a toast and starts no screen.
        find.findViewById(R.id.search_right_icon_1).performClick();
        assertEquals("Source and destination required...", ShadowToast.getTextOfLatestToast());
        assertNull(Robo.nextStarted());

        ((EditText) find.findViewById(R.id.search_filter_edit)).setText("Lyon");
        find.findViewById(R.id.search_right_icon_1).performClick();
        shown = Robo.openNext();
        Robo.idle(100);
        // Champ de Mars to Lyon measures 394 km once rounded.
        assertEquals("48.8584,2.2945 45.764,4.8357 394 km", shows());
        MapboxMap[] maps = new MapboxMap[1];
        ((MapView) shown.findViewById(R.id.distance_map_view)).getMapAsync(m -> maps[0] = m);
        Robo.idle(10);
        MapboxMap map = maps[0];
        // One marker each for the source and the destination.
        assertEquals(2, map.getMarkers().size());

        tap(map, 43.2965, 5.3698); // Marseille: the source
        // Only the source moved; the destination stays at Lyon, so 278 km is Marseille to Lyon.
        assertEquals("43.2965,5.3698 45.764,4.8357 278 km", shows());
        tap(map, 43.7102, 7.262); // Nice: the destination
        // The second tap moves the destination, giving 159 km between Marseille and Nice.
        assertEquals("43.2965,5.3698 43.7102,7.262 159 km", shows());
        // The line source is read only after a long idle, since the line is drawn after the texts
        // update.
        Robo.idle(5000);
        GeoJsonSource line = (GeoJsonSource) map.getStyle().getSource("DISTANCE_SOURCE_ID");
        // The line's points are longitude-first and run from the destination to the source.
        assertEquals(Arrays.asList(Point.fromLngLat(7.262, 43.7102), Point.fromLngLat(5.3698, 43.2965)),
                ((LineString) line.querySourceFeatures(null).get(0).geometry()).coordinates());

        // Keeps the last marker at Nice's position; it stays null if none is there.
        Marker nice = null;
        for (Marker marker : map.getMarkers()) {
            nice = marker.getPosition().equals(new LatLng(43.7102, 7.262)) ? marker : nice;
        }
        ((MapboxMap.OnMarkerClickListener) listener(map, "markerClickListener")).onMarkerClick(nice);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work queued by the confirmed delete before the map is checked.
        Robo.idle(10);
        // Only the source marker is left, and the destination texts and distance are emptied, so
        // shows ends in " ,".
        assertEquals(1, map.getMarkers().size());
        assertEquals("43.2965,5.3698 ,", shows());
        tap(map, 45.764, 4.8357); // the next tap places the destination again
        assertEquals("43.2965,5.3698 45.764,4.8357 278 km", shows());
    }

    @Test
    @Config(shadows = LocationRefused.class)
    public void aFailedLastLocationLeavesTheSourceEmpty() {
        // LocationRefused makes the last-location call fail, so the source box stays empty even
        // with a device position set.
        Robo.splashDone();
        PlacesGeocoder.deviceAt(48.8584, 2.2945);
        Activity find = Robolectric.buildActivity(DistanceFindActivity.class).setup().get();
        Robo.idle(100);
        assertEquals("", ((EditText) find.findViewById(R.id.search_edit)).getText().toString());
    }

    @Test
    public void withoutACachedFixTheLocationRequestEndsWithTheScreen() {
        Robo.splashDone();
        PlacesGeocoder.deviceAt(48.8584, 2.2945);
        LocationManager locationManager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        // A null cached fix for GPS means the screen must ask for live updates instead.
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        ActivityController<DistanceFindActivity> find = Robolectric.buildActivity(DistanceFindActivity.class).setup();
        Robo.idle(100);
        find.get().findViewById(R.id.search_map_view_close).performClick(); // locate again: replaces the request
        Robo.idle(100);
        // Destroying the screen must remove every update listener, including the one the second
        // locate replaced.
        find.pause().stop().destroy();
        assertTrue(shadowOf(locationManager).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void locatingWithoutPermissionAsksForItAgain() {
        Robo.splashDone();
        // No location permission is granted here, so setup asks for it once.
        DistanceFindActivity find = Robolectric.buildActivity(DistanceFindActivity.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(find).getLastRequestedPermission();
        find.findViewById(R.id.search_map_view_close).performClick();
        // A different request object shows that pressing locate asked again rather than doing
        // nothing.
        assertNotSame(asked, shadowOf(find).getLastRequestedPermission());
    }

    @Test
    public void aDestinationWithoutASourceIsRefused() {
        Robo.splashDone();
        PlacesGeocoder.knows(place("Lyon", 45.764, 4.8357));
        // The show screen gets only the destination extra, so it has no source to geocode.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DistanceShowActivity.class).putExtra("yourRoute", "Lyon");
        Activity show = Robolectric.buildActivity(DistanceShowActivity.class, intent).setup().get();
        // It reports the missing source and finishes instead of showing a map.
        assertEquals("Error... Enter correct source location...", ShadowToast.getTextOfLatestToast());
        assertTrue(show.isFinishing());
    }
}
