/*
 * View binding that ties a LinearLayout root to nine required child views of rows, groups and
 * containers. bind looks each child up by resource id in a fixed order and stops at the first one
 * it cannot find. Only when all nine are found does it call the private constructor, which sets
 * the final fields once. Otherwise it turns the failing id into its resource name and throws
 * NullPointerException, so callers get every view or none.
 */
package com.avast.cleaner.billing.impl.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.ui.view.list.ActionRow;
import com.avast.android.ui.view.list.HeaderRow;
import com.avast.cleaner.billing.impl.R;

public final class FragmentSubscriptionBinding implements ViewBinding {

  @NonNull
  public final LinearLayout accountSection;
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionRow addDeviceCard;

  @NonNull
  public final HeaderRow headerRow;

  @NonNull
  public final Group headerGroup;

  @NonNull
  public final ActionRow actionRow;

  @NonNull
  public final LinearLayout subscriptionSection;

  @NonNull
  public final HeaderRow footerHeaderRow;

  @NonNull
  public final Group footerGroup;

  @NonNull
  public final FrameLayout frameContainer;

  private FragmentSubscriptionBinding(@NonNull LinearLayout rootView,
      @NonNull ActionRow addDeviceCard, @NonNull HeaderRow headerRow,
      @NonNull Group headerGroup, @NonNull ActionRow actionRow,
      @NonNull LinearLayout subscriptionSection, @NonNull HeaderRow footerHeaderRow,
      @NonNull Group footerGroup, @NonNull FrameLayout frameContainer,
      @NonNull LinearLayout accountSection) {
    this.rootView = rootView;
    this.addDeviceCard = addDeviceCard;
    this.headerRow = headerRow;
    this.headerGroup = headerGroup;
    this.actionRow = actionRow;
    this.subscriptionSection = subscriptionSection;
    this.footerHeaderRow = footerHeaderRow;
    this.footerGroup = footerGroup;
    this.frameContainer = frameContainer;
    this.accountSection = accountSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionBinding bind(@NonNull View rootView) {
    // on a missing view, id holds the id of the view that was not found
    int id;
    // The labeled block lets each failed lookup jump past the constructor call with break, leaving
    // id at the id that failed, for the message below.
    missingId: {
      // Lookups run in this order, so when several views are missing only the first one in this
      // sequence is reported.
      id = R.id.idIdOne;
      ActionRow addDeviceCard = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceCard == null) {
        break missingId;
      }

      id = R.id.idIdTwo;
      HeaderRow headerRow = ViewBindings.findChildViewById(rootView, id);
      if (headerRow == null) {
        break missingId;
      }

      id = R.id.idIdThree;
      Group headerGroup = ViewBindings.findChildViewById(rootView, id);
      if (headerGroup == null) {
        break missingId;
      }

      id = R.id.idIdSeven;
      ActionRow actionRow = ViewBindings.findChildViewById(rootView, id);
      if (actionRow == null) {
        break missingId;
      }

      id = R.id.idIdEight;
      LinearLayout subscriptionSection = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionSection == null) {
        break missingId;
      }

      id = R.id.idIdFour;
      HeaderRow footerHeaderRow = ViewBindings.findChildViewById(rootView, id);
      if (footerHeaderRow == null) {
        break missingId;
      }

      id = R.id.idIdFive;
      Group footerGroup = ViewBindings.findChildViewById(rootView, id);
      if (footerGroup == null) {
        break missingId;
      }

      id = R.id.idIdSix;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.accountSection;
      LinearLayout accountSection = ViewBindings.findChildViewById(rootView, id);
      if (accountSection == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout fails with
      // ClassCastException even when every child exists.
      return new FragmentSubscriptionBinding((LinearLayout) rootView, addDeviceCard, headerRow,
          headerGroup, actionRow, subscriptionSection, footerHeaderRow, footerGroup, frameContainer,
          accountSection);
    }
    // This is reached only through a break, so id is the id just tried; getResourceName makes it
    // readable for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
