/*
 * Binds the map_info layout, whose root is a LinearLayout, to typed fields for a map view, three
 * guidelines, a card, two layouts and a dozen text views. inflate creates the tree and passes it
 * to bind, which tries twenty lookups in a fixed order and stops at the first null with an
 * exception. Unlike the other bindings here, it has no included sub-binding, so every field is a
 * direct child lookup. Many field names differ from their IDs, so the bind method is the place to
 * see which ID feeds which field.
 */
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

public final class MapInfoBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout bottomLayout;
    @NonNull
    public final ConstraintLayout cardLayout;
    /**
     * Filled from the remainText ID, not from an ID named after dates, so search for remainText
     * when editing the layout.
     */
    @NonNull
    public final TextView dateText;
    /**
     * Bound to top_guide_line; guideline2 and guideline3 come from top_left_guide_line and
     * top_right_guide_line, in that order.
     */
    @NonNull
    public final Guideline guideline1;
    @NonNull
    public final Guideline guideline2;
    @NonNull
    public final Guideline guideline3;
    /**
     * Bound to back_image, the first lookup in bind, so a layout missing it fails before anything
     * else is checked.
     */
    @NonNull
    public final ImageView logoImage;
    /**
     * Bound to distance_map_view, whereas MapScreenBinding and MapSearchBinding look up map_view.
     */
    @NonNull
    public final MapView mapView;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView priceText;
    /**
     * The LinearLayout passed to bind; getRoot returns it, and it is never looked up by ID.
     */
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Bound to top; bottomLayout comes from footer_layout, an ID the other bindings here also use
     * for their own layouts.
     */
    @NonNull
    public final RelativeLayout topLayout;
    /**
     * valueText1 and valueText2 come from source_lat_text and source_lng_text, valueText3 to
     * valueText5 from value_text_3 to value_text_5, and valueText6 to valueText9 from text_6 to
     * text_9. The field numbers follow the lookup order, not a single ID naming scheme.
     */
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
        // Returns the root typed as LinearLayout, so callers need no cast to use layout-specific
        // methods.
        return this.rootLayout;
    }

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null. The parameter order differs from the field declaration order, so match arguments by
     * name when adding a view.
     */
    private MapInfoBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView logoImage, @NonNull ConstraintLayout cardLayout, @NonNull TextView nameText, @NonNull TextView priceText, @NonNull TextView dateText, @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull MapView mapView, @NonNull RelativeLayout topLayout, @NonNull RelativeLayout bottomLayout, @NonNull TextView valueText1, @NonNull TextView valueText2, @NonNull TextView valueText3, @NonNull TextView valueText4, @NonNull TextView valueText5, @NonNull TextView valueText6, @NonNull TextView valueText7, @NonNull TextView valueText8, @NonNull TextView valueText9) {
        this.rootLayout = rootLayout;
        this.logoImage = logoImage;
        this.cardLayout = cardLayout;
        this.nameText = nameText;
        this.priceText = priceText;
        this.dateText = dateText;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
        this.mapView = mapView;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.valueText1 = valueText1;
        this.valueText2 = valueText2;
        this.valueText3 = valueText3;
        this.valueText4 = valueText4;
        this.valueText5 = valueText5;
        this.valueText6 = valueText6;
        this.valueText7 = valueText7;
        this.valueText8 = valueText8;
        this.valueText9 = valueText9;
    }

    @NonNull
    public static MapInfoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With a null parent the root is not attached and gets no parent-derived layout
        // parameters; getRoot must be added to a container separately if needed.
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToRoot is always false at inflation. When attachToParent is true, viewGroup must be non-null for
     * addView.
     */
    @NonNull
    public static MapInfoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup here, even without attaching, lets the root's layout attributes be
        // turned into parameters for that parent's type.
        View root = layoutInflater.inflate(R.layout.map_info, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // bind runs after addView, so if a view is missing, the root is already inside viewGroup
        // when the exception is thrown.
        return bind(root);
    }

    @NonNull
    public static MapInfoBinding bind(@NonNull View view) {
        // id is updated before every lookup, so on failure it holds the ID that came back null. For
        // example, if only text_8 is absent, the message names text_8.
        int id = R.id.back_image;
        ImageView logoImage = ViewBindings.findChildViewById(view, R.id.back_image);
        if (logoImage != null) {
            id = R.id.layoutCard;
            ConstraintLayout cardLayout = ViewBindings.findChildViewById(view, R.id.layoutCard);
            if (cardLayout != null) {
                id = R.id.nameText;
                TextView nameText = ViewBindings.findChildViewById(view, R.id.nameText);
                if (nameText != null) {
                    id = R.id.priceText;
                    TextView priceText = ViewBindings.findChildViewById(view, R.id.priceText);
                    if (priceText != null) {
                        id = R.id.remainText;
                        TextView dateText = ViewBindings.findChildViewById(view, R.id.remainText);
                        if (dateText != null) {
                            id = R.id.top_guide_line;
                            Guideline guideline1 = ViewBindings.findChildViewById(view, R.id.top_guide_line);
                            if (guideline1 != null) {
                                id = R.id.top_left_guide_line;
                                Guideline guideline2 = ViewBindings.findChildViewById(view, R.id.top_left_guide_line);
                                if (guideline2 != null) {
                                    id = R.id.top_right_guide_line;
                                    Guideline guideline3 = ViewBindings.findChildViewById(view, R.id.top_right_guide_line);
                                    if (guideline3 != null) {
                                        id = R.id.distance_map_view;
                                        // findChildViewById is generic, so a view of another type
                                        // under this ID fails with ClassCastException at this
                                        // assignment, not with the missing-view error below.
                                        MapView mapView = ViewBindings.findChildViewById(view, R.id.distance_map_view);
                                        if (mapView != null) {
                                            id = R.id.top;
                                            RelativeLayout topLayout = ViewBindings.findChildViewById(view, R.id.top);
                                            if (topLayout != null) {
                                                id = R.id.footer_layout;
                                                RelativeLayout bottomLayout = ViewBindings.findChildViewById(view, R.id.footer_layout);
                                                if (bottomLayout != null) {
                                                    id = R.id.source_lat_text;
                                                    // The lookup order here decides which ID an error
                                                    // names. For example, if source_lat_text and text_9
                                                    // are both absent, only source_lat_text is reported,
                                                    // because the chain stops there.
                                                    TextView valueText1 = ViewBindings.findChildViewById(view, R.id.source_lat_text);
                                                    if (valueText1 != null) {
                                                        id = R.id.source_lng_text;
                                                        TextView valueText2 = ViewBindings.findChildViewById(view, R.id.source_lng_text);
                                                        if (valueText2 != null) {
                                                            id = R.id.value_text_3;
                                                            TextView valueText3 = ViewBindings.findChildViewById(view, R.id.value_text_3);
                                                            if (valueText3 != null) {
                                                                id = R.id.value_text_4;
                                                                TextView valueText4 = ViewBindings.findChildViewById(view, R.id.value_text_4);
                                                                if (valueText4 != null) {
                                                                    id = R.id.value_text_5;
                                                                    TextView valueText5 = ViewBindings.findChildViewById(view, R.id.value_text_5);
                                                                    if (valueText5 != null) {
                                                                        id = R.id.text_6;
                                                                        TextView valueText6 = ViewBindings.findChildViewById(view, R.id.text_6);
                                                                        if (valueText6 != null) {
                                                                            id = R.id.text_7;
                                                                            TextView valueText7 = ViewBindings.findChildViewById(view, R.id.text_7);
                                                                            if (valueText7 != null) {
                                                                                id = R.id.text_8;
                                                                                TextView valueText8 = ViewBindings.findChildViewById(view, R.id.text_8);
                                                                                if (valueText8 != null) {
                                                                                    id = R.id.text_9;
                                                                                    TextView valueText9 = ViewBindings.findChildViewById(view, R.id.text_9);
                                                                                    if (valueText9 != null) {
                                                                                        // Only reached when all twenty lookups succeed.
                                                                                        // Casting view to LinearLayout can still throw if
                                                                                        // the layout's root is some other type.
                                                                                        return new MapInfoBinding((LinearLayout) view, logoImage, cardLayout, nameText, priceText, dateText, guideline1, guideline2, guideline3, mapView, topLayout, bottomLayout, valueText1, valueText2, valueText3, valueText4, valueText5, valueText6, valueText7, valueText8, valueText9);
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
        // Throwing instead of returning null means callers never receive a partly bound object;
        // every binding shown uses this same message format.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
