/*
 * Exercises the interstitial and native ad helpers through real screens. Before each test the
 * splash is marked done, ads are switched on, both counters are zeroed and the static interstitial
 * fields of InterstitialAds and BackInterstitialAds are cleared. ReadyAd is put into those fields
 * where a test needs an ad that has loaded; loads made in this environment leave them null.
 */
package com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.live.earth.map.satellite.streetview.liveearthmap.MapActivities.Famous_Place_Activity.CountryFamous_Activity;
import com.live.earth.map.satellite.streetview.liveearthmap.MapActivities.Famous_Place_Activity.Places_Activity;
import com.live.earth.map.satellite.streetview.liveearthmap.MapActivities.Sensors_Activity;
import com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.activity.StartActivity;
import com.live.earth.map.satellite.streetview.liveearthmap.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import prefs.AppConfig;
import testsupport.Robo;

@RunWith(RobolectricTestRunner.class)
public class AdHelpersTest {

    private final AppConfig config = AppConfig.getInstance();

    /** An interstitial as a filled load would hand over: counts its shows and closes at once. */
    private static class ReadyAd extends InterstitialAd {
        /**
         * Raised by each show call; tests read it to count how often the helper showed this ad.
         */
        int shown;
        private FullScreenContentCallback callback;

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        @Override
        public void show(Activity activity) {
            // Fires the dismiss callback at once so the helper carries on within the same call;
            // the callback must have been set first, or this throws NullPointerException.
            shown++;
            callback.onAdDismissedFullScreenContent();
        }
    }

    @Before
    public void splashStoredAds() {
        Robo.splashDone();
        config.putBoolean("AdsOnOff", true);
        config.putBoolean("GoogleBackInterOnOff", true);
        config.putInt("APP_INTERVAL_COUNT", 0);
        config.putInt("APP_BACK_COUNT", 0);
        // Both fields are static and are reset here so every test starts with no loaded ad.
        InterstitialAds.interstitialAd = null;
        BackInterstitialAds.interstitialAd = null;
    }

    private static void tapRow(CountryFamous_Activity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.list_recycler);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the row
        // must be on screen; row 1 opens France.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Robo.idle(100);
    }

    @Test
    public void tapsAndBackPressesGoOnWhenNoAdFills() {
        config.putInt("GoogleIntervalCount", 1);
        config.putInt("GoogleBackInterIntervalCount", 1);
        CountryFamous_Activity screen = Robolectric.buildActivity(CountryFamous_Activity.class).setup().get();
        // Loads here get no fill, so the field stays null and the tap and back press below must go
        // on without an ad.
        new InterstitialAds().loadAd(screen);
        new BackInterstitialAds().loadAd(screen);
        Robo.idle(100);
        assertNull(InterstitialAds.interstitialAd);

        tapRow(screen, 1);
        Intent next = Robo.nextStarted();
        assertEquals(Places_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("France", next.getStringExtra("countryName"));

        screen.onBackPressed();
        Robo.idle(100);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void intervalCountersComeRoundAtTheStoredCount() {
        config.putInt("GoogleIntervalCount", 3);
        config.putInt("GoogleBackInterIntervalCount", 2);
        ReadyAd tapAd = new ReadyAd();
        ReadyAd backAd = new ReadyAd();
        InterstitialAds.interstitialAd = tapAd;
        BackInterstitialAds.interstitialAd = backAd;
        CountryFamous_Activity screen = Robolectric.buildActivity(CountryFamous_Activity.class).setup().get();

        List<Integer> counts = new ArrayList<>();
        List<Integer> shows = new ArrayList<>();
        // Worked numbers with an interval of 3: the counter reads 1, 2, then wraps to 0 on the
        // third tap, which shows tapAd; it wraps again on the sixth tap, yet the show count stays
        // 1 because the field is null by then.
        for (int i = 0; i < 6; i++) {
            tapRow(screen, 1);
            assertEquals(Places_Activity.class.getName(), Robo.nextStarted().getComponent().getClassName());
            counts.add(config.getInt("APP_INTERVAL_COUNT", -1));
            shows.add(tapAd.shown);
        }
        assertEquals(List.of(1, 2, 0, 1, 2, 0), counts);
        // Shown on the 3rd tap; the reload after it gets no fill, so the 6th tap goes on without one.
        assertEquals(List.of(0, 0, 1, 1, 1, 1), shows);
        assertNull(InterstitialAds.interstitialAd);

        counts.clear();
        // With an interval of 2 the back counter goes 1, 0, 1, 0 and every screen still finishes,
        // yet backAd is shown only once across the two wraps.
        for (int i = 0; i < 4; i++) {
            Sensors_Activity sensors = Robolectric.buildActivity(Sensors_Activity.class).setup().get();
            sensors.onBackPressed();
            Robo.idle(100);
            assertTrue(sensors.isFinishing());
            counts.add(config.getInt("APP_BACK_COUNT", -1));
        }
        assertEquals(List.of(1, 0, 1, 0), counts);
        assertEquals(1, backAd.shown);
    }

    /**
     * Asserts the slot is visible, then reads the default background colour of the card in its
     * first child.
     */
    private static int cardColor(Activity screen) {
        ViewGroup slot = screen.findViewById(R.id.picimg);
        assertEquals(View.VISIBLE, slot.getVisibility());
        CardView card = slot.getChildAt(0).findViewById(R.id.card);
        return card.getCardBackgroundColor().getDefaultColor();
    }

    @Test
    public void nativeSlotsShowTheHouseCardTintedByConfig() {
        config.putBoolean("QurekaOnOff", true);
        config.putBoolean("QurekaMiniNativeOnOff", true);
        config.putBoolean("QurekaListNativeOnOff", true);
        config.putString("QurekaLink", "https://example.com/house-ad");
        config.putString("NativeBackgroundColor", "#123456");
        int tint = Color.parseColor("#123456");
        int white = Color.WHITE;
        // NativeTrans names Sensors_Activity, so that screen gets the configured tint; a tap on
        // its card opens QurekaLink with ACTION_VIEW.
        config.putMap("NativeTrans", Collections.singletonMap(Sensors_Activity.class.getName(),
                Sensors_Activity.class.getName()));

        Sensors_Activity sensors = Robolectric.buildActivity(Sensors_Activity.class).setup().get();
        assertEquals(tint, cardColor(sensors));
        ((ViewGroup) sensors.findViewById(R.id.picimg)).getChildAt(0).performClick();
        Intent open = Robo.nextStarted();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://example.com/house-ad", open.getDataString());

        // A screen not named in "NativeTrans" keeps a white card; its list rows get the card too.
        CountryFamous_Activity countries = Robolectric.buildActivity(CountryFamous_Activity.class).setup().get();
        RecyclerView list = countries.findViewById(R.id.list_recycler);
        // Row 0 of the list is the native ad row, holding its card inside adContainer.
        View adRow = list.findViewHolderForAdapterPosition(0).itemView;
        ViewGroup listSlot = adRow.findViewById(R.id.adContainer);
        CardView listCard = listSlot.getChildAt(0).findViewById(R.id.card);
        assertEquals(white, listCard.getCardBackgroundColor().getDefaultColor());

        // The home screen follows HomeNativeBackgroundColorOnOff instead of NativeTrans: on gives
        // the tint, off gives white.
        config.putBoolean("HomeNativeBackgroundColorOnOff", true);
        assertEquals(tint, cardColor(Robolectric.buildActivity(StartActivity.class).setup().get()));
        config.putBoolean("HomeNativeBackgroundColorOnOff", false);
        assertEquals(white, cardColor(Robolectric.buildActivity(StartActivity.class).setup().get()));

        // With AdsOnOff off, both the slot and the Google native label are hidden.
        config.putBoolean("AdsOnOff", false);
        sensors = Robolectric.buildActivity(Sensors_Activity.class).setup().get();
        assertEquals(View.GONE, sensors.findViewById(R.id.picimg).getVisibility());
        assertEquals(View.GONE, sensors.findViewById(R.id.GoogleNativeAdUnitText).getVisibility());
    }
}
