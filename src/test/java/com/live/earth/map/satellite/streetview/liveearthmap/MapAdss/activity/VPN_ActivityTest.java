/*
 * Tests the VPN server screen that the splash opens when the served config turns VpnOnOff on,
 * reusing SplashActivityTest's serve, launch and waitStarted helpers and its static server. Each
 * test first marks the policy accepted so the splash does not stop at the policy screen, and each
 * ends by stopping the shared server.
 */
package com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.activity;

import static com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.activity.SplashActivityTest.assertScreen;
import static com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.activity.SplashActivityTest.launch;
import static com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.activity.SplashActivityTest.serve;
import static com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.activity.SplashActivityTest.waitStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.utils.Constant;
import com.live.earth.map.satellite.streetview.liveearthmap.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import prefs.AppConfig;
import unified.vpn.sdk.in;

@RunWith(RobolectricTestRunner.class)
public class VPN_ActivityTest {

    @Before
    public void policyAccepted() {
        AppConfig.getInstance().putBoolean(Constant.POLICY_ACCEPTED, true);
    }

    @After
    public void stopServer() {
        // stopServer clears a static field, so any new instance can stop the server the helpers
        // started.
        new SplashActivityTest().stopServer();
    }

    /** From the splash with the VPN on: the VPN screen, opened as the system would. */
    private VPN_Activity openVpnScreen(String vpnUsername) throws Exception {
        // The username is the value the tests vary; failingLoginGoesOn passes an empty one.
        serve(c -> {
            c.addProperty("VpnOnOff", true);
            c.addProperty("VpnUsername", vpnUsername);
        });
        Intent started = launch();
        assertScreen(VPN_Activity.class, started);
        return Robolectric.buildActivity(VPN_Activity.class, started).setup().get();
    }

    private static String text(VPN_Activity vpn, int id) {
        return ((TextView) vpn.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheConfiguredServersAndTheDefaultServer() throws Exception {
        VPN_Activity vpn = openVpnScreen("liveearthmap");
        RecyclerView list = vpn.findViewById(R.id.recyclerView);
        // Three rows with Germany at position 1, while the header shows the default server as
        // United States-us.
        assertEquals(3, list.getChildCount());
        assertEquals("Germany", ((TextView) list.getChildAt(1).findViewById(R.id.item_server_name)).getText().toString());
        assertEquals("United States-us", text(vpn, R.id.country_name));
    }

    @Test
    public void connectingToTheChosenServerStoresItAndGoesOn() throws Exception {
        VPN_Activity vpn = openVpnScreen("liveearthmap");
        RecyclerView list = vpn.findViewById(R.id.recyclerView);
        // Row 1 is Germany, so the connection that follows stores its code, de.
        list.getChildAt(1).performClick();
        vpn.findViewById(R.id.connect_icon).performClick();
        // The status reads Connecting.. until the connection finishes; once SkipActivity starts it
        // reads Connected, de is stored and reported by getVirtualLocation, the first-connection
        // flag is set and the VPN screen is finishing.
        assertEquals("Connecting..", text(vpn, R.id.status_text));

        assertScreen(SkipActivity.class, waitStarted());
        assertEquals("de", AppConfig.getInstance().getString("lastconnectedVPN"));
        assertEquals("de", in.a().b().getVirtualLocation());
        assertTrue(AppConfig.getInstance().getBoolean("firsttime_connectedVPN"));
        assertEquals("Connected", text(vpn, R.id.status_text));
        assertTrue(vpn.isFinishing());
    }

    @Test
    public void failingLoginGoesOn() throws Exception {
        VPN_Activity vpn = openVpnScreen("");
        // With an empty username the flow still moves on to SkipActivity, but the first-connection
        // flag stays false and the status never leaves Connecting..
        vpn.findViewById(R.id.connect_icon).performClick();
        assertScreen(SkipActivity.class, waitStarted());
        assertFalse(AppConfig.getInstance().getBoolean("firsttime_connectedVPN"));
        assertEquals("Connecting..", text(vpn, R.id.status_text));
    }

    @Test
    public void splashConnectsByItselfAfterAFirstConnection() throws Exception {
        serve(c -> {
            c.addProperty("VpnOnOff", true);
            c.addProperty("VpnDialogTime", 1);
        });
        // With a first connection stored and jp as the last server, the splash connects to jp
        // itself and opens SkipActivity without showing the VPN screen.
        AppConfig.getInstance().putBoolean("firsttime_connectedVPN", true);
        AppConfig.getInstance().putString("lastconnectedVPN", "jp");
        assertScreen(SkipActivity.class, launch());
        assertEquals("jp", in.a().b().getVirtualLocation());
    }
}
