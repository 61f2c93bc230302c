/*
 * Checks that the favourites screen lists only the categories stored as favourites, opens a
 * category's camera screen on tap, and keeps an unfavourited row's state when the list is bound
 * again. Favourites are written to shared preferences before the screen is built, so the list
 * reads them at setup.
 */
package com.live.earth.map.satellite.streetview.liveearthmap.MapActivities.LiveEathCamera_Activity;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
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

import testsupport.Robo;

@RunWith(RobolectricTestRunner.class)
public class FavouritesActivityTest {

    @Test
    public void listsOnlyTheStoredFavouritesAndOpensTheirVideos() {
        // Each category name maps to "FAV" or "UNFAV"; commit writes synchronously so the values
        // exist before the screen reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("Fav_Categories", Context.MODE_PRIVATE).edit()
                .putString("Live Earth Cam", "FAV").putString("Wild Animals Live", "FAV")
                .putString("Live Beach Cam", "UNFAV").commit();
        FavouritesActivity screen = Robolectric.buildActivity(FavouritesActivity.class).setup().get();

        List<View> rows = new ArrayList<>();
        List<String> names = new ArrayList<>();
        // Only rows with a title view are category rows; others are skipped and not counted.
        for (View row : Robo.rows(screen.findViewById(R.id.recyclerView))) {
            if (row.findViewById(R.id.title_tv) != null) {
                rows.add(row);
                names.add(((TextView) row.findViewById(R.id.title_tv)).getText().toString());
            }
        }
        // The "UNFAV" entry is left out, and order follows the list as shown.
        assertEquals(Arrays.asList("Live Earth Cam", "Wild Animals Live"), names);

        // The second row opens the camera screen with its category name under "ItemName".
        rows.get(1).performClick();
        Intent opened = Robo.nextStarted();
        assertEquals(ShowCameraActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Wild Animals Live", opened.getStringExtra("ItemName"));

        // Taken off the favourites, the row keeps that state when it is bound again.
        rows.get(0).findViewById(R.id.favorite_iv).performClick();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Rebinding every row checks that the new state survives being bound again.
        list.getAdapter().notifyDataSetChanged();
        List<String> favourites = new ArrayList<>();
        for (View row : Robo.rows(list)) {
            // A row counts as a favourite only while its favourite icon is visible.
            if (row.findViewById(R.id.title_tv) != null && row.findViewById(R.id.favorite_iv).getVisibility() == View.VISIBLE) {
                favourites.add(((TextView) row.findViewById(R.id.title_tv)).getText().toString());
            }
        }
        assertEquals(Arrays.asList("Wild Animals Live"), favourites);
    }
}
