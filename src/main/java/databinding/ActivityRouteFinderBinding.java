/*
 * Binds the activity_route_finder layout to typed fields. inflate builds the view tree and passes
 * it to bind, which looks up each required child by id in a fixed order. It builds the binding
 * only when all nine children are found. The root view is kept private and returned by getRoot,
 * while the other fields are final references into that same view tree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.mapboxsdk.maps.MapView;
import com.live.earth.map.satellite.streetview.liveearthmap.R;

/**
 * Holds typed references to the views of the activity_route_finder layout, resolved once in bind().
 */
public final class ActivityRouteFinderBinding implements ViewBinding {
    /**
     * The inflated root, cast from the view passed to bind.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final Button backButton;
    @NonNull
    public final EditText sourceInput;
    @NonNull
    public final EditText destinationInput;
    @NonNull
    public final Button locateButton;
    @NonNull
    public final Button refreshButton;
    @NonNull
    public final Button routeButton;
    @NonNull
    public final Button directionsButton;
    @NonNull
    public final Button streetViewButton;
    @NonNull
    public final MapView mapView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * Private, so instances come only from bind, after every view was found.
     */
    private ActivityRouteFinderBinding(@NonNull LinearLayout rootLayout, @NonNull Button backButton, @NonNull EditText sourceInput, @NonNull EditText destinationInput, @NonNull Button locateButton, @NonNull Button refreshButton, @NonNull Button routeButton, @NonNull Button directionsButton, @NonNull Button streetViewButton, @NonNull MapView mapView) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.sourceInput = sourceInput;
        this.destinationInput = destinationInput;
        this.locateButton = locateButton;
        this.refreshButton = refreshButton;
        this.routeButton = routeButton;
        this.directionsButton = directionsButton;
        this.streetViewButton = streetViewButton;
        this.mapView = mapView;
    }

    @NonNull
    public static ActivityRouteFinderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root gets no parent layout params and is not attached
        // anywhere.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityRouteFinderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passes the parent only for layout params and never attaches here. Attaching is done
        // below so the choice stays with attachToParent.
        View root = layoutInflater.inflate(R.layout.activity_route_finder, viewGroup, false);
        // attachToParent needs a non-null viewGroup, since the root is added to it directly.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Fails on the first missing child, in lookup order. The root view must be a LinearLayout.
     */
    @NonNull
    public static ActivityRouteFinderBinding bind(@NonNull View view) {
        // Holds the id of the lookup in progress, so after a break it names the child that was
        // missing.
        int id;
        // Each failed lookup breaks out of this labeled block to the throw below. Only a full pass
        // reaches the return.
        missingId: {
            id = R.id.back_button;
            Button backButton = ViewBindings.findChildViewById(view, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.source_input;
            EditText sourceInput = ViewBindings.findChildViewById(view, id);
            if (sourceInput == null) {
                break missingId;
            }
            id = R.id.destination_input;
            EditText destinationInput = ViewBindings.findChildViewById(view, id);
            if (destinationInput == null) {
                break missingId;
            }
            id = R.id.locate_button;
            Button locateButton = ViewBindings.findChildViewById(view, id);
            if (locateButton == null) {
                break missingId;
            }
            id = R.id.refresh_button;
            Button refreshButton = ViewBindings.findChildViewById(view, id);
            if (refreshButton == null) {
                break missingId;
            }
            id = R.id.route_button;
            Button routeButton = ViewBindings.findChildViewById(view, id);
            if (routeButton == null) {
                break missingId;
            }
            id = R.id.directions_button;
            Button directionsButton = ViewBindings.findChildViewById(view, id);
            if (directionsButton == null) {
                break missingId;
            }
            // Example: if streetView_button is absent, id is R.id.streetView_button when the break
            // happens, and the exception names that resource.
            id = R.id.streetView_button;
            Button streetViewButton = ViewBindings.findChildViewById(view, id);
            if (streetViewButton == null) {
                break missingId;
            }
            id = R.id.map_view;
            MapView mapView = ViewBindings.findChildViewById(view, id);
            if (mapView == null) {
                break missingId;
            }
            // The root is cast only after all lookups succeed, so a missing child is reported
            // before a wrong root type would be.
            return new ActivityRouteFinderBinding((LinearLayout) view, backButton, sourceInput, destinationInput, locateButton, refreshButton, routeButton, directionsButton, streetViewButton, mapView);
        }
        // Reached only through a break. getResourceName turns the id into the resource name for
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
