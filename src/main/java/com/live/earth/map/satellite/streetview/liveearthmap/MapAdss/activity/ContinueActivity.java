/*
 * Screen that only shows the activity_continue layout on create; it attaches no listeners and
 * starts no other screen.
 */
package com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.live.earth.map.satellite.streetview.liveearthmap.R;

public class ContinueActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_continue);
    }
}
