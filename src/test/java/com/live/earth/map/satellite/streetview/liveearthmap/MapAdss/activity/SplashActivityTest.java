/*
 * Runs SplashActivity against a local ConfigServer and checks where it sends the user and what it
 * stores. serve builds the config for the app's package, applies the test's change and points
 * ApiBaseUrl at the server; launch builds the splash and waits for the next started screen; the
 * @After method stops the server. VPN_ActivityTest imports the static server field and these
 * helpers too, so both classes use one server per test.
 */
package com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.live.earth.map.satellite.streetview.liveearthmap.MapActivities.Altitude_Activity;
import com.live.earth.map.satellite.streetview.liveearthmap.MapActivities.Compass_Activity;
import com.live.earth.map.satellite.streetview.liveearthmap.MapActivities.Distance_Find.DistanceFindActivity;
import com.live.earth.map.satellite.streetview.liveearthmap.MapActivities.Famous_Place_Activity.CountryFamous_Activity;
import com.live.earth.map.satellite.streetview.liveearthmap.MapActivities.Heaven_Activity;
import com.live.earth.map.satellite.streetview.liveearthmap.MapActivities.LiveEathCamera_Activity.FavouritesActivity;
import com.live.earth.map.satellite.streetview.liveearthmap.MapActivities.LiveEathCamera_Activity.LiveEarthCamActivity;
import com.live.earth.map.satellite.streetview.liveearthmap.MapActivities.LiveLocationMapActivity;
import com.live.earth.map.satellite.streetview.liveearthmap.MapActivities.RouteFind_Activity.RouteFinderActivity;
import com.live.earth.map.satellite.streetview.liveearthmap.MapActivities.SatelliteViewMapActivity;
import com.live.earth.map.satellite.streetview.liveearthmap.MapActivities.Sensors_Activity;
import com.live.earth.map.satellite.streetview.liveearthmap.MapActivities.ShareLocationActivity;
import com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.Encrypt.DecryptEncrypt;
import com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.utils.Constant;
import com.live.earth.map.satellite.streetview.liveearthmap.R;

import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import prefs.AppConfig;
import prefs.TypeHolder;
import server.ConfigServer;
import testsupport.Robo;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Static so the static helpers and the VPN tests reach the same running server; it is null
     * between tests.
     */
    static ConfigServer server;

    /** Serves the data file's config, changed as the test says, and points the app at it. */
    static void serve(Consumer<JsonObject> change) throws IOException {
        server = new ConfigServer();
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // The config is read for the package name, changed and put back before start, so the very
        // first request already sees the change.
        JsonObject config = server.get(pkg);
        change.accept(config);
        server.put(pkg, config);
        server.start(0);
        AppConfig.getInstance().putString("ApiBaseUrl", server.baseUrl());
    }

    /** Launches the splash as the system does and returns the screen it starts. */
    static Intent launch() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        return waitStarted();
    }

    static Intent waitStarted() {
        // peekNextStartedActivity only looks, so the intent is still there for Robo.nextStarted to
        // return; the wait lasts at most 20000.
        Robo.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 20000);
        return Robo.nextStarted();
    }

    static void assertScreen(Class<?> expected, Intent started) {
        // Only the target class name is compared; an intent with no component throws here.
        assertEquals(expected.getName(), started.getComponent().getClassName());
    }

    @After
    public void stopServer() {
        // The null check lets a test stop the server early, as several do before calling serve
        // again, without a second stop in @After.
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    @Test
    public void onlineStartStoresTheConfigAndRoutesByPolicyAndCustomAds() throws Exception {
        // An empty change serves the config as stored, and with the policy not yet accepted the
        // splash opens the privacy policy screen.
        serve(c -> { });
        Intent started = launch();
        assertScreen(PrivacyPolicyActivity.class, started);
        // These values come from the served config: FullScreenOnOff true, ListNativeAfterCount 4
        // and a NativeTrans map of five entries.
        assertTrue(AppConfig.getInstance().getBoolean("FullScreenOnOff"));
        assertEquals(4, AppConfig.getInstance().getInt("ListNativeAfterCount", 0));
        Map<?, ?> nativeTrans = (Map<?, ?>) AppConfig.getInstance().getObject("NativeTrans",
                TypeHolder.of(Map.class, String.class, String.class));
        assertEquals(5, nativeTrans.size());

        // Accepting the policy leads to SkipActivity, and the next launch goes there directly, so
        // the acceptance is kept across launches.
        Robolectric.buildActivity(PrivacyPolicyActivity.class, started).setup().get()
                .findViewById(R.id.accept_button).performClick();
        assertScreen(SkipActivity.class, Robo.nextStarted());
        started = launch();
        assertScreen(SkipActivity.class, started);
        SkipActivity skip = Robolectric.buildActivity(SkipActivity.class, started).setup().get();
        skip.findViewById(R.id.skip_button).performClick();
        assertScreen(StartActivity.class, Robo.nextStarted());

        // The old server is stopped first because serve creates and starts a new one; with
        // CustomAdsOnOff false the splash opens StartActivity without SkipActivity.
        stopServer();
        serve(c -> c.addProperty("CustomAdsOnOff", false));
        assertScreen(StartActivity.class, launch());
    }

    /** Launches with the update prompt type and skip count; returns the splash once its reply is handled. */
    private SplashActivity prompt(String type, int skipCount) throws IOException {
        stopServer();
        serve(c -> {
            c.addProperty("AdLayoutType", type);
            c.addProperty("SkipCount", skipCount);
        });
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The skip button gets its listener once the update reply has been handled; the long idle
        // then lets any screen the splash would start be started before the caller checks.
        Robo.waitFor(() -> shadowOf((View) splash.findViewById(R.id.skipButton)).getOnClickListener() != null, 20000);
        Robo.idle(5000);
        return splash;
    }

    @Test
    public void updatePromptFollowsAdLayoutTypeAndSkipCount() throws Exception {
        // Worked cases with versionCode 1: SKIP with count 2 shows the prompt with the update
        // button; SKIP with count 1 goes straight to the policy; MOVE with count 1 still shows the
        // prompt, without a skip button; FORCE with count 2 shows the ad layout without skip;
        // FORCE with count 1 goes on.
        int build = 1; // the manifest's versionCode
        SplashActivity skip = prompt("SKIP", build + 1);
        assertNull(Robo.nextStarted());
        assertEquals(View.VISIBLE, skip.findViewById(R.id.updateButton).getVisibility());
        skip.findViewById(R.id.skipButton).performClick();
        assertScreen(PrivacyPolicyActivity.class, waitStarted());

        prompt("SKIP", build);
        assertScreen(PrivacyPolicyActivity.class, Robo.nextStarted());

        SplashActivity move = prompt("MOVE", build);
        assertNull(Robo.nextStarted());
        assertEquals(View.GONE, move.findViewById(R.id.skipButton).getVisibility());
        move.findViewById(R.id.updateButton).performClick();
        // The update button starts an intent whose data is this link.
        assertEquals("https://example.com/live-earth-map/new-app", Robo.nextStarted().getDataString());

        SplashActivity force = prompt("FORCE", build + 1);
        assertNull(Robo.nextStarted());
        assertEquals(View.VISIBLE, force.findViewById(R.id.adLayout).getVisibility());
        assertEquals(View.GONE, force.findViewById(R.id.skipButton).getVisibility());

        prompt("FORCE", build);
        assertScreen(PrivacyPolicyActivity.class, Robo.nextStarted());
    }

    @Test
    public void offlineStartShowsRetryAndRetryFetchesOnceOnline() throws Exception {
        serve(c -> { });
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The connected network is saved so it can be restored before the second retry.
        NetworkInfo connected = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        Robolectric.buildActivity(SplashActivity.class).setup();
        Robo.idle(5000);
        // While offline nothing starts, and the retry dialog shows the no-internet string as its
        // title.
        assertNull(Robo.nextStarted());
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.toast_no_internet), title.getText().toString());

        // A retry while still offline keeps the dialog up; only after the network is restored does
        // a retry fetch and open the policy screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.retry).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(cm).setActiveNetworkInfo(connected);
        ShadowDialog.getLatestDialog().findViewById(R.id.retry).performClick();
        assertScreen(PrivacyPolicyActivity.class, waitStarted());
    }

    @Test
    public void failingRequestShowsTheErrorInTheRetryDialog() throws Exception {
        serve(c -> { });
        stopServer();
        Robolectric.buildActivity(SplashActivity.class).setup();
        Robo.waitFor(() -> ShadowDialog.getLatestDialog() != null, 20000);
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title);
        assertTrue(title.getText().toString(), title.getText().toString().contains("127.0.0.1"));
        assertNull(Robo.nextStarted());
    }

    @Test
    public void unreadableRepliesStoreNothingOpenNothingAndOfferARetry() throws Exception {
        // decryptSafe turns input that is not a cipher text into an empty string instead of
        // throwing.
        assertEquals("", DecryptEncrypt.decryptSafe("not a cipher text"));
        // The server is given a file holding just {} as its reply, which the splash cannot read.
        server = new ConfigServer(Files.write(Files.createTempFile("config", ".json"), "{}".getBytes()));
        server.start(0);
        AppConfig.getInstance().putString("ApiBaseUrl", server.baseUrl());
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The first log line under Constant.TAG marks the failed read; after it nothing may be
        // stored under VPN_DATA, no screen may start and the retry dialog must be up.
        Robo.waitFor(() -> !ShadowLog.getLogsForTag(Constant.TAG).isEmpty(), 20000);
        Robo.idle(6000);
        assertNull(AppConfig.getInstance().getString(Constant.VPN_DATA));
        assertNull(Robo.nextStarted());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.retry).performClick();
        // A retry makes one more request, which adds a second log line under the same tag.
        Robo.waitFor(() -> ShadowLog.getLogsForTag(Constant.TAG).size() == 2, 20000);
    }

    @Test
    public void homeButtonsOpenTheirScreens() throws Exception {
        serve(c -> c.addProperty("CustomAdsOnOff", false));
        // With the policy already accepted and custom ads off, launch opens StartActivity
        // directly.
        AppConfig.getInstance().putBoolean(Constant.POLICY_ACCEPTED, true);
        Intent started = launch();
        assertScreen(StartActivity.class, started);
        StartActivity home = Robolectric.buildActivity(StartActivity.class, started).setup().get();
        int[] buttons = {R.id.btn_live_cams, R.id.btn_favourites, R.id.btn_live_location, R.id.btn_famous_places,
                R.id.btn_heaven_places, R.id.btn_satellite_view, R.id.btn_route_finder, R.id.btn_distance_finder,
                R.id.btn_share_location, R.id.btn_altitude, R.id.btn_compass, R.id.btn_sensors};
        Class<?>[] screens = {LiveEarthCamActivity.class, FavouritesActivity.class, LiveLocationMapActivity.class,
                CountryFamous_Activity.class, Heaven_Activity.class, SatelliteViewMapActivity.class,
                RouteFinderActivity.class, DistanceFindActivity.class, ShareLocationActivity.class,
                Altitude_Activity.class, Compass_Activity.class, Sensors_Activity.class};
        // buttons and screens are paired by index, so both arrays must keep the same length and
        // order.
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            assertScreen(screens[i], Robo.nextStarted());
        }
    }
}
