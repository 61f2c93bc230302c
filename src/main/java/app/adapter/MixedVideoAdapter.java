/*
 * Shows YouTube videos as rows with a thumbnail and title, with a native ad at every multiple of
 * AD_INTERVAL. Tapping either the row or its button shows an interstitial ad and, once it
 * completes, opens the video activity with the video id. Ad rows are filled by ListNativeAdsHelper
 * on each bind. The context is cast to Activity for both the native ads and the interstitial, so
 * it must be one.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.live.earth.map.satellite.streetview.liveearthmap.MapActivities.ShowYoutubeVidioActivity;
import com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.activity.StartActivity;
import com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.ads.InterstitialAdHelper;
import com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.ads.ListNativeAdsHelper;
import com.live.earth.map.satellite.streetview.liveearthmap.R;

import java.util.List;

import model.PlaceItem;

/**
 * Lists video rows from videos with native-ad rows placed among them. Ad rows are chosen by
 * getItemViewType, and video rows map to list indexes past the ad rows before them.
 */
public class MixedVideoAdapter extends RecyclerView.Adapter {
    Context context;
    /**
     * Shared with the other ad-mixing adapters through StartActivity; the position math needs it
     * to be at least 2.
     */
    private static final int AD_INTERVAL = StartActivity.nativeAfterCount;
    private final int TYPE_AD = 0, TYPE_VIDEO = 1, TYPE_OTHER = 2;
    int lastPosition = 0;

    private final List<PlaceItem> videos;
    private AdSlotListener clickListener;

    public MixedVideoAdapter(List<PlaceItem> videos, Context context) {
        this.context = context;
        this.videos = videos;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (holder instanceof VideoViewHolder) {
            // Converts an adapter position to a list index. For example, with AD_INTERVAL 4,
            // position 5 gives 5 - (5/4 + 1) = 3, and position 1 gives 1 - 1 = 0.
            int videoIndex = position - (position / AD_INTERVAL + 1);
            // item is captured by the click handlers below, so a tap opens the video bound here.
            PlaceItem item = videos.get(videoIndex);
            VideoViewHolder vHolder = (VideoViewHolder) holder;
            vHolder.titleView.setText(item.getTitle());
            // Load thumbnail
            Glide.with(context)
                    .load("http://img.youtube.com/vi/" + item.getVideoId() + "/0.jpg")
                    .into(vHolder.thumbView);
            // Handlers are set on every bind, replacing the ones left from the recycled row's
            // previous video.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    InterstitialAdHelper adManager = new InterstitialAdHelper();
                    adManager.show((Activity) context, new InterstitialAdHelper.AdCallback() {
                        @Override
                        public void onAdComplete() {

                            Intent intent = new Intent(context, ShowYoutubeVidioActivity.class);
                            // Passes the bare video id, under the same key other screens use for
                            // this activity.
                            intent.putExtra("myvideodurl", item.getVideoId());
                            context.startActivity(intent);

                        }
                    });


                }
            });
            // The button does the same as a row tap.
            vHolder.actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    InterstitialAdHelper adManager = new InterstitialAdHelper();
                    adManager.show((Activity) context, new InterstitialAdHelper.AdCallback() {
                        @Override
                        public void onAdComplete() {

                            Intent intent = new Intent(context, ShowYoutubeVidioActivity.class);
                            intent.putExtra("myvideodurl", item.getVideoId());
                            context.startActivity(intent);

                        }
                    });


                }
            });

        }
else {


            // A new helper fills the ad view each time the row is bound, including on rebinds
            // while scrolling.
            ListNativeAdsHelper listNativeAdsHelper = new ListNativeAdsHelper();
            listNativeAdsHelper.showListNativeAds((Activity) context, ((AdViewHolder) holder).itemView);
        }



    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            // Every type other than TYPE_VIDEO gets the ad layout.
            if (viewType == TYPE_VIDEO) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.moradeablecards_video, parent, false);
                return new VideoViewHolder(view, clickListener);
            } else {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.native_list_ad_layout, parent, false);
                return new AdViewHolder(view);
            }


    }


    /**
     * For example, with AD_INTERVAL 4 and 6 videos the count is 6 + (6 + 2) / 3 = 8, with ads at 0
     * and 4; with no videos it is 0.
     */
    @Override
    public int getItemCount() {
        // One ad row leads every run of AD_INTERVAL - 1 videos.
        return videos.size() + (videos.size() + AD_INTERVAL - 2) / (AD_INTERVAL - 1);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they identify slots rather than videos.
        return position;
    }


    @Override
    public int getItemViewType(int position) {
            // Must agree with getItemCount and with the index math in onBindViewHolder.
            return (position % AD_INTERVAL == 0) ? TYPE_AD : TYPE_VIDEO;

    }

    // ==================== VideoViewHolder ====================
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbView; TextView titleView; AppCompatButton actionButton;

        public VideoViewHolder(@NonNull View itemView, AdSlotListener clickListener) {
            super(itemView);
            thumbView = itemView.findViewById(R.id.image_thumb);
            titleView = itemView.findViewById(R.id.camera_title);
            actionButton = itemView.findViewById(R.id.btn_view_camera);
        }
    }

    private static class AdViewHolder extends RecyclerView.ViewHolder {
        private AdViewHolder(View itemView) {
            super(itemView);
        }

    }
    public interface AdSlotListener {
    }


}
