/*
 * Shows camera items in a RecyclerView from one of two caller-supplied lists, the full list or the
 * favorites list, picked by showFavorites and read the same way by getItemCount, getItemViewType
 * and onBindViewHolder. Entries whose label is "AD", in any case, become native ad rows. Every
 * other entry becomes a card with a Glide-loaded thumbnail, a favorite toggle and a tap that opens
 * ShowYoutubeVidioActivity with the item's video URL under the "myvideodurl" extra. In favorites
 * mode the card and its action button first show an interstitial and open the video only from its
 * completion callback. Toggling a favorite changes the flag on the CameraItem objects, saves the
 * whole full list through CamStorage under CameraType.ALL and rebinds every row.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.live.earth.map.satellite.streetview.liveearthmap.MapActivities.ShowYoutubeVidioActivity;
import com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.ads.InterstitialAdHelper;
import com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.ads.ListNativeAdsHelper;
import com.live.earth.map.satellite.streetview.liveearthmap.R;

import storage.CameraType;
import storage.CamStorage;
import model.CameraItem;

import java.util.ArrayList;

public class AllCamLiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    Context context;
    /**
     * Index into allItems of the entry whose title matches the tapped favorite. The favorites-mode
     * heart listener writes it just before using it, and it keeps its value between taps.
     */
    int selectedPosition;
    /**
     * The full list, kept as the caller's reference. Its favorite flags are changed in place, and
     * it is the list persisted on every toggle.
     */
    private final ArrayList<CameraItem> allItems;
    /**
     * Shown instead of allItems when showFavorites is true. Its entries are matched to allItems by
     * title, not by object identity.
     */
    private ArrayList<CameraItem> favoriteItems;
    /**
     * Chooses the list used for counting, typing and binding. All three must read the same list,
     * or a position could index past the end of the shorter one.
     */
    boolean showFavorites;
    String source;

    /**
     * Storage that the full list is written back to after each favorite toggle.
     */
    CamStorage prefs;

    public AllCamLiveAdapter(Context context, ArrayList<CameraItem> allItems, ArrayList<CameraItem> favoriteItems, boolean showFavorites, String source) {
        this.context = context;
        this.allItems = allItems;
        this.favoriteItems = favoriteItems;
        this.showFavorites = showFavorites;
        this.source = source;
        Log.e("checksizead", "AllCamLiveAdapter: "+allItems.size() );
        prefs = new CamStorage(context);
    }
    /**
     * TYPE_ITEM is the view type for camera cards. TYPE_AD marks entries labelled "AD", which get
     * the small native ad layout.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_AD = 1;

    @Override
    public int getItemCount() {
        // The count follows the list in view, so an "AD" entry takes one row just like a camera
        // item.
        if(showFavorites){
            return favoriteItems.size();
        }else {
            return allItems.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is read from the list shown, as getItemCount counts it.
        if ((showFavorites ? favoriteItems : allItems).get(position).getLabel().equalsIgnoreCase("AD")) {
            return TYPE_AD;
        }
        return TYPE_ITEM;
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Ad rows take the else branch at the end. Only card rows are cast to CamItemViewHolder.
        if (getItemViewType(position) != TYPE_AD) {

        if (showFavorites){
                        // The heart icon is set from the item's own flag in both cases, so a
                        // recycled holder never keeps the previous row's icon.
                        if (favoriteItems.get(position).isFavorite()){
                            ((CamItemViewHolder) holder).favIcon.setImageResource(R.drawable.ic_fav_fill);
                        } else {
                            ((CamItemViewHolder) holder).favIcon.setImageResource(R.drawable.ic_fav);
                        }
                        // Glide loads the thumbnail into the recycled ImageView. The item title
                        // goes into the view named duration, and the label goes into the one named
                        // title.
                        Glide.with(context).load(favoriteItems.get(position).getThumbnailUrl()).into(((CamItemViewHolder) holder).thumbnail);
                        ((CamItemViewHolder) holder).duration.setText(favoriteItems.get(position).getTitle());
                        ((CamItemViewHolder) holder).title.setText(favoriteItems.get(position).getLabel());

                        ((CamItemViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The activity is started only from onAdComplete, so the video
                                // opens once the helper reports that the interstitial has
                                // finished.
                                new InterstitialAdHelper().show((Activity) context, new InterstitialAdHelper.AdCallback() {
                                    @Override
                                    public void onAdComplete() {
                                        Intent intent = new Intent(context, ShowYoutubeVidioActivity.class);
                                        // position is the value captured at bind time. The
                                        // notifyDataSetChanged after a toggle rebinds every row,
                                        // which refreshes these captured indices.
                                        intent.putExtra("myvideodurl", favoriteItems.get(position).getVideoUrl());
                                        context.startActivity(intent);
                                    }
                                });
                            }
                        });

      ((CamItemViewHolder) holder).actionButton.setOnClickListener(view -> {
        // The action button repeats the card's tap: interstitial first, then the player with the
        // same video URL.
        new InterstitialAdHelper().show((Activity) context, new InterstitialAdHelper.AdCallback() {
          @Override
          public void onAdComplete() {
            Intent intent = new Intent(context, ShowYoutubeVidioActivity.class);
            intent.putExtra("myvideodurl", favoriteItems.get(position).getVideoUrl());
            context.startActivity(intent);
          }
        });
          });

      ((CamItemViewHolder) holder).favIcon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // Find the matching entry in the full list by title
                                for (int i=0; i<allItems.size(); i++){
                                    // The loop does not break, so when several entries share a
                                    // title the last one wins. For example, matches at indices 2
                                    // and 7 leave selectedPosition at 7.
                                    if (favoriteItems.get(position).getTitle().equals(allItems.get(i).getTitle())){
                                        selectedPosition = i;
                                    }
                                }

                                // Both copies get the same new flag. The favorites entry drives
                                // this row's icon, while the allItems entry is the one that gets
                                // saved.
                                if (favoriteItems.get(position).isFavorite()){
                                    allItems.get(selectedPosition).setFavorite(false);
                                    favoriteItems.get(position).setFavorite(false);
                                    ((CamItemViewHolder) holder).favIcon.setImageResource(R.drawable.ic_fav);
                                }else {
                                    allItems.get(selectedPosition).setFavorite(true);
                                    favoriteItems.get(position).setFavorite(true);
                                    ((CamItemViewHolder) holder).favIcon.setImageResource(R.drawable.ic_fav_fill);
                                }

                                // The full list is saved, not the favorites list, so favorite
                                // flags persist only through allItems.
                                prefs.saveList(CameraType.ALL,allItems);
                                // Reads the stored list back only to log its size.
                                Log.e("checkposition3", "onClick: "+prefs.getList(CameraType.ALL).size() );
                                // Rebinds all rows so every heart and every captured position is
                                // refreshed. Nothing here removes an unfavorited entry from
                                // favoriteItems, so the row stays.
                                notifyDataSetChanged();
                            }
                        });
        }else {
                        // Full-list branch: the binding is the same as above, but positions index
                        // allItems directly, so no title lookup is needed.
                        if (allItems.get(position).isFavorite()){
                            ((CamItemViewHolder) holder).favIcon.setImageResource(R.drawable.ic_fav_fill);
                        } else {
                            ((CamItemViewHolder) holder).favIcon.setImageResource(R.drawable.ic_fav);
                        }
                        Glide.with(context).load(allItems.get(position).getThumbnailUrl()).into(((CamItemViewHolder) holder).thumbnail);
                        ((CamItemViewHolder) holder).duration.setText(allItems.get(position).getTitle());
                        ((CamItemViewHolder) holder).title.setText(allItems.get(position).getLabel());

                        ((CamItemViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // In this mode a card tap opens the player at once, with no
                                // interstitial. The action button gets no listener in this branch.
                                Intent intent = new Intent(context, ShowYoutubeVidioActivity.class);
                                intent.putExtra("myvideodurl", allItems.get(position).getVideoUrl());
                                context.startActivity(intent);
                            }
                        });

                        ((CamItemViewHolder) holder).favIcon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // Flips the flag on allItems at this position, so the list saved
                                // below already carries the new state.
                                if (allItems.get(position).isFavorite()){

                                    allItems.get(position).setFavorite(false);
                                    ((CamItemViewHolder) holder).favIcon.setImageResource(R.drawable.ic_fav);
                                }else {

                                    allItems.get(position).setFavorite(true);
                                    ((CamItemViewHolder) holder).favIcon.setImageResource(R.drawable.ic_fav_fill);
                                }
                                prefs.saveList(CameraType.ALL,allItems);
                                Log.e("checkposition3", "onClick: "+prefs.getList(CameraType.ALL).size() );
                                notifyDataSetChanged();
                            }
                        });
        }
        }else {
            // The helper is called on every bind of an ad row, including the rebind of all rows
            // after a favorite toggle.
            new ListNativeAdsHelper().showListNativeAdsAlt((Activity) context, ((AdViewHolder) holder).itemView);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than TYPE_AD gets the camera card layout. This choice must agree with the
        // casts in onBindViewHolder.
        if (viewType != TYPE_AD) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_cam_live, parent, false);
            return new AllCamLiveAdapter.CamItemViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_native_small, parent, false);
            return new AdViewHolder(view);
        }

    }

    /**
     * Looks up the card's views once per inflated card. favIcon is the bookmark image, and
     * duration shows the item title.
     */
    public class CamItemViewHolder extends RecyclerView.ViewHolder{
        ImageView thumbnail, favIcon;
        TextView duration, title;
        AppCompatButton actionButton;
        public CamItemViewHolder(@NonNull View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.thumbnail_iv);
            duration = itemView.findViewById(R.id.duration_tv);
            favIcon = itemView.findViewById(R.id.bookmark_iv);
            title = itemView.findViewById(R.id.video_title_tv);
            actionButton = itemView.findViewById(R.id.actionButton);
        }
    }

    /**
     * Ad rows keep no view references, because the helper receives itemView itself.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder{

        AdViewHolder(View itemView) {
            super(itemView);
        }
    }
}
