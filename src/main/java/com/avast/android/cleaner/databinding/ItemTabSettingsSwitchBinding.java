/*
 * Wraps a layout whose root view is itself a SwitchRow. inflate builds it detached, adds it to
 * parent only if attachToParent is true, then calls bind, which rejects a null root and casts it,
 * so rootView and switchRow refer to the same object.
 */
package com.avast.android.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.avast.android.cleaner.R;
import com.avast.android.ui.view.list.SwitchRow;

public final class ItemTabSettingsSwitchBinding implements ViewBinding {
  private final SwitchRow rootView;

  public final SwitchRow switchRow;

  private ItemTabSettingsSwitchBinding(SwitchRow rootView, SwitchRow switchRow) {
    this.rootView = rootView;
    this.switchRow = switchRow;
  }

  @Override
  public SwitchRow getRoot() {
    return rootView;
  }

  public static ItemTabSettingsSwitchBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tab_settings_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemTabSettingsSwitchBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the root is the switch row, so a root of any other type
    // fails here with ClassCastException.
    SwitchRow switchRow = (SwitchRow) rootView;

    return new ItemTabSettingsSwitchBinding((SwitchRow) rootView, switchRow);
  }
}
