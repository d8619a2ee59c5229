/*
 * Gives typed access to a layout consisting of one ActionRow, which serves as both getRoot() and
 * row. inflate creates the view and always finishes in bind. bind rejects a null root with
 * NullPointerException and casts anything else, so a root that is not an ActionRow throws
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

public final class LicenseFragmentAboutEntrySpec2Binding implements ViewBinding {
  @NonNull
  private final ActionRow rootView;

  @NonNull
  public final ActionRow row;

  private LicenseFragmentAboutEntrySpec2Binding(@NonNull ActionRow rootView,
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
  public static LicenseFragmentAboutEntrySpec2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; attachment happens only through the explicit addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.layoutSecond, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LicenseFragmentAboutEntrySpec2Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // row and rootView end up as the same object, so changes made through either field affect one
    // view.
    ActionRow row = (ActionRow) rootView;

    return new LicenseFragmentAboutEntrySpec2Binding((ActionRow) rootView, row);
  }
}
