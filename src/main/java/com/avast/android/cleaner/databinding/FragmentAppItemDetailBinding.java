/*
 * Binds a screen whose root is a NestedScrollView and which embeds four segments, each wrapped in
 * its own binding object, plus a LinearLayout and a notification view. bind looks up each id in
 * turn. For a segment, it hands the found view straight to that segment's own bind, so each
 * segment is bound before the next outer id is searched. The root doubles as the scrollView field,
 * obtained by a cast rather than a lookup.
 */
package com.avast.android.cleaner.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;
import com.avast.android.cleaner.view.AppNotificationView;

public final class FragmentAppItemDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A binding for the about segment rather than a plain view; the segment's own views are reached
   * through this object.
   */
  @NonNull
  public final AppItemDetailAboutSegmentBinding aboutSegment;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final AppNotificationView notificationView;

  @NonNull
  public final AppItemDetailResourcesSegmentBinding resourcesSegment;

  /**
   * Holds the same object as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppItemDetailStorageSegmentBinding storageSegment;

  @NonNull
  public final AppItemDetailUsageSegmentBinding usageSegment;

  private FragmentAppItemDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull AppItemDetailAboutSegmentBinding aboutSegment,
      @NonNull LinearLayout linearLayout, @NonNull AppNotificationView notificationView,
      @NonNull AppItemDetailResourcesSegmentBinding resourcesSegment,
      @NonNull NestedScrollView scrollView,
      @NonNull AppItemDetailStorageSegmentBinding storageSegment,
      @NonNull AppItemDetailUsageSegmentBinding usageSegment) {
    this.rootView = rootView;
    this.aboutSegment = aboutSegment;
    this.linearLayout = linearLayout;
    this.notificationView = notificationView;
    this.resourcesSegment = resourcesSegment;
    this.scrollView = scrollView;
    this.storageSegment = storageSegment;
    this.usageSegment = usageSegment;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppItemDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.aboutSegment;
      View aboutSegment = ViewBindings.findChildViewById(rootView, id);
      if (aboutSegment == null) {
        break missingId;
      }
      // Any failure raised by the segment's own bind surfaces here, before detailLayout or any
      // later id is checked.
      AppItemDetailAboutSegmentBinding binding_aboutSegment = AppItemDetailAboutSegmentBinding.bind(aboutSegment);

      id = R.id.detailLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.notificationsView;
      AppNotificationView notificationView = ViewBindings.findChildViewById(rootView, id);
      if (notificationView == null) {
        break missingId;
      }

      id = R.id.resourcesSegment;
      View resourcesSegment = ViewBindings.findChildViewById(rootView, id);
      if (resourcesSegment == null) {
        break missingId;
      }
      AppItemDetailResourcesSegmentBinding binding_resourcesSegment = AppItemDetailResourcesSegmentBinding.bind(resourcesSegment);

      // The root is cast in the middle of the sequence, so a root that is not a NestedScrollView
      // throws ClassCastException here, before storageSegment and usageView are looked up.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.storageSegment;
      View storageSegment = ViewBindings.findChildViewById(rootView, id);
      if (storageSegment == null) {
        break missingId;
      }
      AppItemDetailStorageSegmentBinding binding_storageSegment = AppItemDetailStorageSegmentBinding.bind(storageSegment);

      // The usage segment is looked up under the id usageView, so the id and the field name
      // differ.
      id = R.id.usageView;
      View usageSegment = ViewBindings.findChildViewById(rootView, id);
      if (usageSegment == null) {
        break missingId;
      }
      AppItemDetailUsageSegmentBinding binding_usageSegment = AppItemDetailUsageSegmentBinding.bind(usageSegment);

      // This second cast of the same root repeats the earlier one and cannot fail once that cast
      // has succeeded.
      return new FragmentAppItemDetailBinding((NestedScrollView) rootView, binding_aboutSegment,
          linearLayout, notificationView, binding_resourcesSegment, scrollView,
          binding_storageSegment, binding_usageSegment);
    }
    // Reached only through a break, with id holding the outer id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
