/*
 * View binding for layout fragment_nps_survey.
 */
package com.avast.android.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.avast.android.cleaner.R;
import com.avast.android.cleaner.view.TopNavigationButton;

/** Holds the views of layout fragment_nps_survey that its screen uses. */
public final class FragmentNpsSurveyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TopNavigationButton navigationButton;

  @NonNull
  public final PartFragmentDialogSurveyScoreBinding scoreBinding;

  @NonNull
  public final PartFragmentDialogSurveyFeedbackBinding feedbackBinding;

  private FragmentNpsSurveyBinding(@NonNull LinearLayout rootView, @NonNull TopNavigationButton navigationButton, @NonNull PartFragmentDialogSurveyScoreBinding scoreBinding, @NonNull PartFragmentDialogSurveyFeedbackBinding feedbackBinding) {
    this.rootView = rootView;
    this.navigationButton = navigationButton;
    this.scoreBinding = scoreBinding;
    this.feedbackBinding = feedbackBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNpsSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNpsSurveyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_nps_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNpsSurveyBinding bind(@NonNull View rootView) {
    // The id of the first view that is missing names it in the exception.
    int id;
    missingId: {
      id = R.id.navigationButton;
      TopNavigationButton navigationButton = ViewBindings.findChildViewById(rootView, id);
      if (navigationButton == null) {
        break missingId;
      }

      id = R.id.npsScore;
      View scoreBindingView = ViewBindings.findChildViewById(rootView, id);
      if (scoreBindingView == null) {
        break missingId;
      }
      PartFragmentDialogSurveyScoreBinding scoreBinding = PartFragmentDialogSurveyScoreBinding.bind(scoreBindingView);

      id = R.id.npsFeedback;
      View feedbackBindingView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackBindingView == null) {
        break missingId;
      }
      PartFragmentDialogSurveyFeedbackBinding feedbackBinding = PartFragmentDialogSurveyFeedbackBinding.bind(feedbackBindingView);

      return new FragmentNpsSurveyBinding((LinearLayout) rootView, navigationButton, scoreBinding, feedbackBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
