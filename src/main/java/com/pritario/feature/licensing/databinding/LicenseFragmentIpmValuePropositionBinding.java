/*
 * Binds the license_fragment_ipm_value_proposition layout, which consists of one
 * FragmentContainerView used both as root and as fragmentContainer. inflate creates the view and
 * passes it to bind. bind casts it without searching for children, so the binding works only while
 * the layout's root stays a FragmentContainerView.
 */
package com.pritario.feature.licensing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.pritario.feature.licensing.R;

public final class LicenseFragmentIpmValuePropositionBinding implements ViewBinding {
    @NonNull
    private final FragmentContainerView root;
    @NonNull
    public final FragmentContainerView fragmentContainer;

    private LicenseFragmentIpmValuePropositionBinding(@NonNull FragmentContainerView rootView, @NonNull FragmentContainerView fragmentContainer2) {
        this.root = rootView;
        this.fragmentContainer = fragmentContainer2;
    }

    @Override
    @NonNull
    public FragmentContainerView getRoot() {
        return root;
    }

    @NonNull
    public static LicenseFragmentIpmValuePropositionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.license_fragment_ipm_value_proposition, parent, false);
        // When attachToParent is true, the root is appended as the parent's last child, and parent
        // must then be non-null.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LicenseFragmentIpmValuePropositionBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        FragmentContainerView fragmentContainer2 = (FragmentContainerView) rootView;
        return new LicenseFragmentIpmValuePropositionBinding((FragmentContainerView) rootView, fragmentContainer2);
    }
}
