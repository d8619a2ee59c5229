/*
 * Connects the EULA page's layout to an EulaActivity. bind fills the checkbox and text-view fields
 * and routes clicks on three views to the activity's handler methods. unbind clears only the two
 * fields and leaves the click listeners on the views.
 */
package com.lanretro.cleansweep.app;

import android.view.View;

import butterknife.ButterKnife;

import com.lanretro.cleansweep.R;

// Generated code from Butter Knife. Do not modify!
public class EulaActivity$$ViewBinder<T extends com.lanretro.cleansweep.app.EulaActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.allow_collector_check_box, "field 'mAllowCommunityWatchCheckBox'");
    target.mAllowCommunityWatchCheckBox = finder.castView(view, R.id.allow_collector_check_box, "field 'mAllowCommunityWatchCheckBox'");
    view = finder.findRequiredView(source, R.id.ncw_text_view, "field 'mNCWTextView'");
    target.mNCWTextView = finder.castView(view, R.id.ncw_text_view, "field 'mNCWTextView'");
    view = finder.findRequiredView(source, R.id.eula_agreed_button, "method 'onEulaAgreedButtonClick'");
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // debounced, so a quick double tap on agree runs the handler once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onEulaAgreedButtonClick();
        }
      });
    // Views bound only for clicks are looked up to attach a listener and are not stored in any
    // field.
    view = finder.findRequiredView(source, R.id.privacy_policy_link_text, "method 'onPrivacyPolicyLinkClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onPrivacyPolicyLinkClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.eula_text, "method 'onEulaTextClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onEulaTextClicked();
        }
      });
  }

  @Override public void unbind(T target) {
    target.mAllowCommunityWatchCheckBox = null;
    target.mNCWTextView = null;
  }
}
