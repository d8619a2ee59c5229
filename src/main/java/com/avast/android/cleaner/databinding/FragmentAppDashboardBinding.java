/*
 * Collects the toolbar, a ScrollView and five custom dashboard section views of a
 * LinearLayout-rooted screen into one object. bind searches the given root for each view by id and
 * stops at the first one that is absent, reporting it by resource name. Only when all seven are
 * present does it build the binding through the private constructor. The fields are final and set
 * once, so a binding always refers to the view objects it was built with.
 */
package com.avast.android.cleaner.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;
import com.avast.android.cleaner.view.AppDashboardDrainersView;
import com.avast.android.cleaner.view.AppDashboardTopSegmentView;
import com.avast.android.cleaner.view.AppDashboardUsageView;
import com.avast.android.cleaner.view.AppsGrowingView;
import com.avast.android.cleaner.view.AppsNotifyingView;

public final class FragmentAppDashboardBinding implements ViewBinding {
  /**
   * Returned from getRoot; it is the same object that was passed to bind, not a separate
   * container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppDashboardDrainersView drainersView;

  @NonNull
  public final AppsGrowingView growingSegment;

  @NonNull
  public final AppsNotifyingView notifyingSegment;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final AppDashboardTopSegmentView topSegment;

  @NonNull
  public final AppDashboardUsageView usageSegment;

  private FragmentAppDashboardBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
      @NonNull AppDashboardDrainersView drainersView, @NonNull AppsGrowingView growingSegment,
      @NonNull AppsNotifyingView notifyingSegment, @NonNull ScrollView scrollContainer,
      @NonNull AppDashboardTopSegmentView topSegment, @NonNull AppDashboardUsageView usageSegment) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.drainersView = drainersView;
    this.growingSegment = growingSegment;
    this.notifyingSegment = notifyingSegment;
    this.scrollContainer = scrollContainer;
    this.topSegment = topSegment;
    this.usageSegment = usageSegment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppDashboardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The seven lookups run in declaration order, and the block exits at the first null. A missing
    // usageSegment is therefore reported only after the six earlier lookups have succeeded.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.drainersView;
      AppDashboardDrainersView drainersView = ViewBindings.findChildViewById(rootView, id);
      if (drainersView == null) {
        break missingId;
      }

      id = R.id.growingView;
      AppsGrowingView growingSegment = ViewBindings.findChildViewById(rootView, id);
      if (growingSegment == null) {
        break missingId;
      }

      // The lookup id and the field name differ here, so the layout must define this view under
      // notificationsView, not notifyingSegment.
      id = R.id.notificationsView;
      AppsNotifyingView notifyingSegment = ViewBindings.findChildViewById(rootView, id);
      if (notifyingSegment == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.topSegmentView;
      AppDashboardTopSegmentView topSegment = ViewBindings.findChildViewById(rootView, id);
      if (topSegment == null) {
        break missingId;
      }

      id = R.id.usageView;
      AppDashboardUsageView usageSegment = ViewBindings.findChildViewById(rootView, id);
      if (usageSegment == null) {
        break missingId;
      }

      // The cast to LinearLayout happens after every child is found, so a different root type
      // throws ClassCastException at this point.
      return new FragmentAppDashboardBinding((LinearLayout) rootView, toolbar, drainersView,
          growingSegment, notifyingSegment, scrollContainer, topSegment, usageSegment);
    }
    // id still holds the constant from the step whose lookup returned null, and that is the name
    // the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
