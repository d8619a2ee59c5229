/*
 * Binds a layout with a view pager and a tab layout under a ConstraintLayout root. bind checks
 * view_pager first, then tab_layout, and builds the binding only when both are present. inflate
 * inflates the layout and goes through bind, so both entry points apply the same checks.
 */
package com.pritario.feature.licensing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.pritario.feature.licensing.R;

public final class LicenseFragmentPlansSpec1Binding implements ViewBinding {
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The parameter order, with viewPager before tabLayout, follows bind's lookup order, not the
     * order the fields are declared in.
     */
    private LicenseFragmentPlansSpec1Binding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 viewPager, @NonNull TabLayout tabLayout) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LicenseFragmentPlansSpec1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added to parent only when attachToParent is true, so the view is
        // never added twice.
        View root = inflater.inflate(R.layout.license_fragment_plans_spec1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LicenseFragmentPlansSpec1Binding bind(@NonNull View rootView) {
        int viewId = R.id.view_pager;
        ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, viewId);
        if (viewPager != null) {
            viewId = R.id.tab_layout;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, viewId);
            if (tabLayout != null) {
                return new LicenseFragmentPlansSpec1Binding((ConstraintLayout) rootView, viewPager, tabLayout);
            }
        }
        // If view_pager is missing, tab_layout is never looked up and the message names
        // view_pager.
        String resourceName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
