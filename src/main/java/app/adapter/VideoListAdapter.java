/*
 * Feeds a RecyclerView a list of videos with a native ad row placed at a fixed interval.
 * getItemViewType marks every position that is a multiple of adInterval as an ad, getItemCount
 * adds one ad row per block of adInterval - 1 videos, and onBindViewHolder maps the other
 * positions back to list indexes. Video rows show a title, the id and a Glide thumbnail, and a tap
 * opens a player screen with that id. Ad rows are filled by ListNativeAdsHelper, which needs the
 * context to be an Activity.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.live.earth.map.satellite.streetview.liveearthmap.MapActivities.ShowYoutubeVidioActivity;
import com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.activity.StartActivity;
import com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.ads.ListNativeAdsHelper;
import com.live.earth.map.satellite.streetview.liveearthmap.R;

import model.VideoItem;

import java.util.ArrayList;
import java.util.List;

public class VideoListAdapter extends RecyclerView.Adapter {
    Context context;
    private List<VideoItem> videos;
    private final int TYPE_AD = 0;
    private final int TYPE_VIDEO = 1;

    private final int TYPE_RESERVED = 2;

    /**
     * Keeps the caller's list itself rather than a copy, so rows are read from that list at bind
     * time.
     */
    public VideoListAdapter(List<VideoItem> videos, Context context) {
        this.videos = new ArrayList<>();
        this.videos = videos;
        this.context = context;
    }
    /**
     * Read once when the class loads, so later changes to StartActivity.nativeAfterCount do not
     * move the ad rows.
     */
    private static final int adInterval = StartActivity.nativeAfterCount;
    private static class AdViewHolder extends RecyclerView.ViewHolder {

        private AdViewHolder(View itemView) { super(itemView); }

    }
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        TextView title, videoId;
        ImageView thumbnail;

        public VideoViewHolder(View itemView, final OnItemClickListener listener) {
            super(itemView);
            title = itemView.findViewById(R.id.video_title);
            videoId = itemView.findViewById(R.id.video_id);
            thumbnail = itemView.findViewById(R.id.thumbnail);
            Log.e("urllssl","__"+videoId);
            Log.e("urllssl1","__"+title);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("checkurl123---", "onItemClick: "+videoId.getText().toString() );
                    // The id is read back from the text view at click time, so a recycled holder
                    // opens whichever video was bound to it last.
                    Intent intent = new Intent(context,ShowYoutubeVidioActivity.class);
                    intent.putExtra("myvideodurl",videoId.getText().toString());
                    context.startActivity(intent);
                }
            });
        }
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if(holder instanceof  VideoListAdapter.VideoViewHolder) {
            // map the adapter position to a list index, skipping the ad slots before it
            position = position - (position / adInterval + 1);

            // With adInterval 4, position 5 lies in the second block, so 5 - (1 + 1) gives index
            // 3.
            VideoItem mVideo = videos.get(position);
            Log.d("140140140", "onBindViewHolder: "+mVideo.getTitle());
            Log.d("140140140", "onBindViewHolder: "+mVideo.getVideoId());
            ((VideoViewHolder)holder).title.setText(mVideo.getTitle());
            ((VideoViewHolder)holder).videoId.setText(mVideo.getVideoId());
            Glide.with(context).load("http://img.youtube.com/vi/" + mVideo.getVideoId() + "/0.jpg").into(((VideoViewHolder)holder).thumbnail);
        }
        else
        {
            // Any holder that is not a video holder is treated as an ad row, and a new helper is
            // made for each bind.
            View adView = ((AdViewHolder) holder).itemView;
            ListNativeAdsHelper listNativeAdsHelper = new ListNativeAdsHelper();
            listNativeAdsHelper.showListNativeAds((Activity) context,adView);
            return;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Every view type other than TYPE_VIDEO, TYPE_AD included, gets the ad layout.
        if (viewType == TYPE_VIDEO) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_items, parent, false);
            return new VideoViewHolder(view,listener);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ratter_holder, parent, false);
            return new AdViewHolder(view);
        }
    }

    private VideoListAdapter.OnItemClickListener listener;

    public void setOnItemClickListener(VideoListAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * With adInterval 4 and five videos this gives 5 + (5 + 2) / 3 = 7 rows: ad, three videos, ad,
     * two videos. An empty list gives zero rows when adInterval is 2 or more.
     */
    @Override
    public int getItemCount() {
        // One ad row leads every run of adInterval - 1 videos.
        return videos.size() + (videos.size() + adInterval - 2) / (adInterval - 1);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the adapter position, so it changes whenever rows shift.
        return position;
    }

    /**
     * Position 0 is always an ad, so a non-empty list opens with an ad row.
     */
    @Override
    public int getItemViewType(int position) {
        return position % adInterval == 0 ? TYPE_AD : TYPE_VIDEO;
    }

    /**
     * Declares no methods; the listener set above is only passed to each new video holder.
     */
    public interface OnItemClickListener {
    }
}
