/*
 * Binds the CleanStreakCompoundView of the summary layout to CleanStreakReportCard's field when
 * createView calls ButterKnife.bind, failing if the id is missing, and clears that field on
 * unbind.
 */
package com.lanretro.cleansweep.feature.devicecleaner.reportcard.cleanstreak;

import android.view.View;

import butterknife.ButterKnife;

import com.lanretro.cleansweep.R;

@SuppressWarnings("unchecked")
public class CleanStreakReportCard$$ViewBinder<T extends com.lanretro.cleansweep.feature.devicecleaner.reportcard.cleanstreak.CleanStreakReportCard> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
      View view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.clean_streak_summary_view, "field 'mCleanStreakCompoundView'"), R.id.clean_streak_summary_view, "field 'mCleanStreakCompoundView'");
    target.mCleanStreakCompoundView = (CleanStreakCompoundView) view;
  }

  /**
   * Drops the only bound reference, the compound view.
   */
  @Override public void unbind(T target) {
    target.mCleanStreakCompoundView = null;
  }
}
