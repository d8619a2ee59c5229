/*
 * Binds the pie compound view of CleanSummaryReportCard to mSummaryView by id, and clears the
 * field on unbind.
 */
package com.lanretro.cleansweep.feature.devicecleaner.reportcard.cleansummary;

import android.view.View;

import butterknife.ButterKnife;

import com.lanretro.cleansweep.R;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("unchecked")
public class CleanSummaryReportCard$$ViewBinder<T extends com.lanretro.cleansweep.feature.devicecleaner.reportcard.cleansummary.CleanSummaryReportCard> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails if clean_summary_content is not found under source.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.clean_summary_content, "field 'mSummaryView'");
    target.mSummaryView = finder.castView(view, R.id.clean_summary_content, "field 'mSummaryView'");
  }

  @Override public void unbind(T target) {
    target.mSummaryView = null;
  }
}
