/*
 * Wraps a layout whose root is a HeaderRow, exposing it both as the root and as headerRow. inflate
 * builds the layout, optionally adds it to parent and binds the result.
 */
package com.avast.android.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.avast.android.cleaner.R;
import com.avast.android.ui.view.list.HeaderRow;

public final class SystemInfoHeaderRowBinding implements ViewBinding {
  @NonNull
  private final HeaderRow rootView;

  /**
   * Same object as rootView, because bind passes the one cast reference for both.
   */
  @NonNull
  public final HeaderRow headerRow;

  private SystemInfoHeaderRowBinding(@NonNull HeaderRow rootView, @NonNull HeaderRow headerRow) {
    this.rootView = rootView;
    this.headerRow = headerRow;
  }

  @Override
  @NonNull
  public HeaderRow getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemInfoHeaderRowBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.system_info_header_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return SystemInfoHeaderRowBinding.bind(root);
  }

  @NonNull
  public static SystemInfoHeaderRowBinding bind(@NonNull View rootView) {
    // There are no children to look up, so a null root is the only case checked; a root of another
    // type fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    HeaderRow headerRow = (HeaderRow) rootView;

    return new SystemInfoHeaderRowBinding((HeaderRow) rootView, headerRow);
  }
}
