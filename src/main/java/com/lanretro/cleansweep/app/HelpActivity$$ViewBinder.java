/*
 * Connects the help screen's layout to a HelpActivity. bind stores the toolbar in its field and
 * routes taps on the support and policy titles to the activity's link methods. unbind clears the
 * toolbar field.
 */
package com.lanretro.cleansweep.app;

import android.view.View;

import butterknife.ButterKnife;

import com.lanretro.cleansweep.R;

// Generated code from Butter Knife. Do not modify!
public class HelpActivity$$ViewBinder<T extends com.lanretro.cleansweep.app.HelpActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.help_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.help_toolbar, "field 'mToolbar'");
    // The title views are looked up only to attach debounced click listeners and are not kept.
    view = finder.findRequiredView(source, R.id.help_support_title, "method 'viewSupportLink'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.viewSupportLink();
        }
      });
    view = finder.findRequiredView(source, R.id.help_policy_title, "method 'viewPolicyLink'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.viewPolicyLink();
        }
      });
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
  }
}
