/*
 * Lists countries from a bundled JSON asset and, after an interstitial ad finishes, opens
 * Places_Activity for the tapped country. onCreate creates the list and an adapter, then calls
 * loadCountries. loadCountries fills the shared countries list from loadCountriesJson and swaps in
 * a new adapter when any rows were read. Only after that is the click listener attached, so it
 * lands on the adapter actually shown. Back navigation, from the system or from the p_roundImg
 * view, waits for the exit ad helper before leaving.
 */
package com.live.earth.map.satellite.streetview.liveearthmap.MapActivities.Famous_Place_Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.live.earth.map.satellite.streetview.liveearthmap.R;
import com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.ads.ExitAdHelper;
import com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.ads.AppOpenAdManager;
import com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.ads.InterstitialAdHelper;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.FlagAdapter;

import prefs.AppConfig;

import model.CountryItem;

import app.ui.ListScreenBinding;

public class CountryFamous_Activity extends AppCompatActivity {

    /**
     * Filled once by loadCountries in file order; it is created in onCreate before loading, so it
     * is not null when loadCountries runs.
     */
    private List<CountryItem> countries;

    private ListScreenBinding binding;
    private FlagAdapter adapter;

    private void loadCountries() {
        try {
            JSONObject root = new JSONObject(loadCountriesJson());
            // Each entry of the "Sheet5" array is one country row.
            JSONArray rows = root.getJSONArray("Sheet5");

            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                String name,code,callback;
                // Each row must have the "Afghanistan", "AF" and "CALLBACK" keys; getString throws
                // JSONException on a missing key, which ends the loop but keeps the rows already
                // added.
                name = row.getString("Afghanistan");
                code = row.getString("AF");
                callback = row.getString("CALLBACK");
                countries.add(new CountryItem(name, code,callback));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // With no rows the adapter built in onCreate stays in place; otherwise a new one, tied to
        // this activity rather than the application context, replaces it.
        if (countries.size() > 0) {
            adapter = new FlagAdapter(CountryFamous_Activity.this, countries);
            binding.recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ListScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        countries = new ArrayList<>();

        findViewById(R.id.p_roundImg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        adapter=new FlagAdapter(getApplicationContext(),countries);

        // Must run before setClickListener below, because it may swap the adapter.
        loadCountries();

        adapter.setClickListener(new FlagAdapter.FlagClickListener() {
            @Override
            public void onItemClick(int position, View view) {

                new InterstitialAdHelper().show(CountryFamous_Activity.this, new InterstitialAdHelper.AdCallback() {
                    @Override
                    public void onAdComplete() {
                        Intent intent = new Intent(getApplicationContext(), Places_Activity.class);
                        // The name comes from the tapped row's countryName view, not from
                        // countries, and Places_Activity filters its list on it through the
                        // "countryName" extra.
                        TextView name = view.findViewById(R.id.countryName);
                        intent.putExtra("countryName", name.getText().toString());
                        startActivity(intent);
                    }
                });
            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Hides the navigation bar in sticky immersive mode on every resume unless the
        // "FullScreenOnOff" setting is false; it counts as true when unset.
        if (AppConfig.getInstance().getBoolean("FullScreenOnOff", true)) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        new AppOpenAdManager().show(this, null);

    }


    public String loadCountriesJson() {
        String json;
        try {
            InputStream is = getAssets().open("FamousPlaces/flags_and_countries.json");
            // The buffer is sized by available() and filled by one read, then decoded as UTF-8; on
            // IOException the trace is printed and null is returned.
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
        // The activity's own back navigation runs only from onAdDismissed, so leaving depends on
        // the exit ad helper calling back.
        new ExitAdHelper().show(this, new ExitAdHelper.BackPressAdCallback() {
            @Override
            public void onAdDismissed() {
                CountryFamous_Activity.super.onBackPressed();
            }
        });
    }
}
