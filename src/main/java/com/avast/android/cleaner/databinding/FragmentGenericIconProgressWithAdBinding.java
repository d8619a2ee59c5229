/*
 * Binds a screen rooted at a LinearLayout to its ad frame, recycler view, icon frame, icon image,
 * progress circle, footer and three text views. bind uses the root itself for innerLayout and
 * looks up the other nine children by id, building the binding only when all are present. Fields
 * are final and set once by the private constructor, so the binding always mirrors the view tree
 * given to bind.
 */
package com.avast.android.cleaner.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;
import com.avast.android.cleaner.view.progress.ProgressCircleWithUnit;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentGenericIconProgressWithAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, since bind passes the root in for both; a change made
   * through one is seen through the other.
   */
  @NonNull
  public final LinearLayout innerLayout;

  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout iconFrame;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ProgressCircleWithUnit progressCircle;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView actionText;

  private FragmentGenericIconProgressWithAdBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout innerLayout, @NonNull FrameLayout adFrame,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout iconFrame,
      @NonNull ImageView iconView, @NonNull ProgressCircleWithUnit progressCircle,
      @NonNull LinearLayout footerLayout, @NonNull MaterialTextView titleText,
      @NonNull MaterialTextView subtitleText, @NonNull MaterialTextView actionText) {
    this.rootView = rootView;
    this.innerLayout = innerLayout;
    this.adFrame = adFrame;
    this.recyclerView = recyclerView;
    this.iconFrame = iconFrame;
    this.iconView = iconView;
    this.progressCircle = progressCircle;
    this.footerLayout = footerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGenericIconProgressWithAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself doubles as the inner layout.
      LinearLayout innerLayout = (LinearLayout) rootView;

      // The LinearLayout cast above runs before any lookup, so a root of another type throws
      // ClassCastException before a missing child could be reported. From here on, id is set
      // before each lookup so that a break leaves it on the first missing view.
      id = R.id.ad_frame;
      FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.icon_frame;
      FrameLayout iconFrame = ViewBindings.findChildViewById(rootView, id);
      if (iconFrame == null) {
        break missingId;
      }

      id = R.id.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // If the view with id progress_circle is not a ProgressCircleWithUnit, this assignment
      // throws ClassCastException rather than breaking out.
      id = R.id.progress_circle;
      ProgressCircleWithUnit progressCircle = ViewBindings.findChildViewById(rootView, id);
      if (progressCircle == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.action_text;
      MaterialTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // The root is cast a second time here and passed twice, as rootView and as innerLayout.
      return new FragmentGenericIconProgressWithAdBinding((LinearLayout) rootView, innerLayout,
          adFrame, recyclerView, iconFrame, iconView, progressCircle, footerLayout, titleText,
          subtitleText, actionText);
    }
    // Reached only through a break. For example, if footer_layout is absent, the five views
    // already looked up are dropped and the message names R.id.footer_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
