/*
 * Binds a layout with a view pager, a title text and two tab layouts under a ConstraintLayout
 * root. bind resolves view_pager, title_text, labels_tab and tab_layout in that order and throws
 * on the first one missing. inflate creates the tree and delegates to bind. The two TabLayout
 * fields are distinct views, told apart only by their IDs.
 */
package com.pritario.feature.licensing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.pritario.feature.licensing.R;

public final class LicenseFragmentPlansSpec2Binding implements ViewBinding {
    /**
     * Bound from the tab_layout ID; there is no main_tab ID.
     */
    @NonNull
    public final TabLayout firstTabLayout;
    @NonNull
    public final TabLayout secondTabLayout;
    @NonNull
    public final ViewPager2 choosePlanViewPager;
    @NonNull
    public final TextView titleText;
    @NonNull
    private final ConstraintLayout rootView;

    private LicenseFragmentPlansSpec2Binding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 choosePlanViewPager, @NonNull TextView titleText, @NonNull TabLayout secondTabLayout, @NonNull TabLayout firstTabLayout) {
        this.rootView = rootView;
        this.choosePlanViewPager = choosePlanViewPager;
        this.titleText = titleText;
        this.secondTabLayout = secondTabLayout;
        this.firstTabLayout = firstTabLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LicenseFragmentPlansSpec2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.license_fragment_plans_spec2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LicenseFragmentPlansSpec2Binding bind(@NonNull View rootView) {
        int viewId = R.id.view_pager;
        ViewPager2 choosePlanViewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, viewId);
        if (choosePlanViewPager != null) {
            viewId = R.id.title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
            if (titleText != null) {
                viewId = R.id.labels_tab;
                TabLayout secondTabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, viewId);
                if (secondTabLayout != null) {
                    // The view found under tab_layout is stored as firstTabLayout, while secondTabLayout comes
                    // from labels_tab.
                    viewId = R.id.tab_layout;
                    TabLayout firstTabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, viewId);
                    if (firstTabLayout != null) {
                        // The constructor takes choosePlanViewPager, titleText, secondTabLayout and firstTabLayout in
                        // that order; swapping the two TabLayout arguments would still compile and
                        // would silently exchange the fields.
                        return new LicenseFragmentPlansSpec2Binding((ConstraintLayout) rootView, choosePlanViewPager, titleText, secondTabLayout, firstTabLayout);
                    }
                }
            }
        }
        // For a root lacking only labels_tab, viewId holds labels_tab here and the exception names
        // it.
        String resourceName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
