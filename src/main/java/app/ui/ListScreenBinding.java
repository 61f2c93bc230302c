/*
 * Gives typed access to the views of the list_screen layout. inflate builds the view tree with
 * LayoutInflater, optionally adds it to a parent, then hands the root to bind. bind looks up five
 * required children in a fixed order and builds the binding only when every lookup succeeds;
 * otherwise it throws, naming the first missing ID. The view under panel_include is itself wrapped
 * by BottomSheetBinding.bind, and the root must be a RelativeLayout.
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

public final class ListScreenBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout emptyLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final BottomSheetBinding bottomSheet;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootLayout;
    }

    private ListScreenBinding(@NonNull RelativeLayout rootLayout, @NonNull TextView titleText, @NonNull ImageView iconImage, @NonNull RecyclerView recyclerView, @NonNull BottomSheetBinding bottomSheet, @NonNull RelativeLayout emptyLayout) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.recyclerView = recyclerView;
        this.bottomSheet = bottomSheet;
        this.emptyLayout = emptyLayout;
    }

    @NonNull
    public static ListScreenBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passing a null parent means nothing is attached, and the root's layout parameters are
        // not resolved against any container.
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true, viewGroup must be non-null. Inflation always uses attachToRoot false, and
     * attaching is done by addView here.
     */
    @NonNull
    public static ListScreenBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.list_screen, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListScreenBinding bind(@NonNull View view) {
        // id tracks the ID currently being looked up, so the exception names the first view not
        // found.
        int id = R.id.list_title_text;
        TextView titleText = ViewBindings.findChildViewById(view, R.id.list_title_text);
        if (titleText != null) {
            id = R.id.header_icon;
            ImageView iconImage = ViewBindings.findChildViewById(view, R.id.header_icon);
            if (iconImage != null) {
                id = R.id.list_recycler;
                RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.list_recycler);
                if (recyclerView != null) {
                    id = R.id.panel_include;
                    View panelInclude = ViewBindings.findChildViewById(view, R.id.panel_include);
                    if (panelInclude != null) {
                        // Runs before the text_empty lookup, so anything BottomSheetBinding.bind
                        // throws surfaces ahead of a missing text_empty.
                        BottomSheetBinding bottomSheet = BottomSheetBinding.bind(panelInclude);
                        id = R.id.text_empty;
                        RelativeLayout emptyLayout = ViewBindings.findChildViewById(view, R.id.text_empty);
                        if (emptyLayout != null) {
                            // The cast happens only after all five lookups succeed; a root that is
                            // not a RelativeLayout fails here with ClassCastException rather than
                            // with the missing-view error.
                            return new ListScreenBinding((RelativeLayout) view, titleText, iconImage, recyclerView, bottomSheet, emptyLayout);
                        }
                    }
                }
            }
        }
        // Reached only through a null lookup. getResourceName turns id into its full name, for
        // example one ending in id/header_icon when the icon is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
