/*
 * Drives the link list adapter in a real RecyclerView: rows must show each link's title, a row
 * click must open that link's URL with a view intent, and setLinks must replace the shown rows.
 */
package app.links;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.earth.map.satellite.streetview.liveearthmap.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.model.Link;
import testsupport.Robo;

@RunWith(RobolectricTestRunner.class)
public class LinkAdapterTest {

    /**
     * Reads the arguments as title and URL pairs, so it needs an even count: an odd count indexes
     * past the end and throws.
     */
    private static List<Link> links(String... titleAndUrl) {
        List<Link> links = new ArrayList<>();
        for (int i = 0; i < titleAndUrl.length; i += 2) {
            Link link = new Link();
            link.title = titleAndUrl[i];
            link.url = titleAndUrl[i + 1];
            links.add(link);
        }
        return links;
    }

    /**
     * The view holder is null for a position that is not laid out, so call this only after the
     * list has settled.
     */
    private static String title(RecyclerView list, int position) {
        TextView name = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_link_tv_name);
        return name.getText().toString();
    }

    @Test
    public void rowsShowTitlesOpenUrlsAndAreReplaced() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        LinkAdapter adapter = new LinkAdapter(activity, links("Maps", "https://example.com/maps",
                "Earth", "https://example.com/earth"));
        list.setAdapter(adapter);
        Robo.idle(100);

        // Two links must give exactly two rows, so the adapter adds no rows of its own.
        assertEquals(2, list.getChildCount());
        assertEquals("Maps", title(list, 0));
        assertEquals("Earth", title(list, 1));

        // Clicking the second row, not the first, proves the URL comes from the clicked position.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://example.com/earth", open.getDataString());

        adapter.setLinks(links("Sky", "https://example.com/sky"));
        Robo.idle(100);
        // The count drops from two to one, so setLinks replaces the list rather than appending,
        // and the click that follows must use the new data.
        assertEquals(1, list.getChildCount());
        assertEquals("Sky", title(list, 0));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("https://example.com/sky", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
