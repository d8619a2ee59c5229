/*
 * Binds the survey score dialog part, collecting the question text, a constraint Barrier, the low
 * and high labels, the next button and an NPSSurveyView from a ConstraintLayout root. bind looks
 * each one up in order and throws a NullPointerException naming the first absent id; only when all
 * six are found is the root cast and the binding built.
 */
package com.avast.android.cleaner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;
import com.avast.android.cleaner.nps.NPSSurveyView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class PartFragmentDialogSurveyScoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required like the visible children: a layout without survey_score_barrier makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialTextView highLabel;

  @NonNull
  public final MaterialTextView lowLabel;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final MaterialTextView questionText;

  @NonNull
  public final NPSSurveyView surveyView;

  /**
   * Arguments follow the lookup order in bind, not the order of the field declarations.
   */
  private PartFragmentDialogSurveyScoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView questionText, @NonNull Barrier barrier,
      @NonNull MaterialTextView lowLabel, @NonNull MaterialButton nextButton,
      @NonNull MaterialTextView highLabel, @NonNull NPSSurveyView surveyView) {
    this.rootView = rootView;
    this.questionText = questionText;
    this.barrier = barrier;
    this.lowLabel = lowLabel;
    this.nextButton = nextButton;
    this.highLabel = highLabel;
    this.surveyView = surveyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartFragmentDialogSurveyScoreBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup rewrites id first, so when a later check breaks out, the throw names that view
    // and not an earlier one; a missing survey_score_view, for instance, is reported after the
    // first five lookups succeed.
    missingId: {
      id = R.id.survey_score_question;
      MaterialTextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.survey_score_barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.survey_score_low_label;
      MaterialTextView lowLabel = ViewBindings.findChildViewById(rootView, id);
      if (lowLabel == null) {
        break missingId;
      }

      id = R.id.survey_score_next_button;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.survey_score_high_label;
      MaterialTextView highLabel = ViewBindings.findChildViewById(rootView, id);
      if (highLabel == null) {
        break missingId;
      }

      id = R.id.survey_score_view;
      NPSSurveyView surveyView = ViewBindings.findChildViewById(rootView, id);
      if (surveyView == null) {
        break missingId;
      }

      // Cast happens last, so a root of another type passes every lookup and then fails here with
      // ClassCastException.
      return new PartFragmentDialogSurveyScoreBinding((ConstraintLayout) rootView, questionText,
          barrier, lowLabel, nextButton, highLabel, surveyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
