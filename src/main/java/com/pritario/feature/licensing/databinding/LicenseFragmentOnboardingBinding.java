/*
 * Binds the license_fragment_onboarding layout: a ScrollView root holding a text view, primary and
 * secondary buttons, a FragmentContainerView and a last text view. inflate creates the tree and
 * hands it to bind, which looks the children up by ID in a fixed order and constructs the binding
 * only after all are found. The scrollView field is the root itself, not a child. The text views
 * are found under onboardingTextView and onboardingLastTextView rather than IDs matching their
 * field names.
 */
package com.pritario.feature.licensing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritario.feature.licensing.R;

public final class LicenseFragmentOnboardingBinding implements ViewBinding {
    @NonNull
    private final ScrollView root;
    @NonNull
    public final TextView textView;
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final FragmentContainerView fragmentContainer;
    /**
     * Holds the same object as root, because bind fills it by casting rootView.
     */
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView secondTextView;

    private LicenseFragmentOnboardingBinding(@NonNull ScrollView rootView, @NonNull TextView textView2, @NonNull Button button, @NonNull Button button2, @NonNull FragmentContainerView fragmentContainer2, @NonNull ScrollView scrollView2, @NonNull TextView secondTextView2) {
        this.root = rootView;
        this.textView = textView2;
        this.primaryButton = button;
        this.secondaryButton = button2;
        this.fragmentContainer = fragmentContainer2;
        this.scrollView = scrollView2;
        this.secondTextView = secondTextView2;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return root;
    }

    @NonNull
    public static LicenseFragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.license_fragment_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LicenseFragmentOnboardingBinding bind(@NonNull View rootView) {
        // i tracks the ID being searched, so the exception names the first absent view. For
        // example, if only secondaryButton is missing, the first two lookups pass, i becomes
        // R.id.secondaryButton, and the message ends with that resource's name.
        int i = R.id.onboardingTextView;
        TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.onboardingTextView);
        if (textView2 != null) {
            i = R.id.primaryButton;
            Button button = (Button) ViewBindings.findChildViewById(rootView, R.id.primaryButton);
            if (button != null) {
                i = R.id.secondaryButton;
                Button button2 = (Button) ViewBindings.findChildViewById(rootView, R.id.secondaryButton);
                if (button2 != null) {
                    i = R.id.fragmentContainer;
                    FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(rootView, R.id.fragmentContainer);
                    if (fragmentContainerView != null) {
                        // The root needs no lookup, so i is not changed for it, and a root that is
                        // not a ScrollView shows up as ClassCastException.
                        ScrollView scrollView2 = (ScrollView) rootView;
                        i = R.id.onboardingLastTextView;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.onboardingLastTextView);
                        if (textView3 != null) {
                            return new LicenseFragmentOnboardingBinding((ScrollView) rootView, textView2, button, button2, fragmentContainerView, scrollView2, textView3);
                        }
                    }
                }
            }
        }
        // Thrown when any lookup returns null. Children after the missing one are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
