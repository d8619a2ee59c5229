/*
 * Holds typed references to the views of an inflated detail layout whose root is a LinearLayout:
 * two info bubbles, a title, two guidelines, four cards, six icons and two inner constraint
 * layouts. Callers either use inflate, which builds the view tree and passes it to bind, or call
 * bind on a tree they already have. bind looks up every child by resource id in a fixed order. If
 * any lookup finds nothing, it throws a NullPointerException that names the first missing id, so a
 * binding that gets built has every field set.
 */
package com.avast.android.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;
import com.avast.android.cleaner.view.InfoBubbleView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Only bind creates instances, because the constructor is private, and every field is final and
 * assigned once there.
 */
public final class ViewAppGrowingDetailBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout shrinkContainer;

    @NonNull
    public final CardView growContainer;

    @NonNull
    public final CardView bottomRightCard;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final Guideline endGuideline;

    /**
     * Bound from R.id.info_bubble, not from an id that matches this field's name, so a change to
     * that id has to be made in bind.
     */
    @NonNull
    public final InfoBubbleView firstInfoBubble;

    /**
     * icon1 through icon6 come from R.id.growing_icon1 through growing_icon6 in that order, and
     * bind passes them to the constructor in the same order.
     */
    @NonNull
    public final ImageView icon1;

    @NonNull
    public final ImageView icon2;

    @NonNull
    public final ImageView icon3;

    @NonNull
    public final ImageView icon4;

    @NonNull
    public final ImageView icon5;

    @NonNull
    public final ImageView icon6;

    /**
     * Holds the same LinearLayout object as rootLayout, because bind passes the root view for
     * both.
     */
    @NonNull
    public final LinearLayout headerLayout;

    /**
     * This is the view given to bind, cast to LinearLayout, so bind throws a ClassCastException if
     * the root is of another type.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final InfoBubbleView secondInfoBubble;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final CardView topLeftCard;

    @NonNull
    public final CardView topRightCard;

    /**
     * Assigns each argument to a field by position. Many parameters share a type, so a swapped
     * argument in bind would still compile but bind the wrong view; for example, topLeftCard and
     * growContainer are both CardView.
     */
    private ViewAppGrowingDetailBinding(@NonNull LinearLayout linearLayout, @NonNull InfoBubbleView infoBubbleView, @NonNull InfoBubbleView infoBubbleView2, @NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout linearLayout2, @NonNull MaterialTextView materialTextView, @NonNull Guideline guideline, @NonNull Guideline guideline2, @NonNull CardView cardView, @NonNull CardView cardView2, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull ImageView imageView6, @NonNull CardView cardView3, @NonNull CardView cardView4, @NonNull ConstraintLayout constraintLayout2) {
        this.rootLayout = linearLayout;
        this.firstInfoBubble = infoBubbleView;
        this.secondInfoBubble = infoBubbleView2;
        this.contentLayout = constraintLayout;
        this.headerLayout = linearLayout2;
        this.titleText = materialTextView;
        this.startGuideline = guideline;
        this.endGuideline = guideline2;
        this.topLeftCard = cardView;
        this.topRightCard = cardView2;
        this.icon1 = imageView;
        this.icon2 = imageView2;
        this.icon3 = imageView3;
        this.icon4 = imageView4;
        this.icon5 = imageView5;
        this.icon6 = imageView6;
        this.growContainer = cardView3;
        this.bottomRightCard = cardView4;
        this.shrinkContainer = constraintLayout2;
    }

    @NonNull
    public static ViewAppGrowingDetailBinding bind(@NonNull View view) {
        String str;
        // i always holds the id of the lookup about to run. When a lookup returns null and control
        // drops out of the nested ifs, i names the view that was not found.
        int i = R.id.info_bubble;
        // findChildViewById searches below the given view, so a null here means the layout has no
        // view with this id under the root.
        InfoBubbleView infoBubbleView = (InfoBubbleView) ViewBindings.findChildViewById(view, i);
        if (infoBubbleView != null) {
            i = R.id.second_info_bubble;
            InfoBubbleView infoBubbleView2 = (InfoBubbleView) ViewBindings.findChildViewById(view, i);
            if (infoBubbleView2 != null) {
                i = R.id.content_layout;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                if (constraintLayout != null) {
                    // The root view also serves as the header layout.
                    LinearLayout linearLayout = (LinearLayout) view;
                    // The root cast just above has no null check because view is a non-null
                    // parameter; only the child lookups can fail.
                    i = R.id.detail_title;
                    MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, i);
                    if (materialTextView != null) {
                        i = R.id.start_guideline;
                        Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, i);
                        if (guideline != null) {
                            i = R.id.end_guideline;
                            Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, i);
                            if (guideline2 != null) {
                                i = R.id.top_left_card;
                                CardView cardView = (CardView) ViewBindings.findChildViewById(view, i);
                                if (cardView != null) {
                                    i = R.id.top_right_card;
                                    CardView cardView2 = (CardView) ViewBindings.findChildViewById(view, i);
                                    if (cardView2 != null) {
                                        // The six icons are looked up one at a time. If
                                        // growing_icon4 is missing, i equals R.id.growing_icon4
                                        // when the chain stops, and the message names that
                                        // resource.
                                        i = R.id.growing_icon1;
                                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                                        if (imageView != null) {
                                            i = R.id.growing_icon2;
                                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                                            if (imageView2 != null) {
                                                i = R.id.growing_icon3;
                                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                if (imageView3 != null) {
                                                    i = R.id.growing_icon4;
                                                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                    if (imageView4 != null) {
                                                        i = R.id.growing_icon5;
                                                        ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                        if (imageView5 != null) {
                                                            i = R.id.growing_icon6;
                                                            ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                            if (imageView6 != null) {
                                                                i = R.id.bottom_left_card;
                                                                CardView cardView3 = (CardView) ViewBindings.findChildViewById(view, i);
                                                                if (cardView3 != null) {
                                                                    i = R.id.bottom_right_card;
                                                                    CardView cardView4 = (CardView) ViewBindings.findChildViewById(view, i);
                                                                    if (cardView4 != null) {
                                                                        i = R.id.bottom_layout;
                                                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                                                        if (constraintLayout2 != null) {
                                                                            // linearLayout is passed twice, as the root argument
                                                                            // and as the header argument, which makes rootLayout
                                                                            // and headerLayout the same object.
                                                                            return new ViewAppGrowingDetailBinding(linearLayout, infoBubbleView, infoBubbleView2, constraintLayout, linearLayout, materialTextView, guideline, guideline2, cardView, cardView2, imageView, imageView2, imageView3, imageView4, imageView5, imageView6, cardView3, cardView4, constraintLayout2);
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
        }
        // Reached only when some lookup returned null. getResourceName turns the numeric id in i
        // into its full resource name, for example the name of R.id.bottom_layout if that was the
        // first view not found.
        str = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));
        // Throwing instead of returning null keeps the non-null contract on the return value and
        // on every field.
        throw new NullPointerException(str);
    }

    @NonNull
    public static ViewAppGrowingDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so viewGroup only supplies layout params; the new tree itself is
        // returned and handed to bind.
        View inflate = layoutInflater.inflate(R.layout.view_app_growing_detail, viewGroup, false);
        // When z is true, the view is added to viewGroup by hand, so a true flag needs a non-null
        // viewGroup; with false, viewGroup may be null.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        // The same object that headerLayout holds.
        return this.rootLayout;
    }
}
