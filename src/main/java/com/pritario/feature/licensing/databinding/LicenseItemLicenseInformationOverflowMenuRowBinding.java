/*
 * Wraps an overflow menu row layout that consists of one MaterialTextView, exposed both as the
 * root and as textView. inflate builds it from its layout resource and hands it to bind, which
 * only checks for null and casts.
 */
package com.pritario.feature.licensing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.pritario.feature.licensing.R;

public final class LicenseItemLicenseInformationOverflowMenuRowBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  @NonNull
  public final MaterialTextView textView;

  private LicenseItemLicenseInformationOverflowMenuRowBinding(
      @NonNull final MaterialTextView rootView, @NonNull final MaterialTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LicenseItemLicenseInformationOverflowMenuRowBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // Passing parent with attach set to false lets the parent provide layout parameters. The
    // attach happens below only when requested, and then parent must not be null.
    final View root = inflater.inflate(R.layout.license_item_license_information_overflow_menu_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LicenseItemLicenseInformationOverflowMenuRowBinding bind(
      @NonNull final View rootView) {
    // Throws with the message rootView on null, since the annotation alone is not enforced at run
    // time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same cast is done twice, so both fields refer to one object.
    return new LicenseItemLicenseInformationOverflowMenuRowBinding((MaterialTextView) rootView,
        (MaterialTextView) rootView);
  }
}
