/*
 * Plays a single YouTube video: once the player is ready, the "myvideodurl" extra is passed to its
 * loadVideo starting at second 0, and a progress bar shows until then. The player view observes
 * the activity lifecycle, and orientation changes switch its full-screen mode. Each resume
 * reapplies immersive mode, loads a native ad and shows an app-open ad, and back finishes only
 * after the exit ad is dismissed.
 */
package com.live.earth.map.satellite.streetview.liveearthmap.MapActivities;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

import com.live.earth.map.satellite.streetview.liveearthmap.R;
import com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.ads.AppOpenAdManager;
import com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.ads.ExitAdHelper;
import com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.ads.NativeAdLoader;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import prefs.AppConfig;

public class ShowYoutubeVidioActivity extends AppCompatActivity {
    String logTag = "checkkkk";
    ProgressBar progressBar;
    private YouTubePlayerView youTubePlayerView;

    /**
     * Landscape enters the player's full-screen mode and portrait leaves it; any other orientation
     * value changes nothing.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            youTubePlayerView.enterFullScreen();
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            youTubePlayerView.exitFullScreen();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_youtube_vidio);
        // The extra goes unchanged to loadVideo, which takes the id of the video to play.
        final String videoUrl = getIntent().getExtras().getString("myvideodurl");
        youTubePlayerView = findViewById(R.id.youtube_player_view);
        progressBar = findViewById(R.id.progressBar);
        // As an observer, the player view follows the activity's lifecycle without calls being
        // forwarded by hand.
        getLifecycle().addObserver(youTubePlayerView);

        youTubePlayerView.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(@NonNull YouTubePlayer youTubePlayer) {
               youTubePlayer.loadVideo(videoUrl, 0);
                youTubePlayerView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Runs on every resume, so the ad calls repeat each time the activity comes back to the
     * foreground; immersive mode follows the FullScreenOnOff flag, which defaults to on.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (AppConfig.getInstance().getBoolean("FullScreenOnOff", true)) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        new NativeAdLoader().loadAd(this, null,false);
        new AppOpenAdManager().show(this,null);
    }
    /**
     * The activity closes only once the exit ad reports it was dismissed.
     */
    @Override
    public void onBackPressed() {
        new ExitAdHelper().show(ShowYoutubeVidioActivity.this, new ExitAdHelper.BackPressAdCallback() {
            @Override
            public void onAdDismissed() {
                ShowYoutubeVidioActivity.super.onBackPressed();
            }
        });
    }
}
