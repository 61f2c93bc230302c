/*
 * Wraps the root of the inflated info_panel layout in a binding; inflate calls bind, which only
 * checks and casts that root because there are no child views to resolve.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.live.earth.map.satellite.streetview.liveearthmap.R;

/**
 * Holds typed references to the views of the info_panel layout, resolved once in bind().
 */
public final class InfoPanelBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootLayout;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootLayout;
    }

    private InfoPanelBinding(@NonNull FrameLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static InfoPanelBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static InfoPanelBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent is handled by addView below rather than by the inflater, and the parent,
        // if any, only supplies layout parameters. A true flag needs a non-null parent.
        View root = layoutInflater.inflate(R.layout.info_panel, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * The layout has no views with ids; the root view must be a FrameLayout.
     */
    @NonNull
    public static InfoPanelBinding bind(@NonNull View view) {
        // Explicit null check, so a null view reports rootView; a root of any other type then
        // fails the cast with ClassCastException.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new InfoPanelBinding((FrameLayout) view);
    }
}
