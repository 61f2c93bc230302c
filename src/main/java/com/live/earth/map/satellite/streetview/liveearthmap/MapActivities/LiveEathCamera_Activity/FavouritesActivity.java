/*
 * Shows the camera categories that the user has marked as favourites, and lets them open one or
 * toggle its mark. onCreate reads each of eight fixed category names from the "Fav_Categories"
 * preferences, the same store LiveEarthCamActivity writes, and keeps only those whose value is
 * "FAV", in that fixed order. The resulting list feeds a CamGridAdapter. Its listener either opens
 * ShowCameraActivity with the row title, or writes "FAV" or "UNFAV" back under that title as the
 * key. The list is built once per onCreate, so an item unmarked here stays on screen, shown as
 * unmarked, until the activity is created again.
 */
package com.live.earth.map.satellite.streetview.liveearthmap.MapActivities.LiveEathCamera_Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.live.earth.map.satellite.streetview.liveearthmap.R;

import java.util.ArrayList;
import java.util.List;

import app.adapter.CamGridAdapter;

import model.CategoryItem;

import app.ui.FavouritesLayoutBinding;

public class FavouritesActivity extends AppCompatActivity {
    
    private FavouritesLayoutBinding binding;
    
    /**
     * Holds only the items whose stored value was "FAV" when onCreate ran. The adapter reads this
     * same list, and the click handlers update its items by matching the name.
     */
    private List<CategoryItem> favourites;

    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    
    private CamGridAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = FavouritesLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        
        
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        
        
        // Keys are the category display names and values are "FAV" or "UNFAV"; a missing key reads
        // as "UNFAV".
        prefs = getSharedPreferences("Fav_Categories", MODE_PRIVATE);
        
        favourites = new ArrayList<>();
        
        // Each block repeats the same test. For example, if "Live Beach Cam" is stored as "FAV",
        // the item is added with state "FAV"; a missing or "UNFAV" entry adds nothing. With no
        // favourites the list stays empty and the adapter gets zero rows.
        String val = prefs.getString("Restaurants Cameras Live", "UNFAV");
        if(val.equals("FAV")){
            favourites.add(new CategoryItem("Restaurants Cameras Live", prefs.getString("Restaurants Cameras Live", "UNFAV")));
        }
        
        val = prefs.getString("Gameplay Live Stream", "UNFAV");
        if(val.equals("FAV")){
            favourites.add(new CategoryItem("Gameplay Live Stream", prefs.getString("Gameplay Live Stream", "UNFAV")));
        }
        
        val = prefs.getString("Live Beach Cam", "UNFAV");
        if(val.equals("FAV")){
            favourites.add(new CategoryItem("Live Beach Cam", prefs.getString("Live Beach Cam", "UNFAV")));
        }
        
        val = prefs.getString("Live Cities View", "UNFAV");
        if(val.equals("FAV")){
            favourites.add(new CategoryItem("Live Cities View", prefs.getString("Live Cities View", "UNFAV")));
        }
        
        val = prefs.getString("Natural Live Stream", "UNFAV");
        if(val.equals("FAV")){
            favourites.add(new CategoryItem("Natural Live Stream", prefs.getString("Natural Live Stream", "UNFAV")));
        }
        
        val = prefs.getString("Live Earth Cam", "UNFAV");
        if(val.equals("FAV")){
            favourites.add(new CategoryItem("Live Earth Cam", prefs.getString("Live Earth Cam", "UNFAV")));
        }
        
        val = prefs.getString("Traffic Live Cam", "UNFAV");
        if(val.equals("FAV")){
            favourites.add(new CategoryItem("Traffic Live Cam", prefs.getString("Traffic Live Cam", "UNFAV")));
        }
        
        val = prefs.getString("Wild Animals Live", "UNFAV");
        if(val.equals("FAV")){
            favourites.add(new CategoryItem("Wild Animals Live", prefs.getString("Wild Animals Live", "UNFAV")));
        }

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        adapter = new CamGridAdapter(getApplicationContext(), favourites);
        binding.recyclerView.setAdapter(adapter);
        adapter.setListener(new CamGridAdapter.ItemActionListener() {
            @Override
            public void onItemClick(int position, View v) {
                Intent i = new Intent(FavouritesActivity.this, ShowCameraActivity.class);
                // ShowCameraActivity picks its asset file from the title text shown in the row,
                // not from the position, so this text must match a category name exactly.
                i.putExtra("ItemName", ((TextView) v.findViewById(R.id.title_tv)).getText().toString());
                startActivity(i);
            }

            @Override
            public void onActionClick(int position, View v) {
                // Re-marking writes "FAV" under the row title and swaps the two icons on this row
                // directly. It also updates the matching list item, so a later rebind shows the
                // same state.
                final TextView itemName = v.findViewById(R.id.title_tv);
                editor = prefs.edit();
                v.findViewById(R.id.favorite_iv).setVisibility(View.VISIBLE);
                v.findViewById(R.id.cc_tv).setVisibility(View.GONE);
                editor.putString(itemName.getText().toString(), "FAV");
                editor.apply();
                for (CategoryItem camera : favourites) {
                    if (camera.getName().equals(itemName.getText().toString())) camera.setFavoriteState("FAV");
                }
                Log.e("333ee", "marked fav     "+itemName.getText().toString());
            }

            @Override
            public void onFavoriteClick(int position, View v) {
                final TextView itemName = v.findViewById(R.id.title_tv);
                editor = prefs.edit();
                v.findViewById(R.id.favorite_iv).setVisibility(View.GONE);
                v.findViewById(R.id.cc_tv).setVisibility(View.VISIBLE);
                // Unmarking stores "UNFAV" but leaves the item in favourites. It is dropped only
                // when onCreate runs again and the key no longer reads "FAV".
                editor.putString(itemName.getText().toString(), "UNFAV");
                editor.apply();
                for (CategoryItem camera : favourites) {
                    if (camera.getName().equals(itemName.getText().toString())) camera.setFavoriteState("UNFAV");
                }

                Log.e("333ee", "marked unfav     "+itemName.getText().toString());
            }
        });


    }


    /**
     * Goes straight back with no exit ad, unlike the other two screens.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
