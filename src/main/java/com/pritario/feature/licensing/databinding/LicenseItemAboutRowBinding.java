/*
 * Wraps a layout whose root is a single ActionRow, exposed as row. inflate builds it from
 * license_item_about_row, and bind only checks for null and casts, with no child lookups.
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

public final class LicenseItemAboutRowBinding implements ViewBinding {
  @NonNull
  private final ActionRow rootView;

  @NonNull
  public final ActionRow row;

  private LicenseItemAboutRowBinding(@NonNull final ActionRow rootView,
      @NonNull final ActionRow row) {
    this.rootView = rootView;
    this.row = row;
  }

  @Override
  @NonNull
  public ActionRow getRoot() {
    return rootView;
  }

  @NonNull
  public static LicenseItemAboutRowBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.license_item_about_row, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LicenseItemAboutRowBinding bind(@NonNull final View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // root and row are the same ActionRow, and a root of another type fails here with
    // ClassCastException.
    return new LicenseItemAboutRowBinding((ActionRow) rootView, (ActionRow) rootView);
  }
}
