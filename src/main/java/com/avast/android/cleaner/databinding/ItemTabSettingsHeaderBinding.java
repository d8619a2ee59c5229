/*
 * Binds the item_tab_settings_header layout, which is a single MaterialTextView at the root,
 * exposed both through getRoot and as headerText. Either inflate a fresh view or bind an existing
 * one; both return a binding holding that one view.
 */
package com.avast.android.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.avast.android.cleaner.R;
import com.google.android.material.textview.MaterialTextView;

public final class ItemTabSettingsHeaderBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  /**
   * Same object as rootView, as the layout has no children to find.
   */
  @NonNull
  public final MaterialTextView headerText;

  private ItemTabSettingsHeaderBinding(@NonNull MaterialTextView rootView,
      @NonNull MaterialTextView headerText) {
    this.rootView = rootView;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabSettingsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tab_settings_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabSettingsHeaderBinding bind(@NonNull View rootView) {
    // Checked explicitly because casting null succeeds in Java and would produce a binding with
    // null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MaterialTextView headerText = (MaterialTextView) rootView;

    return new ItemTabSettingsHeaderBinding((MaterialTextView) rootView, headerText);
  }
}
