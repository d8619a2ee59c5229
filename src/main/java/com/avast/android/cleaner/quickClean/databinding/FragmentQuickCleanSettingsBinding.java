/*
 * Binds the quick clean settings screen: bind finds the required list with ID settingsList under
 * the given root and wraps both in a holder whose getRoot returns the root cast to LinearLayout.
 */
package com.avast.android.cleaner.quickClean.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.quickClean.R;

public final class FragmentQuickCleanSettingsBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    /**
     * Filled from R.id.settingsList rather than from an ID named after this field.
     */
    @NonNull
    public final RecyclerView recyclerView;

    private FragmentQuickCleanSettingsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView2) {
        this.root = rootView;
        this.recyclerView = recyclerView2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static FragmentQuickCleanSettingsBinding bind(@NonNull View rootView) {
        int i = R.id.settingsList;
        RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(rootView, i);
        if (recyclerView2 != null) {
            return new FragmentQuickCleanSettingsBinding((LinearLayout) rootView, recyclerView2);
        }
        // Reached only when the list is absent; the message carries the resource name of
        // settingsList.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
