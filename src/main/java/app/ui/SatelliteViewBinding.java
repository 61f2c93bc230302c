/*
 * Builds a typed holder for the satellite_view layout. Both inflate overloads inflate the layout,
 * may add it to a parent, and pass the root to bind. bind finds nineteen children by id and hands
 * them, with the root, to the private constructor. Every field is final and set once, so a binding
 * never changes after bind returns. A screen can also call bind directly on a view it inflated
 * itself. A missing child ends in a NullPointerException naming that id, and no partial binding is
 * returned.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.mapboxsdk.maps.MapView;
import com.live.earth.map.satellite.streetview.liveearthmap.R;

/**
 * Holds typed references to the views of the satellite_view layout, resolved once in bind().
 */
public final class SatelliteViewBinding implements ViewBinding {
    /**
     * The view given to bind, cast to LinearLayout; getRoot returns it as the top of the inflated
     * tree.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final Button backButton;
    @NonNull
    public final EditText searchEditText;
    @NonNull
    public final Button searchButton;
    /**
     * A Mapbox map view. The binding only stores the reference and makes no MapView lifecycle
     * calls, so those stay with the screen that owns it.
     */
    @NonNull
    public final MapView mapView;
    /**
     * Looked up under the hybrid_style id, so the field name and the layout id differ; keep both
     * in mind when renaming either.
     */
    @NonNull
    public final LinearLayout satelliteStyleButton;
    @NonNull
    public final ImageView satelliteRadio;
    @NonNull
    public final TextView satelliteLabel;
    @NonNull
    public final LinearLayout streetStyleButton;
    @NonNull
    public final ImageView streetRadio;
    @NonNull
    public final TextView streetLabel;
    @NonNull
    public final LinearLayout outdoorsStyleButton;
    @NonNull
    public final ImageView outdoorsRadio;
    @NonNull
    public final TextView outdoorsLabel;
    @NonNull
    public final LinearLayout trafficStyleButton;
    @NonNull
    public final ImageView trafficRadio;
    @NonNull
    public final TextView trafficLabel;
    /**
     * Looked up under the info_image id.
     */
    @NonNull
    public final Button locateButton;
    /**
     * Looked up under gpsNavigationLayout. The view with that id must be a Button or a subclass,
     * because the assignment in bind casts it and any other type throws ClassCastException.
     */
    @NonNull
    public final Button gpsNavigationButton;
    /**
     * Looked up under mapNavigationLayout, which must likewise be a Button or a subclass.
     */
    @NonNull
    public final Button mapNavigationButton;

    /**
     * Narrows the ViewBinding return type to LinearLayout, so callers get the root's concrete type
     * without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * Private, so bind is the only way to build one; the parameters run in the same order as the
     * fields and as the lookups in bind.
     */
    private SatelliteViewBinding(@NonNull LinearLayout rootLayout, @NonNull Button backButton, @NonNull EditText searchEditText, @NonNull Button searchButton, @NonNull MapView mapView, @NonNull LinearLayout satelliteStyleButton, @NonNull ImageView satelliteRadio, @NonNull TextView satelliteLabel, @NonNull LinearLayout streetStyleButton, @NonNull ImageView streetRadio, @NonNull TextView streetLabel, @NonNull LinearLayout outdoorsStyleButton, @NonNull ImageView outdoorsRadio, @NonNull TextView outdoorsLabel, @NonNull LinearLayout trafficStyleButton, @NonNull ImageView trafficRadio, @NonNull TextView trafficLabel, @NonNull Button locateButton, @NonNull Button gpsNavigationButton, @NonNull Button mapNavigationButton) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.searchEditText = searchEditText;
        this.searchButton = searchButton;
        this.mapView = mapView;
        this.satelliteStyleButton = satelliteStyleButton;
        this.satelliteRadio = satelliteRadio;
        this.satelliteLabel = satelliteLabel;
        this.streetStyleButton = streetStyleButton;
        this.streetRadio = streetRadio;
        this.streetLabel = streetLabel;
        this.outdoorsStyleButton = outdoorsStyleButton;
        this.outdoorsRadio = outdoorsRadio;
        this.outdoorsLabel = outdoorsLabel;
        this.trafficStyleButton = trafficStyleButton;
        this.trafficRadio = trafficRadio;
        this.trafficLabel = trafficLabel;
        this.locateButton = locateButton;
        this.gpsNavigationButton = gpsNavigationButton;
        this.mapNavigationButton = mapNavigationButton;
    }

    @NonNull
    public static SatelliteViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root's layout_ attributes get no layout params until a
        // later addView supplies them.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static SatelliteViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Always passes false here, even when attaching. With true, LayoutInflater returns the
        // parent rather than the inflated root, and bind needs the root, so attaching is done by
        // addView below instead. A non-null viewGroup still supplies layout params for the root.
        View root = layoutInflater.inflate(R.layout.satellite_view, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Fails on the first missing child, in lookup order. The root view must be a LinearLayout.
     */
    @NonNull
    public static SatelliteViewBinding bind(@NonNull View view) {
        // Holds the id of the lookup in progress, so after a break it still names the child that
        // was not found.
        int id;
        // Each failed lookup breaks out of this labeled block to the throw below; only a run where
        // all nineteen lookups succeed reaches the return inside. Example: if searchImg is
        // missing, backIMG and search_edit_text are found, id is set to R.id.searchImg, that
        // lookup returns null, and the message names searchImg.
        missingId: {
            id = R.id.backIMG;
            Button backButton = ViewBindings.findChildViewById(view, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.search_edit_text;
            EditText searchEditText = ViewBindings.findChildViewById(view, id);
            if (searchEditText == null) {
                break missingId;
            }
            id = R.id.searchImg;
            Button searchButton = ViewBindings.findChildViewById(view, id);
            if (searchButton == null) {
                break missingId;
            }
            id = R.id.map_view;
            MapView mapView = ViewBindings.findChildViewById(view, id);
            if (mapView == null) {
                break missingId;
            }
            id = R.id.hybrid_style;
            LinearLayout satelliteStyleButton = ViewBindings.findChildViewById(view, id);
            if (satelliteStyleButton == null) {
                break missingId;
            }
            id = R.id.satellite_radio;
            ImageView satelliteRadio = ViewBindings.findChildViewById(view, id);
            if (satelliteRadio == null) {
                break missingId;
            }
            id = R.id.satellite_label;
            TextView satelliteLabel = ViewBindings.findChildViewById(view, id);
            if (satelliteLabel == null) {
                break missingId;
            }
            id = R.id.street_style;
            LinearLayout streetStyleButton = ViewBindings.findChildViewById(view, id);
            if (streetStyleButton == null) {
                break missingId;
            }
            id = R.id.street_radio;
            ImageView streetRadio = ViewBindings.findChildViewById(view, id);
            if (streetRadio == null) {
                break missingId;
            }
            id = R.id.street_label;
            TextView streetLabel = ViewBindings.findChildViewById(view, id);
            if (streetLabel == null) {
                break missingId;
            }
            id = R.id.outdoor_style;
            LinearLayout outdoorsStyleButton = ViewBindings.findChildViewById(view, id);
            if (outdoorsStyleButton == null) {
                break missingId;
            }
            id = R.id.outdoors_radio;
            ImageView outdoorsRadio = ViewBindings.findChildViewById(view, id);
            if (outdoorsRadio == null) {
                break missingId;
            }
            id = R.id.outdoors_label;
            TextView outdoorsLabel = ViewBindings.findChildViewById(view, id);
            if (outdoorsLabel == null) {
                break missingId;
            }
            id = R.id.traffic_style;
            LinearLayout trafficStyleButton = ViewBindings.findChildViewById(view, id);
            if (trafficStyleButton == null) {
                break missingId;
            }
            id = R.id.traffic_radio;
            ImageView trafficRadio = ViewBindings.findChildViewById(view, id);
            if (trafficRadio == null) {
                break missingId;
            }
            id = R.id.traffic_label;
            TextView trafficLabel = ViewBindings.findChildViewById(view, id);
            if (trafficLabel == null) {
                break missingId;
            }
            id = R.id.info_image;
            Button locateButton = ViewBindings.findChildViewById(view, id);
            if (locateButton == null) {
                break missingId;
            }
            id = R.id.gpsNavigationLayout;
            Button gpsNavigationButton = ViewBindings.findChildViewById(view, id);
            if (gpsNavigationButton == null) {
                break missingId;
            }
            id = R.id.mapNavigationLayout;
            Button mapNavigationButton = ViewBindings.findChildViewById(view, id);
            if (mapNavigationButton == null) {
                break missingId;
            }
            // The root is cast only after all lookups, so a root of the wrong type surfaces as
            // ClassCastException only once every child has been found.
            return new SatelliteViewBinding((LinearLayout) view, backButton, searchEditText, searchButton, mapView, satelliteStyleButton, satelliteRadio, satelliteLabel, streetStyleButton, streetRadio, streetLabel, outdoorsStyleButton, outdoorsRadio, outdoorsLabel, trafficStyleButton, trafficRadio, trafficLabel, locateButton, gpsNavigationButton, mapNavigationButton);
        }
        // getResourceName gives the full package:type/entry form, so the message ends in something
        // like id/map_view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
