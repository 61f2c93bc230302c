/*
 * Lays out category cards with one extra leading row and an ad-layout row at every fourth
 * position, then maps adapter positions back to indexes in the item list. getItemViewType,
 * getItemCount and onBindViewHolder share this layout: position 0 is the leading row, positions 4,
 * 8, 12 and so on are ad rows, and all other positions are cards. Each card shows the name, a
 * favorite marker chosen by the item's "FAV" or "UNFAV" state, and an icon, action icon and count
 * picked by exact name. Taps reach the ItemActionListener as adapter positions, which count the
 * extra rows, so the listener has to convert them itself.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.live.earth.map.satellite.streetview.liveearthmap.R;

import model.CategoryItem;

import java.util.ArrayList;
import java.util.List;

public class CamGridAdapter extends RecyclerView.Adapter<CamGridAdapter.CamViewHolder> {
    /**
     * View type of position 0, inflated from activity_fav_list.
     */
    private final int typeEmpty = 2;
    /**
     * View type of positions 4, 8, 12 and so on. This adapter inflates the ad layout but binds
     * nothing into it.
     */
    private final int typeAd = 0;
    private final int typePost = 1;
    private List<CategoryItem> items = new ArrayList<>();
    private final Context context;
    /**
     * Handed to each holder when the holder is created. setListener must therefore run before the
     * RecyclerView creates holders, since existing holders keep the listener they were built with,
     * which may be null.
     */
    private ItemActionListener listener;

    public CamGridAdapter(Context context, List<CategoryItem>  arrayList) {
        this.context = context;
        items = arrayList;
    }

    @NonNull
    @Override
    public CamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;

        if (viewType == typePost) {
            Log.e("sssss", "typepost");
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_post, parent, false);
        } else if (viewType == typeAd) {
            Log.e("sssss", "typeAds");
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_native_list, parent, false);
        } else if (viewType == typeEmpty) {
            Log.e("sssss", "empty");
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_fav_list, parent, false);
        }
        // Every view type uses the same holder class, so the leading row and ad rows also try to
        // wire up the card's views.
        return new CamViewHolder(view, listener);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(CamGridAdapter.CamViewHolder holder, int position) {

        // Nothing is bound into these rows, so they show their inflated layout as it is. Position
        // 0 would also pass the % 4 test.
        if (position == 0 || position % 4 == 0) {
            return; // Skip the first position and every 4th position (0, 4, 8, ...)
        }

        // Subtracts the leading row plus one ad row for each full group of four before this slot.
        // Position 1 gives 0, position 3 gives 2, position 5 gives 5 - (1 + 1) = 3, and position 9
        // gives 9 - 3 = 6.
        int dataIndex =   position - (position / 4 + 1); // Account for increased index with added data
        CategoryItem item = items.get(dataIndex);
        holder.title.setText(item.getName());
        // A state other than "FAV" or "UNFAV" leaves both views with whatever visibility the
        // recycled holder already had.
        if (item.getFavoriteState().equals("FAV")) {
            holder.addToFavText.setVisibility(View.GONE);
            holder.favIcon.setVisibility(View.VISIBLE);
        }else if (item.getFavoriteState().equals("UNFAV")) {
            holder.addToFavText.setVisibility(View.VISIBLE);
            holder.favIcon.setVisibility(View.GONE);
        }
        // Names are compared exactly. A name outside these eight leaves the icon, action icon and
        // count as the recycled holder had them.
        if (item.getName().equals("Gameplay Live Stream")) {
            holder.icon.setImageResource(R.drawable.ic_gaming);
            holder.shareIcon.setImageResource(R.drawable.ic_save);
            // Each count is fixed text tied to the name, not computed from any data.
            holder.count.setText("10");
        }
        if (item.getName().equals("Live Beach Cam")) {
            holder.icon.setImageResource(R.drawable.ic_beach);
            holder.shareIcon.setImageResource(R.drawable.ic_stopwatch);
            holder.count.setText("10");
        }
        if (item.getName().equals("Live Cities View")) {
            holder.icon.setImageResource(R.drawable.ic_buildings);
            holder.shareIcon.setImageResource(R.drawable.ic_resolution);
            holder.count.setText("9");
        }
        if (item.getName().equals("Live Earth Cam")) {
            holder.count.setText("9");
            holder.icon.setImageResource(R.drawable.ic_earth);
            holder.shareIcon.setImageResource(R.drawable.ic_file);
        }
        if (item.getName().equals("Natural Live Stream")) {
            holder.icon.setImageResource(R.drawable.ic_natural);
            holder.shareIcon.setImageResource(R.drawable.ic_agriculture);
            holder.count.setText("11");
        }
        if (item.getName().equals("Restaurants Cameras Live")) {
            holder.icon.setImageResource(R.drawable.ic_resturent);
            holder.shareIcon.setImageResource(R.drawable.ic_eat);
            holder.count.setText("9");
        }
        if (item.getName().equals("Traffic Live Cam")) {
            holder.icon.setImageResource(R.drawable.ic_traffic);
            holder.shareIcon.setImageResource(R.drawable.ic_traffic_cam);
            holder.count.setText("11");
        }
        if (item.getName().equals("Wild Animals Live")) {
            holder.icon.setImageResource(R.drawable.ic_animal);
            holder.shareIcon.setImageResource(R.drawable.ic_pet);
            holder.count.setText("9");
        }

    }

    @Override
    public int getItemCount() {
        int originalSize = items.size();
        // Adds one ad row for every full three items plus the leading row. For example, 6 items
        // give 6 + 2 + 1 = 9 rows (positions 0 to 8), with ads at 4 and 8 and items at 1-3 and
        // 5-7.
        return originalSize + (originalSize / 3) + 1; // +1 for empty view
    }


    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Shared by all three view types. Any id missing from the inflated layout leaves its field
     * null.
     */
    public static class CamViewHolder extends RecyclerView.ViewHolder {
        TextView title,  count;
        ImageView icon, shareIcon,  favIcon;
        TextView addToFavText;
        ConstraintLayout container;
        public CamViewHolder(@NonNull View itemView, ItemActionListener listener) {
            super(itemView);
            title = itemView.findViewById(R.id.title_tv);
            icon = itemView.findViewById(R.id.icon_iv);
            count = itemView.findViewById(R.id.count_tv);
            container = itemView.findViewById(R.id.container);
            shareIcon = itemView.findViewById(R.id.action_iv);
            addToFavText = itemView.findViewById(R.id.cc_tv);
            favIcon = itemView.findViewById(R.id.favorite_iv);






            // Reports the adapter position at the moment of the tap. A tap is ignored if the row
            // is no longer laid out (NO_POSITION).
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

            // If the inflated layout has no cc_tv view, the field is null and this call throws
            // NullPointerException. The catch lets the holder still be built.
            try {
                addToFavText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (listener != null) {
                            int position = getAdapterPosition();
                            if (position != RecyclerView.NO_POSITION) {
                                // Passes the row's root view, not the tapped text view.
                                listener.onActionClick(position, itemView);
                            }
                        }

                    }
                });
            }catch (Exception e){
                e.printStackTrace();
            }

            // The same guard as above, for a layout without favorite_iv.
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
     * Callbacks for a card's body, its add-to-favorites text and its favorite icon. Each receives
     * an adapter position, not an item index.
     */
    public interface ItemActionListener {
        void onItemClick(int position, View view);
        void onActionClick(int position, View view);
        void onFavoriteClick(int position, View view);
    }

    @Override
    public int getItemViewType(int position) {
        // Must match the skips in onBindViewHolder and the dataIndex formula, or items would be
        // bound into ad rows.
        if (position == 0) {
            return typeEmpty;
        } else if (position % 4 == 0) {
            return typeAd;
        } else {
            return typePost;
        }
    }


}
