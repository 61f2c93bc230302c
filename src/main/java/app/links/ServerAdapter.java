/*
 * Binds each ServerItem to a row that shows its country name and flag image, and highlights the
 * row whose country code equals selectedCode. A tap stores that row's code in selectedCode and
 * hands it to the listener. At most one code is held at a time, and each bind reads it to decide
 * the highlight.
 */
package app.links;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.live.earth.map.satellite.streetview.liveearthmap.R;

import java.util.List;

import r1.CountrySelectListener;
import u1.ServerItem;

/**
 * The VPN screen's server list: one row per server with its flag and country. A tap marks the row
 * and reports the server's country code to the listener.
 */
public class ServerAdapter extends RecyclerView.Adapter<ServerAdapter.ServerHolder> {

    Context context;
    List<ServerItem> servers;
    CountrySelectListener listener;
    /**
     * Country code of the last tapped row; it stays null until the first tap, so until then no row
     * is highlighted.
     */
    String selectedCode;

    public ServerAdapter(Context context, List<ServerItem> servers, CountrySelectListener listener) {
        this.context = context;
        this.servers = servers;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ServerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_server, parent, false);
        return new ServerHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ServerHolder holder, int position) {
        ServerItem server = servers.get(position);
        holder.name.setText(server.countryName);
        Glide.with(context).load(server.imageName).into(holder.flag);
        // A row with a null code is never highlighted; tapping such a row sets selectedCode to
        // null, after which no row matches.
        boolean selected = server.countryCode != null && server.countryCode.equals(selectedCode);
        holder.itemView.setBackgroundColor(selected ? ContextCompat.getColor(context, R.color.selected_server) : Color.TRANSPARENT);
        holder.itemView.setOnClickListener(v -> {
            // Only the field changes here; rows already on screen show the new highlight when they
            // are next bound. A null listener throws on tap.
            selectedCode = server.countryCode;
            listener.onCountrySelected(server.countryCode);
        });
    }

    @Override
    public int getItemCount() {
        return servers.size();
    }

    static class ServerHolder extends RecyclerView.ViewHolder {
        ImageView flag;
        TextView name;

        ServerHolder(@NonNull View itemView) {
            super(itemView);
            flag = itemView.findViewById(R.id.item_server_flag);
            name = itemView.findViewById(R.id.item_server_name);
        }
    }
}
