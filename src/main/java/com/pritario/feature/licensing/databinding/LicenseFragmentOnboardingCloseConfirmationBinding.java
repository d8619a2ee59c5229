/*
 * Binds the license_fragment_onboarding_close_confirmation layout: a FrameLayout root containing
 * an AnchoredButton, a BottomSheetHeader and two MaterialTextViews. inflate builds the tree and
 * calls bind, which searches for the four children by ID in order and only then casts the root and
 * creates the binding. The text views are found under closeConfirmationFirstTextView and
 * closeConfirmationSecondTextView and exposed as firstTextView and secondTextView.
 */
package com.pritario.feature.licensing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.ui.view.AnchoredButton;
import com.avast.android.ui.view.BottomSheetHeader;
import com.google.android.material.textview.MaterialTextView;
import com.pritario.feature.licensing.R;

public final class LicenseFragmentOnboardingCloseConfirmationBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;
    @NonNull
    public final AnchoredButton anchoredButton;
    @NonNull
    public final BottomSheetHeader bottomSheetHeader;
    /**
     * Comes from closeConfirmationFirstTextView, while secondTextView comes from
     * closeConfirmationSecondTextView, and the constructor keeps that order.
     */
    @NonNull
    public final MaterialTextView firstTextView;
    @NonNull
    public final MaterialTextView secondTextView;

    private LicenseFragmentOnboardingCloseConfirmationBinding(@NonNull FrameLayout rootView, @NonNull AnchoredButton anchoredButton2, @NonNull BottomSheetHeader bottomSheetHeader2, @NonNull MaterialTextView materialTextView, @NonNull MaterialTextView materialTextView2) {
        this.root = rootView;
        this.anchoredButton = anchoredButton2;
        this.bottomSheetHeader = bottomSheetHeader2;
        this.firstTextView = materialTextView;
        this.secondTextView = materialTextView2;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static LicenseFragmentOnboardingCloseConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the layout root instead of parent, which bind
        // relies on. Attachment then happens by addView when attachToParent is true.
        View view = inflater.inflate(R.layout.license_fragment_onboarding_close_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LicenseFragmentOnboardingCloseConfirmationBinding bind(@NonNull View rootView) {
        // Before each lookup, i is set to the ID being sought, so the message names the first gap.
        // If both text views are absent, the run stops at closeConfirmationFirstTextView and the
        // second is never searched.
        int i = R.id.anchoredButton;
        AnchoredButton anchoredButton2 = (AnchoredButton) ViewBindings.findChildViewById(rootView, R.id.anchoredButton);
        if (anchoredButton2 != null) {
            i = R.id.bottomSheetHeader;
            BottomSheetHeader bottomSheetHeader2 = (BottomSheetHeader) ViewBindings.findChildViewById(rootView, R.id.bottomSheetHeader);
            if (bottomSheetHeader2 != null) {
                i = R.id.closeConfirmationFirstTextView;
                MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.closeConfirmationFirstTextView);
                if (materialTextView != null) {
                    i = R.id.closeConfirmationSecondTextView;
                    MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.closeConfirmationSecondTextView);
                    if (materialTextView2 != null) {
                        return new LicenseFragmentOnboardingCloseConfirmationBinding((FrameLayout) rootView, anchoredButton2, bottomSheetHeader2, materialTextView, materialTextView2);
                    }
                }
            }
        }
        // getResourceName converts the integer in i back to its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
