/*
 * Shows every stored camera in one column, with ad placeholder entries mixed in. onCreateView
 * reads the ALL list from CamStorage. When that list is empty, loadAllSheets parses eight bundled
 * JSON asset files, shuffles the combined items and saves them, so later view creations read the
 * saved, already shuffled order. The list is then copied into displayItems with a placeholder
 * CameraItem in front of each item whose index is a multiple of StartActivity.nativeAfterCount.
 * Both lists then go to AllCamLiveAdapter. Each asset file has its own loader method, which
 * returns null when the read throws.
 */
package app.zenrato;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AllCamLiveAdapter;

import com.live.earth.map.satellite.streetview.liveearthmap.R;
import com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.activity.StartActivity;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import storage.CamStorage;

import storage.CameraType;

import model.CameraItem;

public class StreamListFragment extends Fragment {

    /**
     * Camera entries without placeholders, taken from storage or, when storage has none, from the
     * asset files.
     */
    private ArrayList<CameraItem> items;
    /**
     * What the RecyclerView shows: the items in the same order plus placeholders. Position in this
     * list is the item's index plus the number of placeholders added up to and including its own.
     */
    private ArrayList<CameraItem> displayItems;

    RecyclerView recyclerView;
    TextView emptyView;
    View rootView;


    AllCamLiveAdapter adapter;
    GridLayoutManager layoutManager;

    CamStorage storage;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        items = new ArrayList<>();
        displayItems = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_list_inc, container, false);
        storage = new CamStorage(getContext());


        recyclerView = rootView.findViewById(R.id.rv_list);
        emptyView = rootView.findViewById(R.id.txt_empty_view);



        // Replaces the empty list made in onCreate. loadAllSheets appends to whatever list this
        // line assigns, so it must run after it.
        items = storage.getList(CameraType.ALL);





        // Taken only when nothing is stored. A successful load saves the result, so later view
        // creations skip this branch.
        if (items.isEmpty()) {
            loadAllSheets();
        }



        // Checked after loading because loadAllSheets fills items in place. If a JSON error stops
        // it before any row is added, items stays empty and the empty message shows.
        if (items.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }




        // An ad placeholder goes in front of every nativeAfterCount-th item
        displayItems.clear();
        for (int i = 0; i < items.size(); i++) {
            // With nativeAfterCount 3 and items A B C D E, indices 0 and 3 take the else branch,
            // giving AD A B C AD D E, seven entries. A list of n items gains ceil(n /
            // nativeAfterCount) placeholders.
            if (i % StartActivity.nativeAfterCount != 0) {
                displayItems.add(items.get(i));
            } else {
                // The placeholder's category is "AD". Its title, coordinates, image URL, link and
                // favorite flag are empty, zero or false, by the argument order used at the item
                // construction below.
                CameraItem adItem = new CameraItem("AD", "", 0, 0, "", "", false);
                displayItems.add(adItem);
                displayItems.add(items.get(i));
            }
        }

        adapter = new AllCamLiveAdapter(getContext(), items,displayItems,true,"catename");
        layoutManager = new GridLayoutManager(getContext(), 1);
        Log.e("checksizead", "onCreateView: "+items.size());
        Log.e("checksizead", "mRecyclerViewItems: "+displayItems.size());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        return rootView;
    }



    /**
     * Adds one CameraItem per row of the "Sheet1" array of each of the eight asset files, in file
     * order: gameplay, beach, cities, earth cam, natural, restaurants, traffic, wild animals. All
     * eight files are parsed before any row is added, so a file that fails to parse, or lacks
     * "Sheet1", stops loading with items unchanged. A row missing a key stops loading midway,
     * leaving earlier rows in items unsaved. Every item starts with its favorite flag false.
     */
    private void loadAllSheets() {

        try {
            JSONArray gameplayArray = new JSONObject(loadGameplayJson()).getJSONArray("Sheet1");
            JSONArray beachArray = new JSONObject(loadBeachJson()).getJSONArray("Sheet1");
            JSONArray citiesArray = new JSONObject(loadCitiesJson()).getJSONArray("Sheet1");
            JSONArray earthCamArray = new JSONObject(loadEarthCamJson()).getJSONArray("Sheet1");
            JSONArray naturalArray = new JSONObject(loadNaturalJson()).getJSONArray("Sheet1");
            JSONArray restaurantArray = new JSONObject(loadRestaurantJson()).getJSONArray("Sheet1");
            JSONArray trafficArray = new JSONObject(loadTrafficJson()).getJSONArray("Sheet1");
            JSONArray wildAnimalsArray = new JSONObject(loadWildAnimalsJson()).getJSONArray("Sheet1");


            for (int i = 0; i < gameplayArray.length(); i++) {
                JSONObject jsonObject = gameplayArray.getJSONObject(i);
                // Keys must match the asset rows exactly, as in "Longi" for longitude. getString
                // and getDouble throw JSONException for an absent key, and that ends the whole
                // load.
                String category = jsonObject.getString("Categories");

                double latitude = jsonObject.getDouble("Lat");
                double longitude = jsonObject.getDouble("Longi");

                String imageUrl = jsonObject.getString("img_url");
                String youtubeLink = jsonObject.getString("youtube link");
                String title = jsonObject.getString("title");
                // The arguments go in the order category, title, latitude, longitude, image URL,
                // link, favorite flag, not in the order the fields are read.
                CameraItem cameraItem = new CameraItem(category, title, latitude, longitude, imageUrl, youtubeLink, false);
                items.add(cameraItem);
            }
            // Same row mapping as the first loop. Each file's rows follow the previous file's rows
            // in items until the shuffle.
            for (int i = 0; i < beachArray.length(); i++) {
                JSONObject jsonObject = beachArray.getJSONObject(i);
                String category = jsonObject.getString("Categories");

                double latitude = jsonObject.getDouble("Lat");
                double longitude = jsonObject.getDouble("Longi");

                String imageUrl = jsonObject.getString("img_url");
                String youtubeLink = jsonObject.getString("youtube link");
                String title = jsonObject.getString("title");
                CameraItem cameraItem = new CameraItem(category, title, latitude, longitude, imageUrl, youtubeLink, false);
                items.add(cameraItem);
            }
            for (int i = 0; i < citiesArray.length(); i++) {
                JSONObject jsonObject = citiesArray.getJSONObject(i);
                String category = jsonObject.getString("Categories");
                double latitude = jsonObject.getDouble("Lat");
                double longitude = jsonObject.getDouble("Longi");
                String imageUrl = jsonObject.getString("img_url");
                String youtubeLink = jsonObject.getString("youtube link");
                String title = jsonObject.getString("title");
                CameraItem cameraItem = new CameraItem(category, title, latitude, longitude, imageUrl, youtubeLink, false);
                items.add(cameraItem);
            }
            for (int i = 0; i < earthCamArray.length(); i++) {
                JSONObject jsonObject = earthCamArray.getJSONObject(i);
                String category = jsonObject.getString("Categories");
                double latitude = jsonObject.getDouble("Lat");
                double longitude = jsonObject.getDouble("Longi");
                String imageUrl = jsonObject.getString("img_url");
                String youtubeLink = jsonObject.getString("youtube link");
                String title = jsonObject.getString("title");
                CameraItem cameraItem = new CameraItem(category, title, latitude, longitude, imageUrl, youtubeLink, false);
                items.add(cameraItem);
            }
            for (int i = 0; i < naturalArray.length(); i++) {
                JSONObject jsonObject = naturalArray.getJSONObject(i);
                String category = jsonObject.getString("Categories");
                double latitude = jsonObject.getDouble("Lat");
                double longitude = jsonObject.getDouble("Longi");
                String imageUrl = jsonObject.getString("img_url");
                String youtubeLink = jsonObject.getString("youtube link");
                String title = jsonObject.getString("title");
                CameraItem cameraItem = new CameraItem(category, title, latitude, longitude, imageUrl, youtubeLink, false);
                items.add(cameraItem);
            }
            for (int i = 0; i < restaurantArray.length(); i++) {
                JSONObject jsonObject = restaurantArray.getJSONObject(i);
                String category = jsonObject.getString("Categories");
                double latitude = jsonObject.getDouble("Lat");
                double longitude = jsonObject.getDouble("Longi");
                String imageUrl = jsonObject.getString("img_url");
                String youtubeLink = jsonObject.getString("youtube link");
                String title = jsonObject.getString("title");
                CameraItem cameraItem = new CameraItem(category, title, latitude, longitude, imageUrl, youtubeLink, false);
                items.add(cameraItem);
            }
            for (int i = 0; i < trafficArray.length(); i++) {
                JSONObject jsonObject = trafficArray.getJSONObject(i);
                String category = jsonObject.getString("Categories");
                double latitude = jsonObject.getDouble("Lat");
                double longitude = jsonObject.getDouble("Longi");
                String imageUrl = jsonObject.getString("img_url");
                String youtubeLink = jsonObject.getString("youtube link");
                String title = jsonObject.getString("title");
                CameraItem cameraItem = new CameraItem(category, title, latitude, longitude, imageUrl, youtubeLink, false);
                items.add(cameraItem);
            }
            for (int i = 0; i < wildAnimalsArray.length(); i++) {
                JSONObject jsonObject = wildAnimalsArray.getJSONObject(i);
                String category = jsonObject.getString("Categories");
                double latitude = jsonObject.getDouble("Lat");
                double longitude = jsonObject.getDouble("Longi");
                String imageUrl = jsonObject.getString("img_url");
                String youtubeLink = jsonObject.getString("youtube link");
                String title = jsonObject.getString("title");
                CameraItem cameraItem = new CameraItem(category, title, latitude, longitude, imageUrl, youtubeLink, false);
                items.add(cameraItem);
            }


            // Shuffled before saving, so the mixed order is what storage keeps and what each later
            // view creation reads back. The grouping by file is lost.
            Collections.shuffle(items);
            // Saved last, so only a fully parsed set reaches storage. After a failure nothing is
            // saved, and the next view creation tries the assets again.
            storage.saveList(CameraType.ALL, items);
        } catch (JSONException e) {
            // The exception is only printed. The caller sees the failure only as items being empty
            // or partly filled.
            e.printStackTrace();
        }
    }

    /**
     * Reads one asset file into a UTF-8 string, or returns null when opening or reading throws
     * IOException. It needs getContext() to be non-null, as it is while onCreateView runs.
     */
    public String loadGameplayJson() {
        String json = null;
        try {
            String filePath = "Live Earth Cam/Gameplay Live Stream.json";
            InputStream inputStream = getContext().getAssets().open(filePath);
            // The buffer is sized from available() and filled by a single read() call before
            // decoding.
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Same steps as loadGameplayJson, for the beach asset file.
     */
    public String loadBeachJson() {
        String json = null;
        try {
            String filePath = "Live Earth Cam/Live Beach Cam.json";
            InputStream inputStream = getContext().getAssets().open(filePath);
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Same steps as loadGameplayJson, for the cities asset file.
     */
    public String loadCitiesJson() {
        String json = null;
        try {
            String filePath = "Live Earth Cam/Live Cities View.json";
            InputStream inputStream = getContext().getAssets().open(filePath);
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Same steps as loadGameplayJson, for the earth cam asset file.
     */
    public String loadEarthCamJson() {
        String json = null;
        try {
            String filePath = "Live Earth Cam/Live Earth Cam.json";
            InputStream inputStream = getContext().getAssets().open(filePath);
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Same steps as loadGameplayJson, for the natural stream asset file.
     */
    public String loadNaturalJson() {
        String json = null;
        try {
            String filePath = "Live Earth Cam/Natural Live Stream.json";
            InputStream inputStream = getContext().getAssets().open(filePath);
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Same steps as loadGameplayJson, for the restaurants asset file.
     */
    public String loadRestaurantJson() {
        String json = null;
        try {
            String filePath = "Live Earth Cam/Restaurants Cameras Live.json";
            InputStream inputStream = getContext().getAssets().open(filePath);
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Same steps as loadGameplayJson, for the traffic asset file.
     */
    public String loadTrafficJson() {
        String json = null;
        try {
            String filePath = "Live Earth Cam/Traffic Live Cam.json";
            InputStream inputStream = getContext().getAssets().open(filePath);
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Same steps as loadGameplayJson, for the wild animals asset file, the last one loadAllSheets
     * reads.
     */
    public String loadWildAnimalsJson() {
        String json = null;
        try {
            String filePath = "Live Earth Cam/Wild Animals Live.json";
            InputStream inputStream = getContext().getAssets().open(filePath);
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return json;
    }


}
