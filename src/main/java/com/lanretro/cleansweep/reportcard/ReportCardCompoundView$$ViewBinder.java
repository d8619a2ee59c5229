/*
 * Binds ReportCardCompoundView's six annotated view fields to views looked up by id. It also
 * attaches click handlers on the toggle and the background that call onToggleClicked and
 * onBackgroundClicked. bind runs when the view's constructor calls ButterKnife.bind(this), and
 * every lookup is required, so an absent id fails with a message naming the field and the method.
 * unbind sets the six fields back to null but leaves the click listeners on the views.
 */
package com.lanretro.cleansweep.reportcard;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.lanretro.cleansweep.R;

public class ReportCardCompoundView$$ViewBinder<T extends ReportCardCompoundView>
    implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The description string is used only in the error raised when the id is absent from the
    // inflated layout.
    view = finder.findRequiredView(source, R.id.report_card_toggle, "field 'mReportCardToggle' and method 'onToggleClicked'");
    // castView converts the found view to the field's declared type, and a mismatch fails with the
    // quoted field name.
    target.mReportCardToggle = finder.castView(view, R.id.report_card_toggle, "field 'mReportCardToggle'");
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a double
    // tap calls the target method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onToggleClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.report_card_recycler_view, "field 'mReportCardRecyclerView'");
    target.mReportCardRecyclerView = finder.castView(view, R.id.report_card_recycler_view, "field 'mReportCardRecyclerView'");
    view = finder.findRequiredView(source, R.id.report_card_content_view, "field 'mReportCardContentView'");
    target.mReportCardContentView = finder.castView(view, R.id.report_card_content_view, "field 'mReportCardContentView'");
    view = finder.findRequiredView(source, R.id.report_card_content_view_bg, "field 'mReportCardContentViewBG' and method 'onBackgroundClicked'");
    target.mReportCardContentViewBG = finder.castView(view, R.id.report_card_content_view_bg, "field 'mReportCardContentViewBG'");
    // The content background reuses the same view variable and gets its own listener, so tapping
    // outside the list collapses the panel.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBackgroundClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.report_card_rate_or_share_app, "field 'mRateOrShareAppBar'");
    target.mRateOrShareAppBar = finder.castView(view, R.id.report_card_rate_or_share_app, "field 'mRateOrShareAppBar'");
    view = finder.findRequiredView(source, R.id.report_card_loading_progress, "field 'mLoadingProgress'");
    target.mLoadingProgress = finder.castView(view, R.id.report_card_loading_progress, "field 'mLoadingProgress'");
  }

  /**
   * Only field references are cleared, and the target must not touch these fields after unbinding.
   */
  @Override public void unbind(T target) {
    target.mReportCardToggle = null;
    target.mReportCardRecyclerView = null;
    target.mReportCardContentView = null;
    target.mReportCardContentViewBG = null;
    target.mRateOrShareAppBar = null;
    target.mLoadingProgress = null;
  }
}
