/*
 * Binds a LinearLayout-rooted layout to typed references: inflate builds the view tree from the
 * layout resource and hands it to bind, which looks up two required MaterialButton children and
 * wraps them with the root. The binding holds no other state, so each call to inflate or bind
 * yields a fresh, independent object.
 */
package com.avast.android.cleaner.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.ui.R;
import com.google.android.material.button.MaterialButton;

public final class ActionSheetBigButtonActionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton firstButton;

    @NonNull
    public final MaterialButton secondButton;

    @NonNull
    public final LinearLayout sixthContent;

    private ActionSheetBigButtonActionBinding(
            @NonNull LinearLayout rootView,
            @NonNull MaterialButton firstButton,
            @NonNull MaterialButton secondButton,
            @NonNull LinearLayout sixthContent) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.sixthContent = sixthContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActionSheetBigButtonActionBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing attachToRoot as false makes the inflater return the new view itself rather than
        // the parent, while parent still supplies layout parameters; attaching is then done by
        // hand below.
        View view = inflater.inflate(R.layout.layout8, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, so parent must then be non-null.
            parent.addView(view);
        }

        return bind(view);
    }

    @NonNull
    public static ActionSheetBigButtonActionBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the last ID looked up, so a break out of this block reports exactly the
        // first child found missing.
        missingId: {
            id = R.id.id13;
            MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = R.id.id14;
            MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            // This is the root itself, not a child, so sixthContent and getRoot return the same
            // object.
            LinearLayout sixthContent = (LinearLayout) rootView;

            return new ActionSheetBigButtonActionBinding((LinearLayout) rootView, firstButton,
                    secondButton, sixthContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
