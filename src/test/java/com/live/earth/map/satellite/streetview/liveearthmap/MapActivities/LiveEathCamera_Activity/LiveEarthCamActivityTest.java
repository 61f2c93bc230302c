/*
 * Runs the camera-category screen under Robolectric with "Live Beach Cam" already stored as a
 * favourite in the "Fav_Categories" preferences. It checks the order of the eight rows and which
 * of the two favourite controls each row shows. It checks that tapping a row starts
 * ShowCameraActivity with that category's name. It then checks that each control writes "FAV" or
 * "UNFAV" and swaps which control is visible. Last, it moves the activity through pause, stop,
 * restart and resume, and checks that the rows bound again still reflect both edits.
 */
package com.live.earth.map.satellite.streetview.liveearthmap.MapActivities.LiveEathCamera_Activity;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.live.earth.map.satellite.streetview.liveearthmap.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import testsupport.Robo;

@RunWith(RobolectricTestRunner.class)
public class LiveEarthCamActivityTest {

    @Test
    public void listsTheEightCategoriesOpensOneAndStoresFavourites() {
        // Called before any activity is built, as in every test in these files.
        Robo.splashDone();
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("Fav_Categories", Context.MODE_PRIVATE);
        // The preference has to be in place before setup(), so that the first binding already
        // marks the beach row as a favourite.
        prefs.edit().putString("Live Beach Cam", "FAV").commit();
        ActivityController<LiveEarthCamActivity> controller = Robolectric.buildActivity(LiveEarthCamActivity.class).setup();
        LiveEarthCamActivity screen = controller.get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);

        List<String> names = new ArrayList<>();
        List<View> rows = new ArrayList<>();
        for (View row : Robo.rows(list)) {
            // Only children that hold a title view count as category rows, so the indexes used
            // below line up with the eight names.
            if (row.findViewById(R.id.title_tv) != null) {
                rows.add(row);
                names.add(((TextView) row.findViewById(R.id.title_tv)).getText().toString());
            }
        }
        assertEquals(Arrays.asList("Restaurants Cameras Live", "Gameplay Live Stream", "Live Beach Cam", "Live Cities View",
                "Natural Live Stream", "Live Earth Cam", "Traffic Live Cam", "Wild Animals Live"), names);
        for (int i = 0; i < rows.size(); i++) {
            // Index 2 is "Live Beach Cam", the only preset favourite; in every row exactly one of
            // favorite_iv and cc_tv is visible, never both.
            boolean fav = i == 2;
            assertEquals(names.get(i), fav ? View.VISIBLE : View.GONE, rows.get(i).findViewById(R.id.favorite_iv).getVisibility());
            assertEquals(names.get(i), fav ? View.GONE : View.VISIBLE, rows.get(i).findViewById(R.id.cc_tv).getVisibility());
        }

        // Row 3 is "Live Cities View", and that name must arrive unchanged as the "ItemName"
        // extra.
        rows.get(3).performClick();
        Intent opened = Robo.nextStarted();
        assertEquals(ShowCameraActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Live Cities View", opened.getStringExtra("ItemName"));

        View traffic = rows.get(6);
        // Tapping cc_tv on a row that isn't a favourite stores "FAV" under the row's name and
        // swaps the two controls in place.
        traffic.findViewById(R.id.cc_tv).performClick();
        assertEquals("FAV", prefs.getString("Traffic Live Cam", null));
        assertEquals(View.VISIBLE, traffic.findViewById(R.id.favorite_iv).getVisibility());
        assertEquals(View.GONE, traffic.findViewById(R.id.cc_tv).getVisibility());

        View beach = rows.get(2);
        // Tapping favorite_iv undoes a favourite: the value becomes "UNFAV" rather than being
        // removed, so getString returns that text and not null.
        beach.findViewById(R.id.favorite_iv).performClick();
        assertEquals("UNFAV", prefs.getString("Live Beach Cam", null));
        assertEquals(View.GONE, beach.findViewById(R.id.favorite_iv).getVisibility());
        assertEquals(View.VISIBLE, beach.findViewById(R.id.cc_tv).getVisibility());

        // Back on the screen, the rows are bound again and keep both changes.
        controller.pause().stop().restart().start().resume();
        // Only rows with a visible favourite icon are collected; getting just ["Traffic Live Cam"]
        // shows the beach row stayed off and the traffic row stayed on after the rows were bound
        // again.
        List<String> favourites = new ArrayList<>();
        for (View row : Robo.rows(list)) {
            if (row.findViewById(R.id.title_tv) != null && row.findViewById(R.id.favorite_iv).getVisibility() == View.VISIBLE) {
                favourites.add(((TextView) row.findViewById(R.id.title_tv)).getText().toString());
            }
        }
        assertEquals(Arrays.asList("Traffic Live Cam"), favourites);
    }
}
