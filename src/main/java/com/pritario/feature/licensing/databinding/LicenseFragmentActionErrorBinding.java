/*
 * Binds a layout consisting of one PageSpec2, available as both getRoot() and page. inflate builds
 * the view and calls bind. bind only rejects a null root and casts, so a root of another type
 * throws ClassCastException instead of producing a missing-view message.
 */
package com.pritario.feature.licensing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.avast.android.ui.view.PageSpec2;
import com.pritario.feature.licensing.R;

public final class LicenseFragmentActionErrorBinding implements ViewBinding {
  @NonNull
  private final PageSpec2 rootView;

  @NonNull
  public final PageSpec2 page;

  private LicenseFragmentActionErrorBinding(@NonNull PageSpec2 rootView, @NonNull PageSpec2 page) {
    this.rootView = rootView;
    this.page = page;
  }

  @Override
  @NonNull
  public PageSpec2 getRoot() {
    return rootView;
  }

  @NonNull
  public static LicenseFragmentActionErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching still gives the root parent-based layout params. The
    // addView below attaches it only on request, and needs a non-null parent to do so.
    View root = inflater.inflate(R.layout.layoutActionError, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LicenseFragmentActionErrorBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    PageSpec2 page = (PageSpec2) rootView;

    return new LicenseFragmentActionErrorBinding((PageSpec2) rootView, page);
  }
}
