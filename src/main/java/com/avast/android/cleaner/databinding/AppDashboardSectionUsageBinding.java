/*
 * Gives typed access to the views of the app_dashboard_section_usage layout, which inflate places
 * directly inside a caller-supplied parent; that parent then serves as the binding's root. bind
 * resolves every required child by ID, including ConstraintLayout Barrier and Guideline helpers
 * next to a bar chart, a spinner and three AppItemContainerView containers, and returns an
 * immutable instance. Any absent child aborts with an exception, so callers never see a partial
 * binding.
 */
package com.avast.android.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;
import com.avast.android.cleaner.view.AppItemContainerView;
import com.avast.android.cleaner.view.BarChart;
import com.avast.android.cleaner.view.InfoItemView;
import com.avast.android.cleaner.view.SpinnerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class AppDashboardSectionUsageBinding implements ViewBinding {
  /**
   * Set to the view passed to bind; when built through inflate this is the parent, so getRoot does
   * not return a view from the layout itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialButton btnUsageAccess;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final BarChart usageChart;

  @NonNull
  public final MaterialTextView txtNoPermission;

  @NonNull
  public final InfoItemView infoItemView;

  @NonNull
  public final AppItemContainerView appsMostUsed;

  @NonNull
  public final AppItemContainerView appsTimesOpened;

  @NonNull
  public final AppItemContainerView appsUnused;

  @NonNull
  public final Guideline firstGuideline;

  @NonNull
  public final Guideline secondGuideline;

  @NonNull
  public final MaterialTextView secondTextView;

  @NonNull
  public final SpinnerView viewSpinner;

  /**
   * Several parameters share a type (three containers, two guidelines, two text views), so a
   * swapped argument in bind would compile and silently bind the wrong view; keep the call in this
   * exact order.
   */
  private AppDashboardSectionUsageBinding(@NonNull View rootView, @NonNull Barrier barrier,
      @NonNull MaterialButton btnUsageAccess, @NonNull LinearLayout layout,
      @NonNull BarChart usageChart, @NonNull MaterialTextView txtNoPermission,
      @NonNull InfoItemView infoItemView, @NonNull AppItemContainerView appsMostUsed,
      @NonNull AppItemContainerView appsTimesOpened, @NonNull AppItemContainerView appsUnused,
      @NonNull Guideline firstGuideline, @NonNull Guideline secondGuideline,
      @NonNull MaterialTextView secondTextView, @NonNull SpinnerView viewSpinner) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnUsageAccess = btnUsageAccess;
    this.layout = layout;
    this.usageChart = usageChart;
    this.txtNoPermission = txtNoPermission;
    this.infoItemView = infoItemView;
    this.appsMostUsed = appsMostUsed;
    this.appsTimesOpened = appsTimesOpened;
    this.appsUnused = appsUnused;
    this.firstGuideline = firstGuideline;
    this.secondGuideline = secondGuideline;
    this.secondTextView = secondTextView;
    this.viewSpinner = viewSpinner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDashboardSectionUsageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front with a NullPointerException whose message is "parent",
    // before any inflation work.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the new views to it, which is why
    // the returned view is ignored and parent is bound instead.
    inflater.inflate(R.layout.app_dashboard_section_usage, parent);
    // Lookups then cover all of parent, so views already present there with one of these IDs can
    // satisfy a lookup.
    return bind(parent);
  }

  @NonNull
  public static AppDashboardSectionUsageBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // The three containers are looked up first; if several views are absent, the exception names
      // the earliest in this sequence, not the first field.
      id = R.id.usage_first_container;
      AppItemContainerView appsMostUsed = ViewBindings.findChildViewById(rootView, id);
      if (appsMostUsed == null) {
        break missingId;
      }

      id = R.id.usage_second_container;
      AppItemContainerView appsTimesOpened = ViewBindings.findChildViewById(rootView, id);
      if (appsTimesOpened == null) {
        break missingId;
      }

      id = R.id.usage_third_container;
      AppItemContainerView appsUnused = ViewBindings.findChildViewById(rootView, id);
      if (appsUnused == null) {
        break missingId;
      }

      // Barrier and Guideline are View subclasses, so they are found by ID like any other child,
      // and their absence fails bind just the same.
      id = R.id.usage_barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.usage_button;
      MaterialButton btnUsageAccess = ViewBindings.findChildViewById(rootView, id);
      if (btnUsageAccess == null) {
        break missingId;
      }

      id = R.id.usage_layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.usage_first_guideline;
      Guideline firstGuideline = ViewBindings.findChildViewById(rootView, id);
      if (firstGuideline == null) {
        break missingId;
      }

      id = R.id.usage_second_guideline;
      Guideline secondGuideline = ViewBindings.findChildViewById(rootView, id);
      if (secondGuideline == null) {
        break missingId;
      }

      id = R.id.usage_first_text;
      MaterialTextView txtNoPermission = ViewBindings.findChildViewById(rootView, id);
      if (txtNoPermission == null) {
        break missingId;
      }

      id = R.id.usage_second_text;
      MaterialTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.usage_bar_chart;
      BarChart usageChart = ViewBindings.findChildViewById(rootView, id);
      if (usageChart == null) {
        break missingId;
      }

      id = R.id.usage_info_item;
      InfoItemView infoItemView = ViewBindings.findChildViewById(rootView, id);
      if (infoItemView == null) {
        break missingId;
      }

      id = R.id.usage_spinner;
      SpinnerView viewSpinner = ViewBindings.findChildViewById(rootView, id);
      if (viewSpinner == null) {
        break missingId;
      }

      // rootView is passed without a cast, so bind accepts any View that contains all thirteen
      // required children.
      return new AppDashboardSectionUsageBinding(rootView, barrier, btnUsageAccess, layout, usageChart,
          txtNoPermission, infoItemView, appsMostUsed, appsTimesOpened, appsUnused,
          firstGuideline, secondGuideline, secondTextView, viewSpinner);
    }
    // Reached only through a break, with id still set to the ID whose lookup returned null;
    // getResourceName renders it in package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
