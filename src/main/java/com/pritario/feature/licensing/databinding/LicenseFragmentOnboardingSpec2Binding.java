/*
 * Binds the license_fragment_onboarding_spec2 layout: a ConstraintLayout root holding two images,
 * two buttons, a Guideline, a LinearLayout and three text views. inflate creates the tree and
 * calls bind, which searches nine children by ID in a fixed order and constructs the binding only
 * after all have been found. The constraintLayout field is the root itself. thirdTextView is found
 * under onboardingLastTextView, the same ID the onboarding layout uses for its last text view.
 */
package com.pritario.feature.licensing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritario.feature.licensing.R;

public final class LicenseFragmentOnboardingSpec2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final Guideline guideline;
    /**
     * Same object as root, because bind fills it by casting rootView, not by a lookup.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final ImageView secondImageView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final TextView thirdTextView;
    @NonNull
    public final ImageButton closeButton;

    /**
     * Argument order matches the order in which bind obtains the views, with the root cast placed
     * after guideline, so the two must change together.
     */
    private LicenseFragmentOnboardingSpec2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView2, @NonNull Button button, @NonNull Button button2, @NonNull Guideline guideline2, @NonNull ConstraintLayout constraintLayout2, @NonNull LinearLayout linearLayout2, @NonNull TextView textView, @NonNull ImageView imageView3, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull ImageButton closeButton2) {
        this.root = rootView;
        this.imageView = imageView2;
        this.primaryButton = button;
        this.secondaryButton = button2;
        this.guideline = guideline2;
        this.constraintLayout = constraintLayout2;
        this.linearLayout = linearLayout2;
        this.firstTextView = textView;
        this.secondImageView = imageView3;
        this.secondTextView = textView2;
        this.thirdTextView = textView3;
        this.closeButton = closeButton2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LicenseFragmentOnboardingSpec2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with false so the returned view is the layout root rather than parent, which
        // bind depends on. A true attachToParent then needs a non-null parent.
        View view = inflater.inflate(R.layout.license_fragment_onboarding_spec2, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LicenseFragmentOnboardingSpec2Binding bind(@NonNull View rootView) {
        // i always names the ID about to be searched, so the exception reports the first gap. For
        // example, with spec2SecondImageView absent, the six earlier lookups succeed (the root
        // cast does not touch i), i is R.id.spec2SecondImageView, and the last two views are never
        // searched.
        int i = R.id.spec2ImageView;
        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.spec2ImageView);
        if (imageView2 != null) {
            i = R.id.primaryButton;
            Button button = (Button) ViewBindings.findChildViewById(rootView, R.id.primaryButton);
            if (button != null) {
                i = R.id.secondaryButton;
                Button button2 = (Button) ViewBindings.findChildViewById(rootView, R.id.secondaryButton);
                if (button2 != null) {
                    i = R.id.guideline;
                    Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline);
                    if (guideline2 != null) {
                        // The root is cast between lookups, so a root that is not a
                        // ConstraintLayout fails here with ClassCastException, not with the
                        // missing-view message.
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) rootView;
                        i = R.id.linearLayout;
                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.linearLayout);
                        if (linearLayout2 != null) {
                            i = R.id.spec2FirstTextView;
                            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.spec2FirstTextView);
                            if (textView != null) {
                                i = R.id.spec2SecondImageView;
                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.spec2SecondImageView);
                                if (imageView3 != null) {
                                    i = R.id.spec2SecondTextView;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.spec2SecondTextView);
                                    if (textView2 != null) {
                                        // Shares the onboardingLastTextView ID with the onboarding
                                        // layout, so both bindings look for the same name, each in
                                        // its own tree.
                                        i = R.id.onboardingLastTextView;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.onboardingLastTextView);
                                        if (textView3 != null) {
                                            i = R.id.close_button;
                                            ImageButton closeButton2 = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.close_button);
                                            if (closeButton2 != null) {
                                                return new LicenseFragmentOnboardingSpec2Binding((ConstraintLayout) rootView, imageView2, button, button2, guideline2, constraintLayout2, linearLayout2, textView, imageView3, textView2, textView3, closeButton2);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The resource name of whichever ID i holds is appended to the message, and nothing is
        // returned on this path.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
