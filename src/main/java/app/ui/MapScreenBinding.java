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

/**
 * Holds typed references to the views of the map_screen layout. Every reference is looked up once
 * in bind() and never reassigned, so none of them tracks later changes to the view tree.
 */
public final class MapScreenBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout actionLayout;
    @NonNull
    public final TextView captionText;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ConstraintLayout detailLayout;
    @NonNull
    public final Guideline guideline;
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
    @NonNull
    public final TextView label5;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final MapView mapView;
    @NonNull
    public final RelativeLayout overlayLayout;
    @NonNull
    public final InfoPanelBinding panel;
    @NonNull
    public final ImageView rightIcon;
    /**
     * Kept private and exposed only through getRoot(), which returns the view passed to bind()
     * itself.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * The parameter order differs from the field order. bind() passes its arguments by position,
     * so reordering parameters here without updating that call would silently store views in the
     * wrong fields. The types alone would not catch a swap between two views of the same class.
     */
    private MapScreenBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull ImageView imageView, @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout3, @NonNull ConstraintLayout constraintLayout4, @NonNull Guideline guideline, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull MapView mapView, @NonNull RelativeLayout relativeLayout, @NonNull InfoPanelBinding infoPanelBinding, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8) {
        this.rootLayout = constraintLayout;
        this.titleText = textView;
        this.iconImage = imageView;
        // contentLayout receives the layout found under layoutDetail, detailLayout the one under
        // layoutFooter, and actionLayout the one under layoutHeader. Field names do not match the
        // layout IDs here.
        this.contentLayout = constraintLayout2;
        this.detailLayout = constraintLayout3;
        this.actionLayout = constraintLayout4;
        this.guideline = guideline;
        this.leftIcon = imageView2;
        this.rightIcon = imageView3;
        this.subtitleText = textView2;
        this.captionText = textView3;
        this.mapView = mapView;
        this.overlayLayout = relativeLayout;
        this.panel = infoPanelBinding;
        this.label1 = textView4;
        this.label2 = textView5;
        this.label3 = textView6;
        this.label4 = textView7;
        this.label5 = textView8;
    }

    /**
     * Inflates without a parent. Layout parameters from the root element are then not resolved
     * against any container.
     */
    @NonNull
    public static MapScreenBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent is always passed to LayoutInflater with attachToRoot false, so layout parameters
     * come from the parent but attaching is done explicitly below. When attachToParent is true, viewGroup must
     * be non-null or addView throws.
     */
    @NonNull
    public static MapScreenBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.map_screen, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // Binding happens after attaching, so a missing view still throws even though the inflated
        // tree is already in viewGroup.
        return bind(inflate);
    }

    /**
     * Looks up each required child in a fixed order and stops at the first one missing. The view
     * must itself be a ConstraintLayout, or the cast at construction throws ClassCastException.
     */
    @NonNull
    public static MapScreenBinding bind(@NonNull View view) {
        // id always holds the ID of the lookup currently being tried. When a lookup returns null,
        // the exception below reports exactly that ID, not a later one.
        int id = R.id.infoTitleText;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.infoTitleText);
        if (textView != null) {
            id = R.id.header_icon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.header_icon);
            if (imageView != null) {
                id = R.id.layoutDetail;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layoutDetail);
                if (constraintLayout != null) {
                    id = R.id.layoutFooter;
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layoutFooter);
                    if (constraintLayout2 != null) {
                        id = R.id.layoutHeader;
                        ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layoutHeader);
                        if (constraintLayout3 != null) {
                            id = R.id.major_guide_line;
                            Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.major_guide_line);
                            if (guideline != null) {
                                id = R.id.left_icon;
                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.left_icon);
                                if (imageView2 != null) {
                                    id = R.id.major_right_icon_button;
                                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.major_right_icon_button);
                                    if (imageView3 != null) {
                                        id = R.id.majorSubtitleText;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.majorSubtitleText);
                                        if (textView2 != null) {
                                            id = R.id.longitude_text;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.longitude_text);
                                            if (textView3 != null) {
                                                id = R.id.map_view;
                                                MapView mapView = (MapView) ViewBindings.findChildViewById(view, R.id.map_view);
                                                if (mapView != null) {
                                                    id = R.id.footer_layout;
                                                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.footer_layout);
                                                    if (relativeLayout != null) {
                                                        id = R.id.panel_include;
                                                        // This child is the root of an included layout. It
                                                        // is bound by InfoPanelBinding, whose own
                                                        // missing-view failures propagate out of this method
                                                        // before the remaining labels are checked.
                                                        View findChildViewById = ViewBindings.findChildViewById(view, R.id.panel_include);
                                                        if (findChildViewById != null) {
                                                            InfoPanelBinding bind = InfoPanelBinding.bind(findChildViewById);
                                                            id = R.id.label_1;
                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.label_1);
                                                            if (textView4 != null) {
                                                                id = R.id.label_2;
                                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.label_2);
                                                                if (textView5 != null) {
                                                                    id = R.id.label_3;
                                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.label_3);
                                                                    if (textView6 != null) {
                                                                        id = R.id.label_4;
                                                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.label_4);
                                                                        if (textView7 != null) {
                                                                            id = R.id.address_text;
                                                                            TextView textView8 = (TextView) ViewBindings.findChildViewById(view, R.id.address_text);
                                                                            if (textView8 != null) {
                                                                                // Reached only when every lookup returned non-null,
                                                                                // so every @NonNull field is satisfied.
                                                                                return new MapScreenBinding((ConstraintLayout) view, textView, imageView, constraintLayout, constraintLayout2, constraintLayout3, guideline, imageView2, imageView3, textView2, textView3, mapView, relativeLayout, bind, textView4, textView5, textView6, textView7, textView8);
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
        // getResourceName resolves the numeric ID to its package:type/name form for the message.
        // The exception type is NullPointerException, so callers catching it see a missing view as
        // a null failure.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
