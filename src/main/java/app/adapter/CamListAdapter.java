/*
 * Interleaves native ad rows with category cards, placing an ad at every position divisible by
 * StartActivity.nativeAfterCount, starting at 0. getItemCount sizes the list to include those ads,
 * and getItemViewType marks the ad slots. onBindViewHolder maps the remaining positions back to
 * item indexes and fills ad rows through ListNativeAdsHelper each time they are bound. Each card
 * shows the name, a favorite marker from the "FAV" or "UNFAV" state, and an icon, action icon and
 * count chosen by exact name. Taps reach the ClickActionListener as adapter positions, which count
 * the ad rows.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.activity.StartActivity;
import com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.ads.ListNativeAdsHelper;
import com.live.earth.map.satellite.streetview.liveearthmap.R;

import model.CategoryItem;

import java.util.List;

public class CamListAdapter extends RecyclerView.Adapter {
    Context context;
    private List<CategoryItem> items;
    /**
     * Passed to each holder when it is created, so setListener has to run before holders are made.
     * A holder built earlier keeps the old listener, which may be null.
     */
    private ClickActionListener listener;
    private static final int typeAd = 0;
    private static final int typeItem = 1;
    private static final int typeEmpty = 2;

    public CamListAdapter(Context context, List<CategoryItem>  arrayList) {
        this.context = context;
        items = arrayList;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Branches on the holder's class rather than the view type. onCreateViewHolder makes a
        // CamItemViewHolder only for typeItem, so the two tests agree.
        if (holder instanceof CamItemViewHolder) {
            // The ad rows before this position (one every adInterval positions, from 0) are skipped.
            int dataIndex =   position - (position / adInterval + 1); // Account for increased index with added data
            // Worked example with adInterval 4: position 5 gives 5 - (1 + 1) = 3, and position 7
            // gives 5, skipping the ads at 0 and 4.
            CategoryItem item = items.get(dataIndex);
            ((CamItemViewHolder) holder).title.setText(item.getName());
            // Any other state string leaves both views as the recycled holder left them.
            if (item.getFavoriteState().equals("FAV")) {
                ((CamItemViewHolder) holder).addToFavText.setVisibility(View.GONE);
                ((CamItemViewHolder) holder).favIcon.setVisibility(View.VISIBLE);
            }else if (item.getFavoriteState().equals("UNFAV")) {
                ((CamItemViewHolder) holder).addToFavText.setVisibility(View.VISIBLE);
                ((CamItemViewHolder) holder).favIcon.setVisibility(View.GONE);
            }
            // Exact-name match over eight names. An unlisted name keeps the previous row's icon,
            // action icon and count.
            if (item.getName().equals("Gameplay Live Stream")) {
                ((CamItemViewHolder) holder).icon.setImageResource(R.drawable.ic_gaming);
                ((CamItemViewHolder) holder).shareIcon.setImageResource(R.drawable.ic_save);
                ((CamItemViewHolder) holder). count.setText("10");
            }
            if (item.getName().equals("Live Beach Cam")) {
                ((CamItemViewHolder) holder).icon.setImageResource(R.drawable.ic_beach);
                ((CamItemViewHolder) holder).shareIcon.setImageResource(R.drawable.ic_stopwatch);
                ((CamItemViewHolder) holder).count.setText("10");
            }
            if (item.getName().equals("Live Cities View")) {
                ((CamItemViewHolder) holder).icon.setImageResource(R.drawable.ic_buildings);
                ((CamItemViewHolder) holder).shareIcon.setImageResource(R.drawable.ic_resolution);
                ((CamItemViewHolder) holder).count.setText("9");
            }
            if (item.getName().equals("Live Earth Cam")) {
                ((CamItemViewHolder) holder).count.setText("9");
                ((CamItemViewHolder) holder).icon.setImageResource(R.drawable.ic_earth);
                ((CamItemViewHolder) holder).shareIcon.setImageResource(R.drawable.ic_file);
            }
            if (item.getName().equals("Natural Live Stream")) {
                ((CamItemViewHolder) holder).icon.setImageResource(R.drawable.ic_natural);
                ((CamItemViewHolder) holder).shareIcon.setImageResource(R.drawable.ic_agriculture);
                ((CamItemViewHolder) holder).count.setText("11");
            }
            if (item.getName().equals("Restaurants Cameras Live")) {
                ((CamItemViewHolder) holder).icon.setImageResource(R.drawable.ic_resturent);
                ((CamItemViewHolder) holder).shareIcon.setImageResource(R.drawable.ic_eat);
                ((CamItemViewHolder) holder).count.setText("9");
            }
            if (item.getName().equals("Traffic Live Cam")) {
                ((CamItemViewHolder) holder).icon.setImageResource(R.drawable.ic_traffic);
                ((CamItemViewHolder) holder).shareIcon.setImageResource(R.drawable.ic_traffic_cam);
                ((CamItemViewHolder) holder).count.setText("11");
            }
            if (item.getName().equals("Wild Animals Live")) {
                ((CamItemViewHolder) holder).icon.setImageResource(R.drawable.ic_animal);
                ((CamItemViewHolder) holder).shareIcon.setImageResource(R.drawable.ic_pet);
                ((CamItemViewHolder) holder).count.setText("9");
            }
        } else {
            // Called on every bind of an ad row, so the helper fills the row's root view again
            // each time that row is rebound.
            new ListNativeAdsHelper().showListNativeAds((Activity) context, ((AdViewHolder) holder).itemView);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
             // Every view type other than typeItem, including typeEmpty, gets the ad layout and an
             // AdViewHolder.
             if (viewType == typeItem) {
                View view = null;
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_post, parent, false);
                return new CamListAdapter.CamItemViewHolder(view, listener);
            } else {
                View adViewContainer = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_native_list, parent, false);
                return new CamListAdapter.AdViewHolder(adViewContainer);
            }

    }

    public void setListener(ClickActionListener listener) {
        this.listener = listener;
    }

    /**
     * With adInterval 4 and 6 items, the count is 6 + (6 + 2) / 3 = 8 rows: ads at 0 and 4, items
     * at 1-3 and 5-7. Zero items give 0 rows. adInterval must be at least 2, or the divisor is
     * zero.
     */
    @Override
    public int getItemCount() {
        // One ad row leads every run of adInterval - 1 items.
        return items.size() + (items.size() + adInterval - 2) / (adInterval - 1);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so an id names a row slot rather than an item.
        return position;
    }


    /**
     * Read once when the class is initialized, so later changes to nativeAfterCount are not seen
     * here.
     */
    private static final int adInterval = StartActivity.nativeAfterCount;

    /**
     * An ad goes at 0 and at each multiple of adInterval. This must agree with getItemCount and
     * the dataIndex formula.
     */
    @Override
    public int getItemViewType(int position) {
        // Determine if it's a native ad or regular item
        return (position % adInterval == 0) ? typeAd : typeItem;
    }

    /**
     * Ad rows keep only itemView, which the helper fills.
     */
    private static class AdViewHolder extends RecyclerView.ViewHolder {

        private AdViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Looks up the card views once per inflated item_post row.
     */
    public class CamItemViewHolder extends RecyclerView.ViewHolder {
        TextView title,  count;
        ImageView icon, shareIcon,  favIcon;
        TextView addToFavText;
        ConstraintLayout container;
        public CamItemViewHolder(@NonNull View itemView, ClickActionListener listener) {
            super(itemView);
            title = itemView.findViewById(R.id.title_tv);
            icon = itemView.findViewById(R.id.icon_iv);
            count = itemView.findViewById(R.id.count_tv);
            container = itemView.findViewById(R.id.container);
            shareIcon = itemView.findViewById(R.id.action_iv);
            addToFavText = itemView.findViewById(R.id.cc_tv);
            favIcon = itemView.findViewById(R.id.favorite_iv);


            // Reports the adapter position of the tapped row. Taps on a row that is no longer laid
            // out are ignored.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            listener.onItemClick(position, v);
                        }
                    }
                }
            });

            // If cc_tv is absent, the field is null and this call throws NullPointerException. The
            // catch lets construction continue.
            try {
                addToFavText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (listener != null) {
                            int position = getAdapterPosition();
                            if (position != RecyclerView.NO_POSITION) {
                                // Hands over the row's root view rather than the tapped text view.
                                listener.onActionClick(position, itemView);
                            }
                        }

                    }
                });
            }catch (Exception e){
                e.printStackTrace();
            }

            // The same guard as above, for a missing favorite_iv.
            try {
                favIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            int position = getAdapterPosition();
                            if (position != RecyclerView.NO_POSITION) {
                                listener.onFavoriteClick(position, itemView);
                            }
                        }
                    }
                });
            } catch (Exception e){e.printStackTrace();}

        }
    }

    /**
     * Receivers get adapter positions, which count ad rows, so they must apply the same
     * position-to-index mapping as onBindViewHolder.
     */
    public interface ClickActionListener {
        void onItemClick(int position, View view);
        void onActionClick(int position, View view);
        void onFavoriteClick(int position, View view);
    }




}
