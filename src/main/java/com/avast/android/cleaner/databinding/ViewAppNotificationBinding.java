/*
 * Holds typed references to three text views, two linear layouts, a bar chart and an action button
 * for a layout that inflate adds straight into a parent. bind fetches each child by id in a fixed
 * order and throws a NullPointerException naming the first missing id, so a built binding has no
 * null fields. The view handed to bind is kept as the root unchanged; on the inflate path, that is
 * the parent ViewGroup.
 */
package com.avast.android.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;
import com.avast.android.cleaner.view.NotifyingBarChart;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ViewAppNotificationBinding implements ViewBinding {

    /**
     * Bound from R.id.notification_action_button.
     */
    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final LinearLayout notificationContainer;

    /**
     * Not looked up: it is the view given to bind, which is the parent when the binding comes from
     * inflate.
     */
    @NonNull
    private final View rootView;

    /**
     * Bound from R.id.notification_bar_chart.
     */
    @NonNull
    public final NotifyingBarChart barChart;

    /**
     * Bound from R.id.footer_container.
     */
    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView valueText;

    /**
     * bind must pass views in this parameter order. The three MaterialTextView parameters come
     * first and share a type, so swapping them would compile but mix up the title, subtitle and
     * value text.
     */
    private ViewAppNotificationBinding(@NonNull View view, @NonNull MaterialTextView materialTextView, @NonNull MaterialTextView materialTextView2, @NonNull MaterialTextView materialTextView3, @NonNull LinearLayout linearLayout, @NonNull NotifyingBarChart notifyingBarChart, @NonNull LinearLayout linearLayout2, @NonNull MaterialButton materialButton) {
        this.rootView = view;
        this.titleText = materialTextView;
        this.subtitleText = materialTextView2;
        this.valueText = materialTextView3;
        this.notificationContainer = linearLayout;
        this.barChart = notifyingBarChart;
        this.footerLayout = linearLayout2;
        this.actionButton = materialButton;
    }

    @NonNull
    public static ViewAppNotificationBinding bind(@NonNull View view) {
        String str;
        // i tracks the id of the current lookup, so after any null it still names the missing
        // view.
        int i = R.id.title_text;
        MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, i);
        if (materialTextView != null) {
            i = R.id.subtitle_text;
            MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(view, i);
            if (materialTextView2 != null) {
                i = R.id.value_text;
                MaterialTextView materialTextView3 = (MaterialTextView) ViewBindings.findChildViewById(view, i);
                if (materialTextView3 != null) {
                    i = R.id.container_layout;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                    if (linearLayout != null) {
                        i = R.id.notification_bar_chart;
                        NotifyingBarChart notifyingBarChart = (NotifyingBarChart) ViewBindings.findChildViewById(view, i);
                        if (notifyingBarChart != null) {
                            i = R.id.footer_container;
                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                            if (linearLayout2 != null) {
                                i = R.id.notification_action_button;
                                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, i);
                                if (materialButton != null) {
                                    // Reached only when all seven lookups have found their views.
                                    return new ViewAppNotificationBinding(view, materialTextView, materialTextView2, materialTextView3, linearLayout, notifyingBarChart, linearLayout2, materialButton);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the chart is absent, i holds R.id.notification_bar_chart and the message
        // carries that name.
        str = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));
        throw new NullPointerException(str);
    }

    @NonNull
    public static ViewAppNotificationBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // A null parent fails here with the message "parent", before any inflation work.
        if (viewGroup != null) {
            // Attaches the layout to viewGroup, then binds against the parent itself rather than
            // against a newly created root.
            layoutInflater.inflate(R.layout.view_app_notification, viewGroup);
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
