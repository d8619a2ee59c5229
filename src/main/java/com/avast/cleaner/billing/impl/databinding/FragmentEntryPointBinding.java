/*
 * View binding for a layout whose root is itself the entry LinearLayout. bind checks the given
 * view for null, casts it, and exposes it both as getRoot() and as container, with no child
 * lookups.
 */
package com.avast.cleaner.billing.impl.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentEntryPointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  private FragmentEntryPointBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEntryPointBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with ClassCastException.
    LinearLayout container = (LinearLayout) rootView;

    return new FragmentEntryPointBinding((LinearLayout) rootView, container);
  }
}
