/*
 * Wraps a layout whose root view is itself an ActionRow, and exposes that single view both as the
 * root and as row. inflate builds the view and hands it to bind, which only checks for null and
 * casts; there are no child lookups. A root of any other type therefore fails with
 * ClassCastException.
 */
package com.pritario.feature.licensing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.avast.android.ui.view.list.ActionRow;
import com.pritario.feature.licensing.R;

public final class LicenseFragmentAboutEntrySpec1Binding implements ViewBinding {
  @NonNull
  private final ActionRow rootView;

  @NonNull
  public final ActionRow row;

  private LicenseFragmentAboutEntrySpec1Binding(@NonNull ActionRow rootView,
      @NonNull ActionRow row) {
    this.rootView = rootView;
    this.row = row;
  }

  @Override
  @NonNull
  public ActionRow getRoot() {
    return rootView;
  }

  @NonNull
  public static LicenseFragmentAboutEntrySpec1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets parent supply layout params without adding the view.
    // The addView below then attaches it by hand, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layoutFirst, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LicenseFragmentAboutEntrySpec1Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ActionRow row = (ActionRow) rootView;

    return new LicenseFragmentAboutEntrySpec1Binding((ActionRow) rootView, row);
  }
}
