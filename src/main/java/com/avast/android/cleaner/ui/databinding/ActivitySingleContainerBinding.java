/*
 * Wraps a layout whose root is a FrameLayout: inflate creates it, and bind exposes that root both
 * through getRoot and as container, with no child lookups and so no missing-view failure.
 */
package com.avast.android.cleaner.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.avast.android.cleaner.ui.R;

public final class ActivitySingleContainerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout container;

    private ActivitySingleContainerBinding(
            @NonNull FrameLayout rootView,
            @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivitySingleContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates a detached tree; the caller attaches getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySingleContainerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the inflater returns the inflated FrameLayout, not parent;
        // parent only supplies layout parameters until the explicit addView.
        View view = inflater.inflate(R.layout.layout9, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @NonNull
    public static ActivitySingleContainerBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other class throws ClassCastException here.
        FrameLayout frameContainer = (FrameLayout) rootView;
        // container is an alias of the root, not a separate child.
        FrameLayout container = frameContainer;

        return new ActivitySingleContainerBinding(frameContainer, container);
    }
}
