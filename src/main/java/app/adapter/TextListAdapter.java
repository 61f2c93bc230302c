/*
 * Shows famous places as four lines of text, a title, the latitude, the longitude and a link, with
 * a native ad at every multiple of AD_INTERVAL. Ad rows are filled by ListNativeAdsHelper whenever
 * they are bound, which needs the context to be an Activity. Row taps go to a TextClickListener
 * with the adapter position, which counts ad rows.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.activity.StartActivity;
import com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.ads.ListNativeAdsHelper;
import com.live.earth.map.satellite.streetview.liveearthmap.R;

import java.util.ArrayList;
import java.util.List;

import model.FamousPlaceItem;

/**
 * Lists text rows with ad rows placed among them: one ad row leads every AD_INTERVAL - 1 items.
 */
public class TextListAdapter extends RecyclerView.Adapter {
    Context context;

    /**
     * Read from StartActivity when the class loads; the count and index formulas need it to be at
     * least 2.
     */
    private static final int AD_INTERVAL = StartActivity.nativeAfterCount;
    /**
     * Kept as the caller's list, not a copy.
     */
    private  List<FamousPlaceItem> items;

    int lastPosition = 0;
    TextClickListener clickListener;
    private final int TYPE_AD = 0, TYPE_ITEM = 1;

    public TextListAdapter(Context context, List<FamousPlaceItem> items) {
        this.items = new ArrayList<>();
        this.context = context;
        this.items = items;
            }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        if (holder instanceof TextViewHolder) {
             // For example, with AD_INTERVAL 4, position 6 gives 6 - (6/4 + 1) = 4.
             int textViewIndex = position - (position / AD_INTERVAL + 1);
            FamousPlaceItem item = items.get(textViewIndex);
            TextViewHolder vHolder = (TextViewHolder) holder;
            vHolder.titleView.setText(item.getTitle());
            // The coordinates and link are set as text, exactly as the item returns them.
            vHolder.subtitleView.setText(item.getLat());
            vHolder.line3View.setText(item.getLng());
            vHolder.line4View.setText(item.getLink());
        } else {

            ListNativeAdsHelper listNativeAdsHelper = new ListNativeAdsHelper();
            // A new helper is made and fills this row's ad view on every bind.
            listNativeAdsHelper.showListNativeAds((Activity) context, ((TextAdHolder) holder).itemView);
        }



    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.text_list_item, parent, false);
            // The listener is read at creation, so set it before the list is first shown.
            return new TextViewHolder(view, clickListener);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_native_ad_item, parent, false);
            return new TextAdHolder(view);
        }


    }

    public void setClickListener(TextClickListener clickListener) {
        this.clickListener = clickListener;
    }


    @Override
    public int getItemCount() {
        // For example, with AD_INTERVAL 4 and 3 items, 3 + 5 / 3 = 4 rows: an ad, then the three
        // items.
        return items.size() + (items.size() + AD_INTERVAL - 2) / (AD_INTERVAL - 1);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, not item identities.
        return position;
    }


    @Override
    public int getItemViewType(int position) {
        // Must agree with getItemCount and with the index math in onBindViewHolder.
        return (position % AD_INTERVAL == 0) ? TYPE_AD : TYPE_ITEM;

    }

    public class TextViewHolder extends RecyclerView.ViewHolder {

        TextView titleView, subtitleView, line3View, line4View;
        View container;

        public TextViewHolder(@NonNull View itemView, TextClickListener listener) {
            super(itemView);
            titleView = itemView.findViewById(R.id.countryName);
            subtitleView = itemView.findViewById(R.id.line2);
            line3View = itemView.findViewById(R.id.line3);
            line4View = itemView.findViewById(R.id.line4);
            container = itemView.findViewById(R.id.divider);

            itemView.setOnClickListener(v -> {
                if (listener != null){
                    int pos = getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        // pos counts ad rows; subtract position / AD_INTERVAL + 1 to get the item
                        // index.
                        listener.onItemClick(pos, v);
                    }
                }
            });



        }



    }

    public interface TextClickListener {
        void onItemClick(int position, View view);
    }

    private static class TextAdHolder extends RecyclerView.ViewHolder {
        private TextAdHolder(View itemView) {
            super(itemView);

        }

    }

}
