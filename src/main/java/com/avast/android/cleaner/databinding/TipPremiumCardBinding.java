/*
 * Binds the views of a premium tip card: a header, title, description, image, action button and a
 * text LinearLayout, all under a FrameLayout root. bind is the only way to build it. It looks up
 * six ids one after another and the private constructor stores each match, so a returned binding
 * never holds a null view.
 */
package com.avast.android.cleaner.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;
import com.avast.android.cleaner.view.card.FeedCardTopView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class TipPremiumCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final MaterialTextView descriptionView;

  @NonNull
  public final FeedCardTopView headerView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final MaterialTextView titleView;

  /**
   * Two parameters are MaterialTextViews, so titleView and descriptionView could be swapped in
   * bind without a compile error. Keep the argument order in step with this list.
   */
  private TipPremiumCardBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull LinearLayout textLayout,
      @NonNull MaterialTextView titleView, @NonNull ImageView iconView,
      @NonNull FeedCardTopView headerView, @NonNull MaterialTextView descriptionView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.textLayout = textLayout;
    this.titleView = titleView;
    this.iconView = iconView;
    this.headerView = headerView;
    this.descriptionView = descriptionView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipPremiumCardBinding bind(@NonNull View view) {
    int id;
    // Any lookup returning null breaks out here, which skips the constructor and leaves id set to
    // that lookup's id.
    missingId: {
      id = R.id.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(view, id);
      if (actionButton == null) {
        break missingId;
      }

      // textLayout holds the view with id cardContent. If that view is not a LinearLayout, the
      // assignment throws ClassCastException.
      id = R.id.cardContent;
      LinearLayout textLayout = ViewBindings.findChildViewById(view, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.cardTitle;
      MaterialTextView titleView = ViewBindings.findChildViewById(view, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.premiumImage;
      ImageView iconView = ViewBindings.findChildViewById(view, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.feedCardTop;
      FeedCardTopView headerView = ViewBindings.findChildViewById(view, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.cardDescription;
      MaterialTextView descriptionView = ViewBindings.findChildViewById(view, id);
      if (descriptionView == null) {
        break missingId;
      }

      return new TipPremiumCardBinding((FrameLayout) view, actionButton, textLayout, titleView,
          iconView, headerView, descriptionView);
    }
    // The message carries the resolved resource name of the first missing id only, not every
    // missing one.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
