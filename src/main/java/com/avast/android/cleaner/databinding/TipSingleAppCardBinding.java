/*
 * Binds the views of a single app tip card: a header, title, description, a RoundedImageView app
 * icon, an action button and a text LinearLayout under a FrameLayout root. bind, the only way to
 * build it, looks up six ids in order. It either hands every view to the private constructor or
 * throws naming the first id not found.
 */
package com.avast.android.cleaner.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;
import com.avast.android.cleaner.thumbnail.view.roundedImageView.RoundedImageView;
import com.avast.android.cleaner.view.card.FeedCardTopView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class TipSingleAppCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView icon;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final MaterialTextView descriptionView;

  @NonNull
  public final FeedCardTopView headerView;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final MaterialTextView titleView;

  /**
   * The constructor takes the icon fourth although the field is declared first, so bind must pass
   * arguments in this parameter order. The two MaterialTextViews could be swapped without a
   * compile error.
   */
  private TipSingleAppCardBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull LinearLayout textLayout,
      @NonNull MaterialTextView titleView, @NonNull RoundedImageView icon,
      @NonNull FeedCardTopView headerView, @NonNull MaterialTextView descriptionView) {
    this.rootView = rootView;
    this.icon = icon;
    this.actionButton = actionButton;
    this.textLayout = textLayout;
    this.titleView = titleView;
    this.headerView = headerView;
    this.descriptionView = descriptionView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipSingleAppCardBinding bind(@NonNull View view) {
    int id;
    // Setting id before each lookup means a break always leaves the id of the view that was
    // missing.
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

      id = R.id.cardIcon;
      // cardIcon must resolve to a RoundedImageView here. A view of another type at that id makes
      // the assignment throw ClassCastException.
      RoundedImageView icon = ViewBindings.findChildViewById(view, id);
      if (icon == null) {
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

      // Throws ClassCastException if the card root is not a FrameLayout.
      return new TipSingleAppCardBinding((FrameLayout) view, actionButton, textLayout, titleView,
          icon, headerView, descriptionView);
    }
    // getResourceName turns the numeric id into its resource name for the exception text.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
