/*
 * Binds a frame layout that holds a ViewPager2 and a nested survey section. bind checks the two
 * required children in turn and passes the survey view to SurveyViewStartBinding.bind, so the
 * result carries a child binding rather than a raw view. frameLayout and rootView are the same
 * root object. Callers must inflate the layout themselves, because only bind is offered.
 */
package com.avast.android.cleaner.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.avast.android.cleaner.R;

public final class LayoutFirstProgressPagerBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout frameLayout;

  public final ViewPager2 pager;

  /**
   * Child binding built from the view found by R.id.survey_view, only after both lookups have
   * succeeded.
   */
  public final SurveyViewStartBinding surveyView;

  private LayoutFirstProgressPagerBinding(FrameLayout rootView,
      FrameLayout frameLayout, ViewPager2 pager,
      SurveyViewStartBinding surveyView) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.pager = pager;
    this.surveyView = surveyView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static LayoutFirstProgressPagerBinding bind(View rootView) {
    // Required children are looked up in turn; the first missing id is reported.
    int id;
    // If pager is missing, id still holds R.id.pager at the break, so the message names pager even
    // when survey_view is missing too.
    missingId: {
      FrameLayout frameLayout = (FrameLayout) rootView;
      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }
      id = R.id.survey_view;
      View surveyView = ViewBindings.findChildViewById(rootView, id);
      if (surveyView == null) {
        break missingId;
      }
      SurveyViewStartBinding surveyViewBinding = SurveyViewStartBinding.bind(surveyView);

      return new LayoutFirstProgressPagerBinding((FrameLayout) rootView, frameLayout, pager,
          surveyViewBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
