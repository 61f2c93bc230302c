/*
 * Checks that the places screen lists the chosen country's places from the assets with their
 * coordinates, and that tapping one starts the place map screen with the place passed as strings.
 * The tall-screen qualifier and the shared rows helper let every row be found by its name.
 */
package com.live.earth.map.satellite.streetview.liveearthmap.MapActivities.Famous_Place_Activity;

import static com.live.earth.map.satellite.streetview.liveearthmap.MapActivities.Famous_Place_Activity.CountryFamous_ActivityTest.rows;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.live.earth.map.satellite.streetview.liveearthmap.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import testsupport.Robo;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp") // every row of the list on screen at once
public class Places_ActivityTest {

    @Test
    public void listsTheCountrysPlacesWithCoordinatesAndATapOpensThePlaceMap() {
        Robo.splashDone();
        // The "countryName" extra picks which country's places are listed.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), Places_Activity.class).putExtra("countryName", "Italy");
        Places_Activity screen = Robolectric.buildActivity(Places_Activity.class, in).setup().get();
        Robo.idle(100);

        // Rows are keyed by the same countryName view the country list uses, here holding place
        // names.
        Map<String, View> rows = rows(screen.findViewById(R.id.panel_recycler), R.id.countryName);
        assertEquals(Arrays.asList("Colosseum", "Leaning Tower of Pisa", "Trevi Fountain"), new ArrayList<>(rows.keySet()));
        View pisa = rows.get("Leaning Tower of Pisa");
        // Latitude and longitude are shown as four-decimal strings in line2 and line3.
        assertEquals("43.7230", ((TextView) pisa.findViewById(R.id.line2)).getText().toString());
        assertEquals("10.3966", ((TextView) pisa.findViewById(R.id.line3)).getText().toString());

        pisa.performClick();
        // The map screen receives the same strings shown in the row, with the country and place
        // names under "place" and "fplace".
        Intent next = Robo.nextStarted();
        assertEquals(Famous_MapViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("43.7230", next.getStringExtra("lat"));
        assertEquals("10.3966", next.getStringExtra("lng"));
        assertEquals("Italy", next.getStringExtra("place"));
        assertEquals("Leaning Tower of Pisa", next.getStringExtra("fplace"));
    }
}
