/*
 * Shows the videos for one camera category, read from a JSON asset named after it. The "ItemName"
 * extra sets the title. With ".json" appended, it also names the file under the "Live Earth Cam"
 * asset folder. loadVideos parses the file's "Sheet1" array into VideoItem rows and attaches a
 * VideoListAdapter only when there is at least one row. onResume and onBackPressed handle
 * immersive mode, the app-open ad and the exit ad the same way as LiveEarthCamActivity.
 */
package com.live.earth.map.satellite.streetview.liveearthmap.MapActivities.LiveEathCamera_Activity;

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

import app.adapter.VideoListAdapter;

import model.VideoItem;

import app.ui.ShowCameraLayoutBinding;

public class ShowCameraActivity extends AppCompatActivity {

    private ShowCameraLayoutBinding binding;
    private List<VideoItem> videos;
    private VideoListAdapter adapter;
    private String videoFileName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ShowCameraLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        videos = new ArrayList<>();

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            videoFileName = extras.getString("ItemName");
            binding.titleText.setText(videoFileName);
            // For example, "Live Beach Cam" becomes "Live Beach Cam.json", which is read from
            // "Live Earth Cam/Live Beach Cam.json". Without the extra, the name stays null.
            videoFileName += ".json";
        }


        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));


        loadVideos(videoFileName);

        // adapter exists only if at least one video was loaded.
        if (adapter != null) adapter.setOnItemClickListener(new VideoListAdapter.OnItemClickListener() {

        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        if (AppConfig.getInstance().getBoolean("FullScreenOnOff", true)) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY // hide nav bar, sticky immersive

            );
        }

        AppOpenAdManager appOpenManager = new AppOpenAdManager();
        appOpenManager.show(this, null);
    }


    /**
     * Each row needs "title" and "youtube link" keys, and the link string is stored as the video
     * id unchanged. The catch covers JSON errors and null pointers alike. So a bad row stops the
     * loop but keeps the rows already added, and a failure before any row leaves the list empty
     * with no adapter set.
     */
    private void loadVideos(String videoFileName) {

        try {
            JSONObject root = new JSONObject(readAssetFile(videoFileName));
            JSONArray rows = root.getJSONArray("Sheet1");

            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                String videoId = row.getString("youtube link");
                videos.add(new VideoItem(row.getString("title"), videoId));
            }
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }

        if (videos.size() > 0) {
            adapter = new VideoListAdapter(videos, this);
            binding.recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Reads the whole file into one UTF-8 string, sizing the buffer from available(). Returns null
     * on an IOException, such as a missing file.
     */
    public String readAssetFile(String fileName) {
        String json;
        try {
            InputStream is = getAssets().open("Live Earth Cam/" + fileName);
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

        ExitAdHelper exitAdHelper = new ExitAdHelper();
        exitAdHelper.show(this, new ExitAdHelper.BackPressAdCallback() {
            @Override
            public void onAdDismissed() {
                // Uses the superclass back handling so the exit ad is not shown a second time.
                ShowCameraActivity.super.onBackPressed();
            }
        });
    }
}
