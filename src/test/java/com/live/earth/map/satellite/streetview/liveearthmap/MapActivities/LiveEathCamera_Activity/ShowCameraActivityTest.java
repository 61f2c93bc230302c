/*
 * Opens the per-category video list by passing a category name as "ItemName", which is the same
 * extra the category screen sends. For "Live Beach Cam" it checks the title, the three video
 * titles in order, and that tapping a video starts ShowYoutubeVidioActivity with that video's id
 * in "myvideodurl". A category name with no data must still finish setup and show zero rows.
 */
package com.live.earth.map.satellite.streetview.liveearthmap.MapActivities.LiveEathCamera_Activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.live.earth.map.satellite.streetview.liveearthmap.MapActivities.ShowYoutubeVidioActivity;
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
public class ShowCameraActivityTest {

    /**
     * Builds and fully sets up the activity from an explicit intent, so the test starts where a
     * row click on the category screen leads.
     */
    private static ShowCameraActivity open(String category) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowCameraActivity.class).putExtra("ItemName", category);
        return Robolectric.buildActivity(ShowCameraActivity.class, intent).setup().get();
    }

    @Test
    public void listsTheCategoryVideosAndOpensOneInThePlayer() {
        Robo.splashDone();
        ShowCameraActivity screen = open("Live Beach Cam");
        assertEquals("Live Beach Cam", ((TextView) screen.findViewById(R.id.titleText)).getText().toString());

        List<View> rows = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (View row : Robo.rows(screen.findViewById(R.id.recyclerView))) {
            // Children without a video_title view are skipped, so the row indexes match the titles
            // list.
            if (row.findViewById(R.id.video_title) != null) {
                rows.add(row);
                titles.add(((TextView) row.findViewById(R.id.video_title)).getText().toString());
            }
        }
        assertEquals(Arrays.asList("Waikiki Beach, Honolulu", "Bondi Beach, Sydney", "Copacabana Beach, Rio de Janeiro"), titles);

        // Row 2 is "Copacabana Beach, Rio de Janeiro"; the player must receive the video id that
        // belongs to that row.
        rows.get(2).performClick();
        Intent player = Robo.nextStarted();
        assertEquals(ShowYoutubeVidioActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("Cp4rJ1mZ8uE", player.getStringExtra("myvideodurl"));
    }

    @Test
    public void aCategoryWithoutAFileShowsAnEmptyList() {
        Robo.splashDone();
        RecyclerView list = open("No Such Cam").findViewById(R.id.recyclerView);
        // Zero rows means the screen handles an unknown category by showing an empty list rather
        // than failing during setup.
        assertEquals(0, Robo.rows(list).size());
    }
}
