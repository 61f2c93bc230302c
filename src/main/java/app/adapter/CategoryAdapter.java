/*
 * Shows one background-image tile per category name. On a tap it shows an interstitial ad, then
 * opens CategoryWiseItemActivity with that name under the "catename" extra. names and imageResIds
 * are parallel lists read at the same position. The row count comes from names alone, so
 * imageResIds needs at least as many entries.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.live.earth.map.satellite.streetview.liveearthmap.MapActivities.CategoryWiseItemActivity;
import com.live.earth.map.satellite.streetview.liveearthmap.MapAdss.ads.InterstitialAdHelper;
import com.live.earth.map.satellite.streetview.liveearthmap.R;

import storage.CamStorage;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
    Context context;
    private final ArrayList<String> names;
    ArrayList<Integer> imageResIds = new ArrayList<>();


    CamStorage prefs;

    public CategoryAdapter(Context context, ArrayList<String> names, ArrayList<Integer> imageResIds) {
        this.context = context;
        this.names = names;
        this.imageResIds = imageResIds;

        prefs = new CamStorage(context);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {

            // The tile's background comes from imageResIds at the same index as its name.
            holder.container.setBackground(context.getDrawable(imageResIds.get(position)));

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opening the category waits for onAdComplete. The name is read using the
                    // position captured at bind time.
                    new InterstitialAdHelper().show((Activity) context, new InterstitialAdHelper.AdCallback() {
                        @Override
                        public void onAdComplete() {
                            Intent intent = new Intent(context, CategoryWiseItemActivity.class);
                            intent.putExtra("catename", names.get(position));
                            context.startActivity(intent);
                        }
                    });

                }
            });

    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
        return new CategoryAdapter.CategoryViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return names.size();
    }


    /**
     * Only the root layout is kept, since the tile is drawn entirely by its background.
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder{
        RelativeLayout container;
        public CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.root_layout);
        }
    }
}
