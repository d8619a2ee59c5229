/*
 * Binds the four child views of CleanSummaryPieCompoundView by resource id into its fields, and
 * clears them again on unbind.
 */
package com.lanretro.cleansweep.feature.devicecleaner.reportcard.cleansummary;

import android.view.View;

import butterknife.ButterKnife;

import com.lanretro.cleansweep.R;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("unchecked")
public class CleanSummaryPieCompoundView$$ViewBinder<T extends com.lanretro.cleansweep.feature.devicecleaner.reportcard.cleansummary.CleanSummaryPieCompoundView> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, which fails with the quoted field name in its
   * message if the id is not found under source. castView then casts the result to the field's
   * type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.clean_summary_pie_canvas_view, "field 'mPieCanvasView'");
    target.mPieCanvasView = finder.castView(view, R.id.clean_summary_pie_canvas_view, "field 'mPieCanvasView'");
    view = finder.findRequiredView(source, R.id.clean_summary_total_value, "field 'mTotalValueView'");
    target.mTotalValueView = finder.castView(view, R.id.clean_summary_total_value, "field 'mTotalValueView'");
    view = finder.findRequiredView(source, R.id.clean_summary_total_unit, "field 'mTotalUnitView'");
    target.mTotalUnitView = finder.castView(view, R.id.clean_summary_total_unit, "field 'mTotalUnitView'");
    view = finder.findRequiredView(source, R.id.clean_summary_title, "field 'mSummaryTitleView'");
    target.mSummaryTitleView = finder.castView(view, R.id.clean_summary_title, "field 'mSummaryTitleView'");
  }

  /**
   * Nulls every bound field so the target no longer holds its views.
   */
  @Override public void unbind(T target) {
    target.mPieCanvasView = null;
    target.mTotalValueView = null;
    target.mTotalUnitView = null;
    target.mSummaryTitleView = null;
  }
}
