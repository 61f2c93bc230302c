/*
 * Inflates favourites_layout and exposes its back button and list as public final fields. Both
 * inflate paths end in bind, which builds the binding only when both children are found.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.earth.map.satellite.streetview.liveearthmap.R;

/**
 * Holds typed references to the views of the favourites_layout layout, resolved once in bind().
 */
public final class FavouritesLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final Button backButton;
    @NonNull
    public final RecyclerView recyclerView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * Private; bind is the only caller and passes views it has already checked for null.
     */
    private FavouritesLayoutBinding(@NonNull LinearLayout rootLayout, @NonNull Button backButton, @NonNull RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FavouritesLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FavouritesLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater never attaches the view; addView below does it when attachToParent is true,
        // and that requires a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.favourites_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Fails on the first missing child, in lookup order. The root view must be a LinearLayout.
     */
    @NonNull
    public static FavouritesLayoutBinding bind(@NonNull View view) {
        // Set before each lookup, so the throw after the block reports the id that just failed.
        int id;
        missingId: {
            // Lookups cover only the root's descendants; a root that is not a ViewGroup yields
            // null at once and fails on this first id.
            id = R.id.back_button;
            Button backButton = ViewBindings.findChildViewById(view, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) {
                break missingId;
            }
            // Example: with both children present, the root is cast and the binding returned; if
            // recyclerView were absent, id would hold recyclerView and the throw would name it.
            return new FavouritesLayoutBinding((LinearLayout) view, backButton, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
