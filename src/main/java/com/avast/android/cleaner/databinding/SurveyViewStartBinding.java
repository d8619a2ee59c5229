/*
 * Binds the survey start view, gathering a button and title and subtitle texts from a
 * ConstraintLayout root. bind looks them up in that order, stops at the first missing id with a
 * NullPointerException naming it, and only then casts the root and builds the binding. No inflate
 * is offered, so callers must bind an already inflated view.
 */
package com.avast.android.cleaner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class SurveyViewStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView titleText;

  private SurveyViewStartBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button,
      @NonNull MaterialTextView titleText, @NonNull MaterialTextView subtitleText) {
    this.rootView = rootView;
    this.button = button;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyViewStartBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break carries the failing id to the throw; with the
    // button absent, survey_start_button is reported even if the texts are missing too.
    missingId: {
      id = R.id.survey_start_button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.survey_start_title;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.survey_start_subtitle;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new SurveyViewStartBinding((ConstraintLayout) rootView, button, titleText,
          subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
