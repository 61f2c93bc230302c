/*
 * Runs the altitude screen under Robolectric with a shadowed location manager to check how it gets
 * a fix: from the last known location, from one live update when there is none, after a permission
 * request, or after the user turns GPS on in settings. Each case reads the latitude, longitude and
 * altitude texts and, where a fix is shown, checks that the map holds one marker at it and is
 * centred there. The screen formats the two paths differently, as the expected texts show.
 */
package com.live.earth.map.satellite.streetview.liveearthmap.MapActivities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.tasks.Tasks;
import com.live.earth.map.satellite.streetview.liveearthmap.R;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;

import testsupport.Robo;

@RunWith(RobolectricTestRunner.class)
public class AltitudeActivityTest {

    private Application app;
    private ShadowLocationManager locations;

    @Before
    public void setUp() {
        Robo.splashDone();
        app = RuntimeEnvironment.getApplication();
        locations = shadowOf((LocationManager) app.getSystemService(LocationManager.class));
        // GPS starts enabled for every test, so only the test that disables it meets the settings
        // prompt.
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @Test
    public void showsLastFixWithAltitudeAndMarksIt() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(27.9881, 86.925, 8848.86));
        Altitude_Activity activity = Robolectric.buildActivity(Altitude_Activity.class).setup().get();
        Robo.idle(100);

        assertEquals("27.9881", text(activity, R.id.majorSubtitleText));
        assertEquals("86.925", text(activity, R.id.longitude_text));
        // 8848.86 m shows as 8848.9 m, so the metres are rounded, not cut, to one decimal; divided
        // by 1000 it is 8.84886, shown as 8.8 km.
        assertEquals("8848.9 m | 8.8 km", text(activity, R.id.infoTitleText));
        assertMarkedAt(activity, 27.9881, 86.925);
    }

    @Test
    public void withoutLastFixShowsOneLiveUpdate() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Altitude_Activity activity = Robolectric.buildActivity(Altitude_Activity.class).setup().get();
        Robo.idle(100);
        // With permission but no last fix, nothing is shown until a live update arrives.
        assertEquals("", text(activity, R.id.majorSubtitleText));

        locations.simulateLocation(fix(46.5586, 7.8355, 3571.25));
        Robo.idle(100);
        assertEquals("46.5586", text(activity, R.id.majorSubtitleText));
        assertEquals("7.8355", text(activity, R.id.longitude_text));
        // A live fix is shown unrounded with the word meters, unlike the m | km text of the
        // last-fix path.
        assertEquals("3571.25 meters", text(activity, R.id.infoTitleText));
        assertMarkedAt(activity, 46.5586, 7.8355);

        // one update only: a later fix changes nothing
        locations.simulateLocation(fix(45.8326, 6.8652, 4808.7));
        Robo.idle(100);
        assertEquals("46.5586", text(activity, R.id.majorSubtitleText));
    }

    @Test
    public void aFailedLastFixAsksForALiveOneThatEndsWithTheScreen() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<Altitude_Activity> controller = Robolectric.buildActivity(Altitude_Activity.class).setup();
        // Feeds the screen a failed last-location task directly, which should make it ask for a
        // live update instead; the screen is then closed.
        controller.get().onLastLocation(Tasks.forException(new IllegalStateException("location services unavailable")));
        controller.pause().stop().destroy();

        locations.simulateLocation(fix(46.5586, 7.8355, 3571.25));
        Robo.idle(100);
        // A fix sent after destroy leaves the text empty, so the live request is removed when the
        // screen ends.
        assertEquals("", text(controller.get(), R.id.infoTitleText));
    }

    @Test
    public void withoutPermissionAsksForItAndShowsFixOnceGranted() {
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(27.9881, 86.925, 8848.86));
        Altitude_Activity activity = Robolectric.buildActivity(Altitude_Activity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Without the permission the screen asks for fine location alone, with request code 123,
        // and shows nothing.
        assertEquals(123, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, request.requestedPermissions);
        Robo.idle(100);
        assertEquals("", text(activity, R.id.infoTitleText));

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Granting the permission and then reporting the result must be enough to load the stored
        // last fix.
        activity.onRequestPermissionsResult(123, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Robo.idle(100);
        assertEquals("8848.9 m | 8.8 km", text(activity, R.id.infoTitleText));
    }

    @Test
    public void withGpsOffSendsToLocationSettingsAndShowsFixOnReturn() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(27.9881, 86.925, 8848.86));
        ActivityController<Altitude_Activity> controller = Robolectric.buildActivity(Altitude_Activity.class).setup();
        Robo.idle(100);
        assertEquals("", text(controller.get(), R.id.infoTitleText));

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Robo.idle(10);
        // The positive button of the GPS prompt must open the system location settings.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, Robo.nextStarted().getAction());
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Coming back from settings runs the restart path, which must try again now that GPS is
        // on.
        controller.pause().stop().restart().start().resume();
        Robo.idle(100);
        assertEquals("8848.9 m | 8.8 km", text(controller.get(), R.id.infoTitleText));
    }

    private static Location fix(double lat, double lng, double altitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setAltitude(altitude);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    private static String text(Altitude_Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The map arrives through a callback, so a one-element array carries it out of the lambda;
     * exactly one marker rules out duplicates, and the camera target must equal the fix.
     */
    private static void assertMarkedAt(Altitude_Activity activity, double lat, double lng) {
        MapboxMap[] map = new MapboxMap[1];
        ((MapView) activity.findViewById(R.id.map_view)).getMapAsync(m -> map[0] = m);
        Robo.idle(10);
        List<Marker> markers = map[0].getMarkers();
        assertEquals(1, markers.size());
        assertEquals(new LatLng(lat, lng), markers.get(0).getPosition());
        assertEquals(new LatLng(lat, lng), map[0].getCameraPosition().target);
    }
}
