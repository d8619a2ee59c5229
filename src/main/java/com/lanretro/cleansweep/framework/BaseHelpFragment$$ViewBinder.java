/*
 * Connects a BaseHelpFragment to its inflated views: bind() looks up the title, content and arrow
 * views by id and casts them into the fragment's fields, then routes clicks on the help layout to
 * onClick(). unbind() clears those three fields.
 */
package com.lanretro.cleansweep.framework;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanretro.cleansweep.R;

public class BaseHelpFragment$$ViewBinder<T extends BaseHelpFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails with the quoted field description if the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.help_title, "field 'mTitleView'");
    target.mTitleView = finder.castView(view, R.id.help_title, "field 'mTitleView'");
    view = finder.findRequiredView(source, R.id.help_content, "field 'mContentView'");
    target.mContentView = finder.castView(view, R.id.help_content, "field 'mContentView'");
    view = finder.findRequiredView(source, R.id.help_arrow, "field 'mHelpArrowView'");
    target.mHelpArrowView = finder.castView(view, R.id.help_arrow, "field 'mHelpArrowView'");
    view = finder.findRequiredView(source, R.id.help_layout, "method 'onClick'");
    // The debouncing listener drops clicks that arrive before the previous click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listener stays set on the view.
    target.mTitleView = null;
    target.mContentView = null;
    target.mHelpArrowView = null;
  }
}
