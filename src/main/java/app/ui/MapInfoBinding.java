package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.mapboxsdk.maps.MapView;
import com.live.earth.map.satellite.streetview.liveearthmap.R;

/**
 * Holds typed references to the views of the map_info layout. The root is a LinearLayout, unlike
 * the ConstraintLayout roots of the other map bindings.
 */
public final class MapInfoBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout bottomLayout;
    @NonNull
    public final ConstraintLayout cardLayout;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final Guideline guideline1;
    @NonNull
    public final Guideline guideline2;
    @NonNull
    public final Guideline guideline3;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final MapView mapView;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView priceText;
    /**
     * Exposed only through getRoot(). It is the same view object passed to bind().
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RelativeLayout topLayout;
    @NonNull
    public final TextView valueText1;
    @NonNull
    public final TextView valueText2;
    @NonNull
    public final TextView valueText3;
    @NonNull
    public final TextView valueText4;
    @NonNull
    public final TextView valueText5;
    @NonNull
    public final TextView valueText6;
    @NonNull
    public final TextView valueText7;
    @NonNull
    public final TextView valueText8;
    @NonNull
    public final TextView valueText9;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * Twenty-one views are passed by position from bind(). Many share a type (twelve TextViews,
     * three Guidelines), so a reordering here would compile and still assign the wrong views.
     */
    private MapInfoBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull Guideline guideline, @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull MapView mapView, @NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout relativeLayout2, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView12) {
        this.rootLayout = linearLayout;
        this.logoImage = imageView;
        this.cardLayout = constraintLayout;
        this.nameText = textView;
        this.priceText = textView2;
        // dateText receives the view found under remainText. Field names follow this mapping, not
        // the layout IDs.
        this.dateText = textView3;
        this.guideline1 = guideline;
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
        this.mapView = mapView;
        // topLayout is the view under ID top. bottomLayout is the one looked up by the numeric ID
        // shared with the overlay lookups of the other bindings.
        this.topLayout = relativeLayout;
        this.bottomLayout = relativeLayout2;
        // valueText1 to valueText9 are stored in lookup order: five numeric IDs first, then text_6
        // to text_9.
        this.valueText1 = textView4;
        this.valueText2 = textView5;
        this.valueText3 = textView6;
        this.valueText4 = textView7;
        this.valueText5 = textView8;
        this.valueText6 = textView9;
        this.valueText7 = textView10;
        this.valueText8 = textView11;
        this.valueText9 = textView12;
    }

    @NonNull
    public static MapInfoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToRoot is always false at inflation. When attachToParent is true, viewGroup must be non-null for
     * addView.
     */
    @NonNull
    public static MapInfoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.map_info, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Performs twenty-one lookups in a fixed order and stops at the first null. The view passed in
     * must be a LinearLayout, or the final cast throws ClassCastException.
     */
    @NonNull
    public static MapInfoBinding bind(@NonNull View view) {
        // id is updated before every lookup, so on failure it holds the ID that came back null. For
        // example, if only text_8 is absent, the message names text_8.
        int id = R.id.back_image;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.back_image);
        if (imageView != null) {
            id = R.id.layoutCard;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layoutCard);
            if (constraintLayout != null) {
                id = R.id.nameText;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.nameText);
                if (textView != null) {
                    id = R.id.priceText;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.priceText);
                    if (textView2 != null) {
                        id = R.id.remainText;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.remainText);
                        if (textView3 != null) {
                            // The three guidelines are looked up and kept as fields even though a
                            // Guideline draws nothing. Removing one from the layout makes bind()
                            // throw.
                            id = R.id.top_guide_line;
                            Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.top_guide_line);
                            if (guideline != null) {
                                id = R.id.top_left_guide_line;
                                Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, R.id.top_left_guide_line);
                                if (guideline2 != null) {
                                    id = R.id.top_right_guide_line;
                                    Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(view, R.id.top_right_guide_line);
                                    if (guideline3 != null) {
                                        id = R.id.distance_map_view;
                                        // This map lookup uses a different ID from the one used in
                                        // MapScreenBinding and MapSearchBinding, so the layouts
                                        // cannot share a single map view ID without changing this
                                        // line.
                                        MapView mapView = (MapView) ViewBindings.findChildViewById(view, R.id.distance_map_view);
                                        if (mapView != null) {
                                            id = R.id.top;
                                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.top);
                                            if (relativeLayout != null) {
                                                id = R.id.footer_layout;
                                                RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.footer_layout);
                                                if (relativeLayout2 != null) {
                                                    id = R.id.source_lat_text;
                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.source_lat_text);
                                                    if (textView4 != null) {
                                                        id = R.id.source_lng_text;
                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.source_lng_text);
                                                        if (textView5 != null) {
                                                            id = R.id.value_text_3;
                                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.value_text_3);
                                                            if (textView6 != null) {
                                                                id = R.id.value_text_4;
                                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.value_text_4);
                                                                if (textView7 != null) {
                                                                    id = R.id.value_text_5;
                                                                    TextView textView8 = (TextView) ViewBindings.findChildViewById(view, R.id.value_text_5);
                                                                    if (textView8 != null) {
                                                                        id = R.id.text_6;
                                                                        TextView textView9 = (TextView) ViewBindings.findChildViewById(view, R.id.text_6);
                                                                        if (textView9 != null) {
                                                                            id = R.id.text_7;
                                                                            TextView textView10 = (TextView) ViewBindings.findChildViewById(view, R.id.text_7);
                                                                            if (textView10 != null) {
                                                                                id = R.id.text_8;
                                                                                TextView textView11 = (TextView) ViewBindings.findChildViewById(view, R.id.text_8);
                                                                                if (textView11 != null) {
                                                                                    id = R.id.text_9;
                                                                                    TextView textView12 = (TextView) ViewBindings.findChildViewById(view, R.id.text_9);
                                                                                    if (textView12 != null) {
                                                                                        // Reached only when every lookup succeeded. No field
                                                                                        // is left null.
                                                                                        return new MapInfoBinding((LinearLayout) view, imageView, constraintLayout, textView, textView2, textView3, guideline, guideline2, guideline3, mapView, relativeLayout, relativeLayout2, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12);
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
                            }
                        }
                    }
                }
            }
        }
        // The message uses the resource name of the failing ID. An ID unknown to these resources
        // would make getResourceName throw instead.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
