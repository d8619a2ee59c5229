/*
 * Gives typed access to nine children of a layout rooted at a ScrollView: a TopNavigationButton,
 * four MaterialTextViews, an ImageView, a MaterialButton, an AppCompatCheckBox and a LinearLayout.
 * Callers either inflate it, with or without a parent, or bind an existing tree, and both paths
 * end in bind. bind finds each child by id in a fixed order and builds the instance only if all
 * nine are present. The first child not found stops the search and its resource name goes into the
 * thrown NullPointerException.
 */
package com.avast.android.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;
import com.avast.android.cleaner.view.TopNavigationButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class InterstitialOverlayAccessibilityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ScrollView rather than
   * View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final MaterialTextView bodyText;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TopNavigationButton navigationButton;

  @NonNull
  public final MaterialTextView footerText;

  @NonNull
  public final MaterialTextView titleText;

  private InterstitialOverlayAccessibilityBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton actionButton, @NonNull MaterialTextView bodyText,
      @NonNull AppCompatCheckBox checkBox, @NonNull ImageView imageView,
      @NonNull MaterialTextView subtitleText, @NonNull LinearLayout layout,
      @NonNull TopNavigationButton navigationButton, @NonNull MaterialTextView footerText,
      @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.bodyText = bodyText;
    this.checkBox = checkBox;
    this.imageView = imageView;
    this.subtitleText = subtitleText;
    this.layout = layout;
    this.navigationButton = navigationButton;
    this.footerText = footerText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static InterstitialOverlayAccessibilityBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the inflater then has no parent to build layout params
    // from, and the view is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterstitialOverlayAccessibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Both inflate overloads reach this line, and both leave attaching to the addView below.
    View root = inflater.inflate(R.layout.ˣ, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterstitialOverlayAccessibilityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a different order from the constructor's parameters, so for a layout
      // missing several children the error names the navigation button first, then the title, and
      // so on in this order.
      id = R.id.ﯾ;
      TopNavigationButton navigationButton = ViewBindings.findChildViewById(rootView, id);
      if (navigationButton == null) {
        break missingId;
      }

      id = R.id.г;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.ذ;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.х;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.Ὶ;
      MaterialTextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.ﻩ;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.ע;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.ة;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.ن;
      MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Four of the arguments are MaterialTextViews, so a wrong position would still compile; the
      // order here must follow the constructor, not the lookup order above.
      return new InterstitialOverlayAccessibilityBinding((ScrollView) rootView, actionButton,
          bodyText, checkBox, imageView, subtitleText, layout, navigationButton, footerText,
          titleText);
    }
    // getResourceName turns the stored id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
