/*
 * Checks that the YouTube screen loads the video id passed in its intent once the embedded player
 * reports ready, hides the progress bar, and toggles full screen with orientation. No page script
 * runs under Robolectric, so the test finds the player's WebView with webPlayer and calls the
 * bridge callbacks itself.
 */
package com.live.earth.map.satellite.streetview.liveearthmap.MapActivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.live.earth.map.satellite.streetview.liveearthmap.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import testsupport.Robo;

@RunWith(RobolectricTestRunner.class)
public class ShowYoutubeVidioActivityTest {

    /**
     * Depth-first search that returns the first WebView in child order, or null when the tree
     * holds none; a view that is not a ViewGroup ends the loop at once.
     */
    private static WebView webPlayer(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webPlayer(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void loadsTheGivenVideoWhenThePlayerIsReadyAndRotatesToFullScreen() {
        Robo.splashDone();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowYoutubeVidioActivity.class)
                .putExtra("myvideodurl", "Wk2bH9sL4pC");
        ActivityController<ShowYoutubeVidioActivity> controller = Robolectric.buildActivity(ShowYoutubeVidioActivity.class, intent).setup();
        ShowYoutubeVidioActivity screen = controller.get();
        YouTubePlayerView playerView = screen.findViewById(R.id.youtube_player_view);

        // The library starts its web player once the network is up, and the page's script then reports
        // through the "YouTubePlayerBridge" interface; no script runs here, so the test sends those reports.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Robo.idle(100);
        WebView web = webPlayer(playerView);
        // The shadow returns the object registered on the WebView under this interface name, which
        // is cast to the library's bridge.
        YouTubePlayerBridge bridge = (YouTubePlayerBridge) shadowOf(web).getJavascriptInterface("YouTubePlayerBridge");
        // IFrame API ready is sent first and player ready second, each followed by idling, before
        // a loadVideo call is expected.
        bridge.sendYouTubeIFrameAPIReady();
        Robo.idle(100);
        bridge.sendReady();
        Robo.idle(100);

        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().startsWith("javascript:loadVideo('Wk2bH9sL4pC'"));
        assertEquals(View.VISIBLE, playerView.getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.progressBar).getVisibility());

        // A copy is changed so the screen's own configuration is not edited in place; the same
        // copy is reused for the return to portrait.
        Configuration turned = new Configuration(screen.getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(turned);
        assertTrue(playerView.isFullScreen());
        turned.orientation = Configuration.ORIENTATION_PORTRAIT;
        controller.configurationChange(turned);
        assertFalse(playerView.isFullScreen());
    }
}
