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

/**
 * Holds typed references to the views of the map_search layout, including two text inputs and five
 * icon views. All are resolved once in bind().
 */
public final class MapSearchBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final EditText filterEdit;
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
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final MapView mapView;
    @NonNull
    public final RelativeLayout overlayLayout;
    @NonNull
    public final InfoPanelBinding panel;
    /**
     * Returned by getRoot(). It is the same view passed to bind().
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final EditText searchEdit;
    @NonNull
    public final ConstraintLayout searchLayout;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * The parameter order differs from the field order. bind() passes arguments positionally, and
     * seven ImageViews, two EditTexts and three ConstraintLayouts share types, so a swap would go
     * unnoticed by the compiler.
     */
    private MapSearchBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull ConstraintLayout constraintLayout2, @NonNull EditText editText, @NonNull EditText editText2, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull ImageView imageView6, @NonNull MapView mapView, @NonNull ImageView imageView7, @NonNull RelativeLayout relativeLayout, @NonNull ConstraintLayout constraintLayout3, @NonNull InfoPanelBinding infoPanelBinding) {
        this.rootLayout = constraintLayout;
        this.iconImage = imageView;
        this.searchLayout = constraintLayout2;
        this.searchEdit = editText;
        this.filterEdit = editText2;
        // iconButton1 and iconButton2 come from search_left_icon_1 and search_left_icon_2.
        // iconButton3 to iconButton5 come from search_right_icon_1 to search_right_icon_3.
        this.iconButton1 = imageView2;
        this.iconButton2 = imageView3;
        this.iconButton3 = imageView4;
        this.iconButton4 = imageView5;
        this.iconButton5 = imageView6;
        this.mapView = mapView;
        // closeIcon is the view under search_map_view_close. It is passed after mapView, not next
        // to the other icons.
        this.closeIcon = imageView7;
        this.overlayLayout = relativeLayout;
        this.contentLayout = constraintLayout3;
        this.panel = infoPanelBinding;
    }

    @NonNull
    public static MapSearchBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true, viewGroup must be non-null. Inflation never attaches by itself, because
     * attachToRoot is false.
     */
    @NonNull
    public static MapSearchBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.map_search, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Checks fifteen children in order and stops at the first missing one. The root must be a
     * ConstraintLayout for the final cast.
     */
    @NonNull
    public static MapSearchBinding bind(@NonNull View view) {
        // id always names the lookup in progress, so the exception below identifies the first
        // absent view.
        int id = R.id.back_image;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.back_image);
        if (imageView != null) {
            id = R.id.layoutSearch;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layoutSearch);
            if (constraintLayout != null) {
                id = R.id.search_edit;
                EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.search_edit);
                if (editText != null) {
                    id = R.id.search_filter_edit;
                    EditText editText2 = (EditText) ViewBindings.findChildViewById(view, R.id.search_filter_edit);
                    if (editText2 != null) {
                        id = R.id.search_left_icon_1;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.search_left_icon_1);
                        if (imageView2 != null) {
                            id = R.id.search_left_icon_2;
                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.search_left_icon_2);
                            if (imageView3 != null) {
                                id = R.id.search_right_icon_1;
                                ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, R.id.search_right_icon_1);
                                if (imageView4 != null) {
                                    id = R.id.search_right_icon_2;
                                    ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, R.id.search_right_icon_2);
                                    if (imageView5 != null) {
                                        id = R.id.search_right_icon_3;
                                        ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(view, R.id.search_right_icon_3);
                                        if (imageView6 != null) {
                                            id = R.id.map_view;
                                            MapView mapView = (MapView) ViewBindings.findChildViewById(view, R.id.map_view);
                                            if (mapView != null) {
                                                id = R.id.search_map_view_close;
                                                ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(view, R.id.search_map_view_close);
                                                if (imageView7 != null) {
                                                    id = R.id.footer_layout;
                                                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.footer_layout);
                                                    if (relativeLayout != null) {
                                                        id = R.id.searchContent;
                                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.searchContent);
                                                        if (constraintLayout2 != null) {
                                                            id = R.id.panel_include;
                                                            // Only the presence of the panel root is checked
                                                            // here. Its inner views are checked by
                                                            // InfoPanelBinding.bind inside the constructor call,
                                                            // after every other lookup has succeeded, and any
                                                            // failure there propagates from this method.
                                                            View findChildViewById = ViewBindings.findChildViewById(view, R.id.panel_include);
                                                            if (findChildViewById != null) {
                                                                return new MapSearchBinding((ConstraintLayout) view, imageView, constraintLayout, editText, editText2, imageView2, imageView3, imageView4, imageView5, imageView6, mapView, imageView7, relativeLayout, constraintLayout2, InfoPanelBinding.bind(findChildViewById));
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
