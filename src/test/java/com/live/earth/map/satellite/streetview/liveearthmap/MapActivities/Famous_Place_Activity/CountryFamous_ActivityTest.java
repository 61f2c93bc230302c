/*
 * Checks that the country list is built from the bundled assets in alphabetical order and that
 * tapping a country starts the places screen with that country's name. The h1000dp qualifier makes
 * the screen tall enough that every row is laid out as a child of the list, which the rows helper
 * needs. That helper maps each row's label to its view and is shared with the places and
 * scenic-video tests.
 */
package com.live.earth.map.satellite.streetview.liveearthmap.MapActivities.Famous_Place_Activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.live.earth.map.satellite.streetview.liveearthmap.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.Robo;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp") // every row of the list on screen at once
public class CountryFamous_ActivityTest {

    /** The list's rows by the text of their textId view, in screen order (ad rows have none). */
    public static Map<String, View> rows(RecyclerView list, int textId) {
        // LinkedHashMap keeps the rows in screen order; a repeated label keeps its first position
        // but ends up mapped to the later row.
        Map<String, View> rows = new LinkedHashMap<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(textId);
            // Rows without the label view, such as ad rows, are skipped.
            if (text != null) {
                rows.put(text.getText().toString(), list.getChildAt(i));
            }
        }
        return rows;
    }

    @Test
    public void listsTheAssetCountriesAndATapOpensThatCountrysPlaces() {
        Robo.splashDone();
        CountryFamous_Activity screen = Robolectric.buildActivity(CountryFamous_Activity.class).setup().get();
        Robo.idle(100);

        Map<String, View> rows = rows(screen.findViewById(R.id.list_recycler), R.id.countryName);
        assertEquals(Arrays.asList("France", "Italy", "Japan", "United States"), new ArrayList<>(rows.keySet()));

        rows.get("Japan").performClick();
        // The intent of the screen the click started.
        Intent next = Robo.nextStarted();
        assertEquals(Places_Activity.class.getName(), next.getComponent().getClassName());
        // The places screen is told which country to list through the "countryName" extra.
        assertEquals("Japan", next.getStringExtra("countryName"));
    }
}
