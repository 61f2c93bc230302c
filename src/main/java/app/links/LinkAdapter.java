/*
 * Shows a list of Link items in a RecyclerView, each row with a title and a Glide-loaded image,
 * and opens the row's url in another app when tapped. onCreateViewHolder inflates a row into a
 * LinkViewHolder, which onBindViewHolder fills from the entry at that position. The list is shared
 * state: setLinks swaps it and asks for a full rebind, and getItemCount reads its size.
 */
package app.links;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.live.earth.map.satellite.streetview.liveearthmap.R;

import app.model.Link;

import java.util.ArrayList;
import java.util.List;

public class LinkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Activity activity;
    /**
     * Starts as an empty list, but the constructor replaces it with the caller's list, kept by
     * reference.
     */
    List<Link> links = new ArrayList<>();

    public LinkAdapter(Activity activity,List<Link> links) {
        this.activity = activity;
        this.links = links;
    }

    /**
     * Asks Android for any activity that handles ACTION_VIEW on the parsed URI; if none is
     * installed, the ActivityNotFoundException is printed and nothing opens.
     */
    public void openUrl(String url) {
        try {
            Uri webpage = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * notifyDataSetChanged rebinds every visible row, since the adapter does not track which items
     * changed.
     */
    public void setLinks(List<Link> links) {
        this.links = links;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        // The cast holds because onCreateViewHolder only ever returns a LinkViewHolder.
        LinkViewHolder linkViewHolder = (LinkViewHolder) holder;
        linkViewHolder.title.setText(links.get(position).title);
        // Skips the image load once the activity is finishing; the title and click handler still
        // bind.
        if (!activity.isFinishing()) {

            Glide.with(activity).load(links.get(position).image).diskCacheStrategy(DiskCacheStrategy.ALL).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    Log.e("LOADDATA-->", "e : "+e.toString());
                    // Returning false lets Glide go on with its own failure handling for the
                    // target after logging.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }})
                    .into(linkViewHolder.image);

        }

        linkViewHolder.title.setSelected(true);
        linkViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUrl(links.get(position).url);
            }
        });

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_link, parent, false);
        return new LinkViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return links.size();
    }

    public class LinkViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView image;

        public LinkViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.item_link_tv_name);
            image = itemView.findViewById(R.id.item_link_image);
        }
    }


}
