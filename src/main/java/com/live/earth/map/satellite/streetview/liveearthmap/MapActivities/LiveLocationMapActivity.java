/*
 * Hosts four fragments in a single container and switches between them from two bottom bars: a
 * BottomNavigationView through onNavigationItemSelected, and an AnimatedBottomBar through a
 * tab-intercept listener. For the four known tab ids, the switch first asks InterstitialAdHelper
 * to show an ad. Only in the ad's completion callback does it set the header and replace the
 * container's fragment. The header is hidden for the map and shown with a title for the other
 * three tabs. The four fragment objects are created once with the activity and reused on every
 * switch. Back, from the header button or the system key, runs the default back handling only
 * after an exit ad is dismissed.
 */
package com.live.earth.map.satellite.streetview.liveearthmap.MapActivities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.live.earth.map.satellite.streetview.liveearthmap.R;
import com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.ads.ExitAdHelper;
import com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.ads.InterstitialAdHelper;

import nl.joery.animatedbottombar.AnimatedBottomBar;

import prefs.AppConfig;

import app.zenrato.CategoryFragment;
import app.zenrato.FavoritesFragment;
import app.zenrato.CameraMapFragment;
import app.zenrato.StreamListFragment;

public class LiveLocationMapActivity extends AppCompatActivity implements BottomNavigationView.OnNavigationItemSelectedListener {

    BottomNavigationView bottomNavigation;
    AnimatedBottomBar animatedBottomBar;
    RelativeLayout headerLayout;
    TextView titleText;
    ImageView backButton,locationButton;

    /**
     * These fragments are built by field initialisers and reused by each replace, so returning to
     * a tab reattaches the same object rather than a new one for as long as the activity lives.
     */
    StreamListFragment allCamsFragment = new StreamListFragment();
    FavoritesFragment favouriteFragment = new FavoritesFragment();
    CameraMapFragment mapFragment = new CameraMapFragment();
    CategoryFragment categoriesFragment = new CategoryFragment();
    String checkTag ="checkkkk";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_location_map);

        bottomNavigation = findViewById(R.id.bottomNavigation);
        animatedBottomBar = findViewById(R.id.animated_bottom_bar);
        headerLayout =findViewById(R.id.headerLayout);
        titleText =findViewById(R.id.titleText);
        backButton =findViewById(R.id.backButton);
        locationButton =findViewById(R.id.locationButton);

        // The header button goes through onBackPressed so it gets the same exit-ad flow as the
        // system back key.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
                    }
                });

        // The listener must be registered before setSelectedItemId below, which invokes it for
        // navigation_map. The map fragment is therefore loaded at startup, and that first load
        // also waits on an interstitial.
        bottomNavigation.setOnNavigationItemSelectedListener(this);
        bottomNavigation.setSelectedItemId(R.id.navigation_map);
        animatedBottomBar.setOnTabInterceptListener(new AnimatedBottomBar.OnTabInterceptListener() {
            @Override
            public boolean onTabIntercepted(int lastIndex, @Nullable AnimatedBottomBar.Tab lastTab, int newIndex, @NonNull AnimatedBottomBar.Tab newTab) {
                // Nothing changes on screen here: the header and fragment update only when the ad
                // helper calls onAdComplete. If that callback never runs, the previous fragment
                // and title stay in place.
                if (newTab.getId() == R.id.navigation_all_cams) {
                    // Handle the All Cams navigation
                    new InterstitialAdHelper().show(LiveLocationMapActivity.this, new InterstitialAdHelper.AdCallback() {
                        @Override
                        public void onAdComplete() {
                            headerLayout.setVisibility(View.VISIBLE);
                            titleText.setText("All Cams");
                            // commitAllowingStateLoss lets the replace go through even when the ad
                            // callback arrives after the activity state was saved, where a plain
                            // commit() would throw IllegalStateException.
                            getSupportFragmentManager().beginTransaction().replace(R.id.container, allCamsFragment).commitAllowingStateLoss();
                        }
                    });
                    return true; // Indicate the interception is handled
                } else if (newTab.getId() == R.id.navigation_favourite) {
                    // Handle the Favourite navigation
                    new InterstitialAdHelper().show(LiveLocationMapActivity.this, new InterstitialAdHelper.AdCallback() {
                        @Override
                        public void onAdComplete() {
                            headerLayout.setVisibility(View.VISIBLE);
                            titleText.setText("Favourite");
                            getSupportFragmentManager().beginTransaction().replace(R.id.container, favouriteFragment).commitAllowingStateLoss();
                        }
                    });
                    return true; // Indicate the interception is handled
                }else if (newTab.getId() == R.id.navigation_map) {
                    // Handle the Map navigation
                    new InterstitialAdHelper().show(LiveLocationMapActivity.this, new InterstitialAdHelper.AdCallback() {
                        @Override
                        public void onAdComplete() {
                            // The map tab only hides the header. titleText keeps whichever title
                            // was set last, so it reappears unchanged if the header is shown again
                            // without a new title.
                            headerLayout.setVisibility(View.GONE);
                            getSupportFragmentManager().beginTransaction().replace(R.id.container, mapFragment).commitAllowingStateLoss();
                        }
                    });
                    return true; // Indicate the interception is handled
                }else if (newTab.getId() == R.id.navigation_categories) {
                    // Handle the Categories navigation
                    new InterstitialAdHelper().show(LiveLocationMapActivity.this, new InterstitialAdHelper.AdCallback() {
                        @Override
                        public void onAdComplete() {
                            headerLayout.setVisibility(View.VISIBLE);
                            titleText.setText("Categories");
                            getSupportFragmentManager().beginTransaction().replace(R.id.container, categoriesFragment).commitAllowingStateLoss();
                        }
                    });
                    return true; // Indicate the interception is handled
                }
                // Any tab id other than the four above returns false and shows no ad.
                return false; // Indicate the interception is not handled
            }
        });

    }


    /**
     * Each case here matches the intercept listener above. A new or changed tab needs the same
     * header, title and fragment steps in both places, or the two bars will lead to different
     * screens.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.navigation_all_cams:
                // Handle the All Cams navigation
                new InterstitialAdHelper().show(LiveLocationMapActivity.this, new InterstitialAdHelper.AdCallback() {
                    @Override
                    public void onAdComplete() {
                        headerLayout.setVisibility(View.VISIBLE);
                        titleText.setText("All Cams");
                        getSupportFragmentManager().beginTransaction().replace(R.id.container, allCamsFragment).commitAllowingStateLoss();
                    }
                });
                // Returning true lets the navigation view mark the item selected at once, while
                // the fragment swap still waits on the ad callback.
                return true;

            case R.id.navigation_favourite:
                // Handle the Favourite navigation
                new InterstitialAdHelper().show(LiveLocationMapActivity.this, new InterstitialAdHelper.AdCallback() {
                    @Override
                    public void onAdComplete() {
                        headerLayout.setVisibility(View.VISIBLE);
                        titleText.setText("Favourite");
                        getSupportFragmentManager().beginTransaction().replace(R.id.container, favouriteFragment).commitAllowingStateLoss();
                    }
                });
                return true;

            case R.id.navigation_map:
                // Handle the Map navigation
                new InterstitialAdHelper().show(LiveLocationMapActivity.this, new InterstitialAdHelper.AdCallback() {
                    @Override
                    public void onAdComplete() {
                        headerLayout.setVisibility(View.GONE);
                        getSupportFragmentManager().beginTransaction().replace(R.id.container, mapFragment).commitAllowingStateLoss();
                    }
                });
                return true;

            case R.id.navigation_categories:
                // Handle the Categories navigation
                new InterstitialAdHelper().show(LiveLocationMapActivity.this, new InterstitialAdHelper.AdCallback() {
                    @Override
                    public void onAdComplete() {
                        headerLayout.setVisibility(View.VISIBLE);
                        titleText.setText("Categories");
                        getSupportFragmentManager().beginTransaction().replace(R.id.container, categoriesFragment).commitAllowingStateLoss();
                    }
                });
                return true;

        }

        return false;
    }

    /**
     * Immersive mode is applied on each resume when the "FullScreenOnOff" setting is true, or when
     * it is absent, since the default passed is true.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (AppConfig.getInstance().getBoolean("FullScreenOnOff", true)) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is reached through the qualified LiveLocationMapActivity.super
        // because a bare super inside the anonymous callback would refer to the callback's own
        // superclass. If onAdDismissed never fires, the activity stays open.
        ExitAdHelper exitAdHelper = new ExitAdHelper();
        exitAdHelper.show(this, new ExitAdHelper.BackPressAdCallback() {
            @Override
            public void onAdDismissed() {
                LiveLocationMapActivity.super.onBackPressed();
            }
        });
    }
}
