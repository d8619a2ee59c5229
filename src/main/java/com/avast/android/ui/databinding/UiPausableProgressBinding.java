/*
 * Wraps a layout whose root is itself the only bound view, a ProgressBar, so getRoot and
 * progressBar return the same object; inflate builds the layout and bind checks and casts the
 * root.
 */
package com.avast.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.avast.android.ui.R;

public final class UiPausableProgressBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  @NonNull
  public final ProgressBar progressBar;

  private UiPausableProgressBinding(@NonNull ProgressBar rootView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static UiPausableProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layoutPausableProgress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiPausableProgressBinding bind(@NonNull View rootView) {
    // An explicit null check takes the place of id lookups, since there is no child to search for;
    // the message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ProgressBar; the same reference is then
    // passed as both constructor arguments.
    ProgressBar progressBar = (ProgressBar) rootView;

    return new UiPausableProgressBinding((ProgressBar) rootView, progressBar);
  }
}
