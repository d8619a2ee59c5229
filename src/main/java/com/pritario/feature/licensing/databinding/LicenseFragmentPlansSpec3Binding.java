/*
 * Binds a layout with an action button, a title, a subtitle and a RecyclerView under a
 * ConstraintLayout root. inflate builds the views and calls bind. bind fetches the four children
 * in a fixed order and returns a binding only when all are found; otherwise it throws with the
 * name of the first ID it could not find.
 */
package com.pritario.feature.licensing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritario.feature.licensing.R;

public final class LicenseFragmentPlansSpec3Binding implements ViewBinding {
    /**
     * Typed as a plain Button, so any Button subclass in the layout passes the cast.
     */
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final TextView bodyText;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;

    private LicenseFragmentPlansSpec3Binding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton, @NonNull TextView headerText, @NonNull TextView bodyText, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.headerText = headerText;
        this.bodyText = bodyText;
        this.recyclerView = recyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LicenseFragmentPlansSpec3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; it is added to parent only when attachToParent is true, and then
        // parent must be non-null.
        View root = inflater.inflate(R.layout.license_fragment_plans_spec3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LicenseFragmentPlansSpec3Binding bind(@NonNull View rootView) {
        int viewId = R.id.action_button;
        Button actionButton = (Button) ViewBindings.findChildViewById(rootView, viewId);
        if (actionButton != null) {
            // headerText is read from plans_title_text and recyclerView from plans_recycler_view,
            // so these field names differ from their IDs; a layout that renames either ID makes
            // bind throw.
            viewId = R.id.plans_title_text;
            TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
            if (headerText != null) {
                viewId = R.id.subtitle_text;
                TextView bodyText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                if (bodyText != null) {
                    viewId = R.id.plans_recycler_view;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, viewId);
                    if (recyclerView != null) {
                        return new LicenseFragmentPlansSpec3Binding((ConstraintLayout) rootView, actionButton, headerText, bodyText, recyclerView);
                    }
                }
            }
        }
        // For example, a layout holding action_button and plans_title_text but no subtitle_text
        // stops at the third lookup, and the exception names subtitle_text.
        String resourceName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
