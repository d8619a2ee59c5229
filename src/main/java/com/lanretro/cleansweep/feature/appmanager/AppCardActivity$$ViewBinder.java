/*
 * Binds AppCardActivity's toolbar view to its mToolbar field by resource id, and clears the field
 * again on unbind.
 */
package com.lanretro.cleansweep.feature.appmanager;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.lanretro.cleansweep.R;

public class AppCardActivity$$ViewBinder<T extends AppCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup: the field description string identifies the field when the view is
    // missing from the layout.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
  }
}
