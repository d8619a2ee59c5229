/*
 * Binds the item_tab_settings_option_selector layout, whose ActionRow root is the only bound view
 * and also appears as optionRow. inflate builds the view and delegates to bind, which performs no
 * child lookups, only a null check and a cast.
 */
package com.avast.android.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.avast.android.cleaner.R;
import com.avast.android.ui.view.list.ActionRow;

public final class ItemTabSettingsOptionSelectorBinding implements ViewBinding {
  @NonNull
  private final ActionRow rootView;

  @NonNull
  public final ActionRow optionRow;

  private ItemTabSettingsOptionSelectorBinding(@NonNull ActionRow rootView,
      @NonNull ActionRow optionRow) {
    this.rootView = rootView;
    this.optionRow = optionRow;
  }

  @Override
  @NonNull
  public ActionRow getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabSettingsOptionSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so parent can supply layout params; if attaching is
    // requested, the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tab_settings_option_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabSettingsOptionSelectorBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException.
    ActionRow optionRow = (ActionRow) rootView;

    return new ItemTabSettingsOptionSelectorBinding((ActionRow) rootView, optionRow);
  }
}
