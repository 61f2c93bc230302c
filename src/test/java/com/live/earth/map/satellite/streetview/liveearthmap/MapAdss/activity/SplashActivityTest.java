package com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.live.earth.map.satellite.streetview.liveearthmap.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void createsWithItsOwnLayoutAndTheme() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(R.style.AppTheme, splash.getApplicationInfo().theme);
        assertEquals(View.GONE, splash.findViewById(R.id.adLayout).getVisibility());
    }
}
