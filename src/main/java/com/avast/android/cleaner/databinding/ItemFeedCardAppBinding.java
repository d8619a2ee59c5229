/*
 * Binds the item_feed_card_app layout, whose single view is its CheckBoxRow root, exposed both
 * through getRoot and as checkboxRow. The caller picks inflate for a fresh view or bind for one already
 * inflated; neither looks up any children.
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

public final class ItemFeedCardAppBinding implements ViewBinding {
  @NonNull
  private final CheckBoxRow rootView;

  @NonNull
  public final CheckBoxRow checkboxRow;

  private ItemFeedCardAppBinding(@NonNull CheckBoxRow rootView, @NonNull CheckBoxRow checkboxRow) {
    this.rootView = rootView;
    this.checkboxRow = checkboxRow;
  }

  @Override
  @NonNull
  public CheckBoxRow getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedCardAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so parent can still supply layout params;
    // attaching, if asked, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_feed_card_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedCardAppBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CheckBoxRow checkboxRow = (CheckBoxRow) rootView;

    return new ItemFeedCardAppBinding((CheckBoxRow) rootView, checkboxRow);
  }
}
