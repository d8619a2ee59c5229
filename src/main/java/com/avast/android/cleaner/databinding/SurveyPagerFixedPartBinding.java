/*
 * Binds the fixed survey part: a title, subtitle and caption, a guideline, and five SmileyView
 * children numbered one to five, all looked up under a ConstraintLayout root. bind first takes the
 * root itself as contentLayout, then checks each child in order and throws a NullPointerException
 * naming the first missing id. SurveyViewPagerItemBinding binds this part through its own bind, so
 * a failure here surfaces while that outer binding is being built.
 */
package com.avast.android.cleaner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;
import com.avast.android.cleaner.view.SmileyView;
import com.google.android.material.textview.MaterialTextView;

public final class SurveyPagerFixedPartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView captionText;

  /**
   * Same object as rootView; bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Guideline guideline;

  /**
   * The five smiley fields are declared alphabetically here but are looked up and passed to the
   * constructor in numeric order, one to five.
   */
  @NonNull
  public final SmileyView smileyFive;

  @NonNull
  public final SmileyView smileyFour;

  @NonNull
  public final SmileyView smileyOne;

  @NonNull
  public final SmileyView smileyThree;

  @NonNull
  public final SmileyView smileyTwo;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView titleText;

  private SurveyPagerFixedPartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull Guideline guideline,
      @NonNull MaterialTextView titleText, @NonNull MaterialTextView subtitleText,
      @NonNull SmileyView smileyOne, @NonNull SmileyView smileyTwo, @NonNull SmileyView smileyThree,
      @NonNull SmileyView smileyFour, @NonNull SmileyView smileyFive,
      @NonNull MaterialTextView captionText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.guideline = guideline;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.smileyOne = smileyOne;
    this.smileyTwo = smileyTwo;
    this.smileyThree = smileyThree;
    this.smileyFour = smileyFour;
    this.smileyFive = smileyFive;
    this.captionText = captionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyPagerFixedPartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing child could be reported.
      final ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // The guideline is required too; the lookup treats helper views the same as visible ones.
      id = R.id.survey_fixed_part_guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.survey_fixed_part_title;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.survey_fixed_part_subtitle;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The smileys are checked one to five; if the third and fifth were both missing, id would be
      // survey_smiley_three when the break happens, so only that one is named.
      id = R.id.survey_smiley_one;
      SmileyView smileyOne = ViewBindings.findChildViewById(rootView, id);
      if (smileyOne == null) {
        break missingId;
      }

      id = R.id.survey_smiley_two;
      SmileyView smileyTwo = ViewBindings.findChildViewById(rootView, id);
      if (smileyTwo == null) {
        break missingId;
      }

      id = R.id.survey_smiley_three;
      SmileyView smileyThree = ViewBindings.findChildViewById(rootView, id);
      if (smileyThree == null) {
        break missingId;
      }

      id = R.id.survey_smiley_four;
      SmileyView smileyFour = ViewBindings.findChildViewById(rootView, id);
      if (smileyFour == null) {
        break missingId;
      }

      id = R.id.survey_smiley_five;
      SmileyView smileyFive = ViewBindings.findChildViewById(rootView, id);
      if (smileyFive == null) {
        break missingId;
      }

      id = R.id.survey_fixed_part_caption;
      MaterialTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      return new SurveyPagerFixedPartBinding((ConstraintLayout) rootView, contentLayout, guideline,
          titleText, subtitleText, smileyOne, smileyTwo, smileyThree, smileyFour, smileyFive,
          captionText);
    }
    // Reached only through a break, with id holding the view that was not found; the resource name
    // makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
