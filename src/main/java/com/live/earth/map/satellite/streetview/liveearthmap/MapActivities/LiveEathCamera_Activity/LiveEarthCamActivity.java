/*
 * Lists all eight camera categories with a favourite toggle, and opens the video list for a
 * category after an interstitial ad. onCreate builds the list in a fixed order and hands it to a
 * CamListAdapter. Each item's state comes from the shared "Fav_Categories" preferences, with
 * "UNFAV" for a missing key. The listener writes favourite changes back to the same preferences
 * that FavouritesActivity reads. onResume applies immersive mode when configured and asks for an
 * app-open ad, and back navigation waits for an exit ad to be dismissed.
 */
package com.live.earth.map.satellite.streetview.liveearthmap.MapActivities.LiveEathCamera_Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.ads.AppOpenAdManager;
import com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.ads.ExitAdHelper;
import com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.ads.InterstitialAdHelper;
import com.live.earth.map.satellite.streetview.liveearthmap.R;

import prefs.AppConfig;

import java.util.ArrayList;
import java.util.List;

import app.adapter.CamListAdapter;

import model.CategoryItem;

import app.ui.LiveEarthCamLayoutBinding;

public class LiveEarthCamActivity extends AppCompatActivity {


    private LiveEarthCamLayoutBinding binding;

    /**
     * Always holds all eight categories; only their favourite states change, through the click
     * handlers.
     */
    private List<CategoryItem> cameras;

    private CamListAdapter adapter;
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        binding = LiveEarthCamLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        prefs = getSharedPreferences("Fav_Categories", MODE_PRIVATE);


        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        // The close button only hides itself; nothing here shows it again while the activity
        // lives.
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                binding.closeButton.setVisibility(View.GONE);
            }
        });


        cameras = new ArrayList<>();
        // Unlike FavouritesActivity, this adds every category whatever its stored value. For
        // example, a never-toggled "Traffic Live Cam" gets state "UNFAV".
        cameras.add(new CategoryItem("Restaurants Cameras Live", prefs.getString("Restaurants Cameras Live", "UNFAV")));
        cameras.add(new CategoryItem("Gameplay Live Stream", prefs.getString("Gameplay Live Stream", "UNFAV")));
        cameras.add(new CategoryItem("Live Beach Cam", prefs.getString("Live Beach Cam", "UNFAV")));
        cameras.add(new CategoryItem("Live Cities View", prefs.getString("Live Cities View", "UNFAV")));
        cameras.add(new CategoryItem("Natural Live Stream", prefs.getString("Natural Live Stream", "UNFAV")));
        cameras.add(new CategoryItem("Live Earth Cam", prefs.getString("Live Earth Cam", "UNFAV")));
        cameras.add(new CategoryItem("Traffic Live Cam", prefs.getString("Traffic Live Cam", "UNFAV")));
        cameras.add(new CategoryItem("Wild Animals Live", prefs.getString("Wild Animals Live", "UNFAV")));






        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        adapter = new CamListAdapter(this, cameras);
        binding.recyclerView.setAdapter(adapter);


        adapter.setListener(new CamListAdapter.ClickActionListener() {
            @Override
            public void onItemClick(int position, View v) {
            // The next screen opens only after the ad helper calls onAdComplete; if it never does, no
            // navigation happens.
            new InterstitialAdHelper().show(LiveEarthCamActivity.this, new InterstitialAdHelper.AdCallback() {
            @Override
            public void onAdComplete() {
                Intent i = new Intent(LiveEarthCamActivity.this, ShowCameraActivity.class);
                // The row title becomes the "ItemName" extra, which ShowCameraActivity turns into
                // an asset file name.
                i.putExtra("ItemName", ((TextView) v.findViewById(R.id.title_tv)).getText().toString());
                startActivity(i);
            }
        });

            }

            @SuppressLint("WrongConstant")
            @Override
            public void onActionClick(int position, View v) {
                final TextView itemName = v.findViewById(R.id.title_tv);
                editor = prefs.edit();
                v.findViewById(R.id.favorite_iv).setVisibility(View.VISIBLE);
                v.findViewById(R.id.cc_tv).setVisibility(View.GONE);
                // The stored value, this row's views and its item in cameras change together, so
                // the row shows the same state when it is bound again.
                editor.putString(itemName.getText().toString(), "FAV");
                editor.apply();
                for (CategoryItem camera : cameras) {
                    if (camera.getName().equals(itemName.getText().toString())) camera.setFavoriteState("FAV");
                }
            }

            @SuppressLint("WrongConstant")
            @Override
            public void onFavoriteClick(int position, View v) {
                // Mirrors onActionClick. It stores "UNFAV", shows cc_tv instead of favorite_iv,
                // and updates the matching item so the next bind agrees.
                final TextView itemName = v.findViewById(R.id.title_tv);
                editor = prefs.edit();
                v.findViewById(R.id.favorite_iv).setVisibility(View.GONE);
                v.findViewById(R.id.cc_tv).setVisibility(View.VISIBLE);
                editor.putString(itemName.getText().toString(), "UNFAV");
                editor.apply();
                for (CategoryItem camera : cameras) {
                    if (camera.getName().equals(itemName.getText().toString())) camera.setFavoriteState("UNFAV");
                }
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag defaults to true, so immersive mode applies unless the config sets
        // "FullScreenOnOff" to false. Because this runs in onResume, it is applied again each time
        // the screen comes back to the front.
        if (AppConfig.getInstance().getBoolean("FullScreenOnOff", true)) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY // hide nav bar, sticky immersive

            );
        }

        AppOpenAdManager appOpenManager = new AppOpenAdManager();
        // A new manager is created on each resume and given no callback, so nothing here waits on
        // the ad.
        appOpenManager.show(this, null);
    }




    @Override
    public void onStart() {
        super.onStart();
        // Rebinds rows on each start, but from the same CategoryItem objects, so changes in the
        // preferences made on other screens do not show here.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {

        // Leaving is delayed until the exit ad helper calls onAdDismissed.
        ExitAdHelper exitAdHelper = new ExitAdHelper();
        exitAdHelper.show(this, new ExitAdHelper.BackPressAdCallback() {
            @Override
            public void onAdDismissed() {
                // Calls the superclass back handling directly; calling this class's onBackPressed
                // would show the exit ad again.
                LiveEarthCamActivity.super.onBackPressed();
            }
        });
    }
}
