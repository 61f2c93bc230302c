/*
 * Binds the recycler_panel layout, rooted at a RelativeLayout, to an icon, a RecyclerView, a
 * footer layout, a title and a bottom-sheet sub-binding. It holds the same view types as
 * ListScreenBinding, but looks up panel_recycler, footer_layout and titleText where that class
 * uses list_recycler, text_empty and list_title_text, and it checks the icon first. inflate builds
 * the tree, and bind fails on the first missing ID.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.live.earth.map.satellite.streetview.liveearthmap.R;

public final class RecyclerPanelBinding implements ViewBinding {
    @NonNull
    public final BottomSheetBinding bottomSheet;
    /**
     * Bound to footer_layout, an ID the map bindings here also use.
     */
    @NonNull
    public final RelativeLayout footerLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * The view passed to bind, not found by ID; getRoot returns it.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView titleText;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootLayout;
    }

    private RecyclerPanelBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView iconImage, @NonNull RecyclerView recyclerView, @NonNull RelativeLayout footerLayout, @NonNull BottomSheetBinding bottomSheet, @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.recyclerView = recyclerView;
        this.footerLayout = footerLayout;
        this.bottomSheet = bottomSheet;
        this.titleText = titleText;
    }

    @NonNull
    public static RecyclerPanelBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // A null parent leaves the root unattached, with no parent-derived layout parameters.
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true, viewGroup must be non-null. Attaching is always done by addView, never by
     * the inflater.
     */
    @NonNull
    public static RecyclerPanelBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.recycler_panel, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // bind runs after addView, so a missing view throws with the root already inside
        // viewGroup.
        return bind(root);
    }

    @NonNull
    public static RecyclerPanelBinding bind(@NonNull View view) {
        // id holds the ID being looked up, so the exception reports the first view not found.
        int id = R.id.header_icon;
        ImageView iconImage = ViewBindings.findChildViewById(view, R.id.header_icon);
        if (iconImage != null) {
            id = R.id.panel_recycler;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.panel_recycler);
            if (recyclerView != null) {
                id = R.id.footer_layout;
                RelativeLayout footerLayout = ViewBindings.findChildViewById(view, R.id.footer_layout);
                if (footerLayout != null) {
                    id = R.id.panel_include;
                    View panelInclude = ViewBindings.findChildViewById(view, R.id.panel_include);
                    if (panelInclude != null) {
                        // Runs before the titleText lookup, so any exception from
                        // BottomSheetBinding.bind comes ahead of a missing-title error.
                        BottomSheetBinding bottomSheet = BottomSheetBinding.bind(panelInclude);
                        id = R.id.titleText;
                        TextView titleText = ViewBindings.findChildViewById(view, R.id.titleText);
                        if (titleText != null) {
                            // Reached only after all five lookups succeed; a root that is not a
                            // RelativeLayout fails here with ClassCastException.
                            return new RecyclerPanelBinding((RelativeLayout) view, iconImage, recyclerView, footerLayout, bottomSheet, titleText);
                        }
                    }
                }
            }
        }
        // The message carries the full resource name, for example one ending in id/titleText when
        // the title is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
