/*
 * Wraps the show_camera_layout layout. The inflate overloads inflate it and call bind, which finds
 * a back button, a title text and a list by id, in that order. bind passes them with the root to
 * the private constructor. The first missing child stops the lookups and throws
 * NullPointerException naming its id.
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

import com.live.earth.map.satellite.streetview.liveearthmap.R;

/**
 * Holds typed references to the views of the show_camera_layout layout, resolved once in bind().
 */
public final class ShowCameraLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final Button backButton;
    @NonNull
    public final TextView titleText;
    /**
     * Only the reference is held; the binding sets no adapter or layout manager on this list.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    private ShowCameraLayoutBinding(@NonNull LinearLayout rootLayout, @NonNull Button backButton, @NonNull TextView titleText, @NonNull RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ShowCameraLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Null parent and no attach, so the root has no layout params until it is added somewhere.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ShowCameraLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Attach stays false in this call so the result is the root, not the parent. A true
        // attachToParent then adds it once through addView and requires a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.show_camera_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Fails on the first missing child, in lookup order. The root view must be a LinearLayout.
     */
    @NonNull
    public static ShowCameraLayoutBinding bind(@NonNull View view) {
        int id;
        missingId: {
            id = R.id.back_button;
            Button backButton = ViewBindings.findChildViewById(view, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) {
                break missingId;
            }
            // The root is cast to LinearLayout only after all three children are found.
            return new ShowCameraLayoutBinding((LinearLayout) view, backButton, titleText, recyclerView);
        }
        // id still holds the failed lookup's id. For example, it is R.id.titleText when the title
        // is missing, so the message ends in id/titleText.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
