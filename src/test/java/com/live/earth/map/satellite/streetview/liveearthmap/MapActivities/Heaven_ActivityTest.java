/*
 * Checks that the scenic-places list is built from the assets in alphabetical order and that
 * tapping a place starts the video screen with that place's video id. Uses the shared rows helper,
 * keyed by each row's title view.
 */
package com.live.earth.map.satellite.streetview.liveearthmap.MapActivities;

import static com.live.earth.map.satellite.streetview.liveearthmap.MapActivities.Famous_Place_Activity.CountryFamous_ActivityTest.rows;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.live.earth.map.satellite.streetview.liveearthmap.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.Robo;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp") // every row of the list on screen at once
public class Heaven_ActivityTest {

    @Test
    public void listsTheAssetPlacesAndATapPlaysItsVideo() {
        Robo.splashDone();
        Heaven_Activity screen = Robolectric.buildActivity(Heaven_Activity.class).setup().get();
        Robo.idle(100);

        // The rows helper skips rows without a title view, so only place rows are counted.
        Map<String, View> rows = rows(screen.findViewById(R.id.recyclerView), R.id.camera_title);
        assertEquals(Arrays.asList("Bora Bora, French Polynesia", "Maldives", "Swiss Alps, Switzerland"),
                new ArrayList<>(rows.keySet()));

        rows.get("Maldives").performClick();
        Intent next = Robo.nextStarted();
        assertEquals(ShowYoutubeVidioActivity.class.getName(), next.getComponent().getClassName());
        // The video id travels as a string extra under "myvideodurl".
        assertEquals("Hv8mD2lV5rX", next.getStringExtra("myvideodurl"));
    }
}
