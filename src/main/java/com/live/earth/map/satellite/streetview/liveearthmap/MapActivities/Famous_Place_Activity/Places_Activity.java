/*
 * Lists the famous places of the country passed in the "countryName" extra, read from the bundled
 * places.json. When a place is tapped and an interstitial ad finishes, it opens
 * Famous_MapViewActivity for that place. onCreate reads the extra, attaches an empty adapter and
 * calls loadPlaces, which fills the shared places list and may swap adapters; the click listener
 * is set afterwards. The click handler reads the place's values back from the tapped row's text
 * views, passes them as extras and saves the link in the "indicator" preferences.
 */
package com.live.earth.map.satellite.streetview.liveearthmap.MapActivities.Famous_Place_Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.live.earth.map.satellite.streetview.liveearthmap.R;
import com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.ads.AppOpenAdManager;
import com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.ads.ExitAdHelper;
import com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.ads.InterstitialAdHelper;

import prefs.AppConfig;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.TextListAdapter;

import model.FamousPlaceItem;

import app.ui.RecyclerPanelBinding;

public class Places_Activity extends AppCompatActivity {
    private List<FamousPlaceItem> places;

    private RecyclerPanelBinding binding;
    /**
     * Editor over the "indicator" preferences; the click handler writes the tapped place's link
     * under "link".
     */
    SharedPreferences.Editor prefsEditor;
    SharedPreferences prefs;
    /**
     * Null when the activity starts without extras; then no row's Country equals it and the list
     * stays empty.
     */
    private String countryName;
    private TextListAdapter adapter;


    private void loadPlaces() {
        try {
            JSONObject root = new JSONObject(readPlacesJson());
            JSONArray rows = root.getJSONArray("Sheet1");

            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                // Matching rows are kept in file order; a row missing a key it reads throws
                // JSONException, which ends the loop and keeps the rows already added.
                if (row.getString("Country").equals(countryName)) {
                    String name = row.getString("Famous Places");
                    String lat = row.getString("Lat");
                    String lng = row.getString("Long");
                    String color = row.getString("Color");
                    String link = row.getString("Drive links");

                    places.add(new FamousPlaceItem(name, lat, lng, link, color));
                }


            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A new adapter tied to this activity replaces the empty one only when something matched.
        if (places.size() > 0) {
            adapter= new TextListAdapter(this, places);
            binding.recyclerView.setAdapter(adapter);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding =RecyclerPanelBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        prefs = getSharedPreferences("indicator", MODE_PRIVATE);
        prefsEditor = prefs.edit();

        places = new ArrayList<>();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            countryName = bundle.getString("countryName");

            binding.titleText.setText(countryName);
        }

        binding.iconImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        adapter=new TextListAdapter(getApplicationContext(),places);
        binding.recyclerView.setAdapter(adapter);

        // Must come before setClickListener because it may replace the adapter.
        loadPlaces();
        adapter.setClickListener(new TextListAdapter.TextClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                new InterstitialAdHelper().show(Places_Activity.this, new InterstitialAdHelper.AdCallback() {
                    @Override
                    public void onAdComplete() {
                        Intent intent = new Intent(getApplicationContext(), Famous_MapViewActivity.class);
                        // The values come from the row's line2, line3, countryName and line4
                        // views, so the adapter must show latitude, longitude, name and link in
                        // them as text; the extra keys lat, lng, place and fplace are the ones
                        // Famous_MapViewActivity reads.
                        TextView latTextView = view.findViewById(R.id.line2);
                        intent.putExtra("lat", latTextView.getText().toString());
                        TextView lngTextView = view.findViewById(R.id.line3);
                        intent.putExtra("lng", lngTextView.getText().toString());
                        intent.putExtra("place", countryName);
                        TextView placeTextView = view.findViewById(R.id.countryName);
                        intent.putExtra("fplace", placeTextView.getText().toString());
                        TextView linkTextView = view.findViewById(R.id.line4);
                        prefsEditor.putString("link", linkTextView.getText().toString());
                        // apply writes to disk in the background, but the in-memory value is
                        // already set when the next activity starts.
                        prefsEditor.apply();
                        startActivity(intent);
                    }
                });

            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Sticky immersive mode is applied again on every resume unless "FullScreenOnOff" is
        // false; it counts as true when unset.
        if (AppConfig.getInstance().getBoolean("FullScreenOnOff", true)) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        new AppOpenAdManager().show(this, null);
    }

    public String readPlacesJson() {
        String json;
        try {
            InputStream is = getAssets().open("FamousPlaces/places.json");
            // One read into a buffer sized by available(), decoded as UTF-8; null is returned
            // after a printed IOException.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    @Override
    public void onBackPressed() {
        // Back navigation waits for the exit ad helper's onAdDismissed; taps on the iconImage view
        // also go through here.
        new ExitAdHelper().show(this, new ExitAdHelper.BackPressAdCallback() {
            @Override
            public void onAdDismissed() {
                Places_Activity.super.onBackPressed();
            }
        });
    }
}
