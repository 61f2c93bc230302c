/*
 * Drives the screen with the bottom tab bar: the map tab it opens on, the camera list, favourites
 * and category tabs, fragment views being rebuilt, and a place lookup done off the main thread.
 * Expected cameras are read from the app's own "Live Earth Cam" asset JSON, not hard-coded, so the
 * tests follow that data. Markers and map listeners are read from private fields of the GoogleMap
 * object by reflection. Tabs are switched by clicking items in the bar's inner RecyclerView and
 * then idling, so the container holds the new fragment before it is inspected.
 */
package com.live.earth.map.satellite.streetview.liveearthmap.MapActivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.res.AssetManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.activity.StartActivity;
import com.live.earth.map.satellite.streetview.liveearthmap.R;
import com.squareup.picasso.PicassoProvider;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.zenrato.CameraMapFragment;
import app.zenrato.CategoryFragment;
import app.zenrato.FavoritesFragment;
import app.zenrato.StreamListFragment;
import testsupport.PlacesGeocoder;
import testsupport.Robo;

@RunWith(RobolectricTestRunner.class)
public class LiveLocationMapActivityTest {

    /** Title to video id of every camera in the "Live Earth Cam" assets. */
    private static Map<String, String> assetCameras(String only) throws Exception {
        // Keyed by title, so a title that repeats across rows or files counts once and keeps the
        // last video id; the size checks below rely on titles being unique.
        Map<String, String> cams = new HashMap<>();
        AssetManager assets = RuntimeEnvironment.getApplication().getAssets();
        // Every file in the folder is read; each must be a JSON object whose "Sheet1" array has
        // rows with "Categories", "title" and "youtube link".
        for (String file : assets.list("Live Earth Cam")) {
            try (InputStream in = assets.open("Live Earth Cam/" + file)) {
                JSONArray sheet = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("Sheet1");
                for (int i = 0; i < sheet.length(); i++) {
                    // A null filter takes every row; otherwise the match is exact and
                    // case-sensitive, for example "Live beach cam".
                    if (only == null || only.equals(sheet.getJSONObject(i).getString("Categories"))) {
                        cams.put(sheet.getJSONObject(i).getString("title"), sheet.getJSONObject(i).getString("youtube link"));
                    }
                }
            }
        }
        return cams;
    }

    /** The map stand-in has no public view of its markers and listeners (nor has the real SDK): read its fields. */
    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the runtime class itself, not its superclasses; a wrong
        // name throws NoSuchFieldException out of the test.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        // The cast is unchecked, so a wrong T shows up as a ClassCastException where the result is
        // used.
        return (T) f.get(owner);
    }

    private static Fragment tap(LiveLocationMapActivity screen, int tab) {
        ViewGroup bar = screen.findViewById(R.id.animated_bottom_bar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            // The bar's items live in a RecyclerView child, so the loop scans the children for it;
            // findViewHolderForAdapterPosition gives null for a position that isn't laid out,
            // which would throw here.
            if (bar.getChildAt(i) instanceof RecyclerView) {
                ((RecyclerView) bar.getChildAt(i)).findViewHolderForAdapterPosition(tab).itemView.performClick();
            }
        }
        // The container is read only after Robo.idle, so work set off by the click can finish
        // first.
        Robo.idle(100);
        return screen.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static List<String> texts(List<View> rows, int id) {
        List<String> texts = new ArrayList<>();
        for (View row : rows) {
            // Rows without the given view, such as ad rows, are left out of the result.
            if (row.findViewById(id) != null) {
                texts.add(((TextView) row.findViewById(id)).getText().toString());
            }
        }
        return texts;
    }

    @Test
    public void opensOnTheMapWithAMarkerPerCameraThatOpensItsVideo() throws Exception {
        Robo.splashDone();
        // Location permission and Picasso's content provider are set up before the activity is
        // built; the list-tab tests skip both.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Robolectric.setupContentProvider(PicassoProvider.class);
        LiveLocationMapActivity screen = Robolectric.buildActivity(LiveLocationMapActivity.class).setup().get();
        Robo.idle(100);

        Fragment shown = screen.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(shown instanceof CameraMapFragment);
        assertEquals(View.GONE, screen.findViewById(R.id.headerLayout).getVisibility());
        // A one-element array, because the lambda can only capture effectively final locals.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) shown.getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        Robo.idle(100);

        Map<String, String> cams = assetCameras(null);
        List<Marker> markers = field(map[0], "markers");
        GoogleMap.InfoWindowAdapter windows = field(map[0], "infoWindowAdapter");
        Map<String, String> shownCams = new HashMap<>();
        for (Marker marker : markers) {
            // The info window shows the camera title; shownCams is keyed by it, and only the keys
            // are compared.
            View window = windows.getInfoWindow(marker);
            shownCams.put(((TextView) window.findViewById(R.id.title)).getText().toString(), marker.getTitle());
        }
        assertEquals(cams.keySet(), shownCams.keySet());
        // Equal key sets prove every asset camera has a marker; the equal sizes also rule out two
        // markers for the same camera.
        assertEquals(cams.size(), markers.size());

        // The expected video id is looked up in the asset map by the title the tapped marker's
        // info window shows.
        Marker tapped = markers.get(markers.size() - 1);
        String title = ((TextView) windows.getInfoWindow(tapped).findViewById(R.id.title)).getText().toString();
        GoogleMap.OnInfoWindowClickListener clicks = field(map[0], "onInfoWindowClickListener");
        clicks.onInfoWindowClick(tapped);
        Intent player = Robo.nextStarted();
        assertEquals(ShowYoutubeVidioActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(cams.get(title), player.getStringExtra("myvideodurl"));
    }

    @Test
    public void listTabsShowEveryCameraFavouritesAndCategories() throws Exception {
        Robo.splashDone();
        LiveLocationMapActivity screen = Robolectric.buildActivity(LiveLocationMapActivity.class).setup().get();
        Robo.idle(100);

        Fragment all = tap(screen, 0);
        assertTrue(all instanceof StreamListFragment);
        assertEquals("All Cams", ((TextView) screen.findViewById(R.id.titleText)).getText().toString());
        List<View> rows = Robo.rows(all.getView().findViewById(R.id.rv_list));
        // In list rows the camera title is shown in duration_tv, and ad rows have no such view.
        List<String> titles = texts(rows, R.id.duration_tv);
        assertEquals(assetCameras(null).keySet(), new HashSet<>(titles));
        assertEquals(assetCameras(null).size(), titles.size());
        for (int i = 0; i < rows.size(); i++) {
            boolean ad = rows.get(i).findViewById(R.id.duration_tv) == null;
            // Ads sit at every index divisible by nativeAfterCount + 1; for example, if that count
            // were 4, rows 0, 5 and 10 would be ads. Row 0 is therefore always an ad.
            assertEquals("row " + i, i % (StartActivity.nativeAfterCount + 1) == 0, ad);
        }

        // Row 1 is the first camera, because row 0 is an ad, so favourites must list exactly
        // titles[0].
        rows.get(1).findViewById(R.id.bookmark_iv).performClick();
        Fragment favourites = tap(screen, 1);
        assertTrue(favourites instanceof FavoritesFragment);
        assertEquals(titles.subList(0, 1), texts(Robo.rows(favourites.getView().findViewById(R.id.rv_list)), R.id.camera_title));

        tap(screen, 3);
        tap(screen, 2);
        // Going to categories, then to tab 2, then back checks that the category tab still shows
        // its eight tiles after being left and reopened; tab 2 itself isn't checked.
        Fragment categories = tap(screen, 3);
        assertTrue(categories instanceof CategoryFragment);
        List<View> tiles = Robo.rows(categories.getView().findViewById(R.id.rv_list));
        assertEquals(8, tiles.size());
        tiles.get(1).performClick();
        Intent opened = Robo.nextStarted();
        // The category name is sent in lower case as "catename", and the same spelling is used to
        // filter the asset rows below.
        assertEquals("Live beach cam", opened.getStringExtra("catename"));
        // The category screen is built straight from the captured intent, because Robolectric
        // doesn't launch started activities.
        CategoryWiseItemActivity category = Robolectric.buildActivity(CategoryWiseItemActivity.class, opened).setup().get();
        List<String> beach = texts(Robo.rows(category.findViewById(R.id.done_recycle_category)), R.id.duration_tv);
        assertEquals(assetCameras("Live beach cam").keySet(), new HashSet<>(beach));
        assertEquals(3, beach.size());
    }

    @Test
    public void listTabsShowEachEntryOnceWhenTheirViewIsBuiltAgain() {
        Robo.splashDone();
        LiveLocationMapActivity screen = Robolectric.buildActivity(LiveLocationMapActivity.class).setup().get();
        Robo.idle(100);
        // Bookmarks the first camera (row 1) so the favourites tab has one entry to count.
        Robo.rows(tap(screen, 0).getView().findViewById(R.id.rv_list)).get(1).findViewById(R.id.bookmark_iv).performClick();
        for (int tab : new int[] {1, 3, 0}) {
            Fragment shown = tap(screen, tab);
            int rows = Robo.rows(shown.getView().findViewById(R.id.rv_list)).size();
            screen.getSupportFragmentManager().beginTransaction().detach(shown).commitNow();
            // Detach and attach destroy and rebuild the fragment's view; an equal row count shows
            // the entries are not added a second time when the view is created again.
            screen.getSupportFragmentManager().beginTransaction().attach(shown).commitNow();
            assertEquals("tab " + tab, rows, Robo.rows(shown.getView().findViewById(R.id.rv_list)).size());
        }
    }

    @Test
    @Config(shadows = PlacesGeocoder.class)
    public void theMapIsCentredOnTheUnitedStatesLookedUpOffTheMainThread() {
        Robo.splashDone();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Registers the place the map should centre on; askedOnMainThread is static, so it is
        // reset in case an earlier test set it.
        PlacesGeocoder.knows(PlacesGeocoder.place("United States", 39.8, -98.6));
        PlacesGeocoder.askedOnMainThread = false;
        LiveLocationMapActivity screen = Robolectric.buildActivity(LiveLocationMapActivity.class).setup().get();
        Robo.idle(100);
        GoogleMap[] map = new GoogleMap[1];
        Fragment shown = screen.getSupportFragmentManager().findFragmentById(R.id.container);
        ((SupportMapFragment) shown.getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        // Polled for up to 5000 ms, because the lookup completes off the main thread and only then
        // moves the camera.
        Robo.waitFor(() -> map[0] != null && map[0].getCameraPosition().target.latitude == 39.8, 5000);
        assertFalse(PlacesGeocoder.askedOnMainThread);
    }
}
