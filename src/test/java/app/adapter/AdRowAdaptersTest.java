/*
 * Checks that three list adapters show every item exactly once and in order, however many ad rows
 * they insert, and that the full camera adapter lists every camera. Each case renders an adapter
 * in a real RecyclerView inside a throwaway activity and reads back the text of the item rows
 * only.
 */
package app.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.earth.map.satellite.streetview.liveearthmap.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import model.CameraItem;
import model.CountryItem;
import model.PlaceItem;
import model.FamousPlaceItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Robo;

/** The list adapters of the famous-place, heaven and camera screens place ad rows among the items (issue 6 mends their count). */
@RunWith(RobolectricTestRunner.class)
public class AdRowAdaptersTest {

    /**
     * Returns, top to bottom, the text of each row that contains the given text view; other rows,
     * such as ad rows, are dropped.
     */
    private static List<String> shown(Activity host, RecyclerView.Adapter<?> adapter, int textId) {
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapter);
        // The list must be attached to the activity so it lays out and binds its rows before they
        // are read.
        host.setContentView(list);
        List<String> texts = new ArrayList<>();
        for (View row : Robo.rows(list)) {
            if (row.findViewById(textId) != null) {
                texts.add(((TextView) row.findViewById(textId)).getText().toString());
            }
        }
        return texts;
    }

    @Test
    public void everyItemShowsOnceInOrderAmongTheAdRows() {
        Robo.splashDone();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Sizes 0 through 9 include the empty list; at each size the shown texts must equal item 0
        // to item n-1 exactly, so a lost, repeated or shifted item fails.
        for (int n = 0; n <= 9; n++) {
            List<String> names = new ArrayList<>();
            List<CountryItem> countries = new ArrayList<>();
            List<FamousPlaceItem> places = new ArrayList<>();
            List<PlaceItem> videos = new ArrayList<>();
            for (int i = 0; i < n; i++) {
                names.add("item " + i);
                countries.add(new CountryItem("item " + i, "fr", ""));
                places.add(new FamousPlaceItem("item " + i, "1", "2", "", ""));
                videos.add(new PlaceItem("item " + i, "Wk2bH9sL4pC"));
            }
            assertEquals(names, shown(host, new FlagAdapter(host, countries), R.id.countryName));
            assertEquals(names, shown(host, new TextListAdapter(host, places), R.id.countryName));
            // This adapter takes the list first and the activity second, the reverse of the other
            // two.
            assertEquals(names, shown(host, new MixedVideoAdapter(videos, host), R.id.camera_title));
        }
    }

    @Test
    public void theFullCameraListShowsEveryCameraWhateverTheFavourites() {
        Robo.splashDone();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<CameraItem> all = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            all.add(new CameraItem("Live beach cam", "cam " + i, 0, 0, "", "", false));
        }
        // With an empty second list and a false flag, all three cameras must still appear, in
        // their given order.
        assertEquals(Arrays.asList("cam 0", "cam 1", "cam 2"),
                shown(host, new AllCamLiveAdapter(host, all, new ArrayList<>(), false, "Live beach cam"), R.id.duration_tv));
    }
}
