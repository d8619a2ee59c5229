/*
 * Gives typed access to the views of the app_dashboard_drainers layout, which inflate adds
 * directly into a caller-supplied parent; that parent then serves as the binding's root. bind
 * resolves every required child by ID, among them three AppItemContainerView containers with their
 * layouts and text views plus a countdown view and a progress wheel, and returns an immutable
 * instance. Because the lookups search under whatever view is passed, bind can also be pointed at
 * any view that already contains these children. A missing view aborts with an exception, so no
 * partial instance ever exists.
 */
package com.avast.android.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;
import com.avast.android.cleaner.view.AppItemContainerView;
import com.avast.android.cleaner.view.CountDownView;
import com.avast.android.cleaner.view.InfoItemView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.pnikosis.materialishprogress.ProgressWheel;

public final class AppDashboardDrainersBinding implements ViewBinding {

  @NonNull
  public final LinearLayout countdownBatteryDrainer;

  @NonNull
  public final LinearLayout batteryDrainer;

  @NonNull
  public final LinearLayout dataDrainer;
  /**
   * Holds whatever view bind was given; after inflate this is the parent, not a view from the
   * layout, so getRoot returns the caller's own container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton btnDrainerGrantAccess;

  @NonNull
  public final CountDownView countDownView;

  @NonNull
  public final LinearLayout layoutDrainerPermission;

  @NonNull
  public final AppItemContainerView firstContainer;

  @NonNull
  public final MaterialTextView drainersTitle;

  @NonNull
  public final InfoItemView infoItemView;

  @NonNull
  public final FrameLayout layoutBatteryTimeNeeded;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final MaterialTextView secondTextView;

  @NonNull
  public final AppItemContainerView secondContainer;

  @NonNull
  public final ProgressWheel progressWheel;

  @NonNull
  public final LinearLayout thirdLayout;

  @NonNull
  public final MaterialTextView thirdTextView;

  @NonNull
  public final AppItemContainerView thirdContainer;

  /**
   * Parameter order differs from field order, with firstContainer second; several parameters share
   * a type, so a swapped argument in bind would still compile and silently bind the wrong view.
   */
  // Views the apps dashboard animates besides the ones bound above; looked up by id.
  @NonNull
  public final LinearLayout storageDrainer;

  @NonNull
  public final ImageView drainersInfoIcon;

  private AppDashboardDrainersBinding(@NonNull View rootView,
      @NonNull AppItemContainerView firstContainer, @NonNull MaterialButton btnDrainerGrantAccess,
      @NonNull CountDownView countDownView, @NonNull LinearLayout layoutDrainerPermission,
      @NonNull AppItemContainerView secondContainer, @NonNull MaterialTextView drainersTitle,
      @NonNull InfoItemView infoItemView, @NonNull FrameLayout layoutBatteryTimeNeeded,
      @NonNull ProgressWheel progressWheel, @NonNull LinearLayout secondLayout,
      @NonNull MaterialTextView secondTextView, @NonNull LinearLayout thirdLayout,
      @NonNull MaterialTextView thirdTextView, @NonNull AppItemContainerView thirdContainer) {
    this.rootView = rootView;
    this.storageDrainer = rootView.findViewById(R.id.storageDrainer);
    this.drainersInfoIcon = rootView.findViewById(R.id.drainersInfoIcon);
    this.btnDrainerGrantAccess = btnDrainerGrantAccess;
    this.countDownView = countDownView;
    this.layoutDrainerPermission = layoutDrainerPermission;
    this.firstContainer = firstContainer;
    this.drainersTitle = drainersTitle;
    this.infoItemView = infoItemView;
    this.layoutBatteryTimeNeeded = layoutBatteryTimeNeeded;
    this.secondLayout = secondLayout;
    this.secondTextView = secondTextView;
    this.secondContainer = secondContainer;
    this.progressWheel = progressWheel;
    this.thirdLayout = thirdLayout;
    this.thirdTextView = thirdTextView;
    this.thirdContainer = thirdContainer;
    this.batteryDrainer = rootView.findViewById(R.id.batteryDrainer);
    this.dataDrainer = rootView.findViewById(R.id.dataDrainer);
    this.countdownBatteryDrainer = rootView.findViewById(R.id.countdownBatteryDrainer);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent or with an attach flag, because the views are always
   * inflated into parent.
   */
  @NonNull
  public static AppDashboardDrainersBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here, despite the annotation, with a NullPointerException whose
    // message is "parent", before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the new views to it; its return
    // value is not needed because bind works from parent.
    inflater.inflate(R.layout.app_dashboard_drainers, parent);
    // Binding against parent means any view under it with a matching ID can satisfy a lookup,
    // including views that were there before this call.
    return bind(parent);
  }

  @NonNull
  public static AppDashboardDrainersBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.drainers_first_container;
      // Lookups run in this order, not field order; when several views are absent, the first in
      // this sequence is the one named in the exception.
      AppItemContainerView firstContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstContainer == null) {
        break missingId;
      }

      id = R.id.drainers_button;
      MaterialButton btnDrainerGrantAccess = ViewBindings.findChildViewById(rootView, id);
      if (btnDrainerGrantAccess == null) {
        break missingId;
      }

      id = R.id.drainers_count_down;
      CountDownView countDownView = ViewBindings.findChildViewById(rootView, id);
      if (countDownView == null) {
        break missingId;
      }

      id = R.id.drainers_second_container;
      AppItemContainerView secondContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondContainer == null) {
        break missingId;
      }

      id = R.id.drainers_first_layout;
      LinearLayout layoutDrainerPermission = ViewBindings.findChildViewById(rootView, id);
      if (layoutDrainerPermission == null) {
        break missingId;
      }

      id = R.id.drainers_info_item;
      InfoItemView infoItemView = ViewBindings.findChildViewById(rootView, id);
      if (infoItemView == null) {
        break missingId;
      }

      id = R.id.drainers_text;
      MaterialTextView drainersTitle = ViewBindings.findChildViewById(rootView, id);
      if (drainersTitle == null) {
        break missingId;
      }

      id = R.id.drainers_second_layout;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.drainers_third_layout;
      LinearLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.drainers_frame;
      FrameLayout layoutBatteryTimeNeeded = ViewBindings.findChildViewById(rootView, id);
      if (layoutBatteryTimeNeeded == null) {
        break missingId;
      }

      id = R.id.drainers_second_text;
      MaterialTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.drainers_third_container;
      AppItemContainerView thirdContainer = ViewBindings.findChildViewById(rootView, id);
      if (thirdContainer == null) {
        break missingId;
      }

      id = R.id.drainers_third_text;
      MaterialTextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.drainers_progress;
      ProgressWheel progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      // No cast is applied, so rootView may be any View; the arguments must stay in the
      // constructor's order.
      return new AppDashboardDrainersBinding(rootView, firstContainer, btnDrainerGrantAccess, countDownView,
          layoutDrainerPermission, secondContainer, drainersTitle, infoItemView, layoutBatteryTimeNeeded, progressWheel,
          secondLayout, secondTextView, thirdLayout, thirdTextView, thirdContainer);
    }
    // Reached only through a break, with id holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
