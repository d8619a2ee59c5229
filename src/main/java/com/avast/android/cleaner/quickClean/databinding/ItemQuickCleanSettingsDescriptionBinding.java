/*
 * Wraps a settings description row whose layout root is a MaterialTextView and exposes it both as
 * root and as descriptionText. inflate builds the row from settingsDescriptionItemLayout, and bind
 * performs only a null check and a cast.
 */
package com.avast.android.cleaner.quickClean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.avast.android.cleaner.quickClean.R;
import com.google.android.material.textview.MaterialTextView;

public final class ItemQuickCleanSettingsDescriptionBinding implements ViewBinding {

    @NonNull
    private final MaterialTextView root;

    @NonNull
    public final MaterialTextView descriptionText;

    private ItemQuickCleanSettingsDescriptionBinding(@NonNull MaterialTextView rootView, @NonNull MaterialTextView materialTextView) {
        this.root = rootView;
        this.descriptionText = materialTextView;
    }

    @Override
    @NonNull
    public MaterialTextView getRoot() {
        return this.root;
    }

    @NonNull
    public static ItemQuickCleanSettingsDescriptionBinding bind(@NonNull View rootView) {
        // A null root throws a NullPointerException with the message rootView; a root that is not
        // a MaterialTextView throws a ClassCastException on the next line.
        if (rootView != null) {
            MaterialTextView materialTextView = (MaterialTextView) rootView;
            return new ItemQuickCleanSettingsDescriptionBinding(materialTextView, materialTextView);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static ItemQuickCleanSettingsDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated detached and added afterwards only on request, so bind sees
        // the same view either way; parent may be null only when attachToParent is false.
        View inflate = inflater.inflate(R.layout.settingsDescriptionItemLayout, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}
