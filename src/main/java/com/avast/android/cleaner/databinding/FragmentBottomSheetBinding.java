/*
 * Binds a bottom-sheet layout whose root is itself a NestedScrollView, exposing a content
 * LinearLayout and a HeaderRow found by id.
 */
package com.avast.android.cleaner.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;
import com.avast.android.ui.view.list.HeaderRow;

public final class FragmentBottomSheetBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Refers to the same object as rootView; bind fills both from a cast of the root.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final HeaderRow headerRow;

  /**
   * Private, so it is reached only through bind.
   */
  private FragmentBottomSheetBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView scrollView, @NonNull LinearLayout linearLayout,
      @NonNull HeaderRow headerRow) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.linearLayout = linearLayout;
    this.headerRow = headerRow;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type throws ClassCastException
      // even when bottomSheetContent and headerRow exist.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.bottomSheetContent;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.headerRow;
      HeaderRow headerRow = ViewBindings.findChildViewById(rootView, id);
      if (headerRow == null) {
        break missingId;
      }

      // This second cast cannot fail, because the same object already passed the cast at the start
      // of the block.
      return new FragmentBottomSheetBinding((NestedScrollView) rootView, scrollView, linearLayout,
          headerRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
