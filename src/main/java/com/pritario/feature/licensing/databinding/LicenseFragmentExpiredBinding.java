/*
 * Binds a layout made of one PageSpec2, which is both getRoot() and page. inflate creates the view
 * and always returns through bind. bind rejects null with NullPointerException and otherwise
 * casts, so a root of another type throws ClassCastException.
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

public final class LicenseFragmentExpiredBinding implements ViewBinding {
  @NonNull
  private final PageSpec2 rootView;

  @NonNull
  public final PageSpec2 page;

  private LicenseFragmentExpiredBinding(@NonNull PageSpec2 rootView, @NonNull PageSpec2 page) {
    this.rootView = rootView;
    this.page = page;
  }

  @Override
  @NonNull
  public PageSpec2 getRoot() {
    return rootView;
  }

  @NonNull
  public static LicenseFragmentExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false only supplies layout params. Attachment happens through the
    // manual addView, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layoutExpired, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LicenseFragmentExpiredBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Without any lookup by id, the null check and this cast are the only validations bind
    // performs.
    PageSpec2 page = (PageSpec2) rootView;

    return new LicenseFragmentExpiredBinding((PageSpec2) rootView, page);
  }
}
