/*
 * Binds the license_fragment_license_action layout: a ConstraintLayout root holding a
 * CircularProgressIndicator and a TextView. inflate creates the tree and calls bind, which looks
 * both children up by ID in a fixed order. It builds the binding only when every child is present,
 * and a missing child aborts binding with an exception that names its resource.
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

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.pritario.feature.licensing.R;

public final class LicenseFragmentLicenseActionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final CircularProgressIndicator progressIndicator;
    @NonNull
    public final TextView textView;

    private LicenseFragmentLicenseActionBinding(@NonNull ConstraintLayout rootView, @NonNull CircularProgressIndicator circularProgressIndicator, @NonNull TextView textView2) {
        this.root = rootView;
        this.progressIndicator = circularProgressIndicator;
        this.textView = textView2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LicenseFragmentLicenseActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.license_fragment_license_action, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LicenseFragmentLicenseActionBinding bind(@NonNull View rootView) {
        // i always holds the ID of the lookup about to run, so the failure message names the first
        // child not found. For example, with progressIndicator present but textView absent, i is
        // R.id.textView when the throw is reached.
        int i = R.id.progressIndicator;
        CircularProgressIndicator progressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, R.id.progressIndicator);
        if (progressIndicator != null) {
            i = R.id.textView;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView);
            if (textView != null) {
                // The root is cast only after all children are found, so a wrong root type
                // surfaces as ClassCastException rather than as the missing-view message.
                return new LicenseFragmentLicenseActionBinding((ConstraintLayout) rootView, progressIndicator, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
