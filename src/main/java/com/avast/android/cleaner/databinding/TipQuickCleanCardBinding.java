/*
 * Binds the views of a quick clean tip card: a header, a CardGauge, an action button and two
 * LinearLayouts inside a FrameLayout root. bind, the only way to build it, checks five ids in
 * order. It passes the found views to the private constructor, or throws naming the first one
 * absent.
 */
package com.avast.android.cleaner.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;
import com.avast.android.cleaner.view.CardGauge;
import com.avast.android.cleaner.view.card.FeedCardTopView;
import com.google.android.material.button.MaterialButton;

public final class TipQuickCleanCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FeedCardTopView headerView;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final CardGauge gaugeView;

  /**
   * contentLayout and footerLayout are both LinearLayouts, so their argument order in bind must
   * match this list, because swapping them would still compile.
   */
  private TipQuickCleanCardBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull LinearLayout contentLayout,
      @NonNull FeedCardTopView headerView, @NonNull LinearLayout footerLayout,
      @NonNull CardGauge gaugeView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.headerView = headerView;
    this.footerLayout = footerLayout;
    this.gaugeView = gaugeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipQuickCleanCardBinding bind(@NonNull View view) {
    int id;
    // id tracks the lookup in progress, so leaving the block by break hands that id to the error
    // path below.
    missingId: {
      id = R.id.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(view, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.cardContent;
      LinearLayout contentLayout = ViewBindings.findChildViewById(view, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.feedCardTop;
      FeedCardTopView headerView = ViewBindings.findChildViewById(view, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.cardFooter;
      LinearLayout footerLayout = ViewBindings.findChildViewById(view, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.cardGauge;
      // If the view with id cardGauge exists but is not a CardGauge, this assignment throws
      // ClassCastException instead of breaking out.
      CardGauge gaugeView = ViewBindings.findChildViewById(view, id);
      if (gaugeView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the card root is a FrameLayout.
      return new TipQuickCleanCardBinding((FrameLayout) view, actionButton, contentLayout,
          headerView, footerLayout, gaugeView);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
