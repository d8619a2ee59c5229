/*
 * Binds the license_fragment_onboarding_header_spec1 layout: a ConstraintLayout root with a
 * LottieAnimationView, an ImageView and a ScreenHeader. inflate creates the tree and passes it to
 * bind. bind finds the children in that order under headerSpec1AnimationView, headerSpec1ImageView
 * and screenHeader, and returns a binding only once all three exist.
 */
package com.pritario.feature.licensing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.avast.android.ui.ScreenHeader;
import com.pritario.feature.licensing.R;

public final class LicenseFragmentOnboardingHeaderSpec1Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ScreenHeader screenHeader;

    private LicenseFragmentOnboardingHeaderSpec1Binding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView lottieAnimationView, @NonNull ImageView imageView2, @NonNull ScreenHeader screenHeader2) {
        this.root = rootView;
        this.animationView = lottieAnimationView;
        this.imageView = imageView2;
        this.screenHeader = screenHeader2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LicenseFragmentOnboardingHeaderSpec1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from returning parent instead of the new root. When
        // attachToParent is true, the root is appended to parent, which then must not be null.
        View view = inflater.inflate(R.layout.license_fragment_onboarding_header_spec1, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LicenseFragmentOnboardingHeaderSpec1Binding bind(@NonNull View rootView) {
        // i names the lookup in progress, so a failure reports the right view. For example, when
        // the animation and image views exist but screenHeader does not, i is R.id.screenHeader at
        // the throw.
        int i = R.id.headerSpec1AnimationView;
        LottieAnimationView animationView2 = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.headerSpec1AnimationView);
        if (animationView2 != null) {
            i = R.id.headerSpec1ImageView;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.headerSpec1ImageView);
            if (imageView2 != null) {
                i = R.id.screenHeader;
                ScreenHeader screenHeader2 = (ScreenHeader) ViewBindings.findChildViewById(rootView, R.id.screenHeader);
                if (screenHeader2 != null) {
                    // The root is cast only after the lookups, so a root of another type fails
                    // with ClassCastException instead of the missing-view message.
                    return new LicenseFragmentOnboardingHeaderSpec1Binding((ConstraintLayout) rootView, animationView2, imageView2, screenHeader2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
