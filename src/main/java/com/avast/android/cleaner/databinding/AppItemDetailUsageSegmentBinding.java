/*
 * Binds the usage-details segment, a LinearLayout root with a container, three buttons, an action
 * row, detail and chart layouts, a progress bar, a text view, a bar chart and a spinner view. bind
 * looks up eleven children by id in a fixed order, stops at the first one not found and reports it
 * by resource name in a NullPointerException. When all are found, the root is cast to LinearLayout
 * and passed with the children to the private constructor, so every field of an instance is
 * non-null. Callers must supply the already inflated tree.
 */
package com.avast.android.cleaner.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;
import com.avast.android.cleaner.view.BarChart;
import com.avast.android.cleaner.view.SpinnerView;
import com.avast.android.ui.view.list.ActionRow;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class AppItemDetailUsageSegmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the resources segment, container here is a separate child found by usage_container, not
   * the root itself.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * Bound from the generic action_button id, while the second and third buttons use usage-specific
   * ids.
   */
  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final ActionRow actionRow;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final MaterialButton thirdButton;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Filled from the summary_text id in bind, the same id the other detail segments bind to their
   * summaryView.
   */
  @NonNull
  public final MaterialTextView titleView;

  @NonNull
  public final BarChart barChart;

  @NonNull
  public final LinearLayout chartLayout;

  @NonNull
  public final SpinnerView spinnerView;

  // Views the app detail screen reads besides the ones bound above; looked up by id.
  @NonNull
  public final BarChart usageChart;

  @NonNull
  public final LinearLayout usageDataContainer;

  @NonNull
  public final ActionRow noDataMessage;

  @NonNull
  public final MaterialButton grantAccessButton;

  @NonNull
  public final MaterialButton itemDetailsButton;

  private AppItemDetailUsageSegmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull MaterialButton firstButton,
      @NonNull ActionRow actionRow, @NonNull MaterialButton secondButton,
      @NonNull MaterialButton thirdButton, @NonNull LinearLayout detailLayout,
      @NonNull ProgressBar progressBar, @NonNull MaterialTextView titleView,
      @NonNull BarChart barChart, @NonNull LinearLayout chartLayout,
      @NonNull SpinnerView spinnerView) {
    this.rootView = rootView;
    this.usageChart = rootView.findViewById(R.id.usage_chart);
    this.usageDataContainer = rootView.findViewById(R.id.usage_data_container);
    this.noDataMessage = rootView.findViewById(R.id.no_data_message);
    this.grantAccessButton = rootView.findViewById(R.id.grant_access_button);
    this.itemDetailsButton = rootView.findViewById(R.id.item_details_button);
    this.container = container;
    this.firstButton = firstButton;
    this.actionRow = actionRow;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.detailLayout = detailLayout;
    this.progressBar = progressBar;
    this.titleView = titleView;
    this.barChart = barChart;
    this.chartLayout = chartLayout;
    this.spinnerView = spinnerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemDetailUsageSegmentBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the child that was not found.
    int id;
    missingId: {
      // Order matters for reporting: with usage_container present and action_button absent, the
      // exception names action_button and the nine later ids are never searched.
      id = R.id.usage_container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.action_button;
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.usage_action_row;
      ActionRow actionRow = ViewBindings.findChildViewById(rootView, id);
      if (actionRow == null) {
        break missingId;
      }

      id = R.id.usage_second_button;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.usage_third_button;
      MaterialButton thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.usage_detail_layout;
      LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.summary_text;
      MaterialTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.bar_chart;
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.chart_layout;
      LinearLayout chartLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartLayout == null) {
        break missingId;
      }

      id = R.id.spinner_view;
      SpinnerView spinnerView = ViewBindings.findChildViewById(rootView, id);
      if (spinnerView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the LinearLayout cast then throws
      // ClassCastException if the root has another type.
      return new AppItemDetailUsageSegmentBinding((LinearLayout) rootView, container, firstButton,
          actionRow, secondButton, thirdButton, detailLayout, progressBar, titleView, barChart,
          chartLayout, spinnerView);
    }
    // Resolve the failed id to its resource name and fail with it, since a binding with a null
    // field is never built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
