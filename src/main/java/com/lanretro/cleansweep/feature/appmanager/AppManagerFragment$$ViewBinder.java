/*
 * Binds the fragment's four views from the inflated layout by resource id into its package-visible
 * fields, and forwards each spinner selection to onSortMethodSelected with only the chosen
 * position. unbind nulls the same four fields, so the fragment holds no views after its view is
 * torn down.
 */
package com.lanretro.cleansweep.feature.appmanager;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.lanretro.cleansweep.R;

public class AppManagerFragment$$ViewBinder<T extends AppManagerFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.app_list, "field 'mAppListView'");
    target.mAppListView = finder.castView(view, R.id.app_list, "field 'mAppListView'");
    // One lookup serves two purposes: the same view is cast into the spinner field and is then
    // given the selection listener below.
    view = finder.findRequiredView(source, R.id.sort_spinner, "field 'mSortOptionSpinner' and method 'onSortMethodSelected'");
    target.mSortOptionSpinner = finder.castView(view, R.id.sort_spinner, "field 'mSortOptionSpinner'");
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
        target.onSortMethodSelected(
          position);
      }

      // Clearing the selection does nothing, so the fragment is notified only when an actual
      // position is chosen.
      @Override public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    view = finder.findRequiredView(source, R.id.usage_data_started_date, "field 'mUsageDataStartedDate'");
    target.mUsageDataStartedDate = finder.castView(view, R.id.usage_data_started_date, "field 'mUsageDataStartedDate'");
    view = finder.findRequiredView(source, R.id.progress_bars, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.progress_bars, "field 'mProgressBar'");
  }

  @Override public void unbind(T target) {
    target.mAppListView = null;
    target.mSortOptionSpinner = null;
    target.mUsageDataStartedDate = null;
    target.mProgressBar = null;
  }
}
