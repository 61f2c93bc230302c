/*
 * Screen that only sets activity_main as its content on create, with no listeners, extras or state
 * of its own.
 */
package com.live.earth.map.satellite.streetview.liveearthmap.MapActivities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.live.earth.map.satellite.streetview.liveearthmap.R;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
