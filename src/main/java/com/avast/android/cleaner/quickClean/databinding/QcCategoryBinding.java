/*
 * Binds a quick clean category row from categoryItemLayout to eighteen typed fields. bind looks up
 * sixteen children by ID one after another, each lookup nested inside the previous success. Only
 * when all sixteen are present does it pass them by position to the private constructor. The root,
 * cast to ConstraintLayout, fills both root and categoryContainer. inflate creates the row detached,
 * optionally adds it to parent, and hands it to bind. The first missing child ends binding with a
 * NullPointerException naming its resource.
 */
package com.avast.android.cleaner.quickClean.databinding;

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

import com.avast.android.cleaner.quickClean.R;
import com.google.android.material.textview.MaterialTextView;

public final class QcCategoryBinding implements ViewBinding {

  @NonNull
  public final FrameLayout endViewContainer;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final MaterialTextView previousCleaningSubtitle;

  @NonNull
  public final LinearLayout categorySubtitleRow;
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView iconView;

    /**
     * Filled from R.id.categoryCheckBox, while appCompatCheckBox below comes from the separate ID
     * categoryAppCheckBox.
     */
    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final AppCompatCheckBox appCompatCheckBox;

    /**
     * Same ConstraintLayout as root, because bind passes the root view for both parameters.
     */
    @NonNull
    public final ConstraintLayout categoryContainer;

    @NonNull
    public final MaterialTextView titleText;

    /**
     * Filled from R.id.categorySize; detailText below comes from categoryDetail.
     */
    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final MaterialTextView detailText;

    /**
     * Filled from R.id.categoryInfoLayout, and badgeText below from categoryStatus. Several field
     * names in this class do not match their IDs, so check the ID in bind before changing how a
     * field is used.
     */
    @NonNull
    public final LinearLayout badgeLayout;

    @NonNull
    public final MaterialTextView badgeText;

    /**
     * Filled from R.id.categoryArrowLayout; actionFrame comes from categoryBadgeContainer and
     * actionText from categoryBadge.
     */
    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final FrameLayout actionFrame;

    @NonNull
    public final MaterialTextView actionText;

    /**
     * Filled from R.id.categoryActionContainer, while arrowIcon below comes from categoryArrow.
     */
    @NonNull
    public final FrameLayout iconFrame;

    @NonNull
    public final ImageView arrowIcon;

    /**
     * Filled from R.id.categoryExtraLayout; statusIcon and statusText come from categoryExtraIcon
     * and categoryExtraText.
     */
    @NonNull
    public final LinearLayout progressLayout;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final MaterialTextView statusText;

    /**
     * Arguments are assigned purely by position, and several share a type: six MaterialTextViews,
     * three ImageViews, three LinearLayouts, two FrameLayouts and two ConstraintLayouts.
     * Reordering them in bind's call would still compile but would wire views to the wrong fields.
     */
    private QcCategoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView, @NonNull CheckBox checkBox2, @NonNull AppCompatCheckBox appCompatCheckBox2, @NonNull ConstraintLayout constraintLayout, @NonNull MaterialTextView materialTextView, @NonNull MaterialTextView materialTextView2, @NonNull MaterialTextView materialTextView3, @NonNull LinearLayout linearLayout, @NonNull MaterialTextView materialTextView4, @NonNull LinearLayout linearLayout2, @NonNull FrameLayout frameLayout, @NonNull MaterialTextView materialTextView5, @NonNull FrameLayout frameLayout2, @NonNull ImageView imageView2, @NonNull LinearLayout linearLayout3, @NonNull ImageView imageView3, @NonNull MaterialTextView materialTextView6) {
        this.root = rootView;
        this.iconView = imageView;
        this.checkBox = checkBox2;
        this.appCompatCheckBox = appCompatCheckBox2;
        this.categoryContainer = constraintLayout;
        this.titleText = materialTextView;
        this.subtitleText = materialTextView2;
        this.detailText = materialTextView3;
        this.badgeLayout = linearLayout;
        this.badgeText = materialTextView4;
        this.actionLayout = linearLayout2;
        this.actionFrame = frameLayout;
        this.actionText = materialTextView5;
        this.iconFrame = frameLayout2;
        this.arrowIcon = imageView2;
        this.progressLayout = linearLayout3;
        this.statusIcon = imageView3;
        this.statusText = materialTextView6;
    this.endViewContainer = rootView.findViewById(R.id.endViewContainer);
    this.badge = rootView.findViewById(R.id.badge);
    this.previousCleaningSubtitle = rootView.findViewById(R.id.previousCleaningSubtitle);
    this.categorySubtitleRow = rootView.findViewById(R.id.categorySubtitleRow);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static QcCategoryBinding bind(@NonNull View rootView) {
        // i is overwritten before every lookup, so after a failed lookup it still holds that
        // child's ID. For example, if categoryDetail is absent, control falls out of all enclosing
        // ifs with i equal to R.id.categoryDetail, and the exception reports that name.
        int i = R.id.categoryIcon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, i);
        if (imageView != null) {
            i = R.id.categoryCheckBox;
            CheckBox checkBox2 = (CheckBox) ViewBindings.findChildViewById(rootView, i);
            if (checkBox2 != null) {
                i = R.id.categoryAppCheckBox;
                AppCompatCheckBox appCompatCheckBox2 = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, i);
                if (appCompatCheckBox2 != null) {
                    // The root is cast only after the first three lookups succeed, so a missing
                    // icon or checkbox is reported before a root of the wrong type is detected.
                    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                    i = R.id.categoryTitle;
                    MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, i);
                    if (materialTextView != null) {
                        i = R.id.categorySize;
                        MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(rootView, i);
                        if (materialTextView2 != null) {
                            i = R.id.categoryDetail;
                            MaterialTextView materialTextView3 = (MaterialTextView) ViewBindings.findChildViewById(rootView, i);
                            if (materialTextView3 != null) {
                                i = R.id.categoryInfoLayout;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                                if (linearLayout != null) {
                                    i = R.id.categoryStatus;
                                    MaterialTextView materialTextView4 = (MaterialTextView) ViewBindings.findChildViewById(rootView, i);
                                    if (materialTextView4 != null) {
                                        i = R.id.categoryArrowLayout;
                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                                        if (linearLayout2 != null) {
                                            i = R.id.categoryBadgeContainer;
                                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
                                            if (frameLayout != null) {
                                                i = R.id.categoryBadge;
                                                MaterialTextView materialTextView5 = (MaterialTextView) ViewBindings.findChildViewById(rootView, i);
                                                if (materialTextView5 != null) {
                                                    i = R.id.categoryActionContainer;
                                                    FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
                                                    if (frameLayout2 != null) {
                                                        i = R.id.categoryArrow;
                                                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, i);
                                                        if (imageView2 != null) {
                                                            i = R.id.categoryExtraLayout;
                                                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                                                            if (linearLayout3 != null) {
                                                                i = R.id.categoryExtraIcon;
                                                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, i);
                                                                if (imageView3 != null) {
                                                                    i = R.id.categoryExtraText;
                                                                    MaterialTextView materialTextView6 = (MaterialTextView) ViewBindings.findChildViewById(rootView, i);
                                                                    if (materialTextView6 != null) {
                                                                        // Argument order must match the constructor's
                                                                        // parameter list; the root appears twice, once for
                                                                        // root and once for categoryContainer.
                                                                        return new QcCategoryBinding(constraintLayout, imageView, checkBox2, appCompatCheckBox2, constraintLayout, materialTextView, materialTextView2, materialTextView3, linearLayout, materialTextView4, linearLayout2, frameLayout, materialTextView5, frameLayout2, imageView2, linearLayout3, imageView3, materialTextView6);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; only the first missing child is reported, even if
        // several are absent.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static QcCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false lets parent supply layout parameters without
        // attaching the view; the view is added afterwards only on request, and parent must then
        // be non-null.
        View inflate = inflater.inflate(R.layout.categoryItemLayout, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}
