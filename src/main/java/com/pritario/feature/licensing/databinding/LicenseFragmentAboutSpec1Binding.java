/*
 * Binds a layout whose only view is a PageSpec1 root, available as getRoot() and as page. inflate
 * produces the view and delegates to bind. bind throws NullPointerException on a null root and
 * otherwise casts, so any other root type throws ClassCastException.
 */
package com.pritario.feature.licensing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.avast.android.ui.view.PageSpec1;
import com.pritario.feature.licensing.R;

public final class LicenseFragmentAboutSpec1Binding implements ViewBinding {
  @NonNull
  private final PageSpec1 rootView;

  @NonNull
  public final PageSpec1 page;

  private LicenseFragmentAboutSpec1Binding(@NonNull PageSpec1 rootView, @NonNull PageSpec1 page) {
    this.rootView = rootView;
    this.page = page;
  }

  @Override
  @NonNull
  public PageSpec1 getRoot() {
    return rootView;
  }

  @NonNull
  public static LicenseFragmentAboutSpec1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, since attach is false. Attaching happens by hand
    // below and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layoutThird, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LicenseFragmentAboutSpec1Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no lookup by id, so this binding can never fail with a missing-view message; the
    // cast is its only check.
    PageSpec1 page = (PageSpec1) rootView;

    return new LicenseFragmentAboutSpec1Binding((PageSpec1) rootView, page);
  }
}
