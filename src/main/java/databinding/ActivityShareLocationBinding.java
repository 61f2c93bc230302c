/*
 * Binds the activity_share_location layout to typed fields. Either inflate overload builds the
 * tree and defers to bind, which resolves the nine required children by id one after another. bind
 * returns a binding only if every lookup succeeds, otherwise it throws naming the first id not
 * found. getRoot returns the private root, and the public final fields point into that same tree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.mapboxsdk.maps.MapView;
import com.live.earth.map.satellite.streetview.liveearthmap.R;

/**
 * Holds typed references to the views of the activity_share_location layout, resolved once in bind().
 */
public final class ActivityShareLocationBinding implements ViewBinding {
    /**
     * The root given to bind, exposed only through getRoot.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final Button btnBack;
    @NonNull
    public final MapView mapView;
    @NonNull
    public final TextView tvLatitude;
    @NonNull
    public final TextView tvLongitude;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final Button btnNavigate;
    @NonNull
    public final Button btnDirection;
    @NonNull
    public final Button btnCurrentLocation;
    @NonNull
    public final Button btnShare;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * Reachable only from bind, so every field is set to a found, non-null view.
     */
    private ActivityShareLocationBinding(@NonNull LinearLayout rootLayout, @NonNull Button btnBack, @NonNull MapView mapView, @NonNull TextView tvLatitude, @NonNull TextView tvLongitude, @NonNull TextView tvAddress, @NonNull Button btnNavigate, @NonNull Button btnDirection, @NonNull Button btnCurrentLocation, @NonNull Button btnShare) {
        this.rootLayout = rootLayout;
        this.btnBack = btnBack;
        this.mapView = mapView;
        this.tvLatitude = tvLatitude;
        this.tvLongitude = tvLongitude;
        this.tvAddress = tvAddress;
        this.btnNavigate = btnNavigate;
        this.btnDirection = btnDirection;
        this.btnCurrentLocation = btnCurrentLocation;
        this.btnShare = btnShare;
    }

    @NonNull
    public static ActivityShareLocationBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is given, so the root is neither attached nor given parent layout params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityShareLocationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false even when a parent is passed; the parent supplies layout params,
        // and adding the root is decided by the check below.
        View root = layoutInflater.inflate(R.layout.activity_share_location, viewGroup, false);
        // When true, viewGroup must not be null, because the root is added to it directly.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Fails on the first missing child, in lookup order. The root view must be a LinearLayout.
     */
    @NonNull
    public static ActivityShareLocationBinding bind(@NonNull View view) {
        // Tracks the id being looked up; after a break it still holds the id of the missing child
        // for the error message.
        int id;
        // A null lookup breaks out of this block straight to the throw, skipping the remaining
        // lookups and the constructor.
        missingId: {
            id = R.id.btnBack;
            Button btnBack = ViewBindings.findChildViewById(view, id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.map_view;
            MapView mapView = ViewBindings.findChildViewById(view, id);
            if (mapView == null) {
                break missingId;
            }
            id = R.id.tvLatitude;
            TextView tvLatitude = ViewBindings.findChildViewById(view, id);
            if (tvLatitude == null) {
                break missingId;
            }
            id = R.id.tvLongitude;
            TextView tvLongitude = ViewBindings.findChildViewById(view, id);
            if (tvLongitude == null) {
                break missingId;
            }
            // Example: with tvAddress missing, the earlier four lookups succeed, id is left as
            // R.id.tvAddress, and the exception names it.
            id = R.id.tvAddress;
            TextView tvAddress = ViewBindings.findChildViewById(view, id);
            if (tvAddress == null) {
                break missingId;
            }
            id = R.id.btnNavigate;
            Button btnNavigate = ViewBindings.findChildViewById(view, id);
            if (btnNavigate == null) {
                break missingId;
            }
            id = R.id.btnDirection;
            Button btnDirection = ViewBindings.findChildViewById(view, id);
            if (btnDirection == null) {
                break missingId;
            }
            id = R.id.btnCurrentLocation;
            Button btnCurrentLocation = ViewBindings.findChildViewById(view, id);
            if (btnCurrentLocation == null) {
                break missingId;
            }
            id = R.id.btnShare;
            Button btnShare = ViewBindings.findChildViewById(view, id);
            if (btnShare == null) {
                break missingId;
            }
            // Only a pass with all nine views found gets here; the root cast happens last.
            return new ActivityShareLocationBinding((LinearLayout) view, btnBack, mapView, tvLatitude, tvLongitude, tvAddress, btnNavigate, btnDirection, btnCurrentLocation, btnShare);
        }
        // Only a break from the block above leads here, with the resource name looked up from id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
