/*
 * Holds typed references to three growing-app views, two text views, a nested countdown-wheel
 * binding, a content layout, a guideline and an info item, for a layout that inflate puts into a
 * parent. bind looks up each child by id in order, wrapping the countdown wheel's subtree in its
 * own binding. It throws a NullPointerException naming the first id that yields no view. The view
 * passed to bind is kept as the root unchanged.
 */
package com.avast.android.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;
import com.avast.android.cleaner.view.AppGrowingView;
import com.avast.android.cleaner.view.InfoItemView;
import com.google.android.material.textview.MaterialTextView;

public final class ViewAppsGrowingBinding implements ViewBinding {

    @NonNull
    public final Guideline guideline;

    /**
     * Unlike the other fields, this is a binding, not a widget, built by
     * CountdownWheelBinding.bind from the view with id R.id.countdown_wheel.
     */
    @NonNull
    public final CountdownWheelBinding countdownWheel;

    /**
     * growingViewOne, Two and Three come from R.id.growing_view_one, two and three.
     */
    @NonNull
    public final AppGrowingView growingViewOne;

    @NonNull
    public final AppGrowingView growingViewThree;

    @NonNull
    public final AppGrowingView growingViewTwo;

    @NonNull
    public final InfoItemView infoItem;

    /**
     * Bound from R.id.content_container.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    private final View rootView;

    /**
     * Bound from R.id.title_text.
     */
    @NonNull
    public final MaterialTextView labelText;

    /**
     * Bound from R.id.subtitle_text, not from a value id.
     */
    @NonNull
    public final MaterialTextView valueText;

    /**
     * The three AppGrowingView parameters, and the two MaterialTextView parameters after them,
     * share types, so bind must keep this exact order or views would land in the wrong fields
     * without a compile error.
     */
    private ViewAppsGrowingBinding(@NonNull View view, @NonNull AppGrowingView appGrowingView, @NonNull AppGrowingView appGrowingView2, @NonNull AppGrowingView appGrowingView3, @NonNull MaterialTextView materialTextView, @NonNull MaterialTextView materialTextView2, @NonNull CountdownWheelBinding countdownWheelBinding, @NonNull LinearLayout linearLayout, @NonNull Guideline guideline, @NonNull InfoItemView infoItemView) {
        this.rootView = view;
        this.growingViewOne = appGrowingView;
        this.growingViewTwo = appGrowingView2;
        this.growingViewThree = appGrowingView3;
        this.labelText = materialTextView;
        this.valueText = materialTextView2;
        this.countdownWheel = countdownWheelBinding;
        this.contentLayout = linearLayout;
        this.guideline = guideline;
        this.infoItem = infoItemView;
    }

    @NonNull
    public static ViewAppsGrowingBinding bind(@NonNull View view) {
        String str;
        // i is set before each lookup, so the failure path can always report the id that came back
        // null.
        int i = R.id.growing_view_one;
        AppGrowingView appGrowingView = (AppGrowingView) ViewBindings.findChildViewById(view, i);
        if (appGrowingView != null) {
            i = R.id.growing_view_two;
            AppGrowingView appGrowingView2 = (AppGrowingView) ViewBindings.findChildViewById(view, i);
            if (appGrowingView2 != null) {
                i = R.id.growing_view_three;
                AppGrowingView appGrowingView3 = (AppGrowingView) ViewBindings.findChildViewById(view, i);
                if (appGrowingView3 != null) {
                    i = R.id.title_text;
                    MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, i);
                    if (materialTextView != null) {
                        i = R.id.subtitle_text;
                        MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(view, i);
                        if (materialTextView2 != null) {
                            i = R.id.countdown_wheel;
                            // Fetched as a plain View because it is only a container for the
                            // nested binding below.
                            View countdownWheelView = ViewBindings.findChildViewById(view, i);
                            if (countdownWheelView != null) {
                                // The nested bind runs on the found subtree; i moves to the next
                                // id only afterwards, so a later null is still reported with the
                                // right id.
                                CountdownWheelBinding bind = CountdownWheelBinding.bind(countdownWheelView);
                                i = R.id.content_container;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                if (linearLayout != null) {
                                    i = R.id.guideline;
                                    Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, i);
                                    if (guideline != null) {
                                        i = R.id.info_item;
                                        InfoItemView infoItemView = (InfoItemView) ViewBindings.findChildViewById(view, i);
                                        if (infoItemView != null) {
                                            return new ViewAppsGrowingBinding(view, appGrowingView, appGrowingView2, appGrowingView3, materialTextView, materialTextView2, bind, linearLayout, guideline, infoItemView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // If, say, R.id.guideline is not found, i still holds that id, and the message uses its
        // resource name.
        str = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));
        throw new NullPointerException(str);
    }

    @NonNull
    public static ViewAppsGrowingBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // A null parent fails here with the message "parent" instead of inside the inflater.
        if (viewGroup != null) {
            // Attaches the inflated layout to viewGroup and then binds against that parent, which
            // becomes the root.
            layoutInflater.inflate(R.layout.view_apps_growing, viewGroup);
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
