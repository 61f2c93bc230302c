/*
 * Inflates famous_map_view and resolves nine child views into public final fields: a map, a list,
 * two text views and five buttons. Each inflate path ends in bind, which looks the children up one
 * at a time. It builds the binding only once every lookup has succeeded and otherwise throws,
 * naming the view that was not found.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.mapboxsdk.maps.MapView;
import com.live.earth.map.satellite.streetview.liveearthmap.R;

/**
 * Holds typed references to the views of the famous_map_view layout, resolved once in bind().
 */
public final class FamousMapViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final Button backButton;
    @NonNull
    public final TextView famousPlaceText;
    @NonNull
    public final TextView countryText;
    @NonNull
    public final MapView mapView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Button navigateButton;
    @NonNull
    public final Button openMapsButton;
    @NonNull
    public final Button myLocationButton;
    @NonNull
    public final Button mapStyleButton;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * Private, so instances come only from bind, which passes only views it has already checked
     * for null.
     */
    private FamousMapViewBinding(@NonNull LinearLayout rootLayout, @NonNull Button backButton, @NonNull TextView famousPlaceText, @NonNull TextView countryText, @NonNull MapView mapView, @NonNull RecyclerView recyclerView, @NonNull Button navigateButton, @NonNull Button openMapsButton, @NonNull Button myLocationButton, @NonNull Button mapStyleButton) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.famousPlaceText = famousPlaceText;
        this.countryText = countryText;
        this.mapView = mapView;
        this.recyclerView = recyclerView;
        this.navigateButton = navigateButton;
        this.openMapsButton = openMapsButton;
        this.myLocationButton = myLocationButton;
        this.mapStyleButton = mapStyleButton;
    }

    @NonNull
    public static FamousMapViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FamousMapViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated with attachToParent false so the inflater never attaches; when asked, addView
        // attaches the root instead, and that needs a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.famous_map_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Fails on the first missing child, in lookup order. The root view must be a LinearLayout.
     */
    @NonNull
    public static FamousMapViewBinding bind(@NonNull View view) {
        // id always holds the id being looked up, so after a break it still names the missing view
        // for the message below.
        int id;
        // Any break leaves this labeled block, skipping the constructor and landing on the throw;
        // only a complete run of lookups returns.
        missingId: {
            // findChildViewById searches only beneath the root, so each id must belong to a
            // descendant, not to the root itself; a root that is not a ViewGroup gives null here
            // at once.
            id = R.id.backButton;
            Button backButton = ViewBindings.findChildViewById(view, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.famous_place_text;
            TextView famousPlaceText = ViewBindings.findChildViewById(view, id);
            if (famousPlaceText == null) {
                break missingId;
            }
            id = R.id.country_text;
            TextView countryText = ViewBindings.findChildViewById(view, id);
            if (countryText == null) {
                break missingId;
            }
            // Example: if map_view is absent, the three lookups above succeed, id becomes
            // map_view, the break fires, and the message reads Missing required view with ID:
            // followed by map_view's full resource name.
            id = R.id.map_view;
            MapView mapView = ViewBindings.findChildViewById(view, id);
            if (mapView == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.navigate_button;
            Button navigateButton = ViewBindings.findChildViewById(view, id);
            if (navigateButton == null) {
                break missingId;
            }
            id = R.id.open_maps_button;
            Button openMapsButton = ViewBindings.findChildViewById(view, id);
            if (openMapsButton == null) {
                break missingId;
            }
            id = R.id.my_location_button;
            Button myLocationButton = ViewBindings.findChildViewById(view, id);
            if (myLocationButton == null) {
                break missingId;
            }
            id = R.id.map_style_button;
            Button mapStyleButton = ViewBindings.findChildViewById(view, id);
            if (mapStyleButton == null) {
                break missingId;
            }
            // Reached only when all nine lookups found a view; the cast throws ClassCastException
            // if the root is some other type.
            return new FamousMapViewBinding((LinearLayout) view, backButton, famousPlaceText, countryText, mapView, recyclerView, navigateButton, openMapsButton, myLocationButton, mapStyleButton);
        }
        // getResourceName turns the int id into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
