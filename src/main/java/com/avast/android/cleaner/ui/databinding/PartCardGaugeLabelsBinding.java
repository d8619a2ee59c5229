/*
 * Binds a LinearLayout-rooted layout that holds three required MaterialTextView labels. inflate
 * creates the tree and forwards it to bind, which finds each label below the root in a fixed order
 * and throws if any is absent. Apart from the root, every field is a distinct child view, and
 * nothing changes after construction.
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

public final class PartCardGaugeLabelsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialTextView labelThree;

    @NonNull
    public final MaterialTextView labelOne;

    @NonNull
    public final MaterialTextView labelTwo;

    private PartCardGaugeLabelsBinding(
            @NonNull LinearLayout rootView,
            @NonNull MaterialTextView labelThree,
            @NonNull MaterialTextView labelOne,
            @NonNull MaterialTextView labelTwo) {
        this.rootView = rootView;
        this.labelThree = labelThree;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PartCardGaugeLabelsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated detached, so the return value is the new LinearLayout; it is
        // attached to parent only when attachToParent is true, which then requires a non-null
        // parent.
        View view = inflater.inflate(R.layout.layout15, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @NonNull
    public static PartCardGaugeLabelsBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its ID in id, so on a break the message names that label; for
        // example, if only R.id.id29 is missing, R.id.id26 succeeds, id becomes R.id.id29 and the
        // block exits there.
        missingId: {
            id = R.id.id26;
            MaterialTextView labelThree = ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            id = R.id.id29;
            MaterialTextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = R.id.id30;
            MaterialTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            // Because of the cast, a root that is not a LinearLayout throws ClassCastException
            // even after all three labels were found.
            return new PartCardGaugeLabelsBinding((LinearLayout) rootView, labelThree,
                    labelOne, labelTwo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
