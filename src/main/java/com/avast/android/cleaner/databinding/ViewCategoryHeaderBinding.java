/*
 * Wraps an already inflated FrameLayout and its HeaderRow child with ID category_header_row. There
 * is no inflate method, so callers must supply the view, and a missing row ends in a
 * NullPointerException naming that ID.
 */
package com.avast.android.cleaner.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.avast.android.cleaner.R;
import com.avast.android.ui.view.list.HeaderRow;

public final class ViewCategoryHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final HeaderRow headerRow;

  private ViewCategoryHeaderBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull HeaderRow headerRow) {
    this.rootView = rootView;
    this.container = container;
    this.headerRow = headerRow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCategoryHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.category_header_row;
      HeaderRow headerRow = ViewBindings.findChildViewById(rootView, id);
      if (headerRow == null) {
        break missingId;
      }

      // container and the root are the same object, so getRoot() and container can be used
      // interchangeably; the cast throws ClassCastException if rootView is not a FrameLayout.
      FrameLayout container = (FrameLayout) rootView;

      return new ViewCategoryHeaderBinding((FrameLayout) rootView, container, headerRow);
    }
    // Reachable only when category_header_row is missing, because it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
