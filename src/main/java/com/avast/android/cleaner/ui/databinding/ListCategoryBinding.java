/*
 * Maps a ConstraintLayout-rooted row layout to fourteen typed fields. inflate builds the tree and
 * passes it to bind, which resolves thirteen required children one after another and treats the
 * root itself as contentLayout. Every child is mandatory: bind either returns a binding with all
 * fields set or throws, naming the first missing ID, so a layout variant lacking any of these
 * views cannot be bound. The binding cannot change after construction and keeps no other state.
 */
package com.avast.android.cleaner.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.ui.R;
import com.google.android.material.textview.MaterialTextView;

public final class ListCategoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final AppCompatCheckBox appCompatCheckBox;

    /**
     * Holds the same ConstraintLayout as rootView, not a separate child.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView categorySubtitleRow;

    @NonNull
    public final MaterialTextView countText;

    @NonNull
    public final LinearLayout endViewContainer;

    @NonNull
    public final MaterialTextView badgeText;

    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final FrameLayout checkboxContainer;

    @NonNull
    public final MaterialTextView fiftySecondBadge;

    /**
     * Typed as FrameLayout, so the view found under its ID must be a FrameLayout or a subclass.
     */
    @NonNull
    public final FrameLayout threeCardView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final LinearLayout thirtyEightCommentContainer;

    private ListCategoryBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull CheckBox checkBox,
            @NonNull AppCompatCheckBox appCompatCheckBox,
            @NonNull ConstraintLayout contentLayout,
            @NonNull MaterialTextView titleText,
            @NonNull MaterialTextView categorySubtitleRow,
            @NonNull MaterialTextView countText,
            @NonNull LinearLayout endViewContainer,
            @NonNull MaterialTextView badgeText,
            @NonNull LinearLayout layoutContent,
            @NonNull FrameLayout checkboxContainer,
            @NonNull MaterialTextView fiftySecondBadge,
            @NonNull FrameLayout threeCardView,
            @NonNull ImageView iconImage,
            @NonNull LinearLayout thirtyEightCommentContainer) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.appCompatCheckBox = appCompatCheckBox;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.categorySubtitleRow = categorySubtitleRow;
        this.countText = countText;
        this.endViewContainer = endViewContainer;
        this.badgeText = badgeText;
        this.layoutContent = layoutContent;
        this.checkboxContainer = checkboxContainer;
        this.fiftySecondBadge = fiftySecondBadge;
        this.threeCardView = threeCardView;
        this.iconImage = iconImage;
        this.thirtyEightCommentContainer = thirtyEightCommentContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Returns a binding whose root stays detached unless attachToParent is true; either way all
     * child references are already resolved.
     */
    @NonNull
    public static ListCategoryBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing attachToRoot as false makes inflate return the new ConstraintLayout rather than
        // parent, while parent still shapes its layout parameters; addView below attaches it only
        // on request, and parent must then be non-null.
        View view = inflater.inflate(R.layout.layout3, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @NonNull
    public static ListCategoryBinding bind(@NonNull View rootView) {
        // id is updated before every lookup, so when a break leaves the labeled block it still
        // holds the ID that was not found, which the message below turns into its resource name.
        int id;
        missingId: {
            id = R.id.id8;
            // findChildViewById is generic, so the cast to the declared type happens at this
            // assignment; a view of another class throws ClassCastException rather than breaking
            // out.
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.id11;
            AppCompatCheckBox appCompatCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (appCompatCheckBox == null) {
                break missingId;
            }

            // This is taken from the root rather than looked up, so the step cannot fail and does
            // not change id.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.id12;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.id15;
            MaterialTextView categorySubtitleRow = ViewBindings.findChildViewById(rootView, id);
            if (categorySubtitleRow == null) {
                break missingId;
            }

            id = R.id.id16;
            MaterialTextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.id19;
            LinearLayout endViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (endViewContainer == null) {
                break missingId;
            }

            id = R.id.id25;
            MaterialTextView badgeText = ViewBindings.findChildViewById(rootView, id);
            if (badgeText == null) {
                break missingId;
            }

            id = R.id.id31;
            LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.id32;
            FrameLayout checkboxContainer = ViewBindings.findChildViewById(rootView, id);
            if (checkboxContainer == null) {
                break missingId;
            }

            // Lookups follow the order written here, not numeric ID order: if both R.id.id15 and
            // R.id.id50 were absent, the exception reports the resource name of R.id.id15 because
            // that check runs first.
            id = R.id.id50;
            MaterialTextView fiftySecondBadge = ViewBindings.findChildViewById(rootView, id);
            if (fiftySecondBadge == null) {
                break missingId;
            }

            id = R.id.id3;
            FrameLayout threeCardView = ViewBindings.findChildViewById(rootView, id);
            if (threeCardView == null) {
                break missingId;
            }

            id = R.id.id36;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.id38;
            LinearLayout thirtyEightCommentContainer = ViewBindings.findChildViewById(rootView, id);
            if (thirtyEightCommentContainer == null) {
                break missingId;
            }

            // The root is cast once more for the rootView field; contentLayout is the same
            // reference.
            return new ListCategoryBinding((ConstraintLayout) rootView, checkBox,
                    appCompatCheckBox, contentLayout, titleText, categorySubtitleRow, countText,
                    endViewContainer, badgeText, layoutContent,
                    checkboxContainer, fiftySecondBadge, threeCardView, iconImage,
                    thirtyEightCommentContainer);
        }
        // getResourceName turns the numeric ID into its package:type/entry name so the message
        // identifies the view; the exception thrown is a NullPointerException, so callers that
        // catch only other types will not see it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
