/*
 * Offers only bind, which takes an existing ComposeView as root and exposes that same object
 * through both getRoot and composeView; no layout is inflated and no child is looked up.
 */
package com.avast.android.cleaner.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

public final class FragmentComposeContainerBinding implements ViewBinding {
    @NonNull
    private final ComposeView rootView;

    @NonNull
    public final ComposeView composeView;

    private FragmentComposeContainerBinding(@NonNull ComposeView rootView,
                                            @NonNull ComposeView composeView) {
        this.rootView = rootView;
        this.composeView = composeView;
    }

    @Override
    @NonNull
    public ComposeView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentComposeContainerBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException unless rootView is a ComposeView.
        ComposeView composeView = (ComposeView) rootView;
        // Same object as composeView, passed twice so that both fields refer to the root.
        ComposeView registerListener = composeView;

        return new FragmentComposeContainerBinding(composeView, registerListener);
    }
}
