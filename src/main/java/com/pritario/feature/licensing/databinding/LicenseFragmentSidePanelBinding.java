/*
 * Binds a side panel LinearLayout that nests three included layouts, plus a content container and
 * a terms view. bind finds each include's root by ID and hands it to the matching nested binding's
 * bind, so profile, seats and subscription are exposed as bindings rather than views. Lookups run
 * in order, and the first missing ID ends in a NullPointerException naming it. inflate inflates
 * the layout and delegates to bind.
 */
package com.pritario.feature.licensing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritario.feature.licensing.R;

public final class LicenseFragmentSidePanelBinding implements ViewBinding {
    /**
     * Kept as a plain View, so no cast is made and any view type under the terms ID is accepted.
     */
    @NonNull
    public final View terms;
    @NonNull
    public final LinearLayout contentContainer;
    @NonNull
    public final LicenseLayoutProfileBinding profile;
    @NonNull
    public final LicenseLayoutSeatsBinding seats;
    @NonNull
    public final LicenseLayoutSubscriptionBinding subscription;
    @NonNull
    private final LinearLayout rootView;

    private LicenseFragmentSidePanelBinding(@NonNull LinearLayout rootView, @NonNull LicenseLayoutProfileBinding profile, @NonNull LicenseLayoutSeatsBinding seats, @NonNull LicenseLayoutSubscriptionBinding subscription, @NonNull LinearLayout contentContainer, @NonNull View terms) {
        this.rootView = rootView;
        this.profile = profile;
        this.seats = seats;
        this.subscription = subscription;
        this.contentContainer = contentContainer;
        this.terms = terms;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LicenseFragmentSidePanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.license_fragment_side_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LicenseFragmentSidePanelBinding bind(@NonNull View rootView) {
        int viewId = R.id.include_profile;
        View includeProfile = ViewBindings.findChildViewById(rootView, viewId);
        if (includeProfile != null) {
            // The nested bind runs before the next outer lookup, so any exception it throws
            // propagates before include_seats is checked.
            LicenseLayoutProfileBinding profile = LicenseLayoutProfileBinding.bind(includeProfile);
            viewId = R.id.include_seats;
            View includeSeats = ViewBindings.findChildViewById(rootView, viewId);
            if (includeSeats != null) {
                LicenseLayoutSeatsBinding seats = LicenseLayoutSeatsBinding.bind(includeSeats);
                viewId = R.id.include_subscription;
                View includeSubscription = ViewBindings.findChildViewById(rootView, viewId);
                if (includeSubscription != null) {
                    LicenseLayoutSubscriptionBinding subscription = LicenseLayoutSubscriptionBinding.bind(includeSubscription);
                    viewId = R.id.content_container;
                    LinearLayout contentContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
                    if (contentContainer != null) {
                        viewId = R.id.terms;
                        View terms = ViewBindings.findChildViewById(rootView, viewId);
                        if (terms != null) {
                            // rootView must be a LinearLayout for this cast to succeed.
                            return new LicenseFragmentSidePanelBinding((LinearLayout) rootView, profile, seats, subscription, contentContainer, terms);
                        }
                    }
                }
            }
        }
        // For example, if include_seats is missing, the already built profile binding is discarded
        // and the message names include_seats.
        String resourceName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
