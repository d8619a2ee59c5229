/*
 * Binds the views of a simple advice tip card: a header, title, description, icon, action button
 * and a text LinearLayout under a FrameLayout root. Only bind creates it, from an inflated card
 * view. It walks six ids in a fixed order and either builds the binding with all views present or
 * throws naming the first id missing.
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

public final class TipSimpleAdviceCardBinding implements ViewBinding {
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
   * titleView and descriptionView share a type, so only the argument order in bind keeps them from
   * being swapped, and the compiler would not notice a swap.
   */
  private TipSimpleAdviceCardBinding(@NonNull FrameLayout rootView,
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
  public static TipSimpleAdviceCardBinding bind(@NonNull View view) {
    int id;
    // Each failed lookup breaks out with id still set to the id just tried, and the error path
    // resolves that id to a name.
    missingId: {
      id = R.id.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(view, id);
      if (actionButton == null) {
        break missingId;
      }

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

      // The icon is looked up by cardIcon and must be an ImageView. Another view type there makes
      // the assignment throw ClassCastException.
      id = R.id.cardIcon;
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

      // The root must be a FrameLayout, or this cast throws ClassCastException after all lookups
      // have passed.
      return new TipSimpleAdviceCardBinding((FrameLayout) view, actionButton, textLayout, titleView,
          iconView, headerView, descriptionView);
    }
    // Only the first missing id is reported, because the block ends at the first null.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
