/*
 * Holds typed references to the views of a layout that combines text, an app item container, an
 * info item, a bar chart, a footer and an action button, and that inflate places into a parent.
 * bind resolves eleven views in order and stops at the first missing id with a
 * NullPointerException naming it, so no field of a built binding is null. The view given to bind
 * is kept unchanged as the root; on the inflate path, it is the parent ViewGroup.
 */
package com.avast.android.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;
import com.avast.android.cleaner.view.AppItemContainerView;
import com.avast.android.cleaner.view.InfoItemView;
import com.avast.android.cleaner.view.NotifyingBarChart;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ViewAppsNotifyingBinding implements ViewBinding {

    /**
     * Bound from R.id.action_button.
     */
    @NonNull
    public final MaterialButton btnNotificationAccess;

    /**
     * Bound from R.id.chart_container.
     */
    @NonNull
    public final LinearLayout chartContainer;

    /**
     * Bound from R.id.item_container.
     */
    @NonNull
    public final AppItemContainerView appsCluster;

    @NonNull
    public final InfoItemView infoItem;

    @NonNull
    private final View rootView;

    /**
     * Bound from R.id.bar_chart.
     */
    @NonNull
    public final NotifyingBarChart barChart;

    /**
     * Bound from R.id.footer_layout.
     */
    @NonNull
    public final LinearLayout grantPermissionView;

    /**
     * Bound from R.id.footer_container and cast to ConstraintLayout, so that id must refer to a
     * ConstraintLayout in this layout, or bind throws a ClassCastException.
     */
    @NonNull
    public final ConstraintLayout notifyingView;

    @NonNull
    public final MaterialTextView appSubtitle;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView valueText;

    /**
     * The parameters interleave types, for example three MaterialTextView parameters in positions
     * two, three and five, so bind must follow this order exactly to avoid silently swapped
     * fields.
     */
    private ViewAppsNotifyingBinding(@NonNull View view, @NonNull MaterialTextView materialTextView, @NonNull MaterialTextView materialTextView2, @NonNull AppItemContainerView appItemContainerView, @NonNull MaterialTextView materialTextView3, @NonNull MaterialButton materialButton, @NonNull LinearLayout linearLayout, @NonNull InfoItemView infoItemView, @NonNull NotifyingBarChart notifyingBarChart, @NonNull LinearLayout linearLayout2, @NonNull ConstraintLayout constraintLayout) {
        this.rootView = view;
        this.titleText = materialTextView;
        this.appSubtitle = materialTextView2;
        this.appsCluster = appItemContainerView;
        this.valueText = materialTextView3;
        this.btnNotificationAccess = materialButton;
        this.chartContainer = linearLayout;
        this.infoItem = infoItemView;
        this.barChart = notifyingBarChart;
        this.grantPermissionView = linearLayout2;
        this.notifyingView = constraintLayout;
    }

    @NonNull
    public static ViewAppsNotifyingBinding bind(@NonNull View view) {
        String str;
        // i is updated before every lookup, so the failure path always names the id whose lookup
        // returned null.
        int i = R.id.title_text;
        MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, i);
        if (materialTextView != null) {
            i = R.id.subtitle_text;
            MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(view, i);
            if (materialTextView2 != null) {
                i = R.id.item_container;
                AppItemContainerView appItemContainerView = (AppItemContainerView) ViewBindings.findChildViewById(view, i);
                if (appItemContainerView != null) {
                    i = R.id.value_text;
                    MaterialTextView materialTextView3 = (MaterialTextView) ViewBindings.findChildViewById(view, i);
                    if (materialTextView3 != null) {
                        i = R.id.action_button;
                        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, i);
                        if (materialButton != null) {
                            i = R.id.chart_container;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                            if (linearLayout != null) {
                                i = R.id.info_item;
                                InfoItemView infoItemView = (InfoItemView) ViewBindings.findChildViewById(view, i);
                                if (infoItemView != null) {
                                    i = R.id.bar_chart;
                                    NotifyingBarChart notifyingBarChart = (NotifyingBarChart) ViewBindings.findChildViewById(view, i);
                                    if (notifyingBarChart != null) {
                                        i = R.id.footer_layout;
                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                        if (linearLayout2 != null) {
                                            // This id is bound to notifyingView, not to
                                            // grantPermissionView, which came from R.id.footer_layout
                                            // just above.
                                            i = R.id.footer_container;
                                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                            if (constraintLayout != null) {
                                                // Reached only after all ten child lookups have
                                                // succeeded.
                                                return new ViewAppsNotifyingBinding(view, materialTextView, materialTextView2, appItemContainerView, materialTextView3, materialButton, linearLayout, infoItemView, notifyingBarChart, linearLayout2, constraintLayout);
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
        // If the info item is missing, for example, i equals R.id.info_item and the message ends
        // with that resource's name.
        str = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));
        throw new NullPointerException(str);
    }

    @NonNull
    public static ViewAppsNotifyingBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // A null parent fails here with the message "parent", before inflation.
        if (viewGroup != null) {
            // Attaches the layout directly to viewGroup and binds against the parent, so getRoot
            // later returns viewGroup.
            layoutInflater.inflate(R.layout.view_apps_notifying, viewGroup);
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
