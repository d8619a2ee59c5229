/*
 * Binds the views of an apps list tip card: a header, a RecyclerView, three buttons and two
 * layouts inside a FrameLayout root. The private constructor is reached only through bind, which
 * the caller gives an already inflated card view. bind looks up each child in turn and either
 * returns a fully populated binding or throws naming the first absent id.
 */
package com.avast.android.cleaner.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;
import com.avast.android.cleaner.view.card.FeedCardTopView;
import com.google.android.material.button.MaterialButton;

public final class TipAppsListCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final FeedCardTopView headerView;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final MaterialButton thirdButton;

  /**
   * Parameters come in a different order from the field declarations, and three share the
   * MaterialButton type. A swapped argument in bind would still compile and would silently bind
   * the wrong button.
   */
  private TipAppsListCardBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton firstButton, @NonNull MaterialButton secondButton,
      @NonNull MaterialButton thirdButton, @NonNull ConstraintLayout contentLayout,
      @NonNull LinearLayout footerLayout, @NonNull FeedCardTopView headerView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.headerView = headerView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipAppsListCardBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.buttonFirst;
      // If a view with this id exists but is not a MaterialButton, the assignment throws
      // ClassCastException instead of taking the missing-view path.
      MaterialButton firstButton = ViewBindings.findChildViewById(view, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.buttonSecond;
      MaterialButton secondButton = ViewBindings.findChildViewById(view, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.buttonThird;
      MaterialButton thirdButton = ViewBindings.findChildViewById(view, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.cardContent;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The footerLayout field holds the view whose id is cardBody.
      id = R.id.cardBody;
      LinearLayout footerLayout = ViewBindings.findChildViewById(view, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.feedCardTop;
      FeedCardTopView headerView = ViewBindings.findChildViewById(view, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.appsRecycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, not the lookup order. The root must be a
      // FrameLayout or the cast throws ClassCastException.
      return new TipAppsListCardBinding((FrameLayout) view, firstButton, secondButton, thirdButton,
          contentLayout, footerLayout, headerView, recyclerView);
    }
    // Reached only after a break, when id holds the first id whose lookup returned null.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
