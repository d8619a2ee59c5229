/*
 * Binds a FrameLayout-rooted item layout with one required MaterialTextView child. inflate creates
 * the tree and passes it to bind, which exposes the root twice, through getRoot and as
 * fourthContainer, and throws if the label cannot be found.
 */
package com.avast.android.cleaner.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.ui.R;
import com.google.android.material.textview.MaterialTextView;

public final class PopupMenuItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout fourthContainer;

    @NonNull
    public final MaterialTextView popupItemText;

    private PopupMenuItemBinding(
            @NonNull FrameLayout rootView,
            @NonNull FrameLayout fourthContainer,
            @NonNull MaterialTextView popupItemText) {
        this.rootView = rootView;
        this.fourthContainer = fourthContainer;
        this.popupItemText = popupItemText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PopupMenuItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing attachToRoot as false keeps the return value the new FrameLayout; parent only
        // supplies layout parameters unless attachToParent asks for the explicit addView, which
        // then needs a non-null parent.
        View view = inflater.inflate(R.layout.layout4, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @NonNull
    public static PopupMenuItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This aliases the root, so fourthContainer and getRoot return one object; a root of
            // another class throws ClassCastException before any lookup.
            FrameLayout fourthContainer = (FrameLayout) rootView;

            id = R.id.id43;
            MaterialTextView popupItemText = ViewBindings.findChildViewById(rootView, id);
            if (popupItemText == null) {
                break missingId;
            }

            return new PopupMenuItemBinding((FrameLayout) rootView, fourthContainer, popupItemText);
        }
        // Only one ID is looked up, so this message always names R.id.id43.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
