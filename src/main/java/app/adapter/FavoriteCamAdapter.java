/*
 * Shows camera items from displayItems with a thumbnail, title, subtitle and favorite heart, and
 * saves favorite changes to storage. Tapping the row or its button shows an interstitial ad and,
 * once the ad completes, opens the video activity with the item's video URL. Tapping the heart
 * finds the item in allItems by title, flips its favorite flag there, saves the whole allItems
 * list under CameraType.ALL and redraws every row. The context must be an Activity, because it is
 * cast to one for the ad.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.live.earth.map.satellite.streetview.liveearthmap.MapActivities.ShowYoutubeVidioActivity;
import com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.ads.InterstitialAdHelper;
import com.live.earth.map.satellite.streetview.liveearthmap.R;

import java.util.ArrayList;

import storage.CamStorage;
import storage.CameraType;
import model.CameraItem;

public class FavoriteCamAdapter extends RecyclerView.Adapter<FavoriteCamAdapter.CamViewHolder> {

    /**
     * Full list that is written to storage; displayed rows are matched into it by title.
     */
    private final ArrayList<CameraItem> allItems;

    CamStorage savedStore;
    Context context;

    /**
     * Rows actually shown; getItemCount and every bind read this list.
     */
    private final ArrayList<CameraItem> displayItems ;

    /**
     * Index in allItems of the last title match. It is kept between taps, so it starts at 0 and
     * keeps its old value when no title matches.
     */
    int selectedPosition;

    public FavoriteCamAdapter(
            Context context,
            ArrayList<CameraItem> allItems,
            ArrayList<CameraItem> displayItems
    ) {
        this.context = context;
        this.allItems = allItems;
        this.displayItems = displayItems;
        Log.e("checksizead", "AllCamLiveAdapter: "+allItems.size() );

        // Storage used to save allItems after each favorite toggle.
        savedStore = new CamStorage(this.context);
    }

    @NonNull
    @Override
    public CamViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.all_cameras_view2, parent, false);
        return new CamViewHolder(view);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull CamViewHolder holder, final int position) {

        // The heart icon is set from the displayed item's flag on each bind, so a recycled row
        // never shows the previous row's state.
        if( displayItems.get(position).isFavorite())
        {
            holder.favoriteIcon.setImageResource(R.drawable.full_heart);
        }
        else
        {
            holder.favoriteIcon.setImageResource(R.drawable.heart);
        }







        // Both listener methods return false, so Glide handles success and failure as it would
        // with no listener.
        Glide.with(context)
                .load(displayItems.get(position).getImageUrl())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }
                    @SuppressLint("WrongConstant")
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(holder.thumbView);

        holder.titleView.setText(displayItems.get(position).getTitle());
        holder.subtitleView.setText(displayItems.get(position).getSubtitle());

        // The click handlers capture position from this bind; notifyDataSetChanged after a toggle
        // rebinds the rows so they read fresh positions.
        holder.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                InterstitialAdHelper adManager = new InterstitialAdHelper();
                adManager.show((Activity) context, new InterstitialAdHelper.AdCallback() {
                    @Override
                    public void onAdComplete() {

                        Intent intent = new Intent(context, ShowYoutubeVidioActivity.class);
                        // Passes the item's video URL under the key the player activity reads.
                        intent.putExtra("myvideodurl", displayItems.get(position).getVideoUrl());
                        context.startActivity(intent);

                    }
                });


            }
        });


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                InterstitialAdHelper adManager = new InterstitialAdHelper();
                adManager.show((Activity) context, new InterstitialAdHelper.AdCallback() {
                    @Override
                    public void onAdComplete() {

                        Intent intent = new Intent(context, ShowYoutubeVidioActivity.class);
                        intent.putExtra("myvideodurl", displayItems.get(position).getVideoUrl());
                        context.startActivity(intent);

                    }
                });


            }
        });

        holder.favoriteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Scans the whole list with no break, so when titles repeat, the last matching
                // index is used.
                for(int i= 0; i<allItems.size(); i++)
                {
                    if(displayItems.get(position).getTitle().equals(allItems.get(i).getTitle()))
                    {
                        selectedPosition = i;
                    }

                }

                // Reads the flag from the displayed item but writes the opposite value to the
                // matched allItems entry.
                if(displayItems.get(position).isFavorite()) {

                    allItems.get(selectedPosition).setFavorite(false);
                    holder.favoriteIcon.setImageResource(R.drawable.heart);

                }
                else
                {
                    allItems.get(selectedPosition).setFavorite(true);
                    holder.favoriteIcon.setImageResource(R.drawable.full_heart);

                }
                // Saves the full list, not only the shown rows; the log reads the saved list back
                // to show its size.
                savedStore.saveList(CameraType.ALL, allItems);
                Log.e("checkposition3", "onClick: "+savedStore.getList(CameraType.ALL).size() );
                // Redraws every row so each heart is rebound from its item's flag.
                notifyDataSetChanged();


            }
        });

    }

    @Override
    public int getItemCount() {
        return displayItems.size();
    }

    public class CamViewHolder extends RecyclerView.ViewHolder {

        ImageView thumbView,favoriteIcon; AppCompatButton actionButton;
        TextView titleView, subtitleView;

        public CamViewHolder(@NonNull View itemView) {
            super(itemView);
            thumbView = itemView.findViewById(R.id.image_thumb);
            favoriteIcon = itemView.findViewById(R.id.favorite_icon);
            titleView = itemView.findViewById(R.id.camera_title);
            subtitleView = itemView.findViewById(R.id.camera_website);
            actionButton = itemView.findViewById(R.id.btn_view_camera);


        }
    }
}
