/*
 * Binds the item_feature_category_with_item_count layout, whose root is an ActionRow exposed as
 * countRow. bind checks for null, casts the root and wraps it; inflate inflates the layout and
 * delegates to bind, so both entry points yield the same binding shape.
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

public final class ItemFeatureCategoryWithItemCountBinding implements ViewBinding {
  @NonNull
  private final ActionRow rootView;

  @NonNull
  public final ActionRow countRow;

  private ItemFeatureCategoryWithItemCountBinding(@NonNull ActionRow rootView,
      @NonNull ActionRow countRow) {
    this.rootView = rootView;
    this.countRow = countRow;
  }

  @Override
  @NonNull
  public ActionRow getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeatureCategoryWithItemCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_feature_category_with_item_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeatureCategoryWithItemCountBinding bind(@NonNull View rootView) {
    // The explicit check gives a named NullPointerException before the cast, which would otherwise
    // accept null without complaint.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not an ActionRow.
    ActionRow countRow = (ActionRow) rootView;

    return new ItemFeatureCategoryWithItemCountBinding((ActionRow) rootView, countRow);
  }
}
