/*
 * Lists every sensor the device reports in a RecyclerView, one row per sensor holding its name,
 * maximum range and power as text, through MultiTypeAdapter. When the list is empty, a toast is
 * shown and the RecyclerView gets no adapter. Resume applies immersive mode when configured and
 * requests a small native ad. Back goes through an exit ad before the default handling.
 */
package com.live.earth.map.satellite.streetview.liveearthmap.MapActivities;

import android.annotation.SuppressLint;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.ads.ExitAdHelper;
import com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.ads.NativeAdHelper;

import prefs.AppConfig;

import java.util.ArrayList;
import java.util.List;

import app.adapter.MultiTypeAdapter;

import app.ui.SensorsActivityBinding;

import model.ListItem;

public class Sensors_Activity extends AppCompatActivity {

    private List<ListItem> sensorItems;
    private MultiTypeAdapter adapter;
    private SensorsActivityBinding binding;

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SensorsActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        sensorItems = new ArrayList<>();
        SensorManager sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // Sensor.TYPE_ALL returns every sensor type at once, including several sensors of the same
        // type.
        @SuppressLint("WrongConstant") List<Sensor> deviceSensor = sensorManager.getSensorList(Sensor.TYPE_ALL);
        if (deviceSensor.size() == 0) {
            Toast.makeText(this, "No sensors found", Toast.LENGTH_SHORT).show();
        } else {
            for (int i = 0; i < deviceSensor.size(); i++) {
                // Prefixing with "" turns each value into text. A range of 19.6133 becomes
                // "19.6133", and getPower's milliampere value is stored the same way.
                sensorItems.add(new ListItem("" + deviceSensor.get(i).getName(), "" + deviceSensor.get(i).getMaximumRange(), "" + deviceSensor.get(i).getPower()));
            }

            // The list is filled once before this point and never changes afterwards, which is
            // what setHasFixedSize assumes.
            binding.sensorRecyclerView.setHasFixedSize(true);
            binding.sensorRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            adapter = new MultiTypeAdapter(sensorItems, getApplicationContext());
            binding.sensorRecyclerView.setAdapter(adapter);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The default of true means immersive mode applies when the setting has never been saved.
        if (AppConfig.getInstance().getBoolean("FullScreenOnOff", true)) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        }
        NativeAdHelper nativeAdHelper = new NativeAdHelper();
        nativeAdHelper.showMiniAd(this, null);
    }

    @Override
    public void onBackPressed() {
        // Sensors_Activity.super is needed inside the anonymous callback to reach the activity's
        // own back handling, which runs only after the exit ad is dismissed.
        ExitAdHelper exitAdHelper = new ExitAdHelper();
        exitAdHelper.show(this, new ExitAdHelper.BackPressAdCallback() {
            @Override
            public void onAdDismissed() {
                Sensors_Activity.super.onBackPressed();
            }
        });
    }
}
