/*
 * Holds typed references to a badge's text, icon and inner container, plus its root FrameLayout.
 * The root is exposed both through getRoot and as badgeFrame. inflate creates the tree, optionally
 * attaches it to a parent and passes it to bind. bind throws a NullPointerException naming the
 * first child id it cannot find.
 */
package com.avast.android.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;
import com.google.android.material.textview.MaterialTextView;

public final class ViewBadgeWithIconBinding implements ViewBinding {

    /**
     * The same FrameLayout object as rootFrame, because bind passes the root view for both.
     */
    @NonNull
    public final FrameLayout badgeFrame;

    @NonNull
    public final ImageView badgeIcon;

    @NonNull
    public final LinearLayout badgeContainer;

    @NonNull
    private final FrameLayout rootFrame;

    @NonNull
    public final MaterialTextView badgeText;

    /**
     * Parameters one and four receive the same FrameLayout from bind.
     */
    private ViewBadgeWithIconBinding(@NonNull FrameLayout frameLayout, @NonNull MaterialTextView materialTextView, @NonNull ImageView imageView, @NonNull FrameLayout frameLayout2, @NonNull LinearLayout linearLayout) {
        this.rootFrame = frameLayout;
        this.badgeText = materialTextView;
        this.badgeIcon = imageView;
        this.badgeFrame = frameLayout2;
        this.badgeContainer = linearLayout;
    }

    @NonNull
    public static ViewBadgeWithIconBinding bind(@NonNull View view) {
        String str;
        // i holds the id of the current lookup, so the error message names the view that was not
        // found.
        int i = R.id.badge_text;
        MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, i);
        if (materialTextView != null) {
            i = R.id.badge_icon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                // The root cast runs only after badge_text and badge_icon are found, so a root of
                // the wrong type causes a ClassCastException only when those two children exist.
                FrameLayout frameLayout = (FrameLayout) view;
                i = R.id.badge_container;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                if (linearLayout != null) {
                    return new ViewBadgeWithIconBinding(frameLayout, materialTextView, imageView, frameLayout, linearLayout);
                }
            }
        }
        // For example, if the container is missing, i holds R.id.badge_container and the message
        // carries its name.
        str = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));
        throw new NullPointerException(str);
    }

    @NonNull
    public static ViewBadgeWithIconBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so viewGroup only supplies layout params, and the newly created
        // tree is what gets bound.
        View inflate = layoutInflater.inflate(R.layout.view_badge_with_icon, viewGroup, false);
        // A true flag adds the view to viewGroup by hand, so it needs a non-null viewGroup; with
        // false, viewGroup may be null.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootFrame;
    }
}
