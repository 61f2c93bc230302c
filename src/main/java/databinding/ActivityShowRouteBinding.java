/*
 * Binds the activity_show_route layout to typed fields. inflate creates the tree and hands it to
 * bind, which finds its three required children by id in order and throws on the first one
 * missing. The root is returned by getRoot, and the three public fields reference views inside it.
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
 * Holds typed references to the views of the activity_show_route layout, resolved once in bind().
 */
public final class ActivityShowRouteBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final Button backButton;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final MapView mapView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * Only bind calls this, once all three views are found.
     */
    private ActivityShowRouteBinding(@NonNull LinearLayout rootLayout, @NonNull Button backButton, @NonNull TextView durationText, @NonNull MapView mapView) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.durationText = durationText;
        this.mapView = mapView;
    }

    @NonNull
    public static ActivityShowRouteBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityShowRouteBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Never attaches during inflation; the parent, if any, only shapes the layout params.
        View root = layoutInflater.inflate(R.layout.activity_show_route, viewGroup, false);
        // The caller must pass a non-null viewGroup when asking to attach.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Fails on the first missing child, in lookup order. The root view must be a LinearLayout.
     */
    @NonNull
    public static ActivityShowRouteBinding bind(@NonNull View view) {
        // Keeps the last id tried so the thrown message can name the missing view.
        int id;
        missingId: {
            id = R.id.back_button;
            Button backButton = ViewBindings.findChildViewById(view, id);
            if (backButton == null) {
                break missingId;
            }
            // Example: if duration_text is absent, back_button was found, id stays
            // R.id.duration_text, and map_view is never looked up.
            id = R.id.duration_text;
            TextView durationText = ViewBindings.findChildViewById(view, id);
            if (durationText == null) {
                break missingId;
            }
            id = R.id.map_view;
            MapView mapView = ViewBindings.findChildViewById(view, id);
            if (mapView == null) {
                break missingId;
            }
            // Reached only when all three lookups succeed; the root is cast to LinearLayout here.
            return new ActivityShowRouteBinding((LinearLayout) view, backButton, durationText, mapView);
        }
        // Reached only by a break, and reports the id held in id by its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
