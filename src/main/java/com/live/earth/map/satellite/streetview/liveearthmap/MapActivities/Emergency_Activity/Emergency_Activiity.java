/*
 * Screen that only sets the activity_emergency layout on create; it wires no views, reads no
 * extras and keeps no state of its own.
 */
package com.live.earth.map.satellite.streetview.liveearthmap.MapActivities.Emergency_Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.live.earth.map.satellite.streetview.liveearthmap.R;

public class Emergency_Activiity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emergency);
    }
}
