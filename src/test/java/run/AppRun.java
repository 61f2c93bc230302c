/*
 * Runs the whole app under Robolectric for one manual pass and writes a report. run points
 * AppConfig at three local HTTP servers, places the device at a fixed GPS fix, and then calls
 * follow once, or twice when run.args names an activity. follow opens a screen through open and
 * keeps advancing the main looper, opening each activity the app starts next. The fix field is
 * shared: run fills it and open hands it to the LocationManager again after each screen is set up.
 * Intents without a target component are not opened; they are noted in asked, which run copies
 * into the report.
 */
package run;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.activity.SplashActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.FileWriter;
import java.io.PrintWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import prefs.AppConfig;
import server.ConfigServer;
import server.DirectionsServer;
import server.VenuesServer;
import testsupport.PlacesGeocoder;
import testsupport.Robo;

/**
 * The README's start command (./run.sh): starts the server replacements, launches SplashActivity,
 * follows every screen the app starts until it stops moving, then writes the screen reached and its
 * visible texts to target/run.txt. With -Drun.args="Activity\nkey=value..." that activity is started
 * afterwards (String extras). Not a test: surefire runs it only when named (-Dtest=AppRun).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlacesGeocoder.class)
public class AppRun {

    private final Application app = RuntimeEnvironment.getApplication();
    private final Location fix = new Location(LocationManager.GPS_PROVIDER);
    /**
     * Collects one line per intent that had no component, such as a view intent; the intents are
     * gathered across both follow calls.
     */
    private final StringBuilder asked = new StringBuilder();

    @Test
    public void run() throws Exception {
        // When run.args is unset, "".split gives [""], so args[0] is empty and no second screen is
        // started.
        String[] args = System.getProperty("run.args", "").trim().split("\n");
        ConfigServer config = new ConfigServer();
        // Port 0 lets the system pick a free port. The base URLs below are built from the ports
        // actually bound, and they are written before any screen is opened.
        config.start(0);
        HttpServer venues = VenuesServer.start(0);
        HttpServer directions = DirectionsServer.start(0);
        AppConfig.getInstance().putString("ApiBaseUrl", config.baseUrl());
        AppConfig.getInstance().putString("FoursquareBaseUrl", "http://127.0.0.1:" + venues.getAddress().getPort() + "/v2/");
        AppConfig.getInstance().putString("DirectionsBaseUrl", "http://127.0.0.1:" + directions.getAddress().getPort());

        // The content provider the Picasso library's manifest declares, as a device installs it.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        // The device stands in Times Square, New York, with location allowed; its Geocoder knows the place.
        PlacesGeocoder.knows(PlacesGeocoder.place("Times Square, New York", 40.7580, -73.9855),
                PlacesGeocoder.place("United States", 39.8283, -98.5795));
        // The permissions, provider and last fix are all set before SplashActivity is created, so
        // its first location query already gets the fix.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        fix.setLatitude(40.7580);
        fix.setLongitude(-73.9855);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        Activity screen = follow(new Intent(app, SplashActivity.class));
        if (!args[0].isEmpty()) {
            Intent intent = new Intent().setClassName(app, activityName(args[0]));
            for (int i = 1; i < args.length; i++) {
                // The limit of 2 keeps later '=' signs, so "q=a=b" gives key q and value "a=b". A
                // line without '=' gives its key an empty string.
                String[] pair = args[i].split("=", 2);
                intent.putExtra(pair[0], pair.length > 1 ? pair[1] : "");
            }
            screen = follow(intent);
        }
        // The path is relative to the working directory, and the file is overwritten on each run.
        try (PrintWriter out = new PrintWriter(new FileWriter("target/run.txt"))) {
            out.println("Screen: " + screen.getClass().getName());
            texts(screen.getWindow().getDecorView(), out);
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The latest dialog may come from an earlier screen, so it is reported only while it
            // still shows.
            if (dialog != null && dialog.isShowing()) {
                out.println("Dialog:");
                texts(dialog.getWindow().getDecorView(), out);
            }
            out.print(asked);
            if (ShadowToast.getTextOfLatestToast() != null) {
                out.println("Toast: " + ShadowToast.getTextOfLatestToast());
            }
        }
        config.stop();
        venues.stop(0);
        directions.stop(0);
    }

    /** Starts the screen, then runs the app, opening each screen it starts, until 15 s pass with none. */
    private Activity follow(Intent intent) throws Exception {
        Activity screen = open(intent);
        // Each round advances 100 ms of looper time, and quiet goes back to 0 whenever a screen
        // opens. A splash that starts its next screen after 3 s is picked up around round 30, and
        // then 150 more rounds must pass with nothing new.
        for (int quiet = 0; quiet < 150; quiet++) {
            Robo.idle(100);
            // The real sleep lets network threads finish, so the looper can run their replies in
            // the next round.
            Thread.sleep(20);
            // One intent is taken per round, so when two are started at once the second is handled
            // in the next round.
            Intent next = Robo.nextStarted();
            if (next != null && next.getComponent() != null) {
                screen = open(next);
                quiet = 0;
            } else if (next != null) {
                asked.append("Asked the system to open: ").append(next.getDataString()).append('\n');
            }
        }
        return screen;
    }

    private Activity open(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start and resume and makes it visible.
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Sent after setup so that location listeners the new screen registered while starting get
        // the fix.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        return activity;
    }

    /** The full name of an activity of the manifest, given its simple or full name. */
    private String activityName(String name) throws Exception {
        for (ActivityInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            // The '.' prefix makes "MapActivity" match "a.b.MapActivity" but not
            // "a.b.BigMapActivity"; the first match in manifest order wins.
            if (info.name.equals(name) || info.name.endsWith("." + name)) {
                return info.name;
            }
        }
        throw new IllegalArgumentException("No activity named " + name + " in the manifest");
    }

    /** The texts of the shown TextViews (buttons in brackets), in tree order. */
    private static void texts(View view, PrintWriter out) {
        // isShown is false when this view or any ancestor is hidden, so the whole subtree is
        // skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String text = ((TextView) view).getText().toString().replace('\n', ' ');
            // Clickable TextViews are bracketed as well as Buttons, and line breaks become spaces,
            // so each text takes one report line.
            out.println(view instanceof Button || view.isClickable() ? "  [" + text + "]" : "  " + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
