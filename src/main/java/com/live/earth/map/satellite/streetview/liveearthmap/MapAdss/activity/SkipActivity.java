/*
 * Ad card screen that sits between the policy screen and home. It requests the mini native ad and,
 * on skip, opens StartActivity and closes itself.
 */
package com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.ads.NativeAdHelper;
import com.live.earth.map.satellite.streetview.liveearthmap.R;

/**
 * Shows the house ad card; the skip button goes on to the home screen.
 */
public class SkipActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skip);

        new NativeAdHelper().showMiniAd(this, null);

        findViewById(R.id.skip_button).setOnClickListener(v -> {
            startActivity(new Intent(SkipActivity.this, StartActivity.class));
            // Closing here means back from StartActivity does not return to this card.
            finish();
        });
    }
}
