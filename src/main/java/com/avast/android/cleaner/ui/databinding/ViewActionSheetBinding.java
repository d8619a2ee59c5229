/*
 * Binds a LinearLayout-rooted layout with a single required MaterialTextView. inflate builds the
 * tree and bind wraps it, exposing the root through both getRoot and sixthContainer and the
 * looked-up text view as sixthTextView.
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
import com.google.android.material.textview.MaterialTextView;

public final class ViewActionSheetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout sixthContainer;

    @NonNull
    public final MaterialTextView sixthTextView;

    private ViewActionSheetBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout sixthContainer,
            @NonNull MaterialTextView sixthTextView) {
        this.rootView = rootView;
        this.sixthContainer = sixthContainer;
        this.sixthTextView = sixthTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewActionSheetBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating detached returns the new LinearLayout instead of parent; when attachToParent
        // is true, parent must be non-null for addView.
        View view = inflater.inflate(R.layout.layout6, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @NonNull
    public static ViewActionSheetBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Same reference as the root; the cast throws ClassCastException if the root is not a
            // LinearLayout.
            LinearLayout sixthContainer = (LinearLayout) rootView;

            id = R.id.id17;
            // A missing view or one of another class ends the bind: the first through the break,
            // the second through ClassCastException at this assignment.
            MaterialTextView sixthTextView = ViewBindings.findChildViewById(rootView, id);
            if (sixthTextView == null) {
                break missingId;
            }

            return new ViewActionSheetBinding((LinearLayout) rootView, sixthContainer, sixthTextView);
        }
        // The only ID checked is R.id.id17, so a failure always reports that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
