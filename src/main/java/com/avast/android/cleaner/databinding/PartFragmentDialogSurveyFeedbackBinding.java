/*
 * Binds the survey feedback dialog part: the title and message texts, the text input with its
 * layout, and the positive and negative buttons with their container are found under a
 * ConstraintLayout root. bind checks them one by one in a fixed order and gives up with a
 * NullPointerException at the first absent id, so callers never see a binding with a null field.
 * The root is cast to ConstraintLayout only once every lookup has passed.
 */
package com.avast.android.cleaner.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class PartFragmentDialogSurveyFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final MaterialTextView messageText;

  @NonNull
  public final MaterialButton negativeButton;

  @NonNull
  public final MaterialButton positiveButton;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * Parameters arrive in lookup order rather than field order, so adding a view means keeping the
   * constructor call in bind in step with this list.
   */
  private PartFragmentDialogSurveyFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout inputLayout, @NonNull MaterialButton positiveButton,
      @NonNull MaterialButton negativeButton, @NonNull MaterialTextView titleText,
      @NonNull TextInputEditText inputField, @NonNull MaterialTextView messageText,
      @NonNull LinearLayout buttonLayout) {
    this.rootView = rootView;
    this.inputLayout = inputLayout;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.titleText = titleText;
    this.inputField = inputField;
    this.messageText = messageText;
    this.buttonLayout = buttonLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartFragmentDialogSurveyFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which id a failure reports: with both buttons missing, only
    // survey_feedback_positive_button is named, because it is checked before the negative button.
    missingId: {
      id = R.id.survey_feedback_input_layout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.survey_feedback_positive_button;
      MaterialButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.survey_feedback_negative_button;
      MaterialButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.survey_feedback_title;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.survey_feedback_input;
      TextInputEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.survey_feedback_message;
      MaterialTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.survey_feedback_button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a root that is not a ConstraintLayout fails here with
      // ClassCastException even when every child is present.
      return new PartFragmentDialogSurveyFeedbackBinding((ConstraintLayout) rootView, inputLayout,
          positiveButton, negativeButton, titleText, inputField, messageText, buttonLayout);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
