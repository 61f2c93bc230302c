/*
 * Lists countries with their flag images and puts a native-ad row at every position that is a
 * multiple of AD_INTERVAL, starting at 0. A name filter rebuilds the shown list from a copy taken
 * at construction. Each bind maps the adapter position back to a list index by subtracting the ad
 * rows before it. Row taps report the adapter position, which counts ad rows, so the listener must
 * convert it before indexing the list.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.activity.StartActivity;
import com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.ads.ListNativeAdsHelper;
import com.live.earth.map.satellite.streetview.liveearthmap.R;

import java.util.ArrayList;
import java.util.List;

import model.CountryItem;

public class FlagAdapter extends RecyclerView.Adapter implements Filterable {
    Context context;
    /**
     * Rows shown; this is the caller's list, so filtering clears and refills that list in place.
     */
    private  List<CountryItem> items;

    int lastPosition = 0;
    FlagClickListener clickListener;
    /**
     * Copy of the countries taken at construction, the source every filter reads from.
     */
    List<CountryItem> allItems;
    /**
     * Read once when the class loads; the row formulas below need it to be at least 2.
     */
    private static final int AD_INTERVAL = StartActivity.nativeAfterCount;
    private final int TYPE_AD = 0, TYPE_ITEM = 1;
    public FlagAdapter(Context context,List<CountryItem> items) {
        this.items = new ArrayList<>();
        this.context = context;
        this.items = items;
        allItems = new ArrayList<>(items);

    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (holder instanceof FlagViewHolder) {
            // Skips the ad rows before this position, one every AD_INTERVAL positions from 0.
            int itemIndex = position - (position / AD_INTERVAL + 1);
            // For example, with AD_INTERVAL 5, position 7 gives 7 - (7/5 + 1) = 5.
            CountryItem item = items.get(itemIndex);
            FlagViewHolder vHolder = (FlagViewHolder) holder;
            vHolder.nameView.setText(item.getName());
            // Load flag image
            Glide.with(context)
                    .load("https://flagpedia.net/data/flags/normal/" + item.getCode().toLowerCase() + ".png")
                    .into(vHolder.imageView);
        }
else {

            // A new helper fills the ad row's view on each bind.
            ListNativeAdsHelper listNativeAdsHelper = new ListNativeAdsHelper();
            listNativeAdsHelper.showListNativeAds((Activity) context, ((FlagAdHolder) holder).itemView);
        }



    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.flag_list_item, parent, false);
            // The listener is read when the holder is made, so setClickListener must be called
            // before rows are created.
            return new FlagViewHolder(view, clickListener);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_native_ad_item, parent, false);
            return new FlagAdHolder(view);
        }


    }
    public void setClickListener(FlagClickListener clickListener) {
        this.clickListener = clickListener;
    }
    Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence s) {
            ArrayList<CountryItem> filteredList = new ArrayList<>();
            // An empty query restores all countries; otherwise a name matches when it contains the
            // query, ignoring case, so "ind" matches both India and Indonesia.
            if (s.toString().isEmpty()) {
                filteredList.addAll(allItems);
            } else {
                for (CountryItem countryItem : allItems) {
                    if (countryItem.getName().toLowerCase().contains(s.toString().toLowerCase())) {
                        filteredList.add(countryItem);
                    }
                }
            }
            FilterResults results = new FilterResults();
            results.values = filteredList;
            return results;
        }

        @Override
        protected void publishResults(CharSequence s, FilterResults filterResults) {
            // Clears and refills the same list so the adapter's reference stays valid, then
            // redraws all rows.
            items.clear();


            items.addAll((ArrayList<CountryItem>) filterResults.values);

            notifyDataSetChanged();
        }
    };


    @Override
    public Filter getFilter() {
        return filter;
    }

    @Override
    public int getItemCount() {
        // Adds one ad row for each started run of AD_INTERVAL - 1 countries. For example, with
        // AD_INTERVAL 5 and 9 countries, 9 + (9 + 3) / 4 = 12 rows, with ads at 0, 5 and 10.
        return items.size() + (items.size() + AD_INTERVAL - 2) / (AD_INTERVAL - 1);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when filtering changes the list.
        return position;
    }


    @Override
    public int getItemViewType(int position) {
        // Position 0 is always an ad, so any non-empty list starts with an ad row.
        return (position % AD_INTERVAL == 0) ? TYPE_AD : TYPE_ITEM;

    }


    public class FlagViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        TextView nameView;
        View divider;

        public FlagViewHolder(@NonNull View itemView, FlagClickListener listener) {
            super(itemView);
           imageView = itemView.findViewById(R.id.flagImage);
                    nameView = itemView.findViewById(R.id.countryName);
            divider = itemView.findViewById(R.id.divider);

            itemView.setOnClickListener(v -> {
                if (listener != null){
                    int pos = getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        // pos includes ad rows, so the first country is at position 1.
                        listener.onItemClick(pos, v);
                    }
                }
            });



        }



    }

    public interface FlagClickListener {
        void onItemClick(int position, View view);
    }
    private static class FlagAdHolder extends RecyclerView.ViewHolder {
        private FlagAdHolder(View itemView) {
            super(itemView);

        }

    }
}
