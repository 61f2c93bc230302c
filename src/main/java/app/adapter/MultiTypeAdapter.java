/*
 * Lists items under one header row, with an ad layout at every position that is a multiple of 4
 * and an item layout elsewhere. getItemViewType, getItemCount and onBindViewHolder share the rule
 * that row 0 is the header and rows 4, 8 and so on are ads, so they must be changed together.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.live.earth.map.satellite.streetview.liveearthmap.R;

import java.util.ArrayList;
import java.util.List;

import model.ListItem;

public class MultiTypeAdapter extends RecyclerView.Adapter<MultiTypeAdapter.MultiTypeViewHolder> {

    /**
     * These type ids match what getItemViewType returns and what onCreateViewHolder reads.
     */
    int TYPE_HEADER = 2;
    int TYPE_AD = 0;
    int TYPE_ITEM = 1;
    private  List<ListItem> items;
    private final Context context;
    public MultiTypeAdapter(List<ListItem> items, Context context) {
        this.items = new ArrayList<>();
        this.items = items;
        this.context = context;

    }

    @Override
    public void onBindViewHolder(MultiTypeViewHolder holder, int position) {
        if (position == 0 || position % 4 == 0 ) {
            // header and ad rows have nothing to bind
        } else {
                // Subtracts the header and the ads before this row; for example, position 6 gives
                // 6 - (6/4 + 1) = 4, the fifth item.
                int itemIndex = position - (position / 4 + 1);
                ListItem item = items.get(itemIndex);
                holder.titleView.setText(item.getTitle());
                holder.subtitleView.setText(item.getSubtitle());
                holder.bodyView.setText(item.getBody());
        }
    }

    @NonNull
    @Override
    public MultiTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        if (viewType == TYPE_ITEM) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.simple_native_ads, parent, false);
        } else if (viewType == TYPE_AD) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_list_ad_layout, parent, false);
        }
        else if (viewType == TYPE_HEADER) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_card, parent, false);
        }

        // All three types use one holder class, and only item rows have their text views set.
        return new MultiTypeViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // One ad for every 3 items, plus the header. For example, 7 items give 7 + 2 + 1 = 10
        // rows, with the header at 0 and ads at 4 and 8.
        return items.size() + items.size() / 3 + 1; // +1 for header
    }

    @Override
    public int getItemViewType(int position) {

                // Tested first, because 0 would also pass the ad test below.
                if (position == 0) {
                    return TYPE_HEADER;
                }
                if (position % 4 == 0) {
                    return TYPE_AD;
                }
                return TYPE_ITEM;


    }


    public static class MultiTypeViewHolder extends RecyclerView.ViewHolder {


        TextView titleView, subtitleView, bodyView;
        View adContainer;

        public MultiTypeViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
            subtitleView = itemView.findViewById(R.id.subtitle);
            bodyView = itemView.findViewById(R.id.body);
            adContainer = itemView.findViewById(R.id.ad_container);
        }
    }
}
