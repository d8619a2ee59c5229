/*
 * Binds the item_tab_settings_checkbox layout, whose only bound view is its CheckBoxRow root,
 * exposed as checkboxRow too. inflate creates the view and calls bind; bind rejects null with a
 * NullPointerException, casts the root and wraps it.
 */
package com.avast.android.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.avast.android.cleaner.R;
import com.avast.android.ui.view.list.CheckBoxRow;

public final class ItemTabSettingsCheckboxBinding implements ViewBinding {
  @NonNull
  private final CheckBoxRow rootView;

  /**
   * Same instance as rootView.
   */
  @NonNull
  public final CheckBoxRow checkboxRow;

  private ItemTabSettingsCheckboxBinding(@NonNull CheckBoxRow rootView,
      @NonNull CheckBoxRow checkboxRow) {
    this.rootView = rootView;
    this.checkboxRow = checkboxRow;
  }

  @Override
  @NonNull
  public CheckBoxRow getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabSettingsCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent makes addView throw; with false, parent may be null.
    View root = inflater.inflate(R.layout.item_tab_settings_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabSettingsCheckboxBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a CheckBoxRow.
    CheckBoxRow checkboxRow = (CheckBoxRow) rootView;

    return new ItemTabSettingsCheckboxBinding((CheckBoxRow) rootView, checkboxRow);
  }
}
