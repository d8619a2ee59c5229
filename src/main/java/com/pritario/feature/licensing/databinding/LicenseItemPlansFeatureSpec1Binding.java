/*
 * Wraps the first plans feature spec layout, whose root is one ActionRow exposed as row. inflate
 * builds it from license_item_plans_feature_spec_1 and calls bind, which checks for null and casts
 * without looking up children.
 */
package com.pritario.feature.licensing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.avast.android.ui.view.list.ActionRow;
import com.pritario.feature.licensing.R;

public final class LicenseItemPlansFeatureSpec1Binding implements ViewBinding {
  @NonNull
  private final ActionRow rootView;

  @NonNull
  public final ActionRow row;

  private LicenseItemPlansFeatureSpec1Binding(@NonNull final ActionRow rootView,
      @NonNull final ActionRow row) {
    this.rootView = rootView;
    this.row = row;
  }

  @Override
  @NonNull
  public ActionRow getRoot() {
    return rootView;
  }

  @NonNull
  public static LicenseItemPlansFeatureSpec1Binding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.license_item_plans_feature_spec_1, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LicenseItemPlansFeatureSpec1Binding bind(@NonNull final View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ActionRow makes this cast throw ClassCastException, and root and row
    // end up as the same object.
    return new LicenseItemPlansFeatureSpec1Binding((ActionRow) rootView, (ActionRow) rootView);
  }
}
