/*
 * Binds the license picker layout, a FrameLayout root with an action row, a container, two
 * Material buttons, a RecyclerView and a progress bar, to typed fields. inflate builds the view
 * tree and hands its root to bind. bind looks up each child by ID in a fixed order and either
 * returns a binding holding every view or throws, naming the first ID it could not find. The
 * fields are final and set once, so a binding always refers to the views of one inflated tree.
 */
package com.pritario.feature.licensing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.ui.view.list.ActionRow;
import com.google.android.material.button.MaterialButton;
import com.pritario.feature.licensing.R;

public final class LicenseFragmentPickerBinding implements ViewBinding {
    @NonNull
    public final ActionRow actionRow;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final MaterialButton secondaryButton;
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ProgressBar progressBar;

    private LicenseFragmentPickerBinding(@NonNull FrameLayout rootView, @NonNull ActionRow actionRow, @NonNull LinearLayout container, @NonNull MaterialButton primaryButton, @NonNull RecyclerView recyclerView, @NonNull MaterialButton secondaryButton, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.actionRow = actionRow;
        this.container = container;
        this.primaryButton = primaryButton;
        this.recyclerView = recyclerView;
        this.secondaryButton = secondaryButton;
        this.progressBar = progressBar;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LicenseFragmentPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false, so the parent still supplies layout parameters while
        // the child is added only by the explicit addView below; with attachToParent true, parent
        // must be non-null because addView is called on it directly.
        View root = inflater.inflate(R.layout.license_fragment_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LicenseFragmentPickerBinding bind(@NonNull View rootView) {
        // viewId is reassigned before each lookup, so when one returns null the throw below
        // reports that ID; for example, if both primary_button and progress_bar are missing,
        // primary_button is reported because it is checked first.
        int viewId = R.id.action_row;
        ActionRow actionRow = (ActionRow) ViewBindings.findChildViewById(rootView, viewId);
        if (actionRow != null) {
            viewId = R.id.container;
            LinearLayout llContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
            if (llContainer != null) {
                viewId = R.id.primary_button;
                MaterialButton primaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, viewId);
                if (primaryButton != null) {
                    viewId = R.id.recycler_view;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, viewId);
                    if (recyclerView != null) {
                        viewId = R.id.secondary_button;
                        MaterialButton secondaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, viewId);
                        if (secondaryButton != null) {
                            viewId = R.id.progress_bar;
                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, viewId);
                            if (progressBar != null) {
                                // The root itself is cast to FrameLayout, so a root of another
                                // type fails with ClassCastException rather than the missing-view
                                // exception.
                                return new LicenseFragmentPickerBinding((FrameLayout) rootView, actionRow, llContainer, primaryButton, recyclerView, secondaryButton, progressBar);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the message carries the resource name of
        // that ID.
        String resourceName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
