/*
 * Connects the about screen's layout views to the fields of an AboutActivity: bind looks up each
 * required view by its id and casts it into the matching field, and unbind clears those same five
 * fields.
 */
package com.lanretro.cleansweep.app;

import android.view.View;

import butterknife.ButterKnife;

import com.lanretro.cleansweep.R;

// Generated code from Butter Knife. Do not modify!
public class AboutActivity$$ViewBinder<T extends com.lanretro.cleansweep.app.AboutActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the source view tree, and the quoted
    // field name is what its error message reports.
    view = finder.findRequiredView(source, R.id.version, "field 'mVersionTextView'");
    target.mVersionTextView = finder.castView(view, R.id.version, "field 'mVersionTextView'");
    view = finder.findRequiredView(source, R.id.open_source_licenses, "field 'mOpenSourceLicenseTextView'");
    target.mOpenSourceLicenseTextView = finder.castView(view, R.id.open_source_licenses, "field 'mOpenSourceLicenseTextView'");
    view = finder.findRequiredView(source, R.id.open_eula, "field 'mEulaTextView'");
    target.mEulaTextView = finder.castView(view, R.id.open_eula, "field 'mEulaTextView'");
    view = finder.findRequiredView(source, R.id.about_toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.about_toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.copyright, "field 'mCopyright'");
    target.mCopyright = finder.castView(view, R.id.copyright, "field 'mCopyright'");
  }

  @Override public void unbind(T target) {
    // Nulling each bound field stops the activity from holding its views after unbinding.
    target.mVersionTextView = null;
    target.mOpenSourceLicenseTextView = null;
    target.mEulaTextView = null;
    target.mToolbar = null;
    target.mCopyright = null;
  }
}
