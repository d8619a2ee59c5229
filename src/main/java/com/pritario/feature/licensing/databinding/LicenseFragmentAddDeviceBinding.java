/*
 * Binds a layout whose single view is an ActionRow root, exposed as getRoot() and row. inflate
 * produces the view and delegates to bind. bind throws NullPointerException on null and otherwise
 * only casts, so a root that is not an ActionRow fails with ClassCastException.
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

public final class LicenseFragmentAddDeviceBinding implements ViewBinding {
  @NonNull
  private final ActionRow rootView;

  @NonNull
  public final ActionRow row;

  private LicenseFragmentAddDeviceBinding(@NonNull ActionRow rootView, @NonNull ActionRow row) {
    this.rootView = rootView;
    this.row = row;
  }

  @Override
  @NonNull
  public ActionRow getRoot() {
    return rootView;
  }

  @NonNull
  public static LicenseFragmentAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. Attachment is done by the explicit addView, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layoutAddDevice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LicenseFragmentAddDeviceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // row and rootView are the same object; there are no child views to look up.
    ActionRow row = (ActionRow) rootView;

    return new LicenseFragmentAddDeviceBinding((ActionRow) rootView, row);
  }
}
