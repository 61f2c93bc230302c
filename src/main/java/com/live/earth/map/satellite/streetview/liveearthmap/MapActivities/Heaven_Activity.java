/*
 * Lists places, each with a video, in a fixed-size vertical RecyclerView. onCreate prepares the
 * list and view, then loadPlaces reads the JSON asset through readPlacesJson. loadPlaces turns
 * each entry of its "Sheet1" array into a PlaceItem. The adapter is attached only if at least one
 * place was read. onResume applies immersive mode when configured and shows an app-open ad, and
 * going back waits for an exit ad.
 */
package com.live.earth.map.satellite.streetview.liveearthmap.MapActivities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.ads.AppOpenAdManager;
import com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.ads.ExitAdHelper;

import prefs.AppConfig;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.MixedVideoAdapter;

import model.PlaceItem;

import app.ui.HeavenLayoutBinding;

public class Heaven_Activity extends AppCompatActivity {

    private MixedVideoAdapter placesAdapter;
    private List<PlaceItem> places;
    private HeavenLayoutBinding binding;

    private void loadPlaces() {
        try {
            // The asset must be an object whose "Sheet1" array holds rows with string fields
            // "places" and "video". A JSONException stops the loop, but rows added before it are
            // kept.
            JSONArray rows = new JSONObject(readPlacesJson()).getJSONArray("Sheet1");
            for (int i = 0; i < rows.length(); i++) {
                final JSONObject row = rows.getJSONObject(i);
                places.add(new PlaceItem(row.getString("places"), row.getString("video")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // With no places, no adapter is set and the list stays empty.
        if (places.size() > 0) {
            placesAdapter = new MixedVideoAdapter(places, this);
            binding.recyclerView.setAdapter(placesAdapter);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = HeavenLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(v -> onBackPressed());
        // places must exist before loadPlaces runs, because rows are appended to it.
        places = new ArrayList<>();
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        loadPlaces();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (AppConfig.getInstance().getBoolean("FullScreenOnOff", true)) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        AppOpenAdManager adManager = new AppOpenAdManager();
        adManager.show(this, null);
    }

    public String readPlacesJson() {
        String json = null;
        try {
            // The buffer size comes from available(), and one read fills it. On an IOException the
            // method returns null.
            InputStream inputStream = getAssets().open("HeavenPlaces/data.json");
            int size = inputStream.available();
            byte[] bytes = new byte[size];
            inputStream.read(bytes);
            inputStream.close();
            json = new String(bytes, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public void onBackPressed() {
        // Going back waits for the exit ad, and the activity closes only when onAdDismissed is
        // called.
        ExitAdHelper adManager = new ExitAdHelper();
        // The activity closes only after onAdDismissed calls the superclass back handler.
        adManager.show(this, new ExitAdHelper.BackPressAdCallback() {
            @Override
            public void onAdDismissed() {
                Heaven_Activity.super.onBackPressed();
            }
        });
    }
}
