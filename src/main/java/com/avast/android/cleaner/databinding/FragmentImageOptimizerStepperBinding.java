/*
 * Wraps an already inflated image optimizer stepper layout whose root is a RelativeLayout, giving
 * typed, final references to eleven of its descendant views. The static bind method is the only
 * way to build an instance. It resolves every required id under the root in a fixed order, then
 * either hands all eleven views to the private constructor or throws on the first one it cannot
 * find. getRoot returns the same root that was passed to bind, so the caller owns inflation and
 * attaching it to a parent, and this class holds no other state.
 */
package com.avast.android.cleaner.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;
import com.avast.android.cleaner.view.PhotoAnalysisDisabledCardView;
import com.avast.android.cleaner.view.ScaleToFitLayout;
import com.avast.android.ui.view.stepper.VerticalStepperView;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentImageOptimizerStepperBinding implements ViewBinding {

  @NonNull
  public final View emptyState;

  @NonNull
  public final View header;
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PhotoAnalysisDisabledCardView disabledPhotoAnalysisCard;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ScaleToFitLayout scaleToFitLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final VerticalStepperView stepperView;

  @NonNull
  public final LinearLayout secondLinearLayout;

  @NonNull
  public final LinearLayout thirdLinearLayout;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView captionText;

  /**
   * Private so that only bind can create an instance, after every lookup has been checked. The
   * argument order must match the call in bind exactly: several parameters share a type, so a swap
   * would still compile and put views in the wrong fields.
   */
  private FragmentImageOptimizerStepperBinding(@NonNull RelativeLayout rootView,
      @NonNull PhotoAnalysisDisabledCardView disabledPhotoAnalysisCard, @NonNull LinearLayout linearLayout,
      @NonNull ScaleToFitLayout scaleToFitLayout, @NonNull ConstraintLayout constraintLayout,
      @NonNull ScrollView scrollContainer, @NonNull VerticalStepperView stepperView,
      @NonNull LinearLayout secondLinearLayout, @NonNull LinearLayout thirdLinearLayout,
      @NonNull MaterialTextView titleText, @NonNull MaterialTextView subtitleText,
      @NonNull MaterialTextView captionText) {
    this.rootView = rootView;
    this.disabledPhotoAnalysisCard = disabledPhotoAnalysisCard;
    this.linearLayout = linearLayout;
    this.scaleToFitLayout = scaleToFitLayout;
    this.constraintLayout = constraintLayout;
    this.scrollContainer = scrollContainer;
    this.stepperView = stepperView;
    this.secondLinearLayout = secondLinearLayout;
    this.thirdLinearLayout = thirdLinearLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.emptyState = rootView.findViewById(R.id.emptyState);
    this.header = rootView.findViewById(R.id.header);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageOptimizerStepperBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // The labeled block lets any failed lookup jump past the return with break, while id still
    // holds the id of that lookup for the error path after the block.
    missingId: {
      // The order of lookups decides only which id is reported: if two views are missing, the one
      // earlier in this sequence is named.
      id = R.id.photo_analysis_disabled_card;
      PhotoAnalysisDisabledCardView disabledPhotoAnalysisCard = ViewBindings.findChildViewById(rootView, id);
      if (disabledPhotoAnalysisCard == null) {
        break missingId;
      }

      id = R.id.image_optimizer_linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.image_optimizer_scale_to_fit;
      ScaleToFitLayout scaleToFitLayout = ViewBindings.findChildViewById(rootView, id);
      if (scaleToFitLayout == null) {
        break missingId;
      }

      id = R.id.image_optimizer_constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // The search starts at the root's children and returns the first match in child order, so if
      // the layout held two views with this id, only the first one found would be bound.
      id = R.id.scroll_view;
      ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.image_optimizer_stepper;
      VerticalStepperView stepperView = ViewBindings.findChildViewById(rootView, id);
      if (stepperView == null) {
        break missingId;
      }

      id = R.id.image_optimizer_second_linear_layout;
      LinearLayout secondLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLinearLayout == null) {
        break missingId;
      }

      id = R.id.image_optimizer_third_linear_layout;
      LinearLayout thirdLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLinearLayout == null) {
        break missingId;
      }

      id = R.id.image_optimizer_title;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.image_optimizer_subtitle;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.image_optimizer_caption;
      MaterialTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      // The cast assumes the view given to bind is this layout's RelativeLayout root; any other
      // root type throws ClassCastException here, even after all lookups have succeeded.
      return new FragmentImageOptimizerStepperBinding((RelativeLayout) rootView, disabledPhotoAnalysisCard,
          linearLayout, scaleToFitLayout, constraintLayout, scrollContainer, stepperView,
          secondLinearLayout, thirdLinearLayout, titleText, subtitleText, captionText);
    }
    // Example: if the first four views resolve and the scroll view does not, id still equals
    // R.id.scroll_view. getResourceName then yields a name of the form package:id/scroll_view, and
    // the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is thrown as NullPointerException rather than returned as null, so the
    // @NonNull fields hold for every instance that exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
