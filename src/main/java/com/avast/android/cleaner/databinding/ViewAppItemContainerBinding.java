/*
 * Holds typed references to an info bubble, a title, two frames and five icons for a layout that
 * inflate places directly into a parent supplied by the caller. bind looks up each child by id
 * under the given view and throws a NullPointerException naming the first id not found. The view
 * passed to bind becomes the root unchanged, so on the inflate path the root is the parent
 * ViewGroup itself, not a view created from the layout.
 */
package com.avast.android.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;
import com.avast.android.cleaner.view.InfoBubbleView;
import com.google.android.material.textview.MaterialTextView;

public final class ViewAppItemContainerBinding implements ViewBinding {

    @NonNull
    public final InfoBubbleView infoBubble;

    /**
     * zeroPosition to firstPosition come from R.id.item_icon1 to item_icon5, in order.
     */
    @NonNull
    public final ImageView zeroPosition;

    @NonNull
    public final ImageView icon2;

    @NonNull
    public final ImageView secondPosition;

    @NonNull
    public final ImageView thirdPosition;

    @NonNull
    public final ImageView firstPosition;

    @NonNull
    public final FrameLayout frameOne;

    @NonNull
    public final FrameLayout frameTwo;

    /**
     * Unlike the public fields, this is never looked up; it is whatever view bind received, which
     * is the parent ViewGroup when the binding comes from inflate.
     */
    @NonNull
    private final View rootView;

    /**
     * Bound from R.id.item_title_text.
     */
    @NonNull
    public final MaterialTextView titleText;

    /**
     * The parameter order differs from the field order: the root comes first, then the bubble, the
     * title, the two frames and the five icons. bind must pass its views in exactly this sequence.
     */
    private ViewAppItemContainerBinding(@NonNull View view, @NonNull InfoBubbleView infoBubbleView, @NonNull MaterialTextView materialTextView, @NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ImageView imageView5) {
        this.rootView = view;
        this.infoBubble = infoBubbleView;
        this.titleText = materialTextView;
        this.frameOne = frameLayout;
        this.frameTwo = frameLayout2;
        this.zeroPosition = imageView;
        this.icon2 = imageView2;
        this.secondPosition = imageView3;
        this.thirdPosition = imageView4;
        this.firstPosition = imageView5;
    }

    @NonNull
    public static ViewAppItemContainerBinding bind(@NonNull View view) {
        String str;
        // i is reassigned before every lookup so the failure path can report which id was not
        // found.
        int i = R.id.info_bubble;
        InfoBubbleView infoBubbleView = (InfoBubbleView) ViewBindings.findChildViewById(view, i);
        if (infoBubbleView != null) {
            i = R.id.item_title_text;
            MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, i);
            if (materialTextView != null) {
                i = R.id.frame_one;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
                if (frameLayout != null) {
                    i = R.id.frame_two;
                    FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, i);
                    if (frameLayout2 != null) {
                        i = R.id.item_icon1;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                        if (imageView != null) {
                            i = R.id.item_icon2;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                            if (imageView2 != null) {
                                i = R.id.item_icon3;
                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i);
                                if (imageView3 != null) {
                                    i = R.id.item_icon4;
                                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, i);
                                    if (imageView4 != null) {
                                        i = R.id.item_icon5;
                                        ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, i);
                                        if (imageView5 != null) {
                                            // Reached only once all nine lookups have returned a
                                            // view.
                                            return new ViewAppItemContainerBinding(view, infoBubbleView, materialTextView, frameLayout, frameLayout2, imageView, imageView2, imageView3, imageView4, imageView5);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // If frame_two is absent, for instance, i still holds R.id.frame_two and the message ends
        // with that resource's name.
        str = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));
        throw new NullPointerException(str);
    }

    @NonNull
    public static ViewAppItemContainerBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // Enforces the @NonNull contract at run time, failing with the message "parent" before the
        // inflater is called.
        if (viewGroup != null) {
            // With a non-null root, the two-argument inflate attaches the layout to viewGroup. The
            // binding is then built against the parent, so every lookup runs on viewGroup's
            // children.
            layoutInflater.inflate(R.layout.view_app_item_container, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
