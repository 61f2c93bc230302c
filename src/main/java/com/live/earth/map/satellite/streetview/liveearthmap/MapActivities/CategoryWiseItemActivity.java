/*
 * Lists the saved camera items whose category matches the "catename" extra, in a single-column
 * grid. onCreate loads every item from CamStorage, copies the exact matches into filteredItems,
 * and shows either the list or the empty-state text. The adapter receives both the full and the
 * filtered lists together with the category. onResume applies immersive mode when configured and
 * shows a mini ad, and going back waits for an exit ad.
 */
package com.live.earth.map.satellite.streetview.liveearthmap.MapActivities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.ads.ExitAdHelper;
import com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.ads.NativeAdHelper;
import com.live.earth.map.satellite.streetview.liveearthmap.R;

import prefs.AppConfig;

import java.util.ArrayList;

import storage.CameraType;
import storage.CamStorage;

import app.adapter.AllCamLiveAdapter;

import model.CameraItem;

public class CategoryWiseItemActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    TextView emptyText;
    GridLayoutManager layoutManager;
    AllCamLiveAdapter adapter;
    CamStorage repository;
    private ArrayList<CameraItem> allItems, filteredItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        allItems = new ArrayList<>();
        filteredItems = new ArrayList<>();
        setContentView(R.layout.fragment_category);
        // If the extra is absent, category is null. equals(null) is then false for every non-null
        // item category, so nothing matches and the empty text is shown.
        String category = getIntent().getStringExtra("catename");
        repository = new CamStorage(this);
        recyclerView = findViewById(R.id.done_recycle_category);
        emptyText = findViewById(R.id.empty_text);
        allItems = repository.getList(CameraType.ALL);
        for (int i = 0; i < allItems.size(); i++) {
            // The match is exact and case-sensitive. For example, "Beach" does not match "beach".
            if (allItems.get(i).getCategory().equals(category)) {
                filteredItems.add(allItems.get(i));
            }
        }
        if (filteredItems.isEmpty()) {
            emptyText.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyText.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        // The adapter gets both lists, not just the matches, together with the true flag and the
        // category.
        adapter = new AllCamLiveAdapter(this, allItems, filteredItems, true, category);
        // A span count of 1 makes the grid behave as a single vertical column.
        layoutManager = new GridLayoutManager(this, 1);
        Log.e("checksizead", "onCreateView: " + allItems.size());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (AppConfig.getInstance().getBoolean("FullScreenOnOff", true)) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        NativeAdHelper adManager = new NativeAdHelper();
        adManager.showMiniAd(this, null);

    }

    @Override
    public void onBackPressed() {
        // Going back waits for the exit ad, and the activity closes only when onAdDismissed is
        // called.
        ExitAdHelper adManager = new ExitAdHelper();
        adManager.show(this, new ExitAdHelper.BackPressAdCallback() {
            @Override
            public void onAdDismissed() {
                CategoryWiseItemActivity.super.onBackPressed();
            }
        });
    }
}
