/*
 * Binds the interstitial ad countdown layout, rooted in a FrameLayout, to eight typed view
 * references. bind looks up each id in order and throws at the first absent one; otherwise it
 * passes all eight views to the private constructor. The resulting object is read-only and simply
 * hands back the root it was given.
 */
package com.avast.android.cleaner.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;
import com.avast.android.cleaner.view.progress.IconProgressCircle;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentInterstitialAdCountdownBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final IconProgressCircle progressCircle;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final MaterialTextView progressCountdown;

  @NonNull
  public final MaterialButton removeAdsButton;

  @NonNull
  public final MaterialTextView almostReady;

  /**
   * Only bind calls this. title, description, progressCountdown and almostReady all share
   * MaterialTextView, so a mismatch between this parameter order and the call in bind would not be
   * caught by the compiler.
   */
  private FragmentInterstitialAdCountdownBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialTextView title, @NonNull MaterialTextView description,
      @NonNull ProgressBar progressBar, @NonNull IconProgressCircle progressCircle,
      @NonNull LinearLayout container, @NonNull MaterialTextView progressCountdown,
      @NonNull MaterialButton removeAdsButton, @NonNull MaterialTextView almostReady) {
    this.rootView = rootView;
    this.title = title;
    this.description = description;
    this.progressBar = progressBar;
    this.progressCircle = progressCircle;
    this.container = container;
    this.progressCountdown = progressCountdown;
    this.removeAdsButton = removeAdsButton;
    this.almostReady = almostReady;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInterstitialAdCountdownBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // A break from any check skips the return and lands on the error path, with id set to the id
    // that just failed.
    missingId: {
      id = R.id.interstitial_title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.interstitial_message;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.interstitial_progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Both a ProgressBar and an IconProgressCircle are required, so a layout that drops either
      // one fails here rather than at first use.
      id = R.id.interstitial_progress_circle;
      IconProgressCircle progressCircle = ViewBindings.findChildViewById(rootView, id);
      if (progressCircle == null) {
        break missingId;
      }

      id = R.id.interstitial_container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.interstitial_countdown;
      MaterialTextView progressCountdown = ViewBindings.findChildViewById(rootView, id);
      if (progressCountdown == null) {
        break missingId;
      }

      id = R.id.interstitial_action_button;
      MaterialButton removeAdsButton = ViewBindings.findChildViewById(rootView, id);
      if (removeAdsButton == null) {
        break missingId;
      }

      id = R.id.interstitial_skip;
      MaterialTextView almostReady = ViewBindings.findChildViewById(rootView, id);
      if (almostReady == null) {
        break missingId;
      }

      // The cast requires the root passed in to be this layout's FrameLayout; a View of another
      // type throws ClassCastException.
      return new FragmentInterstitialAdCountdownBinding((FrameLayout) rootView, title,
          description, progressBar, progressCircle, container, progressCountdown, removeAdsButton,
          almostReady);
    }
    // If every view but almostReady resolves, id is still R.id.interstitial_skip, and the message
    // names that resource as package:id/interstitial_skip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
