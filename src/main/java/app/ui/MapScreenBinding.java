/*
 * Binds the map_screen layout, rooted at a ConstraintLayout, to typed fields for its header,
 * detail and footer layouts, icons, five labels and a map view. inflate builds the tree and passes
 * it to bind, which tries eighteen required lookups in a fixed order. Midway through, the view
 * under panel_include is wrapped by InfoPanelBinding.bind and stored as panel, the same wrapper
 * MapSearchBinding uses for that ID. The first lookup that returns null ends binding with an
 * exception naming that ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.mapboxsdk.maps.MapView;
import com.live.earth.map.satellite.streetview.liveearthmap.R;

public final class MapScreenBinding implements ViewBinding {
    /**
     * Bound to layoutHeader, while contentLayout comes from layoutDetail and detailLayout from
     * layoutFooter, so these field names do not match their IDs.
     */
    @NonNull
    public final ConstraintLayout actionLayout;
    /**
     * Bound to longitude_text.
     */
    @NonNull
    public final TextView captionText;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ConstraintLayout detailLayout;
    @NonNull
    public final Guideline guideline;
    /**
     * Bound to header_icon, the same ID that ListScreenBinding and RecyclerPanelBinding look up in
     * their own layouts.
     */
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView label1;
    @NonNull
    public final TextView label2;
    @NonNull
    public final TextView label3;
    @NonNull
    public final TextView label4;
    /**
     * Bound to address_text, while label1 to label4 come from label_1 to label_4.
     */
    @NonNull
    public final TextView label5;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final MapView mapView;
    /**
     * Bound to footer_layout.
     */
    @NonNull
    public final RelativeLayout overlayLayout;
    /**
     * A nested binding built from the panel_include view rather than a single widget; reach the
     * included layout's contents through this object.
     */
    @NonNull
    public final InfoPanelBinding panel;
    /**
     * Bound to major_right_icon_button; leftIcon comes from left_icon.
     */
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final TextView subtitleText;
    /**
     * Bound to infoTitleText, the first lookup in bind.
     */
    @NonNull
    public final TextView titleText;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    private MapScreenBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView titleText, @NonNull ImageView iconImage, @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout detailLayout, @NonNull ConstraintLayout actionLayout, @NonNull Guideline guideline, @NonNull ImageView leftIcon, @NonNull ImageView rightIcon, @NonNull TextView subtitleText, @NonNull TextView captionText, @NonNull MapView mapView, @NonNull RelativeLayout overlayLayout, @NonNull InfoPanelBinding panel, @NonNull TextView label1, @NonNull TextView label2, @NonNull TextView label3, @NonNull TextView label4, @NonNull TextView label5) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.detailLayout = detailLayout;
        this.actionLayout = actionLayout;
        this.guideline = guideline;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.mapView = mapView;
        this.overlayLayout = overlayLayout;
        this.panel = panel;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
    }

    @NonNull
    public static MapScreenBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent supplied, nothing is attached and the root's layout parameters are not
        // resolved against a container.
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent is always passed to LayoutInflater with attachToRoot false, so layout parameters
     * come from the parent but attaching is done explicitly below. When attachToParent is true, viewGroup must
     * be non-null or addView throws.
     */
    @NonNull
    public static MapScreenBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is given only so that the root's layout attributes become parameters for that
        // parent type.
        View root = layoutInflater.inflate(R.layout.map_screen, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // bind runs after addView, so a missing view throws with the root already inside
        // viewGroup.
        return bind(root);
    }

    @NonNull
    public static MapScreenBinding bind(@NonNull View view) {
        // id always holds the ID of the lookup currently being tried. When a lookup returns null,
        // the exception below reports exactly that ID, not a later one.
        int id = R.id.infoTitleText;
        TextView titleText = ViewBindings.findChildViewById(view, R.id.infoTitleText);
        if (titleText != null) {
            id = R.id.header_icon;
            ImageView iconImage = ViewBindings.findChildViewById(view, R.id.header_icon);
            if (iconImage != null) {
                id = R.id.layoutDetail;
                ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, R.id.layoutDetail);
                if (contentLayout != null) {
                    id = R.id.layoutFooter;
                    ConstraintLayout detailLayout = ViewBindings.findChildViewById(view, R.id.layoutFooter);
                    if (detailLayout != null) {
                        id = R.id.layoutHeader;
                        ConstraintLayout actionLayout = ViewBindings.findChildViewById(view, R.id.layoutHeader);
                        if (actionLayout != null) {
                            id = R.id.major_guide_line;
                            Guideline guideline = ViewBindings.findChildViewById(view, R.id.major_guide_line);
                            if (guideline != null) {
                                id = R.id.left_icon;
                                ImageView leftIcon = ViewBindings.findChildViewById(view, R.id.left_icon);
                                if (leftIcon != null) {
                                    id = R.id.major_right_icon_button;
                                    ImageView rightIcon = ViewBindings.findChildViewById(view, R.id.major_right_icon_button);
                                    if (rightIcon != null) {
                                        id = R.id.majorSubtitleText;
                                        TextView subtitleText = ViewBindings.findChildViewById(view, R.id.majorSubtitleText);
                                        if (subtitleText != null) {
                                            id = R.id.longitude_text;
                                            TextView captionText = ViewBindings.findChildViewById(view, R.id.longitude_text);
                                            if (captionText != null) {
                                                id = R.id.map_view;
                                                // map_view is the same ID MapSearchBinding uses;
                                                // MapInfoBinding uses distance_map_view instead. A
                                                // view of another type under this ID fails with
                                                // ClassCastException at this assignment.
                                                MapView mapView = ViewBindings.findChildViewById(view, R.id.map_view);
                                                if (mapView != null) {
                                                    id = R.id.footer_layout;
                                                    RelativeLayout overlayLayout = ViewBindings.findChildViewById(view, R.id.footer_layout);
                                                    if (overlayLayout != null) {
                                                        id = R.id.panel_include;
                                                        View panelInclude = ViewBindings.findChildViewById(view, R.id.panel_include);
                                                        if (panelInclude != null) {
                                                            // Binding the panel here, before the label lookups,
                                                            // means its work is done even when a missing label
                                                            // later makes this method throw. Any exception from
                                                            // InfoPanelBinding.bind surfaces before label_1 is
                                                            // checked.
                                                            InfoPanelBinding panel = InfoPanelBinding.bind(panelInclude);
                                                            id = R.id.label_1;
                                                            TextView label1 = ViewBindings.findChildViewById(view, R.id.label_1);
                                                            if (label1 != null) {
                                                                id = R.id.label_2;
                                                                TextView label2 = ViewBindings.findChildViewById(view, R.id.label_2);
                                                                if (label2 != null) {
                                                                    id = R.id.label_3;
                                                                    TextView label3 = ViewBindings.findChildViewById(view, R.id.label_3);
                                                                    if (label3 != null) {
                                                                        id = R.id.label_4;
                                                                        TextView label4 = ViewBindings.findChildViewById(view, R.id.label_4);
                                                                        if (label4 != null) {
                                                                            id = R.id.address_text;
                                                                            TextView label5 = ViewBindings.findChildViewById(view, R.id.address_text);
                                                                            if (label5 != null) {
                                                                                // The cast to ConstraintLayout is the last check; a
                                                                                // root of another type fails with ClassCastException
                                                                                // after every lookup has passed.
                                                                                return new MapScreenBinding((ConstraintLayout) view, titleText, iconImage, contentLayout, detailLayout, actionLayout, guideline, leftIcon, rightIcon, subtitleText, captionText, mapView, overlayLayout, panel, label1, label2, label3, label4, label5);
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
        // Throwing instead of returning null means no caller holds a binding with a missing field.
        // The message uses the full resource name, for example one ending in id/address_text when
        // label5 is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
