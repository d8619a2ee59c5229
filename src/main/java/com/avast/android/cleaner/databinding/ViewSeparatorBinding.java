/*
 * View binding for layout view_separator.
 */
package com.avast.android.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.avast.android.cleaner.R;

/** Holds the views of layout view_separator that its screen uses. */
public final class ViewSeparatorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /** The separator line, the layout's root. */
  @NonNull
  public final View separator;

  private ViewSeparatorBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.separator = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSeparatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSeparatorBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ViewSeparatorBinding(rootView);
  }
}
