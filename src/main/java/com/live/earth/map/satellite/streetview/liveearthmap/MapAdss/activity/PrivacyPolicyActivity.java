/*
 * Policy screen that shows the link text from AppConfig. On accept it stores the accepted flag and
 * moves on, choosing the next screen from CustomAdsOnOff.
 */
package com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.utils.Constant;
import com.live.earth.map.satellite.streetview.liveearthmap.R;

import prefs.AppConfig;

/**
 * Shows the privacy policy link. Accepting stores the accepted flag and goes on the way the
 * splash screen routes: SkipActivity when CustomAdsOnOff is set, otherwise StartActivity.
 */
public class PrivacyPolicyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);

        TextView policyLink = findViewById(R.id.policy_link);
        policyLink.setText(AppConfig.getInstance().getString("PolicyLink", ""));

        findViewById(R.id.accept_button).setOnClickListener(v -> {
            // Written first, so the flag is saved whichever branch follows.
            AppConfig.getInstance().putBoolean(Constant.POLICY_CHECKED_KEY, true);
            // Default true: when no CustomAdsOnOff value is stored, accepting leads to
            // SkipActivity.
            if (AppConfig.getInstance().getBoolean("CustomAdsOnOff", true)) {
                startActivity(new Intent(PrivacyPolicyActivity.this, SkipActivity.class));
            } else {
                startActivity(new Intent(PrivacyPolicyActivity.this, StartActivity.class));
            }
            // finish removes this screen from the back stack, so back from the next screen does
            // not return here.
            finish();
        });
    }
}
