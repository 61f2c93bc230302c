package utils;

import android.content.Intent;
import android.net.Uri;

import com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.MyApplication;
import com.mapbox.mapboxsdk.maps.MapboxMap;

/**
 * Hands a point to the device's map apps: turn-by-turn navigation to it, the point in the maps
 * app, or its Street View. The map argument is not needed to build the request.
 */
public class MapNavigationHelper {

    /** Starts turn-by-turn navigation to the point. */
    public static void navigateTo(double lat, double lng, MapboxMap mapboxMap) {
        start("google.navigation:q=" + lat + "," + lng);
    }

    /** Shows the point in the maps app. */
    public static void openInMaps(double lat, double lng, MapboxMap mapboxMap) {
        start("geo:" + lat + "," + lng + "?q=" + lat + "," + lng);
    }

    /** Opens Street View at the point. */
    public static void openStreetView(double lat, double lng, MapboxMap mapboxMap) {
        start("google.streetview:cbll=" + lat + "," + lng);
    }

    private static void start(String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getInstance().startActivity(intent);
    }
}
