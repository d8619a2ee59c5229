/*
 * View binding for layout fragment_scheduled_notification_settings.
 */
package com.avast.android.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.avast.android.cleaner.R;
import com.avast.android.cleaner.view.MasterSwitchBar;
import com.avast.android.ui.view.list.ActionRow;
import com.google.android.material.appbar.AppBarLayout;

/** Holds the views of layout fragment_scheduled_notification_settings that its screen uses. */
public final class FragmentScheduledNotificationSettingsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final MasterSwitchBar masterSwitch;

  @NonNull
  public final LinearLayout permissionsGrantedContainer;

  @NonNull
  public final ActionRow thirdRow;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ActionRow firstRow;

  @NonNull
  public final ActionRow secondRow;

  @NonNull
  public final ActionRow weeklyReportFrequency;

  @NonNull
  public final RecyclerView secondaryRecyclerView;

  private FragmentScheduledNotificationSettingsBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout frameLayout, @NonNull NestedScrollView scrollContainer, @NonNull ImageView image, @NonNull LottieAnimationView animationView, @NonNull MasterSwitchBar masterSwitch, @NonNull LinearLayout permissionsGrantedContainer, @NonNull ActionRow thirdRow, @NonNull View divider, @NonNull RecyclerView recyclerView, @NonNull ActionRow firstRow, @NonNull ActionRow secondRow, @NonNull ActionRow weeklyReportFrequency, @NonNull RecyclerView secondaryRecyclerView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.frameLayout = frameLayout;
    this.scrollContainer = scrollContainer;
    this.image = image;
    this.animationView = animationView;
    this.masterSwitch = masterSwitch;
    this.permissionsGrantedContainer = permissionsGrantedContainer;
    this.thirdRow = thirdRow;
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.weeklyReportFrequency = weeklyReportFrequency;
    this.secondaryRecyclerView = secondaryRecyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduledNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduledNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_scheduled_notification_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduledNotificationSettingsBinding bind(@NonNull View rootView) {
    // The id of the first view that is missing names it in the exception.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.scrollContainer;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.masterSwitch;
      MasterSwitchBar masterSwitch = ViewBindings.findChildViewById(rootView, id);
      if (masterSwitch == null) {
        break missingId;
      }

      id = R.id.permissionsGrantedContainer;
      LinearLayout permissionsGrantedContainer = ViewBindings.findChildViewById(rootView, id);
      if (permissionsGrantedContainer == null) {
        break missingId;
      }

      id = R.id.thirdRow;
      ActionRow thirdRow = ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.firstRow;
      ActionRow firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = R.id.secondRow;
      ActionRow secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = R.id.weeklyReportFrequency;
      ActionRow weeklyReportFrequency = ViewBindings.findChildViewById(rootView, id);
      if (weeklyReportFrequency == null) {
        break missingId;
      }

      id = R.id.secondaryRecyclerView;
      RecyclerView secondaryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (secondaryRecyclerView == null) {
        break missingId;
      }

      return new FragmentScheduledNotificationSettingsBinding((CoordinatorLayout) rootView, appBarLayout, frameLayout, scrollContainer, image, animationView, masterSwitch, permissionsGrantedContainer, thirdRow, divider, recyclerView, firstRow, secondRow, weeklyReportFrequency, secondaryRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
