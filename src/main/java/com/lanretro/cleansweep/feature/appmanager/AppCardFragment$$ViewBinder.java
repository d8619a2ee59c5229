/*
 * Binds AppCardFragment's RecyclerView of app sections to its mAppSectionList field inside the
 * fragment's inflated view, and clears the field on unbind.
 */
package com.lanretro.cleansweep.feature.appmanager;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.lanretro.cleansweep.R;

public class AppCardFragment$$ViewBinder<T extends AppCardFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.app_section_list, "field 'mAppSectionList'");
    // Casts the required view to RecyclerView. The description string names the field for error
    // reporting.
    target.mAppSectionList = finder.castView(view, R.id.app_section_list, "field 'mAppSectionList'");
  }

  @Override public void unbind(T target) {
    target.mAppSectionList = null;
  }
}
