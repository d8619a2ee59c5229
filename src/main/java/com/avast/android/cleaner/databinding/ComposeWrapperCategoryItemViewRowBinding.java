/*
 * Binds a layout whose root view is itself a CategoryItemViewRow, so no child lookups are needed:
 * bind casts the root and uses it for both fields. inflate creates the view without attaching it,
 * attaches it by hand only when asked, and always binds the new view rather than the parent.
 */
package com.avast.android.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.avast.android.cleaner.R;
import com.avast.android.cleaner.quickClean.screen.view.CategoryItemViewRow;

public final class ComposeWrapperCategoryItemViewRowBinding implements ViewBinding {
  @NonNull
  private final CategoryItemViewRow rootView;

  /**
   * Same object as rootView; both come from the one cast in bind.
   */
  @NonNull
  public final CategoryItemViewRow itemRow;

  private ComposeWrapperCategoryItemViewRowBinding(@NonNull CategoryItemViewRow rootView,
      @NonNull CategoryItemViewRow itemRow) {
    this.rootView = rootView;
    this.itemRow = itemRow;
  }

  @Override
  @NonNull
  public CategoryItemViewRow getRoot() {
    return rootView;
  }

  @NonNull
  public static ComposeWrapperCategoryItemViewRowBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root view, which bind needs;
    // passing parent still supplies the layout parameters.
    View root = inflater.inflate(R.layout.compose_wrapper_category_item_view_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComposeWrapperCategoryItemViewRowBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException with the message rootView; a root of another
    // type fails later with ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CategoryItemViewRow itemRow = (CategoryItemViewRow) rootView;
    return new ComposeWrapperCategoryItemViewRowBinding((CategoryItemViewRow) rootView, itemRow);
  }
}
