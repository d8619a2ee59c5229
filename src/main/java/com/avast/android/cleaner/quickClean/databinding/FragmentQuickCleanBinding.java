/*
 * Binds the quick clean screen's already-inflated view tree to typed fields. bind looks up four
 * required children by ID in a fixed order and hands the empty-configuration subtree to
 * QcEmptyConfigurationBinding.bind. It builds the holder only after every lookup has succeeded.
 * There is no inflate method, so callers inflate the layout themselves and pass its root. The
 * first missing view stops binding with a NullPointerException naming that view's resource.
 */
package com.avast.android.cleaner.quickClean.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.quickClean.R;
import com.avast.android.cleaner.view.actionSheet.ActionSheetView;

public final class FragmentQuickCleanBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final ActionSheetView actionSheet;

    /**
     * Holds the same RelativeLayout as root, because bind passes the root view for both
     * parameters.
     */
    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final QcEmptyConfigurationBinding emptyConfiguration;

    @NonNull
    public final RecyclerView listQuickClean;

    /**
     * Filled from R.id.progressContainer, not from an ID matching this field's name.
     */
    @NonNull
    public final FrameLayout frameContainer;

    private FragmentQuickCleanBinding(@NonNull RelativeLayout rootView, @NonNull ActionSheetView actionSheetView, @NonNull RelativeLayout relativeLayout, @NonNull QcEmptyConfigurationBinding qcEmptyConfigurationBinding, @NonNull RecyclerView recyclerView2, @NonNull FrameLayout frameLayout) {
        this.root = rootView;
        this.actionSheet = actionSheetView;
        this.contentLayout = relativeLayout;
        this.emptyConfiguration = qcEmptyConfigurationBinding;
        this.listQuickClean = recyclerView2;
        this.frameContainer = frameLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static FragmentQuickCleanBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so on failure it still holds the ID of the first
        // child not found, and the exception below reports that ID.
        int id = R.id.actionSheet;
        ActionSheetView actionSheetView = (ActionSheetView) ViewBindings.findChildViewById(rootView, id);
        if (actionSheetView != null) {
            // The root must itself be a RelativeLayout; any other type fails here with a
            // ClassCastException before the remaining lookups run.
            RelativeLayout relativeLayout = (RelativeLayout) rootView;
            id = R.id.emptyConfiguration;
            View emptyConfigurationView = ViewBindings.findChildViewById(rootView, id);
            if (emptyConfigurationView != null) {
                // A view missing inside the included subtree throws from the nested bind with that
                // subtree's own ID, not from this method.
                QcEmptyConfigurationBinding bind = QcEmptyConfigurationBinding.bind(emptyConfigurationView);
                id = R.id.recyclerView;
                RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (recyclerView2 != null) {
                    id = R.id.progressContainer;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                    if (frameLayout != null) {
                        return new FragmentQuickCleanBinding(relativeLayout, actionSheetView, relativeLayout, bind, recyclerView2, frameLayout);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
