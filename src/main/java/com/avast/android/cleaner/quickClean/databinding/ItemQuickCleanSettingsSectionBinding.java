/*
 * Binds a settings section header built from sectionItemLayout. bind casts the root to
 * LinearLayout, then looks up the title, summary and separator children in that order, and builds
 * the holder only when all three exist. inflate creates the header detached, optionally adds it to
 * parent, and hands it to bind. Any missing child raises a NullPointerException naming the first
 * one not found.
 */
package com.avast.android.cleaner.quickClean.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.quickClean.R;
import com.google.android.material.textview.MaterialTextView;

public final class ItemQuickCleanSettingsSectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    /**
     * Same LinearLayout as root, because bind passes the root for both parameters.
     */
    @NonNull
    public final LinearLayout titleContainer;

    @NonNull
    public final MaterialTextView titleText;

    /**
     * Filled from R.id.sectionSummary; the title comes from sectionTitle and the separator from
     * sectionDivider.
     */
    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final View separator;

    private ItemQuickCleanSettingsSectionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearLayout, @NonNull MaterialTextView materialTextView, @NonNull TextView textView, @NonNull View view) {
        this.root = rootView;
        this.titleContainer = linearLayout;
        this.titleText = materialTextView;
        this.subtitleText = textView;
        this.separator = view;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ItemQuickCleanSettingsSectionBinding bind(@NonNull View rootView) {
        // The cast happens before any lookup, so a root of the wrong type fails with a
        // ClassCastException even when all children exist.
        LinearLayout linearLayout = (LinearLayout) rootView;
        int i = R.id.sectionTitle;
        MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, i);
        if (materialTextView != null) {
            i = R.id.sectionSummary;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (textView != null) {
                // The separator ID is held in a separate variable, and copying it into i on failure
                // makes the message name sectionDivider rather than sectionSummary.
                int i2 = R.id.sectionDivider;
                View dividerView = ViewBindings.findChildViewById(rootView, i2);
                if (dividerView != null) {
                    return new ItemQuickCleanSettingsSectionBinding(linearLayout, linearLayout, materialTextView, textView, dividerView);
                }
                i = i2;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemQuickCleanSettingsSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View inflate = inflater.inflate(R.layout.sectionItemLayout, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}
