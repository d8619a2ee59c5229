/*
 * Binds a LinearLayout layout holding two buttons to typed fields. bind looks up first_button and
 * then second_button, returning a binding only when both exist and otherwise throwing with the
 * first missing ID. inflate inflates the layout and delegates to bind.
 */
package com.pritario.feature.licensing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritario.feature.licensing.R;

public final class LicenseFragmentPolicyLinksBinding implements ViewBinding {
    @NonNull
    public final Button firstButton;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button secondButton;

    private LicenseFragmentPolicyLinksBinding(@NonNull LinearLayout rootView, @NonNull Button firstButton, @NonNull Button secondButton) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LicenseFragmentPolicyLinksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, then added by addView only when attachToParent is true; parent must
        // be non-null in that case.
        View root = inflater.inflate(R.layout.license_fragment_policy_links, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LicenseFragmentPolicyLinksBinding bind(@NonNull View rootView) {
        // If first_button is missing, second_button is never searched and the message names
        // first_button.
        int viewId = R.id.first_button;
        Button firstButton = (Button) ViewBindings.findChildViewById(rootView, viewId);
        if (firstButton != null) {
            viewId = R.id.second_button;
            Button secondButton = (Button) ViewBindings.findChildViewById(rootView, viewId);
            if (secondButton != null) {
                // The root is cast to LinearLayout, so a root of another type throws
                // ClassCastException even when both buttons were found.
                return new LicenseFragmentPolicyLinksBinding((LinearLayout) rootView, firstButton, secondButton);
            }
        }
        String resourceName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
