/*
 * Binds a layout whose only bound view is its FrameLayout root, so bind performs no child lookups
 * and only checks and casts the root.
 */
package com.pritario.feature.licensing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pritario.feature.licensing.R;

public final class LicenseFragmentPlansSpec4Binding implements ViewBinding {
    @NonNull
    public final FrameLayout contentContainer;
    @NonNull
    private final FrameLayout rootView;

    /**
     * Both fields receive the same FrameLayout instance, so contentContainer and getRoot always
     * return one object.
     */
    private LicenseFragmentPlansSpec4Binding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentContainer) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LicenseFragmentPlansSpec4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.license_fragment_plans_spec4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LicenseFragmentPlansSpec4Binding bind(@NonNull View rootView) {
        // With no children to check, the only failure path is a null root, which throws
        // NullPointerException with the message rootView instead of a missing-ID message.
        if (rootView != null) {
            // A root of any other type fails this cast with ClassCastException.
            FrameLayout flContainer = (FrameLayout) rootView;
            return new LicenseFragmentPlansSpec4Binding(flContainer, flContainer);
        }
        throw new NullPointerException("rootView");
    }
}
