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
    public final TabLayout mainTab;
    @NonNull
    public final TabLayout labelsTab;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final TextView titleText;
    @NonNull
    private final ConstraintLayout rootView;

    private LicenseFragmentPlansSpec2Binding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 viewPager, @NonNull TextView titleText, @NonNull TabLayout labelsTab, @NonNull TabLayout mainTab) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.titleText = titleText;
        this.labelsTab = labelsTab;
        this.mainTab = mainTab;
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
        ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, viewId);
        if (viewPager != null) {
            viewId = R.id.title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, viewId);
            if (titleText != null) {
                viewId = R.id.labels_tab;
                TabLayout labelsTab = (TabLayout) ViewBindings.findChildViewById(rootView, viewId);
                if (labelsTab != null) {
                    // The view found under tab_layout is stored as mainTab, while labelsTab comes
                    // from labels_tab.
                    viewId = R.id.tab_layout;
                    TabLayout mainTab = (TabLayout) ViewBindings.findChildViewById(rootView, viewId);
                    if (mainTab != null) {
                        // The constructor takes viewPager, titleText, labelsTab and mainTab in
                        // that order; swapping the two TabLayout arguments would still compile and
                        // would silently exchange the fields.
                        return new LicenseFragmentPlansSpec2Binding((ConstraintLayout) rootView, viewPager, titleText, labelsTab, mainTab);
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
