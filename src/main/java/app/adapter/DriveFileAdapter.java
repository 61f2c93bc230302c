/*
 * Shows Drive files as rows with a thumbnail loaded from the network, and tracks one selected row.
 * Bind reads the selection from two places: selectionFlags, which a thumbnail tap sets through
 * selectOnly, and each file's own selected flag. When a row is bound with its file flagged
 * selected, the adapter remembers that index and a rebuilt copy of the file. The next tap, or the
 * next bind of a tapped row, writes that copy back into files. setItemClickListener must be called
 * before rows are created, because each holder keeps the listener it was given.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.live.earth.map.satellite.streetview.liveearthmap.R;

import java.util.ArrayList;
import java.util.List;

import model.DriveFile;

public class DriveFileAdapter extends RecyclerView.Adapter<DriveFileAdapter.DriveFileViewHolder> {

    private final Context context;
    private List<DriveFile> files;
    private FileClickListener clickListener;
    List<DriveFile> driveFileList = new ArrayList<>();
    private DriveFile selectedFile;
    /**
     * Index of a file bound as selected whose rebuilt copy in selectedFile has not yet been
     * written back; NO_POSITION when nothing is pending.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;


/**
 * One entry per file as counted at construction, 1 for the tapped row and 0 otherwise; it keeps
 * that length even if files grows later.
 */
private final int[] selectionFlags;

    public DriveFileAdapter(List<DriveFile> files, Context context) {
        this.files = files;
        selectionFlags = new int[files.size()];

            this.context = context;

    }

    @NonNull
    @Override
    public DriveFileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_drive_file, parent, false);
        // The listener is read now, so holders created before setItemClickListener keep null, and
        // their taps do nothing.
        return new DriveFileViewHolder(view, clickListener);
    }


    /**
     * Marks pos alone as selected; a pos outside the array clears every flag.
     */
    private void selectOnly(int pos) {
        for (int i = 0; i < selectionFlags.length; i++) {
            if (i == pos) {
                selectionFlags[i] = 1;        // select this one
            } else {
                selectionFlags[i] = 0;        // unselect all others
            }
        }
    }
    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(@NonNull DriveFileViewHolder holder,@SuppressLint("RecyclerView") int position) {
        // Shown on every bind and hidden only when Glide delivers the thumbnail, so after a failed
        // load it stays visible.
        holder.progressBar.setVisibility(View.VISIBLE);
        holder.nameView.setText(files.get(position) .getId());
        holder.sizeView.setText(files.get(position) .getLatLong());
        // Shows the selected flag as text; the branch below overwrites it with "true" for the tapped row.
        holder.titleView.setText(files.get(position) .isSelected()+"");
        try {
            // A tapped row takes precedence over the file's own flag. Any exception here, for
            // example a position past the end of selectionFlags, is caught, so the overlay keeps
            // whatever state the recycled view had.
            if (selectionFlags[position] == 1) {
                holder.selectedOverlay.setVisibility(View.VISIBLE);
                holder.titleView.setText("true");
                // Writes back the copy remembered when a flagged row was bound, then clears the
                // pending index so the copy is written only once.
                if (selectedPosition != RecyclerView.NO_POSITION) {
                    files.set(selectedPosition, selectedFile);
                    selectedPosition = RecyclerView.NO_POSITION;
                }
            } else {
                if (files.get(position).isSelected()) {
                    holder.selectedOverlay.setVisibility(View.VISIBLE);
                    selectedPosition = position;
                    // Remembers a new DriveFile built from this file's id and latLong, with true
                    // and false passed for the flag arguments, to be put in place of this file
                    // later.
                    selectedFile = new DriveFile(files.get(position).getId(), true, files.get(position).getLatLong(), false);
                } else {
                    holder.selectedOverlay.setVisibility(View.GONE);
                }

            }
        }
        catch (Exception e)
        {

        }
        // The thumbnail is fetched by file id from Drive's download URL. Both callbacks return
        // false, so Glide still applies the image or its own failure handling.
        Glide.with(context)
                .load("https://drive.google.com/uc?export=download&id=" + files.get(position).getId())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }
                    @SuppressLint("WrongConstant")
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                     holder.progressBar.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(holder.thumbnail);

    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    public void setItemClickListener(FileClickListener listener) {
        this.clickListener = listener;
    }

    public class DriveFileViewHolder extends RecyclerView.ViewHolder {


        ImageView thumbnail;
        View selectedOverlay;
        TextView nameView, sizeView,titleView;
        ProgressBar progressBar;

        public DriveFileViewHolder(@NonNull View itemView, FileClickListener listener) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.imageView);
            selectedOverlay = itemView.findViewById(R.id.selectedOverlay);
            progressBar = itemView.findViewById(R.id.progressBar);
            nameView = itemView.findViewById(R.id.fileName);
            sizeView = itemView.findViewById(R.id.fileSize);
            titleView = itemView.findViewById(R.id.settext);

            // Only taps on the thumbnail select a row. The listener is called first, then the
            // selection is moved, a file bound as selected is written back unselected before any
            // row binds again, and every row is redrawn.
            thumbnail.setOnClickListener(v -> {
                // With no listener set, a tap neither reports anything nor changes the selection.
                if (listener != null) {
                    int pos = getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        // pos is the adapter position, which here is also the index in files.
                        listener.onItemClick(pos, v);

                        selectOnly(pos);
                        if (selectedPosition != RecyclerView.NO_POSITION) files.set(selectedPosition, selectedFile);
                        notifyDataSetChanged();

                    }
                }
            });



        }



    }

    public interface FileClickListener {
        void onItemClick(int position, View view);
    }
}
