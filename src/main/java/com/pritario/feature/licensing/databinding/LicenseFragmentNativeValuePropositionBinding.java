/*
 * Binds the license_fragment_native_value_proposition layout, whose root is a StoryViewer also
 * exposed as storyViewer, so both fields always hold the same object. inflate builds the view and
 * passes it to bind, which does a null check and a cast but no child searches.
 */
package com.pritario.feature.licensing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.avast.android.ui.view.storyviewer.StoryViewer;
import com.pritario.feature.licensing.R;

public final class LicenseFragmentNativeValuePropositionBinding implements ViewBinding {
    @NonNull
    private final StoryViewer root;
    @NonNull
    public final StoryViewer storyViewer;

    private LicenseFragmentNativeValuePropositionBinding(@NonNull StoryViewer rootView, @NonNull StoryViewer storyViewer2) {
        this.root = rootView;
        this.storyViewer = storyViewer2;
    }

    @Override
    @NonNull
    public StoryViewer getRoot() {
        return root;
    }

    @NonNull
    public static LicenseFragmentNativeValuePropositionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the layout's own root rather than parent, which
        // bind needs. With attachToParent true, parent must not be null.
        View view = inflater.inflate(R.layout.license_fragment_native_value_proposition, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LicenseFragmentNativeValuePropositionBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast fails with ClassCastException if the layout root is not a StoryViewer.
        StoryViewer storyViewer2 = (StoryViewer) rootView;
        return new LicenseFragmentNativeValuePropositionBinding((StoryViewer) rootView, storyViewer2);
    }
}
