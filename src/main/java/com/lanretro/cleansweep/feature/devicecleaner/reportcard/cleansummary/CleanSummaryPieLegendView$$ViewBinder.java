/*
 * Binds the icon, name and value views of CleanSummaryPieLegendView by resource id, and clears
 * them on unbind.
 */
package com.lanretro.cleansweep.feature.devicecleaner.reportcard.cleansummary;

import android.view.View;

import butterknife.ButterKnife;

import com.lanretro.cleansweep.R;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("unchecked")
public class CleanSummaryPieLegendView$$ViewBinder<T extends com.lanretro.cleansweep.feature.devicecleaner.reportcard.cleansummary.CleanSummaryPieLegendView> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id makes findRequiredView fail with the field name in its message; castView then
   * casts the view to the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.clean_summary_legend_icon, "field 'mIconView'");
    target.mIconView = finder.castView(view, R.id.clean_summary_legend_icon, "field 'mIconView'");
    view = finder.findRequiredView(source, R.id.clean_summary_legend_name, "field 'mNameView'");
    target.mNameView = finder.castView(view, R.id.clean_summary_legend_name, "field 'mNameView'");
    view = finder.findRequiredView(source, R.id.clean_summary_legend_value, "field 'mValueView'");
    target.mValueView = finder.castView(view, R.id.clean_summary_legend_value, "field 'mValueView'");
  }

  /**
   * Drops the view references held by the target.
   */
  @Override public void unbind(T target) {
    target.mIconView = null;
    target.mNameView = null;
    target.mValueView = null;
  }
}
