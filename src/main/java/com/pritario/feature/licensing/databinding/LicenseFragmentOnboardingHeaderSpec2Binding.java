/*
 * Binds the license_fragment_onboarding_header_spec2 layout: a ConstraintLayout root with three
 * TextViews and a LottieAnimationView. inflate builds the tree and hands it to bind, which looks
 * the children up in the order first text, animation, second text, third text. It constructs the
 * binding only when all four are found, and a missing child ends binding with a
 * NullPointerException naming it.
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

import com.airbnb.lottie.LottieAnimationView;
import com.pritario.feature.licensing.R;

public final class LicenseFragmentOnboardingHeaderSpec2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final TextView thirdTextView;

    /**
     * Parameters arrive in lookup order, so the animation view sits between the first and second
     * text views. Adding a child means changing bind and this signature together.
     */
    private LicenseFragmentOnboardingHeaderSpec2Binding(@NonNull ConstraintLayout rootView, @NonNull TextView textView, @NonNull LottieAnimationView lottieAnimationView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.root = rootView;
        this.firstTextView = textView;
        this.animationView = lottieAnimationView;
        this.secondTextView = textView2;
        this.thirdTextView = textView3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LicenseFragmentOnboardingHeaderSpec2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.license_fragment_onboarding_header_spec2, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LicenseFragmentOnboardingHeaderSpec2Binding bind(@NonNull View rootView) {
        // i is set before each lookup. For a layout lacking headerSpec2SecondTextView, the first
        // two searches pass, i becomes R.id.headerSpec2SecondTextView, and the third text view is
        // never looked up.
        int i = R.id.headerSpec2FirstTextView;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.headerSpec2FirstTextView);
        if (textView != null) {
            i = R.id.headerSpec2AnimationView;
            LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.headerSpec2AnimationView);
            if (lottieAnimationView != null) {
                i = R.id.headerSpec2SecondTextView;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.headerSpec2SecondTextView);
                if (textView2 != null) {
                    i = R.id.headerSpec2ThirdTextView;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.headerSpec2ThirdTextView);
                    if (textView3 != null) {
                        return new LicenseFragmentOnboardingHeaderSpec2Binding((ConstraintLayout) rootView, textView, lottieAnimationView, textView2, textView3);
                    }
                }
            }
        }
        // Only reached on a null lookup, and the resource name of i is appended to the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
