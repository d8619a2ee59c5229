/*
 * Binds the plans screen layout, a ConstraintLayout root with a fragment container, a circular
 * progress indicator and a message text, to typed fields. inflate creates the tree and passes its
 * root to bind. bind resolves the three children in order and returns a binding only when all
 * exist; otherwise it throws with the name of the first missing ID.
 */
package com.pritario.feature.licensing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.pritario.feature.licensing.R;

public final class LicenseFragmentPlansBinding implements ViewBinding {
    @NonNull
    public final FragmentContainerView fragmentContainer;
    @NonNull
    public final CircularProgressIndicator loadingIndicator;
    @NonNull
    public final TextView loadingIndicatorMessage;
    @NonNull
    private final ConstraintLayout rootView;

    private LicenseFragmentPlansBinding(@NonNull ConstraintLayout rootView, @NonNull FragmentContainerView fragmentContainer, @NonNull CircularProgressIndicator loadingIndicator, @NonNull TextView loadingIndicatorMessage) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.loadingIndicator = loadingIndicator;
        this.loadingIndicatorMessage = loadingIndicatorMessage;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LicenseFragmentPlansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added by addView only when attachToParent is true; a
        // null parent combined with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.license_fragment_plans, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LicenseFragmentPlansBinding bind(@NonNull View rootView) {
        // Lookup order is fragment_container, progress_indicator, message_text; the first null
        // stops the chain and leaves viewId on that ID for the message.
        int viewId = R.id.fragment_container;
        FragmentContainerView fcvPlans = (FragmentContainerView) ViewBindings.findChildViewById(rootView, viewId);
        if (fcvPlans != null) {
            viewId = R.id.progress_indicator;
            CircularProgressIndicator loadingIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, viewId);
            if (loadingIndicator != null) {
                viewId = R.id.message_text;
                TextView loadingIndicatorMessage = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                if (loadingIndicatorMessage != null) {
                    // rootView must be a ConstraintLayout, since it is cast here without a check.
                    return new LicenseFragmentPlansBinding((ConstraintLayout) rootView, fcvPlans, loadingIndicator, loadingIndicatorMessage);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
