/*
 * Binds the map_search layout, rooted at a ConstraintLayout, to typed fields for two edit texts,
 * seven image views, a map view, several layouts and an included panel. inflate creates the tree
 * and passes it to bind, which runs fourteen lookups in a fixed order and stops with an exception
 * at the first null. The panel_include view is wrapped with InfoPanelBinding.bind, the same
 * wrapper MapScreenBinding uses, but here only after every lookup has passed.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.mapboxsdk.maps.MapView;
import com.live.earth.map.satellite.streetview.liveearthmap.R;

public final class MapSearchBinding implements ViewBinding {
    /**
     * Bound to searchContent, the last layout looked up before panel_include.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * Bound to search_map_view_close.
     */
    @NonNull
    public final ImageView closeIcon;
    /**
     * Bound to search_filter_edit; searchEdit comes from search_edit.
     */
    @NonNull
    public final EditText filterEdit;
    /**
     * iconButton1 and iconButton2 come from search_left_icon_1 and search_left_icon_2, and
     * iconButton3 to iconButton5 from search_right_icon_1 to search_right_icon_3. The field number
     * therefore does not match the ID number on the right side; for example, iconButton4 is
     * search_right_icon_2.
     */
    @NonNull
    public final ImageView iconButton1;
    @NonNull
    public final ImageView iconButton2;
    @NonNull
    public final ImageView iconButton3;
    @NonNull
    public final ImageView iconButton4;
    @NonNull
    public final ImageView iconButton5;
    /**
     * Bound to back_image, the same ID MapInfoBinding uses for its logoImage.
     */
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final MapView mapView;
    /**
     * Bound to footer_layout.
     */
    @NonNull
    public final RelativeLayout overlayLayout;
    /**
     * A nested binding wrapping the panel_include view, built in the final constructor call rather
     * than stored in a local first.
     */
    @NonNull
    public final InfoPanelBinding panel;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final EditText searchEdit;
    @NonNull
    public final ConstraintLayout searchLayout;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout passed to bind, which was never looked up by ID.
        return this.rootLayout;
    }

    private MapSearchBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView iconImage, @NonNull ConstraintLayout searchLayout, @NonNull EditText searchEdit, @NonNull EditText filterEdit, @NonNull ImageView iconButton1, @NonNull ImageView iconButton2, @NonNull ImageView iconButton3, @NonNull ImageView iconButton4, @NonNull ImageView iconButton5, @NonNull MapView mapView, @NonNull ImageView closeIcon, @NonNull RelativeLayout overlayLayout, @NonNull ConstraintLayout contentLayout, @NonNull InfoPanelBinding panel) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.searchLayout = searchLayout;
        this.searchEdit = searchEdit;
        this.filterEdit = filterEdit;
        this.iconButton1 = iconButton1;
        this.iconButton2 = iconButton2;
        this.iconButton3 = iconButton3;
        this.iconButton4 = iconButton4;
        this.iconButton5 = iconButton5;
        this.mapView = mapView;
        this.closeIcon = closeIcon;
        this.overlayLayout = overlayLayout;
        this.contentLayout = contentLayout;
        this.panel = panel;
    }

    @NonNull
    public static MapSearchBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // A null parent leaves the root unattached, with no parent-derived layout parameters.
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true, viewGroup must be non-null. Inflation never attaches by itself, because
     * attachToRoot is false.
     */
    @NonNull
    public static MapSearchBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.map_search, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // bind runs after addView, so a missing view throws with the root already added to
        // viewGroup.
        return bind(root);
    }

    @NonNull
    public static MapSearchBinding bind(@NonNull View view) {
        // id always names the lookup in progress, so the exception below identifies the first
        // absent view.
        int id = R.id.back_image;
        ImageView iconImage = ViewBindings.findChildViewById(view, R.id.back_image);
        if (iconImage != null) {
            id = R.id.layoutSearch;
            ConstraintLayout searchLayout = ViewBindings.findChildViewById(view, R.id.layoutSearch);
            if (searchLayout != null) {
                id = R.id.search_edit;
                EditText searchEdit = ViewBindings.findChildViewById(view, R.id.search_edit);
                if (searchEdit != null) {
                    id = R.id.search_filter_edit;
                    EditText filterEdit = ViewBindings.findChildViewById(view, R.id.search_filter_edit);
                    if (filterEdit != null) {
                        id = R.id.search_left_icon_1;
                        ImageView iconButton1 = ViewBindings.findChildViewById(view, R.id.search_left_icon_1);
                        if (iconButton1 != null) {
                            id = R.id.search_left_icon_2;
                            ImageView iconButton2 = ViewBindings.findChildViewById(view, R.id.search_left_icon_2);
                            if (iconButton2 != null) {
                                id = R.id.search_right_icon_1;
                                ImageView iconButton3 = ViewBindings.findChildViewById(view, R.id.search_right_icon_1);
                                if (iconButton3 != null) {
                                    id = R.id.search_right_icon_2;
                                    ImageView iconButton4 = ViewBindings.findChildViewById(view, R.id.search_right_icon_2);
                                    if (iconButton4 != null) {
                                        id = R.id.search_right_icon_3;
                                        ImageView iconButton5 = ViewBindings.findChildViewById(view, R.id.search_right_icon_3);
                                        if (iconButton5 != null) {
                                            id = R.id.map_view;
                                            // findChildViewById is generic, so a view of another
                                            // type under map_view fails with ClassCastException at
                                            // this assignment rather than with the missing-view
                                            // error.
                                            MapView mapView = ViewBindings.findChildViewById(view, R.id.map_view);
                                            if (mapView != null) {
                                                id = R.id.search_map_view_close;
                                                ImageView closeIcon = ViewBindings.findChildViewById(view, R.id.search_map_view_close);
                                                if (closeIcon != null) {
                                                    id = R.id.footer_layout;
                                                    RelativeLayout overlayLayout = ViewBindings.findChildViewById(view, R.id.footer_layout);
                                                    if (overlayLayout != null) {
                                                        id = R.id.searchContent;
                                                        ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, R.id.searchContent);
                                                        if (contentLayout != null) {
                                                            id = R.id.panel_include;
                                                            View panelInclude = ViewBindings.findChildViewById(view, R.id.panel_include);
                                                            if (panelInclude != null) {
                                                                // Java evaluates arguments left to right, so the
                                                                // ConstraintLayout cast runs before
                                                                // InfoPanelBinding.bind. A root of the wrong type
                                                                // throws ClassCastException before the panel is
                                                                // bound.
                                                                return new MapSearchBinding((ConstraintLayout) view, iconImage, searchLayout, searchEdit, filterEdit, iconButton1, iconButton2, iconButton3, iconButton4, iconButton5, mapView, closeIcon, overlayLayout, contentLayout, InfoPanelBinding.bind(panelInclude));
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message uses the resource name of the ID
        // held in id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
